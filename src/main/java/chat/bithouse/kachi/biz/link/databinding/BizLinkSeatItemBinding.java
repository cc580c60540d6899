/*
 * Binds the biz_link_seat_item layout, keeping a text view and an image view beside the
 * ConstraintLayout root. Both inflate overloads end in bind, which finds iv_item_name and then
 * iv_select. It constructs the binding only when both are present.
 */
package chat.bithouse.kachi.biz.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizLinkSeatItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed AppCompatTextView, while ivSelect is an AppCompatImageView. bind casts each lookup to
     * match, so the layout must declare compatible types under these ids.
     */
    public final AppCompatTextView ivItemName;

    public final AppCompatImageView ivSelect;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the item comes back detached and
     * without parent LayoutParams.
     */
    public static BizLinkSeatItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private BizLinkSeatItemBinding(ConstraintLayout rootView, AppCompatTextView ivItemName, AppCompatImageView ivSelect) {
        this.rootView = rootView;
        this.ivItemName = ivItemName;
        this.ivSelect = ivSelect;
    }

    public static BizLinkSeatItemBinding bind(View view) {
        // id is set before each lookup, so the error names iv_item_name if that is missing, and
        // iv_select only if iv_item_name was found.
        int id = R.id.iv_item_name;
        AppCompatTextView ivItemName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.iv_item_name);
        if (ivItemName != null) {
            id = R.id.iv_select;
            AppCompatImageView ivSelect = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_select);
            if (ivSelect != null) {
                // Reached only with both children found. The root cast then requires a
                // ConstraintLayout and otherwise throws ClassCastException.
                return new BizLinkSeatItemBinding((ConstraintLayout) view, ivItemName, ivSelect);
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Only reached if throwNullPointer returns normally, so no partly filled binding is
        // returned.
        return null;
    }

    public static BizLinkSeatItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so viewGroup supplies LayoutParams without a double
        // attach. When attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.biz_link_seat_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Checks both ids on the new view immediately, so a layout lacking either one fails at
        // inflation time.
        return bind(inflate);
    }
}

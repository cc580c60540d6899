/*
 * Gives typed access to the views of the biz_gift_tab layout, a ConstraintLayout root holding the
 * tab-name text view and the vSelect view. Both inflate overloads end in bind, and callers holding
 * an already inflated root can call bind directly. bind looks up each required child by id and
 * only then builds the holder. The references are final, so a holder stays tied to the view tree
 * it was bound to.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizGiftTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTabName;

    @NonNull
    public final View vSelect;

    private BizGiftTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTabName,
            @NonNull View vSelect) {
        this.rootView = rootView;
        this.tvTabName = tvTabName;
        this.vSelect = vSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizGiftTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without attaching; attaching happens in the next step, and only when asked.
        View root = inflater.inflate(R.layout.biz_gift_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizGiftTabBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id as soon as a required view is missing.
        int id;
        // Lookups run in a fixed order, so when both children are missing the id reported is
        // tv_tab_name, the first in this order.
        missingId: {
            id = R.id.tv_tab_name;
            AppCompatTextView tvTabName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTabName == null) {
                break missingId;
            }

            id = R.id.v_select;
            View vSelect = ViewBindings.findChildViewById(rootView, id);
            if (vSelect == null) {
                break missingId;
            }

            return new BizGiftTabBinding((ConstraintLayout) rootView, tvTabName, vSelect);
        }
        // getResourceName turns the numeric id into its package:type/entry form, for example a
        // name ending in id/v_select, so the message passed to ThrowHelperAdapter.throwNullPointer
        // names the layout id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

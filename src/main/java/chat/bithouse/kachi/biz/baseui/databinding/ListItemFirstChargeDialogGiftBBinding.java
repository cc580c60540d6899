/*
 * Wraps the view tree of the list_item_first_charge_dialog_gift_b layout, a ConstraintLayout
 * holding two text views, a linear container and an image view, so callers reach each child
 * through a typed field instead of repeated lookups. Both inflate overloads build the tree and
 * hand it to bind, which can also be used alone on an already inflated view. bind resolves the
 * four children in a fixed order and stops at the first one it cannot find.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ListItemFirstChargeDialogGiftBBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView coinsDescTV;
    public final LinearLayout container;
    public final ImageView giftLogoIV;
    public final TextView labelTV;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ListItemFirstChargeDialogGiftBBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ListItemFirstChargeDialogGiftBBinding(ConstraintLayout rootView, TextView coinsDescTV, LinearLayout container, ImageView giftLogoIV, TextView labelTV) {
        this.rootView = rootView;
        this.coinsDescTV = coinsDescTV;
        this.container = container;
        this.giftLogoIV = giftLogoIV;
        this.labelTV = labelTV;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and id is set just before it, so on
     * failure id names the first missing child. For example, if coinsDescTV is found but container
     * is not, the message is built from R.id.container. rootView must be a ConstraintLayout, or
     * the cast in the constructor call throws ClassCastException.
     */
    public static ListItemFirstChargeDialogGiftBBinding bind(View rootView) {
        int id = R.id.coinsDescTV;
        TextView coinsDescTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.coinsDescTV);
        if (coinsDescTV != null) {
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container != null) {
                id = R.id.giftLogoIV;
                ImageView giftLogoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.giftLogoIV);
                if (giftLogoIV != null) {
                    id = R.id.labelTV;
                    TextView labelTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.labelTV);
                    if (labelTV != null) {
                        return new ListItemFirstChargeDialogGiftBBinding((ConstraintLayout) rootView, coinsDescTV, container, giftLogoIV, labelTV);
                    }
                }
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ListItemFirstChargeDialogGiftBBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot false lets the inflater take layout params
        // from parent without attaching the view. Attaching is done explicitly below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_first_charge_dialog_gift_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the list_item_first_charge_dialog_gift layout, whose root is a LinearLayout, to typed
 * fields for one image view and two text views. inflate builds the tree with the layout params of
 * an optional parent and delegates to bind. bind resolves giftLogoIV, nameTV and numTV in that
 * order and builds the binding only when all three exist.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ListItemFirstChargeDialogGiftBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView giftLogoIV;
    public final TextView nameTV;
    public final TextView numTV;

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ListItemFirstChargeDialogGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ListItemFirstChargeDialogGiftBinding(LinearLayout rootView, ImageView giftLogoIV, TextView nameTV, TextView numTV) {
        this.rootView = rootView;
        this.giftLogoIV = giftLogoIV;
        this.nameTV = nameTV;
        this.numTV = numTV;
    }

    /**
     * id always holds the resource currently being looked up, so a failure names the first missing
     * child. With giftLogoIV and nameTV present but numTV absent, the message is built from
     * R.id.numTV.
     */
    public static ListItemFirstChargeDialogGiftBinding bind(View rootView) {
        int id = R.id.giftLogoIV;
        ImageView giftLogoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.giftLogoIV);
        if (giftLogoIV != null) {
            id = R.id.nameTV;
            TextView nameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameTV);
            if (nameTV != null) {
                id = R.id.numTV;
                TextView numTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.numTV);
                if (numTV != null) {
                    return new ListItemFirstChargeDialogGiftBinding((LinearLayout) rootView, giftLogoIV, nameTV, numTV);
                }
            }
        }
        // Reached only when a lookup returned null. The message goes to ThrowHelperAdapter, and
        // null is returned only if that call comes back.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ListItemFirstChargeDialogGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next lines.
        View root = inflater.inflate(R.layout.list_item_first_charge_dialog_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

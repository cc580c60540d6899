/*
 * Binds the item_room_homeowner_level_upgrade layout to a CardView, an image view and a text view
 * under a ConstraintLayout root. bind looks them up in that order and stops at the first missing
 * one. The inflate overloads inflate the layout without attaching, optionally add it to the
 * parent, then call bind, so every binding returned holds three non-null views.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemRoomHomeownerLevelUpgradeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as the androidx CardView, so the cast in bind requires the layout to use that class
     * for card_icon.
     */
    public final CardView cardIcon;
    public final AppCompatImageView ivUpgradeIcon;
    public final AppCompatTextView tvUpgradeMsg;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemRoomHomeownerLevelUpgradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemRoomHomeownerLevelUpgradeBinding(ConstraintLayout rootView, CardView cardIcon, AppCompatImageView ivUpgradeIcon, AppCompatTextView tvUpgradeMsg) {
        this.rootView = rootView;
        this.cardIcon = cardIcon;
        this.ivUpgradeIcon = ivUpgradeIcon;
        this.tvUpgradeMsg = tvUpgradeMsg;
    }

    public static ItemRoomHomeownerLevelUpgradeBinding bind(View rootView) {
        // id follows the lookup in progress. Example: with card_icon found and iv_upgrade_icon
        // missing, the message names iv_upgrade_icon and tv_upgrade_msg is never searched.
        int id = R.id.card_icon;
        CardView cardIcon = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_icon);
        if (cardIcon != null) {
            id = R.id.iv_upgrade_icon;
            AppCompatImageView ivUpgradeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_upgrade_icon);
            if (ivUpgradeIcon != null) {
                id = R.id.tv_upgrade_msg;
                AppCompatTextView tvUpgradeMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_upgrade_msg);
                if (tvUpgradeMsg != null) {
                    // rootView must be a ConstraintLayout or this cast fails.
                    return new ItemRoomHomeownerLevelUpgradeBinding((ConstraintLayout) rootView, cardIcon, ivUpgradeIcon, tvUpgradeMsg);
                }
            }
        }
        // If this helper call returns, bind returns null to its caller.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemRoomHomeownerLevelUpgradeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding by hand below means bind always gets the
        // layout's own root. parent must be non-null when attachToParent is true.
        View rootView = inflater.inflate(R.layout.item_room_homeowner_level_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

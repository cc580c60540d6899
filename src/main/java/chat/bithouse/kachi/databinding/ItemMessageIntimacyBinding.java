/*
 * Binds the item_message_intimacy layout to twelve typed child views, including a Lottie animation
 * view, custom avatar, round image and sex views, a nested ConstraintLayout and a LinearLayout.
 * Inflation and binding share one path: both inflate overloads delegate to bind, which checks each
 * id in field order and constructs the binding only when all twelve resolve. The binding only
 * stores references, so each call to bind or inflate yields a new, independent wrapper over the
 * views it was given. A layout whose root is not a ConstraintLayout, or whose ids are missing or
 * typed differently, fails inside bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class ItemMessageIntimacyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addressTV;

    /**
     * Must be a LottieAnimationView or a subclass, because bind assigns the looked-up view
     * straight to this type.
     */
    @NonNull
    public final LottieAnimationView animLiving;

    @NonNull
    public final RoundRectImageView imgGroupAvatar;

    /**
     * Uses the LivePowerRoundedView type, so the layout must declare that class, or a subclass of
     * it, under img_user_avatar_live.
     */
    @NonNull
    public final LivePowerRoundedView imgUserAvatarLive;

    @NonNull
    public final LinearLayout intimacyLL;

    @NonNull
    public final TextView intimacyTV;

    @NonNull
    public final TextView nameTV;

    @NonNull
    public final TextView remarkTV;

    @NonNull
    public final ImageView ringIV;

    @NonNull
    public final SexView sexView;

    /**
     * A ConstraintLayout nested inside the root, found by id like any other child rather than
     * being the root itself.
     */
    @NonNull
    public final ConstraintLayout userNameView;

    @NonNull
    public final View vOnlineStatus;

    private ItemMessageIntimacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressTV,
            @NonNull LottieAnimationView animLiving, @NonNull RoundRectImageView imgGroupAvatar,
            @NonNull LivePowerRoundedView imgUserAvatarLive, @NonNull LinearLayout intimacyLL,
            @NonNull TextView intimacyTV, @NonNull TextView nameTV, @NonNull TextView remarkTV,
            @NonNull ImageView ringIV, @NonNull SexView sexView, @NonNull ConstraintLayout userNameView,
            @NonNull View vOnlineStatus) {
        this.rootView = rootView;
        this.addressTV = addressTV;
        this.animLiving = animLiving;
        this.imgGroupAvatar = imgGroupAvatar;
        this.imgUserAvatarLive = imgUserAvatarLive;
        this.intimacyLL = intimacyLL;
        this.intimacyTV = intimacyTV;
        this.nameTV = nameTV;
        this.remarkTV = remarkTV;
        this.ringIV = ringIV;
        this.sexView = sexView;
        this.userNameView = userNameView;
        this.vOnlineStatus = vOnlineStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes get no LayoutParams until a
        // container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageIntimacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here even when attaching, so addView below is the single place the
        // root joins the parent. A true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_message_intimacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageIntimacyBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Twelve lookups in field order. Each null result breaks out with id naming that view, so
        // only the first gap is reported. If nameTV and v_online_status are both missing, the
        // message names nameTV.
        missingId: {
            id = R.id.addressTV;
            // findChildViewById walks the root's children and their subtrees, so views inside
            // userNameView or intimacyLL are found too. The root itself is never matched.
            TextView addressTV = ViewBindings.findChildViewById(rootView, id);
            if (addressTV == null) {
                break missingId;
            }

            id = R.id.anim_living;
            LottieAnimationView animLiving = ViewBindings.findChildViewById(rootView, id);
            if (animLiving == null) {
                break missingId;
            }

            id = R.id.img_group_avatar;
            RoundRectImageView imgGroupAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgGroupAvatar == null) {
                break missingId;
            }

            id = R.id.img_user_avatar_live;
            // The generic result is cast at this assignment. A view of an unrelated class under
            // this id throws ClassCastException rather than reaching the missing-view message.
            LivePowerRoundedView imgUserAvatarLive = ViewBindings.findChildViewById(rootView, id);
            if (imgUserAvatarLive == null) {
                break missingId;
            }

            id = R.id.intimacyLL;
            LinearLayout intimacyLL = ViewBindings.findChildViewById(rootView, id);
            if (intimacyLL == null) {
                break missingId;
            }

            id = R.id.intimacyTV;
            TextView intimacyTV = ViewBindings.findChildViewById(rootView, id);
            if (intimacyTV == null) {
                break missingId;
            }

            id = R.id.nameTV;
            TextView nameTV = ViewBindings.findChildViewById(rootView, id);
            if (nameTV == null) {
                break missingId;
            }

            id = R.id.remarkTV;
            TextView remarkTV = ViewBindings.findChildViewById(rootView, id);
            if (remarkTV == null) {
                break missingId;
            }

            id = R.id.ringIV;
            ImageView ringIV = ViewBindings.findChildViewById(rootView, id);
            if (ringIV == null) {
                break missingId;
            }

            id = R.id.sexView;
            SexView sexView = ViewBindings.findChildViewById(rootView, id);
            if (sexView == null) {
                break missingId;
            }

            id = R.id.userNameView;
            // Because this result is itself a ConstraintLayout, a nested view under userNameView
            // is still visible to the later lookups, which search from the root.
            ConstraintLayout userNameView = ViewBindings.findChildViewById(rootView, id);
            if (userNameView == null) {
                break missingId;
            }

            id = R.id.v_online_status;
            View vOnlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (vOnlineStatus == null) {
                break missingId;
            }

            // Reached only when all twelve references are non-null. The root cast throws
            // ClassCastException for any non-ConstraintLayout root.
            return new ItemMessageIntimacyBinding((ConstraintLayout) rootView, addressTV, animLiving, imgGroupAvatar,
                    imgUserAvatarLive, intimacyLL, intimacyTV, nameTV, remarkTV, ringIV, sexView, userNameView,
                    vOnlineStatus);
        }
        // Resolves the remaining id to its package:type/entry name, for example package:id/ringIV,
        // for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

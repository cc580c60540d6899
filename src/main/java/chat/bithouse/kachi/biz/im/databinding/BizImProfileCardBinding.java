/*
 * Binds the biz_im_profile_card layout, a ConstraintLayout root with twenty-three named
 * descendants, to public final fields so callers can fill in the profile without calling
 * findViewById. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to a parent, and then call bind. bind does one descendant lookup for each field, in
 * constructor-parameter order, and stops at the first missing id. That id becomes the error
 * message, so a layout edit that drops or renames any one of these ids breaks every caller of this
 * binding.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import com.google.android.flexbox.FlexboxLayout;

import unnamed.ThrowHelperAdapter;

public final class BizImProfileCardBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind. It is exposed only through getRoot, while the child
     * views are public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundRectImageView avatarIV;

    /**
     * clUserInfo and profileNameView are ConstraintLayouts nested below the root. bind finds them
     * by id among the descendants and never treats them as the root.
     */
    @NonNull
    public final ConstraintLayout clUserInfo;

    @NonNull
    public final FlexboxLayout flexContainer;

    @NonNull
    public final TextView heightTV;

    @NonNull
    public final AppCompatImageView ivLevelBroker;

    @NonNull
    public final AppCompatImageView ivLevelCharm;

    @NonNull
    public final AppCompatImageView ivLevelWealth;

    @NonNull
    public final AppCompatImageView ivMedal;

    @NonNull
    public final AppCompatImageView ivPlaceholder;

    @NonNull
    public final ImageView ivRightArrow;

    @NonNull
    public final AppCompatImageView ivSvip;

    @NonNull
    public final TextView locationTV;

    @NonNull
    public final TextView nickNameTV;

    @NonNull
    public final ConstraintLayout profileNameView;

    @NonNull
    public final TextView remarkTV;

    /**
     * bind only locates the RecyclerView. No adapter is attached here, so the caller must supply
     * one before it can show items.
     */
    @NonNull
    public final RecyclerView rvImageWall;

    @NonNull
    public final SexView sexView;

    @NonNull
    public final TextView signTV;

    /**
     * The three Space views draw nothing, but bind still requires them. Removing any of them from
     * the layout makes bind fail even though nothing visible changes.
     */
    @NonNull
    public final Space spaceEnd16;

    @NonNull
    public final Space spaceLine1;

    @NonNull
    public final Space spaceLineEnd;

    @NonNull
    public final AppCompatImageView verifyIV;

    @NonNull
    public final TextView weightTV;

    /**
     * The argument order must match the new call at the end of bind. Several neighbouring
     * parameters share a type, such as six AppCompatImageViews and several TextViews, so a swap
     * would still compile but would bind the wrong views.
     */
    private BizImProfileCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundRectImageView avatarIV, @NonNull ConstraintLayout clUserInfo,
            @NonNull FlexboxLayout flexContainer, @NonNull TextView heightTV,
            @NonNull AppCompatImageView ivLevelBroker, @NonNull AppCompatImageView ivLevelCharm,
            @NonNull AppCompatImageView ivLevelWealth, @NonNull AppCompatImageView ivMedal,
            @NonNull AppCompatImageView ivPlaceholder, @NonNull ImageView ivRightArrow,
            @NonNull AppCompatImageView ivSvip, @NonNull TextView locationTV,
            @NonNull TextView nickNameTV, @NonNull ConstraintLayout profileNameView,
            @NonNull TextView remarkTV, @NonNull RecyclerView rvImageWall,
            @NonNull SexView sexView, @NonNull TextView signTV, @NonNull Space spaceEnd16,
            @NonNull Space spaceLine1, @NonNull Space spaceLineEnd,
            @NonNull AppCompatImageView verifyIV, @NonNull TextView weightTV) {
        this.rootView = rootView;
        this.avatarIV = avatarIV;
        this.clUserInfo = clUserInfo;
        this.flexContainer = flexContainer;
        this.heightTV = heightTV;
        this.ivLevelBroker = ivLevelBroker;
        this.ivLevelCharm = ivLevelCharm;
        this.ivLevelWealth = ivLevelWealth;
        this.ivMedal = ivMedal;
        this.ivPlaceholder = ivPlaceholder;
        this.ivRightArrow = ivRightArrow;
        this.ivSvip = ivSvip;
        this.locationTV = locationTV;
        this.nickNameTV = nickNameTV;
        this.profileNameView = profileNameView;
        this.remarkTV = remarkTV;
        this.rvImageWall = rvImageWall;
        this.sexView = sexView;
        this.signTV = signTV;
        this.spaceEnd16 = spaceEnd16;
        this.spaceLine1 = spaceLine1;
        this.spaceLineEnd = spaceLineEnd;
        this.verifyIV = verifyIV;
        this.weightTV = weightTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizImProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent. The root's layout_* attributes stay unresolved until
        // the caller attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizImProfileCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so a non-null parent only
        // provides LayoutParams. The explicit addView below needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.biz_im_profile_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizImProfileCardBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved. After a break it still holds the id that failed, which is
        // then used for the error text.
        int id;
        missingId: {
            // The first null lookup breaks out of the labelled block, so later views are never
            // searched and the error names only the first missing id.
            id = R.id.avatarIV;
            RoundRectImageView avatarIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarIV == null) {
                break missingId;
            }

            id = R.id.cl_user_info;
            ConstraintLayout clUserInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clUserInfo == null) {
                break missingId;
            }

            id = R.id.flex_container;
            FlexboxLayout flexContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (flexContainer == null) {
                break missingId;
            }

            id = R.id.heightTV;
            TextView heightTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (heightTV == null) {
                break missingId;
            }

            // The cast runs before the null check. A null result passes the cast, but a found view
            // that is not an AppCompatImageView at runtime throws ClassCastException rather than
            // giving the missing-id message.
            id = R.id.iv_level_broker;
            AppCompatImageView ivLevelBroker = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLevelBroker == null) {
                break missingId;
            }

            id = R.id.iv_level_charm;
            AppCompatImageView ivLevelCharm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLevelCharm == null) {
                break missingId;
            }

            id = R.id.iv_level_wealth;
            AppCompatImageView ivLevelWealth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLevelWealth == null) {
                break missingId;
            }

            id = R.id.iv_medal;
            AppCompatImageView ivMedal = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMedal == null) {
                break missingId;
            }

            id = R.id.iv_placeholder;
            AppCompatImageView ivPlaceholder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceholder == null) {
                break missingId;
            }

            // Unlike the image views around it, this one is cast only to ImageView, so any
            // ImageView subclass with this id is accepted.
            id = R.id.iv_right_arrow;
            ImageView ivRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.iv_svip;
            AppCompatImageView ivSvip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSvip == null) {
                break missingId;
            }

            id = R.id.locationTV;
            TextView locationTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (locationTV == null) {
                break missingId;
            }

            id = R.id.nickNameTV;
            TextView nickNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nickNameTV == null) {
                break missingId;
            }

            id = R.id.profileNameView;
            ConstraintLayout profileNameView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (profileNameView == null) {
                break missingId;
            }

            id = R.id.remarkTV;
            TextView remarkTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (remarkTV == null) {
                break missingId;
            }

            id = R.id.rv_image_wall;
            RecyclerView rvImageWall = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvImageWall == null) {
                break missingId;
            }

            // SexView is a widget class inside the project, so the view with this id must be that
            // class or a subclass for the cast to succeed.
            id = R.id.sexView;
            SexView sexView = (SexView) ViewBindings.findChildViewById(rootView, id);
            if (sexView == null) {
                break missingId;
            }

            id = R.id.signTV;
            TextView signTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (signTV == null) {
                break missingId;
            }

            id = R.id.space_end_16;
            Space spaceEnd16 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceEnd16 == null) {
                break missingId;
            }

            id = R.id.space_line_1;
            Space spaceLine1 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceLine1 == null) {
                break missingId;
            }

            id = R.id.space_line_end;
            Space spaceLineEnd = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceLineEnd == null) {
                break missingId;
            }

            id = R.id.verifyIV;
            AppCompatImageView verifyIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (verifyIV == null) {
                break missingId;
            }

            id = R.id.weightTV;
            TextView weightTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weightTV == null) {
                break missingId;
            }

            // The root itself is cast only here, after all twenty-three lookups succeed. A layout
            // whose top element is not a ConstraintLayout therefore fails with ClassCastException,
            // not with the missing-id message.
            return new BizImProfileCardBinding((ConstraintLayout) rootView, avatarIV, clUserInfo,
                    flexContainer, heightTV, ivLevelBroker, ivLevelCharm, ivLevelWealth, ivMedal,
                    ivPlaceholder, ivRightArrow, ivSvip, locationTV, nickNameTV, profileNameView,
                    remarkTV, rvImageWall, sexView, signTV, spaceEnd16, spaceLine1, spaceLineEnd,
                    verifyIV, weightTV);
        }
        // Example: if verifyIV were the only id absent, id would hold R.id.verifyIV at the break.
        // The message would then end with the full package:id/verifyIV name returned by
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

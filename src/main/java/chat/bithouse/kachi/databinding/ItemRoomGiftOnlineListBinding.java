package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import com.google.android.flexbox.FlexboxLayout;

import unnamed.ThrowHelperAdapter;

/**
 * Typed handle on item_room_gift_online_list with 24 required children, including layout-only
 * helpers: a Barrier and four Space views. The layout and this class have to change together
 * whenever one of these ids is added, removed or renamed.
 */
public final class ItemRoomGiftOnlineListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * barrierEnd and the Space fields are bound like visible widgets, so their ids are required
     * even though they only carry constraints.
     */
    public final Barrier barrierEnd;
    public final ConstraintLayout clIdentity;
    public final FlexboxLayout flexContainer;
    public final RoundRectImageView ivAvatar;
    public final AppCompatImageView ivGiftIcon;
    public final AppCompatImageView ivIdentity;
    public final AppCompatImageView ivLevelCharm;
    public final AppCompatImageView ivLevelWealth;
    public final AppCompatImageView ivMedal;
    public final AppCompatImageView ivMicIcon;
    public final AppCompatImageView ivRideIcon;
    public final AppCompatImageView ivSvip;
    public final Space space10;
    public final Space space16;
    public final Space spaceEnd;
    public final Space spaceLine1;
    public final AppCompatTextView tvGiftCount;
    public final AppCompatTextView tvIdentity;
    public final AppCompatTextView tvMicNum;
    public final AppCompatTextView tvNewTag;
    public final AppCompatTextView tvNickname;
    public final AppCompatTextView tvNum;
    /**
     * vIdentity is held as a plain View. Its lookup result is not cast, so the layout may use any
     * view type for v_identity.
     */
    public final View vIdentity;
    /**
     * vSex is the app's SexView. The cast in bind fails with ClassCastException if the layout uses
     * another type under v_sex.
     */
    public final SexView vSex;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the layout_* attributes on the layout's root are not turned into layout
     * params.
     */
    public static ItemRoomGiftOnlineListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parameter order follows the field order, which is alphabetical by id. A reordered call would
     * silently swap same-typed views, such as the four Space fields, the eight image views or the
     * six text views.
     */
    private ItemRoomGiftOnlineListBinding(ConstraintLayout rootView, Barrier barrierEnd, ConstraintLayout clIdentity, FlexboxLayout flexContainer, RoundRectImageView ivAvatar, AppCompatImageView ivGiftIcon, AppCompatImageView ivIdentity, AppCompatImageView ivLevelCharm, AppCompatImageView ivLevelWealth, AppCompatImageView ivMedal, AppCompatImageView ivMicIcon, AppCompatImageView ivRideIcon, AppCompatImageView ivSvip, Space space10, Space space16, Space spaceEnd, Space spaceLine1, AppCompatTextView tvGiftCount, AppCompatTextView tvIdentity, AppCompatTextView tvMicNum, AppCompatTextView tvNewTag, AppCompatTextView tvNickname, AppCompatTextView tvNum, View vIdentity, SexView vSex) {
        this.rootView = rootView;
        this.barrierEnd = barrierEnd;
        this.clIdentity = clIdentity;
        this.flexContainer = flexContainer;
        this.ivAvatar = ivAvatar;
        this.ivGiftIcon = ivGiftIcon;
        this.ivIdentity = ivIdentity;
        this.ivLevelCharm = ivLevelCharm;
        this.ivLevelWealth = ivLevelWealth;
        this.ivMedal = ivMedal;
        this.ivMicIcon = ivMicIcon;
        this.ivRideIcon = ivRideIcon;
        this.ivSvip = ivSvip;
        this.space10 = space10;
        this.space16 = space16;
        this.spaceEnd = spaceEnd;
        this.spaceLine1 = spaceLine1;
        this.tvGiftCount = tvGiftCount;
        this.tvIdentity = tvIdentity;
        this.tvMicNum = tvMicNum;
        this.tvNewTag = tvNewTag;
        this.tvNickname = tvNickname;
        this.tvNum = tvNum;
        this.vIdentity = vIdentity;
        this.vSex = vSex;
    }

    /**
     * The 24 checks run in the same alphabetical order. The first null result ends the chain, no
     * later id is looked up, and the error names that id. For example, with flex_container absent,
     * barrier_end and cl_identity are found, then the message names flex_container. The root must
     * be a ConstraintLayout.
     */
    public static ItemRoomGiftOnlineListBinding bind(View rootView) {
        // id always holds the id currently being checked, which is why it is reassigned before
        // each lookup rather than after.
        int id = R.id.barrier_end;
        Barrier barrierEnd = (Barrier) ViewBindings.a(R.id.barrier_end, rootView);
        if (barrierEnd != null) {
            id = R.id.cl_identity;
            ConstraintLayout clIdentity = (ConstraintLayout) ViewBindings.a(R.id.cl_identity, rootView);
            if (clIdentity != null) {
                id = R.id.flex_container;
                FlexboxLayout flexContainer = (FlexboxLayout) ViewBindings.a(R.id.flex_container, rootView);
                if (flexContainer != null) {
                    id = R.id.iv_avatar;
                    RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.a(R.id.iv_avatar, rootView);
                    if (ivAvatar != null) {
                        id = R.id.iv_gift_icon;
                        AppCompatImageView ivGiftIcon = (AppCompatImageView) ViewBindings.a(R.id.iv_gift_icon, rootView);
                        if (ivGiftIcon != null) {
                            id = R.id.iv_identity;
                            AppCompatImageView ivIdentity = (AppCompatImageView) ViewBindings.a(R.id.iv_identity, rootView);
                            if (ivIdentity != null) {
                                id = R.id.iv_level_charm;
                                AppCompatImageView ivLevelCharm = (AppCompatImageView) ViewBindings.a(R.id.iv_level_charm, rootView);
                                if (ivLevelCharm != null) {
                                    id = R.id.iv_level_wealth;
                                    AppCompatImageView ivLevelWealth = (AppCompatImageView) ViewBindings.a(R.id.iv_level_wealth, rootView);
                                    if (ivLevelWealth != null) {
                                        id = R.id.iv_medal;
                                        AppCompatImageView ivMedal = (AppCompatImageView) ViewBindings.a(R.id.iv_medal, rootView);
                                        if (ivMedal != null) {
                                            id = R.id.iv_mic_icon;
                                            AppCompatImageView ivMicIcon = (AppCompatImageView) ViewBindings.a(R.id.iv_mic_icon, rootView);
                                            if (ivMicIcon != null) {
                                                id = R.id.iv_ride_icon;
                                                AppCompatImageView ivRideIcon = (AppCompatImageView) ViewBindings.a(R.id.iv_ride_icon, rootView);
                                                if (ivRideIcon != null) {
                                                    id = R.id.iv_svip;
                                                    AppCompatImageView ivSvip = (AppCompatImageView) ViewBindings.a(R.id.iv_svip, rootView);
                                                    if (ivSvip != null) {
                                                        id = R.id.space_10;
                                                        Space space10 = (Space) ViewBindings.a(R.id.space_10, rootView);
                                                        if (space10 != null) {
                                                            id = R.id.space_16;
                                                            Space space16 = (Space) ViewBindings.a(R.id.space_16, rootView);
                                                            if (space16 != null) {
                                                                id = R.id.space_end;
                                                                Space spaceEnd = (Space) ViewBindings.a(R.id.space_end, rootView);
                                                                if (spaceEnd != null) {
                                                                    id = R.id.space_line_1;
                                                                    Space spaceLine1 = (Space) ViewBindings.a(R.id.space_line_1, rootView);
                                                                    if (spaceLine1 != null) {
                                                                        id = R.id.tv_gift_count;
                                                                        AppCompatTextView tvGiftCount = (AppCompatTextView) ViewBindings.a(R.id.tv_gift_count, rootView);
                                                                        if (tvGiftCount != null) {
                                                                            id = R.id.tv_identity;
                                                                            AppCompatTextView tvIdentity = (AppCompatTextView) ViewBindings.a(R.id.tv_identity, rootView);
                                                                            if (tvIdentity != null) {
                                                                                id = R.id.tv_mic_num;
                                                                                AppCompatTextView tvMicNum = (AppCompatTextView) ViewBindings.a(R.id.tv_mic_num, rootView);
                                                                                if (tvMicNum != null) {
                                                                                    id = R.id.tv_new_tag;
                                                                                    AppCompatTextView tvNewTag = (AppCompatTextView) ViewBindings.a(R.id.tv_new_tag, rootView);
                                                                                    if (tvNewTag != null) {
                                                                                        id = R.id.tv_nickname;
                                                                                        AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.a(R.id.tv_nickname, rootView);
                                                                                        if (tvNickname != null) {
                                                                                            id = R.id.tv_num;
                                                                                            AppCompatTextView tvNum = (AppCompatTextView) ViewBindings.a(R.id.tv_num, rootView);
                                                                                            if (tvNum != null) {
                                                                                                id = R.id.v_identity;
                                                                                                View vIdentity = ViewBindings.a(R.id.v_identity, rootView);
                                                                                                if (vIdentity != null) {
                                                                                                    id = R.id.v_sex;
                                                                                                    SexView vSex = (SexView) ViewBindings.a(R.id.v_sex, rootView);
                                                                                                    if (vSex != null) {
                                                                                                        // Reached only when all 24 results are non-null, so
                                                                                                        // every public field of the binding is non-null.
                                                                                                        return new ItemRoomGiftOnlineListBinding((ConstraintLayout) rootView, barrierEnd, clIdentity, flexContainer, ivAvatar, ivGiftIcon, ivIdentity, ivLevelCharm, ivLevelWealth, ivMedal, ivMicIcon, ivRideIcon, ivSvip, space10, space16, spaceEnd, spaceLine1, tvGiftCount, tvIdentity, tvMicNum, tvNewTag, tvNickname, tvNum, vIdentity, vSex);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name, in the form package:id/name, rather
        // than the raw integer id.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * parent is handed to the inflater with attachToRoot false so the root's layout params are
     * generated for that parent. The view is then added only when attachToParent is true, which
     * requires a non-null parent.
     */
    public static ItemRoomGiftOnlineListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.item_room_gift_online_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

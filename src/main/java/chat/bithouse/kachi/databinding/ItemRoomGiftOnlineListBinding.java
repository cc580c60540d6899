/*
 * Binds the item_room_gift_online_list layout to twenty-four typed child views plus its
 * ConstraintLayout root. bind finds the children one at a time in a fixed order, barrier_end first
 * and v_sex last, and nests each later lookup inside the null check of the one before. The first
 * id that cannot be found stops the search, is the one named in the failure message, and no later
 * view is looked up. Only when all twenty-four are present does bind call the private constructor,
 * so a returned binding never has a null field. Both inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and finish in bind.
 */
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

public final class ItemRoomGiftOnlineListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier, a helper that takes its position from the views it references;
     * it is kept here so callers can reach it like any other child.
     */
    public final Barrier barrierEnd;
    /**
     * A nested ConstraintLayout found under the root, distinct from the root returned by getRoot.
     */
    public final ConstraintLayout clIdentity;
    /**
     * A FlexboxLayout, which wraps its children onto new lines when they do not fit in one row.
     */
    public final FlexboxLayout flexContainer;
    /**
     * A RoundRectImageView with its own cast in bind, so the layout must declare iv_avatar as that
     * class.
     */
    public final RoundRectImageView ivAvatar;
    public final AppCompatImageView ivGiftIcon;
    public final AppCompatImageView ivIdentity;
    public final AppCompatImageView ivLevelCharm;
    public final AppCompatImageView ivLevelWealth;
    public final AppCompatImageView ivMedal;
    public final AppCompatImageView ivMicIcon;
    public final AppCompatImageView ivRideIcon;
    public final AppCompatImageView ivSvip;
    /**
     * The four Space fields are invisible views that only take up room, but they are still
     * required: bind fails if the layout drops any of them.
     */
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
     * Typed as plain View, so bind assigns it without a cast, and a view of any class with id
     * v_identity satisfies it.
     */
    public final View vIdentity;
    /**
     * A SexView from the app's widget package; bind casts to it, so the layout must use that class
     * for v_sex.
     */
    public final SexView vSex;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is left unattached.
     */
    public static ItemRoomGiftOnlineListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Takes the root and the twenty-four children in the same order as the fields. It is private,
     * so only bind can call it, after its null checks.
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

    public static ItemRoomGiftOnlineListBinding bind(View rootView) {
        // Lookups run in a fixed order: barrier_end, cl_identity, flex_container, then the image
        // views, the four spaces, the text views, v_identity and v_sex. The id local is reassigned
        // just before each lookup and never after a success, so on the failure path it holds the
        // id of the view that was not found. Example: if every view up to iv_medal is found but
        // iv_mic_icon is missing, id equals R.id.iv_mic_icon when control falls through, and the
        // fourteen views after it are never searched.
        int id = R.id.barrier_end;
        // findChildViewById searches the children of rootView, so a view is found only if it sits
        // below the root; it returns null when no child has this id.
        Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_end);
        if (barrierEnd != null) {
            id = R.id.cl_identity;
            ConstraintLayout clIdentity = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_identity);
            if (clIdentity != null) {
                id = R.id.flex_container;
                FlexboxLayout flexContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, R.id.flex_container);
                if (flexContainer != null) {
                    id = R.id.iv_avatar;
                    // A view with this id but another class would make the cast throw
                    // ClassCastException instead of taking the missing-view path; the same holds
                    // for every cast in bind.
                    RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                    if (ivAvatar != null) {
                        id = R.id.iv_gift_icon;
                        AppCompatImageView ivGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift_icon);
                        if (ivGiftIcon != null) {
                            id = R.id.iv_identity;
                            AppCompatImageView ivIdentity = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_identity);
                            if (ivIdentity != null) {
                                id = R.id.iv_level_charm;
                                AppCompatImageView ivLevelCharm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level_charm);
                                if (ivLevelCharm != null) {
                                    id = R.id.iv_level_wealth;
                                    AppCompatImageView ivLevelWealth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level_wealth);
                                    if (ivLevelWealth != null) {
                                        id = R.id.iv_medal;
                                        AppCompatImageView ivMedal = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_medal);
                                        if (ivMedal != null) {
                                            id = R.id.iv_mic_icon;
                                            AppCompatImageView ivMicIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mic_icon);
                                            if (ivMicIcon != null) {
                                                id = R.id.iv_ride_icon;
                                                AppCompatImageView ivRideIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ride_icon);
                                                if (ivRideIcon != null) {
                                                    id = R.id.iv_svip;
                                                    AppCompatImageView ivSvip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_svip);
                                                    if (ivSvip != null) {
                                                        id = R.id.space_10;
                                                        // The spaces are looked up as android.widget.Space,
                                                        // so the layout must declare these ids as that
                                                        // widget or a subclass.
                                                        Space space10 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_10);
                                                        if (space10 != null) {
                                                            id = R.id.space_16;
                                                            Space space16 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_16);
                                                            if (space16 != null) {
                                                                id = R.id.space_end;
                                                                Space spaceEnd = (Space) ViewBindings.findChildViewById(rootView, R.id.space_end);
                                                                if (spaceEnd != null) {
                                                                    id = R.id.space_line_1;
                                                                    Space spaceLine1 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_line_1);
                                                                    if (spaceLine1 != null) {
                                                                        id = R.id.tv_gift_count;
                                                                        AppCompatTextView tvGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_count);
                                                                        if (tvGiftCount != null) {
                                                                            id = R.id.tv_identity;
                                                                            AppCompatTextView tvIdentity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_identity);
                                                                            if (tvIdentity != null) {
                                                                                id = R.id.tv_mic_num;
                                                                                AppCompatTextView tvMicNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_mic_num);
                                                                                if (tvMicNum != null) {
                                                                                    id = R.id.tv_new_tag;
                                                                                    AppCompatTextView tvNewTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_new_tag);
                                                                                    if (tvNewTag != null) {
                                                                                        id = R.id.tv_nickname;
                                                                                        AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
                                                                                        if (tvNickname != null) {
                                                                                            id = R.id.tv_num;
                                                                                            AppCompatTextView tvNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_num);
                                                                                            if (tvNum != null) {
                                                                                                id = R.id.v_identity;
                                                                                                // No cast here, because the field is a plain View.
                                                                                                View vIdentity = ViewBindings.findChildViewById(rootView, R.id.v_identity);
                                                                                                if (vIdentity != null) {
                                                                                                    id = R.id.v_sex;
                                                                                                    SexView vSex = (SexView) ViewBindings.findChildViewById(rootView, R.id.v_sex);
                                                                                                    if (vSex != null) {
                                                                                                        // All twenty-four lookups have succeeded. rootView
                                                                                                        // is cast to ConstraintLayout, so it must be the
                                                                                                        // root of this layout or another ConstraintLayout.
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
        // Reached from any failed lookup; getResourceName converts the id into its full resource
        // name, such as that of iv_mic_icon in the example above. If the helper returns, bind
        // returns null.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemRoomGiftOnlineListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false argument stops the inflater from attaching, while parent still supplies layout
        // params. The explicit addView below does the attaching, so bind always receives the
        // inflated root itself.
        View rootView = inflater.inflate(R.layout.item_room_gift_online_list, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

/*
 * Holds typed references to the eight child views of a gift announcement layout. These are a
 * background, an avatar, a gift image, a nickname, a message, and two GradientRoundTextView fields
 * for a count and an "x" label. Each inflate overload creates the view tree from its layout
 * resource and passes the root to bind. bind resolves the children in a fixed nested order and
 * builds the binding only when all eight are present. After construction the binding carries no
 * state beyond these references.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientRoundTextView;

import unnamed.ThrowHelperAdapter;

public final class BizUiLuckyGiftEmptyBtAnnouncementBinding implements ViewBinding {
    /**
     * Every public view field is final and set once by the private constructor, which runs only
     * after bind has found all eight children.
     */
    public final ConstraintLayout clBaseAnnouncement;
    public final AppCompatImageView ivAnnouncementBg;
    public final RoundRectImageView ivAvatar;
    public final AppCompatImageView ivGiftImage;
    /**
     * The root view given to bind. It is kept private and returned by getRoot, typed as
     * ConstraintLayout because bind casts to that class.
     */
    private final ConstraintLayout rootView;
    /**
     * Typed as GradientRoundTextView, like tvGiftX. The layout must declare that class for both
     * ids, or the cast in bind throws.
     */
    public final GradientRoundTextView tvGiftCount;
    public final AppCompatTextView tvGiftMsg;
    public final GradientRoundTextView tvGiftX;
    public final AppCompatTextView tvNickname;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizUiLuckyGiftEmptyBtAnnouncementBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching. The caller receives a detached root
        // whose XML layout params were not applied.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Only bind calls this, passing the views in lookup order, so adding a view means updating the
     * fields, this signature and bind together.
     */
    private BizUiLuckyGiftEmptyBtAnnouncementBinding(ConstraintLayout rootView, ConstraintLayout clBaseAnnouncement, AppCompatImageView ivAnnouncementBg, RoundRectImageView ivAvatar, AppCompatImageView ivGiftImage, GradientRoundTextView tvGiftCount, AppCompatTextView tvGiftMsg, GradientRoundTextView tvGiftX, AppCompatTextView tvNickname) {
        this.rootView = rootView;
        this.clBaseAnnouncement = clBaseAnnouncement;
        this.ivAnnouncementBg = ivAnnouncementBg;
        this.ivAvatar = ivAvatar;
        this.ivGiftImage = ivGiftImage;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftMsg = tvGiftMsg;
        this.tvGiftX = tvGiftX;
        this.tvNickname = tvNickname;
    }

    public static BizUiLuckyGiftEmptyBtAnnouncementBinding bind(View view) {
        // id is reassigned before each lookup. Since a null stops the nested chain, id names the
        // first missing view. For example, if tv_gift_msg is absent, the message reports
        // tv_gift_msg, not tv_nickname.
        int id = R.id.cl_base_announcement;
        ConstraintLayout clBaseAnnouncement = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_base_announcement);
        if (clBaseAnnouncement != null) {
            id = R.id.iv_announcement_bg;
            AppCompatImageView ivAnnouncementBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_announcement_bg);
            if (ivAnnouncementBg != null) {
                id = R.id.iv_avatar;
                RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
                if (ivAvatar != null) {
                    id = R.id.iv_gift_image;
                    AppCompatImageView ivGiftImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_gift_image);
                    if (ivGiftImage != null) {
                        id = R.id.tv_gift_count;
                        // This cast, like each lookup's cast, assumes the layout's class for the
                        // id. A view of a different class throws ClassCastException here, not the
                        // missing-view failure.
                        GradientRoundTextView tvGiftCount = (GradientRoundTextView) ViewBindings.findChildViewById(view, R.id.tv_gift_count);
                        if (tvGiftCount != null) {
                            id = R.id.tv_gift_msg;
                            AppCompatTextView tvGiftMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_gift_msg);
                            if (tvGiftMsg != null) {
                                id = R.id.tv_gift_x;
                                GradientRoundTextView tvGiftX = (GradientRoundTextView) ViewBindings.findChildViewById(view, R.id.tv_gift_x);
                                if (tvGiftX != null) {
                                    id = R.id.tv_nickname;
                                    AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_nickname);
                                    if (tvNickname != null) {
                                        // Casting the root to ConstraintLayout is the final check,
                                        // reached only after all eight children resolved.
                                        return new BizUiLuckyGiftEmptyBtAnnouncementBinding((ConstraintLayout) view, clBaseAnnouncement, ivAnnouncementBg, ivAvatar, ivGiftImage, tvGiftCount, tvGiftMsg, tvGiftX, tvNickname);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message ends with the qualified resource name from getResourceName, so the failing
        // id reads as its XML name.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Only executes if the helper returns normally, and then bind returns null in place of a
        // binding.
        return null;
    }

    public static BizUiLuckyGiftEmptyBtAnnouncementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent shapes the root's layout params, and attaching depends on attachToParent alone. attachToParent true
        // with a null viewGroup fails at addView.
        View inflate = layoutInflater.inflate(R.layout.biz_ui_lucky_gift_empty_bt_announcement, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a layout missing one of the eight children fails while
        // the view is already attached to viewGroup.
        return bind(inflate);
    }
}

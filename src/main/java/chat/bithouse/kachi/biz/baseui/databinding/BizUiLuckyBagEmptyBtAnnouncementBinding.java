/*
 * Collects the six child views of one announcement layout behind typed fields, covering a
 * background, an avatar, a gift image, a nickname and a gift message. Calls flow one way: either
 * inflate overload creates the view tree from its layout resource, and bind then resolves each
 * child by id under that root. bind returns a binding only when every child is present. The
 * binding holds no state besides these references and the root.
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

import unnamed.ThrowHelperAdapter;

public final class BizUiLuckyBagEmptyBtAnnouncementBinding implements ViewBinding {
    /**
     * Public final references, assigned only in the private constructor. A binding returned by
     * bind has all six set to found views.
     */
    public final ConstraintLayout clBaseAnnouncement;
    public final AppCompatImageView ivAnnouncementBg;
    public final RoundRectImageView ivAvatar;
    public final AppCompatImageView ivGiftImage;
    /**
     * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
     * passed view to that class.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvGiftMsg;
    public final AppCompatTextView tvNickname;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizUiLuckyBagEmptyBtAnnouncementBinding inflate(LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent. The root then gets no parent-derived layout
        // params, and it is left unattached for the caller to add.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Only bind calls this, after every lookup has succeeded, so each argument arrives non-null.
     */
    private BizUiLuckyBagEmptyBtAnnouncementBinding(ConstraintLayout rootView, ConstraintLayout clBaseAnnouncement, AppCompatImageView ivAnnouncementBg, RoundRectImageView ivAvatar, AppCompatImageView ivGiftImage, AppCompatTextView tvGiftMsg, AppCompatTextView tvNickname) {
        this.rootView = rootView;
        this.clBaseAnnouncement = clBaseAnnouncement;
        this.ivAnnouncementBg = ivAnnouncementBg;
        this.ivAvatar = ivAvatar;
        this.ivGiftImage = ivGiftImage;
        this.tvGiftMsg = tvGiftMsg;
        this.tvNickname = tvNickname;
    }

    public static BizUiLuckyBagEmptyBtAnnouncementBinding bind(View view) {
        // id is set before each lookup so the message below reports the first absent view. For
        // example, if iv_avatar is missing, cl_base_announcement and iv_announcement_bg were
        // already found and id holds R.id.iv_avatar.
        int id = R.id.cl_base_announcement;
        ConstraintLayout clBaseAnnouncement = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_base_announcement);
        if (clBaseAnnouncement != null) {
            id = R.id.iv_announcement_bg;
            // The cast trusts that the layout's view with this id is an AppCompatImageView. A view
            // of another class here throws ClassCastException instead of reaching the missing-view
            // message.
            AppCompatImageView ivAnnouncementBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_announcement_bg);
            if (ivAnnouncementBg != null) {
                id = R.id.iv_avatar;
                RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
                if (ivAvatar != null) {
                    id = R.id.iv_gift_image;
                    AppCompatImageView ivGiftImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_gift_image);
                    if (ivGiftImage != null) {
                        id = R.id.tv_gift_msg;
                        AppCompatTextView tvGiftMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_gift_msg);
                        if (tvGiftMsg != null) {
                            id = R.id.tv_nickname;
                            AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_nickname);
                            if (tvNickname != null) {
                                // Casting the root comes last. A root of another class fails here
                                // even when all six children were found.
                                return new BizUiLuckyBagEmptyBtAnnouncementBinding((ConstraintLayout) view, clBaseAnnouncement, ivAnnouncementBg, ivAvatar, ivGiftImage, tvGiftMsg, tvNickname);
                            }
                        }
                    }
                }
            }
        }
        // The message joins a fixed prefix with the resource name of the first missing id, such as
        // a name ending in id/tv_gift_msg.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Only reached if throwNullPointer returns, in which case bind returns null.
        return null;
    }

    public static BizUiLuckyBagEmptyBtAnnouncementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated against the parent without attaching, so its layout params suit
        // that parent. attachToParent alone decides attaching, and attachToParent true with a null viewGroup fails.
        View inflate = layoutInflater.inflate(R.layout.biz_ui_lucky_bag_empty_bt_announcement, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The new view is bound after any attach, so a missing child is reported while the view
        // already sits in the parent.
        return bind(inflate);
    }
}

/*
 * Binds the biz_ui_gift_announcement layout, exposing its nine required child views as typed final
 * fields. Both inflate overloads inflate the layout and feed the root into bind, so every instance
 * passes through the same checks. bind resolves the children in a fixed order and builds the
 * binding only when all are present. A failed lookup stops the chain, and that view's resource
 * name is reported instead. Two of the fields are GradientRoundTextView, so the layout must use
 * that class at those ids for the casts in bind to hold.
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

public final class BizUiGiftAnnouncementBinding implements ViewBinding {
    public final ConstraintLayout clBaseAnnouncement;
    public final AppCompatImageView ivAnnouncementBg;
    public final RoundRectImageView ivAvatar;
    public final AppCompatImageView ivGiftGo;
    public final AppCompatImageView ivGiftImage;
    /**
     * This is the inflated root itself, returned through getRoot and never searched for as a
     * child.
     */
    private final ConstraintLayout rootView;
    /**
     * The field is typed as GradientRoundTextView, so bind's cast fails if the layout places a
     * different view class at tv_gift_count.
     */
    public final GradientRoundTextView tvGiftCount;
    public final AppCompatTextView tvGiftMsg;
    /**
     * Like tvGiftCount, this is cast to GradientRoundTextView in bind, so the view at tv_gift_x
     * must be of that class.
     */
    public final GradientRoundTextView tvGiftX;
    public final AppCompatTextView tvNickname;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizUiGiftAnnouncementBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and lacks container layout params
        // until the caller places it.
        return inflate(inflater, null, false);
    }

    public static BizUiGiftAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, with attach false; attaching is done by
        // addView below, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.biz_ui_gift_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BizUiGiftAnnouncementBinding bind(View rootView) {
        // Receives the id of the first missing child; only the failure branches write it.
        int id;
        // Nine lookups are nested so each runs only if the previous one succeeded; for example, if
        // tv_gift_count is missing, that id is reported and tv_gift_msg, tv_gift_x and tv_nickname
        // are not searched.
        ConstraintLayout clBaseAnnouncement = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_base_announcement);
        if (clBaseAnnouncement != null) {
            AppCompatImageView ivAnnouncementBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_announcement_bg);
            if (ivAnnouncementBg != null) {
                RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                if (ivAvatar != null) {
                    AppCompatImageView ivGiftGo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift_go);
                    if (ivGiftGo != null) {
                        AppCompatImageView ivGiftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift_image);
                        if (ivGiftImage != null) {
                            GradientRoundTextView tvGiftCount = (GradientRoundTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_count);
                            if (tvGiftCount != null) {
                                AppCompatTextView tvGiftMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_msg);
                                if (tvGiftMsg != null) {
                                    GradientRoundTextView tvGiftX = (GradientRoundTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_x);
                                    if (tvGiftX != null) {
                                        AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
                                        if (tvNickname != null) {
                                            // All nine children were found here; casting rootView
                                            // also assumes the layout's top-level view is a
                                            // ConstraintLayout.
                                            return new BizUiGiftAnnouncementBinding((ConstraintLayout) rootView, clBaseAnnouncement, ivAnnouncementBg, ivAvatar, ivGiftGo, ivGiftImage, tvGiftCount, tvGiftMsg, tvGiftX, tvNickname);
                                        }
                                        id = R.id.tv_nickname;
                                    } else {
                                        id = R.id.tv_gift_x;
                                    }
                                } else {
                                    id = R.id.tv_gift_msg;
                                }
                            } else {
                                id = R.id.tv_gift_count;
                            }
                        } else {
                            id = R.id.iv_gift_image;
                        }
                    } else {
                        id = R.id.iv_gift_go;
                    }
                } else {
                    id = R.id.iv_avatar;
                }
            } else {
                id = R.id.iv_announcement_bg;
            }
        } else {
            id = R.id.cl_base_announcement;
        }
        // The failure message carries the missing id's full resource name and goes to
        // ThrowHelperAdapter.throwNullPointer; null is returned only if that call returns.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The parameter order must match the call in bind, because several parameters share a type and
     * a swap would still compile.
     */
    private BizUiGiftAnnouncementBinding(ConstraintLayout rootView, ConstraintLayout clBaseAnnouncement, AppCompatImageView ivAnnouncementBg, RoundRectImageView ivAvatar, AppCompatImageView ivGiftGo, AppCompatImageView ivGiftImage, GradientRoundTextView tvGiftCount, AppCompatTextView tvGiftMsg, GradientRoundTextView tvGiftX, AppCompatTextView tvNickname) {
        this.rootView = rootView;
        this.clBaseAnnouncement = clBaseAnnouncement;
        this.ivAnnouncementBg = ivAnnouncementBg;
        this.ivAvatar = ivAvatar;
        this.ivGiftGo = ivGiftGo;
        this.ivGiftImage = ivGiftImage;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftMsg = tvGiftMsg;
        this.tvGiftX = tvGiftX;
        this.tvNickname = tvNickname;
    }
}

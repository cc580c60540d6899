/*
 * Binds the nine child views of a gift announcement layout to typed fields. Besides the
 * background, avatar, gift image, message and nickname, it includes an extra image and two
 * GradientRoundTextView fields for a count and an "x" label. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind resolves the children one by one in a nested
 * chain and either constructs the binding or reports the first missing id. Nothing changes after
 * construction, so a binding is a fixed map from ids to views.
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

public final class BizUiLuckyGiftAnnouncementBinding implements ViewBinding {
    /**
     * All public view fields are final and filled once by the constructor, which only bind calls
     * after each of the nine lookups returned a view.
     */
    public final ConstraintLayout clBaseAnnouncement;
    public final AppCompatImageView ivAnnouncementBg;
    public final RoundRectImageView ivAvatar;
    public final AppCompatImageView ivGiftGo;
    public final AppCompatImageView ivGiftImage;
    /**
     * The root passed to bind. It stays private, and getRoot hands it out typed as
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Declared as GradientRoundTextView rather than AppCompatTextView, so the layout must use that
     * class for tv_gift_count and tv_gift_x or the cast in bind fails.
     */
    public final GradientRoundTextView tvGiftCount;
    public final AppCompatTextView tvGiftMsg;
    public final GradientRoundTextView tvGiftX;
    public final AppCompatTextView tvNickname;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizUiLuckyGiftAnnouncementBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attach. Layout attributes on the XML root that need a
        // parent are ignored, and the caller must add getRoot to a container itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parameter order matches the field order, and bind passes the views in the same order it
     * looks them up.
     */
    private BizUiLuckyGiftAnnouncementBinding(ConstraintLayout rootView, ConstraintLayout clBaseAnnouncement, AppCompatImageView ivAnnouncementBg, RoundRectImageView ivAvatar, AppCompatImageView ivGiftGo, AppCompatImageView ivGiftImage, GradientRoundTextView tvGiftCount, AppCompatTextView tvGiftMsg, GradientRoundTextView tvGiftX, AppCompatTextView tvNickname) {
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

    public static BizUiLuckyGiftAnnouncementBinding bind(View view) {
        // Because the checks are nested, the first null lookup ends the chain and id still names
        // that view. Reordering the lookups only changes which missing view is reported first.
        int id = R.id.cl_base_announcement;
        ConstraintLayout clBaseAnnouncement = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_base_announcement);
        if (clBaseAnnouncement != null) {
            id = R.id.iv_announcement_bg;
            AppCompatImageView ivAnnouncementBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_announcement_bg);
            if (ivAnnouncementBg != null) {
                id = R.id.iv_avatar;
                RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
                if (ivAvatar != null) {
                    id = R.id.iv_gift_go;
                    AppCompatImageView ivGiftGo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_gift_go);
                    if (ivGiftGo != null) {
                        id = R.id.iv_gift_image;
                        AppCompatImageView ivGiftImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_gift_image);
                        if (ivGiftImage != null) {
                            id = R.id.tv_gift_count;
                            // A wrongly typed view under this id throws ClassCastException on this
                            // line, which differs from the missing-view path that id tracking
                            // serves.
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
                                            // The root must be a ConstraintLayout. Its cast
                                            // happens only once all nine children are in hand.
                                            return new BizUiLuckyGiftAnnouncementBinding((ConstraintLayout) view, clBaseAnnouncement, ivAnnouncementBg, ivAvatar, ivGiftGo, ivGiftImage, tvGiftCount, tvGiftMsg, tvGiftX, tvNickname);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the qualified name of the failing id, so a missing iv_gift_go
        // shows up by name rather than as a number.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Only runs when the helper does not throw, and then bind yields null.
        return null;
    }

    public static BizUiLuckyGiftAnnouncementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. When attachToParent is true the view is added separately,
        // which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.biz_ui_lucky_gift_announcement, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so a child missing from the layout is reported
        // with the view already in viewGroup.
        return bind(inflate);
    }
}

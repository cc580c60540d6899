/*
 * Binds the children of the biz_ui_red_bag_announcement layout to final typed fields. The inflate
 * overloads create the tree and pass it to bind; bind can also wrap an existing tree. bind looks
 * up seven children in order, constructs the instance only when all are found, and otherwise
 * reports the first missing id by resource name.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class BizUiRedBagAnnouncementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBaseAnnouncement;

    @NonNull
    public final AppCompatImageView ivAnnouncementBg;

    /**
     * Typed RoundRectImageView, so the view under iv_avatar must be that class or a subclass, or
     * the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final RoundRectImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivGiftGo;

    @NonNull
    public final AppCompatImageView ivGiftImage;

    @NonNull
    public final AppCompatTextView tvGiftMsg;

    @NonNull
    public final AppCompatTextView tvNickname;

    private BizUiRedBagAnnouncementBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout clBaseAnnouncement,
                                           @NonNull AppCompatImageView ivAnnouncementBg,
                                           @NonNull RoundRectImageView ivAvatar,
                                           @NonNull AppCompatImageView ivGiftGo,
                                           @NonNull AppCompatImageView ivGiftImage,
                                           @NonNull AppCompatTextView tvGiftMsg,
                                           @NonNull AppCompatTextView tvNickname) {
        this.rootView = rootView;
        this.clBaseAnnouncement = clBaseAnnouncement;
        this.ivAnnouncementBg = ivAnnouncementBg;
        this.ivAvatar = ivAvatar;
        this.ivGiftGo = ivGiftGo;
        this.ivGiftImage = ivGiftImage;
        this.tvGiftMsg = tvGiftMsg;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizUiRedBagAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizUiRedBagAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root that bind expects; the
        // parent, when given, only supplies LayoutParams.
        View root = inflater.inflate(R.layout.biz_ui_red_bag_announcement, parent, false);
        // Needs a non-null parent when true; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizUiRedBagAnnouncementBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can name the view that was absent.
        int id;
        missingId: {
            id = R.id.cl_base_announcement;
            ConstraintLayout clBaseAnnouncement = ViewBindings.findChildViewById(rootView, R.id.cl_base_announcement);
            if (clBaseAnnouncement == null) {
                break missingId;
            }

            id = R.id.iv_announcement_bg;
            AppCompatImageView ivAnnouncementBg = ViewBindings.findChildViewById(rootView, R.id.iv_announcement_bg);
            if (ivAnnouncementBg == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // Searches below rootView only; a null result leaves the block with id still set to
            // R.id.iv_avatar.
            RoundRectImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_gift_go;
            AppCompatImageView ivGiftGo = ViewBindings.findChildViewById(rootView, R.id.iv_gift_go);
            if (ivGiftGo == null) {
                break missingId;
            }

            id = R.id.iv_gift_image;
            AppCompatImageView ivGiftImage = ViewBindings.findChildViewById(rootView, R.id.iv_gift_image);
            if (ivGiftImage == null) {
                break missingId;
            }

            id = R.id.tv_gift_msg;
            AppCompatTextView tvGiftMsg = ViewBindings.findChildViewById(rootView, R.id.tv_gift_msg);
            if (tvGiftMsg == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
            if (tvNickname == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws ClassCastException for any other
            // root type; the arguments follow the constructor's parameter order.
            return new BizUiRedBagAnnouncementBinding((ConstraintLayout) rootView, clBaseAnnouncement,
                    ivAnnouncementBg, ivAvatar, ivGiftGo, ivGiftImage, tvGiftMsg, tvNickname);
        }
        // Example: if cl_base_announcement and iv_announcement_bg are found but iv_avatar is not,
        // the message ends with a resource name ending in :id/iv_avatar.
        String missingId = rootView.getResources().getResourceName(id);
        // The error goes to ThrowHelperAdapter.throwNullPointer; the following return null only
        // satisfies Java's return rule for a non-void method.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Typed view references for R.layout.biz_ui_pk_result_chat_announcement. bind is the only path to
 * an instance and requires all fourteen child IDs, so no field is ever null.
 */
public final class BizUiPkResultChatAnnouncementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardAvatar;

    @NonNull
    public final ConstraintLayout clChatAnnouncement;

    @NonNull
    public final ConstraintLayout clPkResultAvatar;

    @NonNull
    public final RoundRectImageView imgAudienceAvatar1;

    @NonNull
    public final RoundRectImageView imgAudienceAvatar2;

    @NonNull
    public final RoundRectImageView imgAudienceAvatar3;

    @NonNull
    public final RoundRectImageView imgAudienceAvatar4;

    @NonNull
    public final AppCompatImageView ivAvatarBg;

    @NonNull
    public final AppCompatImageView ivChatAvatar;

    @NonNull
    public final AppCompatImageView ivChatBg;

    @NonNull
    public final AppCompatImageView ivChatGiftIn;

    @NonNull
    public final ConstraintLayout profileNameView;

    @NonNull
    public final TextView tvChatMsg;

    @NonNull
    public final TextView tvChatName;

    /**
     * Private so only bind builds instances. Parameter order follows the lookup order in bind.
     */
    private BizUiPkResultChatAnnouncementBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull CardView cardAvatar,
                                                 @NonNull ConstraintLayout clChatAnnouncement,
                                                 @NonNull ConstraintLayout clPkResultAvatar,
                                                 @NonNull RoundRectImageView imgAudienceAvatar1,
                                                 @NonNull RoundRectImageView imgAudienceAvatar2,
                                                 @NonNull RoundRectImageView imgAudienceAvatar3,
                                                 @NonNull RoundRectImageView imgAudienceAvatar4,
                                                 @NonNull AppCompatImageView ivAvatarBg,
                                                 @NonNull AppCompatImageView ivChatAvatar,
                                                 @NonNull AppCompatImageView ivChatBg,
                                                 @NonNull AppCompatImageView ivChatGiftIn,
                                                 @NonNull ConstraintLayout profileNameView,
                                                 @NonNull TextView tvChatMsg, @NonNull TextView tvChatName) {
        this.rootView = rootView;
        this.cardAvatar = cardAvatar;
        this.clChatAnnouncement = clChatAnnouncement;
        this.clPkResultAvatar = clPkResultAvatar;
        this.imgAudienceAvatar1 = imgAudienceAvatar1;
        this.imgAudienceAvatar2 = imgAudienceAvatar2;
        this.imgAudienceAvatar3 = imgAudienceAvatar3;
        this.imgAudienceAvatar4 = imgAudienceAvatar4;
        this.ivAvatarBg = ivAvatarBg;
        this.ivChatAvatar = ivChatAvatar;
        this.ivChatBg = ivChatBg;
        this.ivChatGiftIn = ivChatGiftIn;
        this.profileNameView = profileNameView;
        this.tvChatMsg = tvChatMsg;
        this.tvChatName = tvChatName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, already cast to ConstraintLayout there.
        return rootView;
    }

    /**
     * Inflates with no parent. Nothing is attached, so the caller places getRoot() into a
     * hierarchy.
     */
    @NonNull
    public static BizUiPkResultChatAnnouncementBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizUiPkResultChatAnnouncementBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false regardless of the flag. Attaching, when asked, happens through
        // the explicit addView below.
        View root = inflater.inflate(R.layout.biz_ui_pk_result_chat_announcement, parent, false);
        // parent is @Nullable but must be non-null whenever attachToParent is true, otherwise
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizUiPkResultChatAnnouncementBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, once the block is left by break, it holds the ID of
        // the first view not found.
        int id;
        missingId: {
            id = R.id.card_avatar;
            CardView cardAvatar = ViewBindings.a(R.id.card_avatar, rootView);
            if (cardAvatar == null) {
                break missingId;
            }

            id = R.id.cl_chat_announcement;
            ConstraintLayout clChatAnnouncement = ViewBindings.a(R.id.cl_chat_announcement, rootView);
            if (clChatAnnouncement == null) {
                break missingId;
            }

            id = R.id.cl_pk_result_avatar;
            ConstraintLayout clPkResultAvatar = ViewBindings.a(R.id.cl_pk_result_avatar, rootView);
            if (clPkResultAvatar == null) {
                break missingId;
            }

            id = R.id.img_audience_avatar1;
            RoundRectImageView imgAudienceAvatar1 = ViewBindings.a(R.id.img_audience_avatar1, rootView);
            if (imgAudienceAvatar1 == null) {
                break missingId;
            }

            id = R.id.img_audience_avatar2;
            RoundRectImageView imgAudienceAvatar2 = ViewBindings.a(R.id.img_audience_avatar2, rootView);
            if (imgAudienceAvatar2 == null) {
                break missingId;
            }

            id = R.id.img_audience_avatar3;
            RoundRectImageView imgAudienceAvatar3 = ViewBindings.a(R.id.img_audience_avatar3, rootView);
            if (imgAudienceAvatar3 == null) {
                break missingId;
            }

            id = R.id.img_audience_avatar4;
            RoundRectImageView imgAudienceAvatar4 = ViewBindings.a(R.id.img_audience_avatar4, rootView);
            if (imgAudienceAvatar4 == null) {
                break missingId;
            }

            id = R.id.iv_avatar_bg;
            AppCompatImageView ivAvatarBg = ViewBindings.a(R.id.iv_avatar_bg, rootView);
            if (ivAvatarBg == null) {
                break missingId;
            }

            id = R.id.iv_chat_avatar;
            AppCompatImageView ivChatAvatar = ViewBindings.a(R.id.iv_chat_avatar, rootView);
            if (ivChatAvatar == null) {
                break missingId;
            }

            id = R.id.iv_chat_bg;
            AppCompatImageView ivChatBg = ViewBindings.a(R.id.iv_chat_bg, rootView);
            if (ivChatBg == null) {
                break missingId;
            }

            id = R.id.iv_chat_gift_in;
            AppCompatImageView ivChatGiftIn = ViewBindings.a(R.id.iv_chat_gift_in, rootView);
            if (ivChatGiftIn == null) {
                break missingId;
            }

            // This resource name is camelCase, unlike the others. The R constant must match the
            // layout's ID spelling exactly.
            id = R.id.profileNameView;
            ConstraintLayout profileNameView = ViewBindings.a(R.id.profileNameView, rootView);
            if (profileNameView == null) {
                break missingId;
            }

            id = R.id.tv_chat_msg;
            // Declared as plain TextView, so any TextView subclass in the layout fits. A narrower
            // type here would require the layout element to match, or the assignment throws a
            // ClassCastException.
            TextView tvChatMsg = ViewBindings.a(R.id.tv_chat_msg, rootView);
            if (tvChatMsg == null) {
                break missingId;
            }

            id = R.id.tv_chat_name;
            TextView tvChatName = ViewBindings.a(R.id.tv_chat_name, rootView);
            if (tvChatName == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout. Another root type throws a
            // ClassCastException only after all children passed their checks.
            return new BizUiPkResultChatAnnouncementBinding((ConstraintLayout) rootView, cardAvatar,
                    clChatAnnouncement, clPkResultAvatar, imgAudienceAvatar1, imgAudienceAvatar2,
                    imgAudienceAvatar3, imgAudienceAvatar4, ivAvatarBg, ivChatAvatar, ivChatBg,
                    ivChatGiftIn, profileNameView, tvChatMsg, tvChatName);
        }
        // The message carries the full "package:type/entry" resource name of the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if the preceding call returns normally.
        return null;
    }
}

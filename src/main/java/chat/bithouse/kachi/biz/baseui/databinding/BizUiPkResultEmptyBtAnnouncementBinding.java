/*
 * Binds the children of the biz_ui_pk_result_empty_bt_announcement layout to final typed fields.
 * The inflate overloads create the view tree and pass it to bind; bind can also wrap a tree the
 * caller inflated. bind looks up twelve children in a fixed order and calls the private
 * constructor only after every lookup has succeeded. getRoot returns the same ConstraintLayout the
 * lookups searched. When a child is absent, no instance is built and the failure message names the
 * first missing id.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Every public field is assigned once, from bind, and is non-null for the lifetime of the
 * instance.
 */
public final class BizUiPkResultEmptyBtAnnouncementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardAvatar;

    @NonNull
    public final ConstraintLayout clBaseAnnouncement;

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
    public final AppCompatImageView ivAnnouncementBg;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivAvatarBg;

    @NonNull
    public final AppCompatTextView tvGiftMsg;

    @NonNull
    public final AppCompatTextView tvNickname;

    /**
     * Private so that instances come only from bind; the argument order there must match this
     * signature, because same-typed parameters such as the four audience avatars and the three
     * image views would compile even if swapped.
     */
    private BizUiPkResultEmptyBtAnnouncementBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull CardView cardAvatar,
                                                    @NonNull ConstraintLayout clBaseAnnouncement,
                                                    @NonNull ConstraintLayout clPkResultAvatar,
                                                    @NonNull RoundRectImageView imgAudienceAvatar1,
                                                    @NonNull RoundRectImageView imgAudienceAvatar2,
                                                    @NonNull RoundRectImageView imgAudienceAvatar3,
                                                    @NonNull RoundRectImageView imgAudienceAvatar4,
                                                    @NonNull AppCompatImageView ivAnnouncementBg,
                                                    @NonNull AppCompatImageView ivAvatar,
                                                    @NonNull AppCompatImageView ivAvatarBg,
                                                    @NonNull AppCompatTextView tvGiftMsg,
                                                    @NonNull AppCompatTextView tvNickname) {
        this.rootView = rootView;
        this.cardAvatar = cardAvatar;
        this.clBaseAnnouncement = clBaseAnnouncement;
        this.clPkResultAvatar = clPkResultAvatar;
        this.imgAudienceAvatar1 = imgAudienceAvatar1;
        this.imgAudienceAvatar2 = imgAudienceAvatar2;
        this.imgAudienceAvatar3 = imgAudienceAvatar3;
        this.imgAudienceAvatar4 = imgAudienceAvatar4;
        this.ivAnnouncementBg = ivAnnouncementBg;
        this.ivAvatar = ivAvatar;
        this.ivAvatarBg = ivAvatarBg;
        this.tvGiftMsg = tvGiftMsg;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizUiPkResultEmptyBtAnnouncementBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Delegates with no parent and no attachment; the root gets LayoutParams only when the
        // caller later adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizUiPkResultEmptyBtAnnouncementBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false on every call: the parent, if present, shapes the root's
        // LayoutParams, and inflate returns the inflated root itself instead of the parent, which
        // bind must receive.
        View root = inflater.inflate(R.layout.biz_ui_pk_result_empty_bt_announcement, parent, false);
        // Attaching afterwards requires a non-null parent, or addView is called on null and throws
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizUiPkResultEmptyBtAnnouncementBinding bind(@NonNull View rootView) {
        // Assigned before every lookup, so after an early break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.card_avatar;
            // findChildViewById starts its search below rootView and casts its generic result to
            // CardView, so a different view class under card_avatar throws ClassCastException
            // rather than taking the missing-view path.
            CardView cardAvatar = ViewBindings.findChildViewById(rootView, R.id.card_avatar);
            if (cardAvatar == null) {
                break missingId;
            }

            id = R.id.cl_base_announcement;
            ConstraintLayout clBaseAnnouncement = ViewBindings.findChildViewById(rootView, R.id.cl_base_announcement);
            if (clBaseAnnouncement == null) {
                break missingId;
            }

            id = R.id.cl_pk_result_avatar;
            ConstraintLayout clPkResultAvatar = ViewBindings.findChildViewById(rootView, R.id.cl_pk_result_avatar);
            if (clPkResultAvatar == null) {
                break missingId;
            }

            id = R.id.img_audience_avatar1;
            RoundRectImageView imgAudienceAvatar1 = ViewBindings.findChildViewById(rootView, R.id.img_audience_avatar1);
            if (imgAudienceAvatar1 == null) {
                break missingId;
            }

            id = R.id.img_audience_avatar2;
            RoundRectImageView imgAudienceAvatar2 = ViewBindings.findChildViewById(rootView, R.id.img_audience_avatar2);
            if (imgAudienceAvatar2 == null) {
                break missingId;
            }

            id = R.id.img_audience_avatar3;
            RoundRectImageView imgAudienceAvatar3 = ViewBindings.findChildViewById(rootView, R.id.img_audience_avatar3);
            if (imgAudienceAvatar3 == null) {
                break missingId;
            }

            id = R.id.img_audience_avatar4;
            RoundRectImageView imgAudienceAvatar4 = ViewBindings.findChildViewById(rootView, R.id.img_audience_avatar4);
            if (imgAudienceAvatar4 == null) {
                break missingId;
            }

            id = R.id.iv_announcement_bg;
            AppCompatImageView ivAnnouncementBg = ViewBindings.findChildViewById(rootView, R.id.iv_announcement_bg);
            if (ivAnnouncementBg == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_bg;
            AppCompatImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_bg);
            if (ivAvatarBg == null) {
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

            // The root must itself be a ConstraintLayout for this cast; any other root type throws
            // ClassCastException here.
            return new BizUiPkResultEmptyBtAnnouncementBinding((ConstraintLayout) rootView, cardAvatar,
                    clBaseAnnouncement, clPkResultAvatar, imgAudienceAvatar1, imgAudienceAvatar2,
                    imgAudienceAvatar3, imgAudienceAvatar4, ivAnnouncementBg, ivAvatar, ivAvatarBg,
                    tvGiftMsg, tvNickname);
        }
        // Example: tv_nickname is looked up last, so id ends up as R.id.tv_nickname only when all
        // eleven earlier views were found; the message then ends with a resource name ending in
        // :id/tv_nickname.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is passed to ThrowHelperAdapter.throwNullPointer; the return null below
        // exists only because Java requires this non-void path to end in a return or a throw.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

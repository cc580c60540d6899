/*
 * Binds the views of the biz_ui_pk_result_announcement layout to typed fields so callers reach
 * each child through one object instead of repeated id lookups. Both inflate overloads create a
 * view tree and pass it to bind, which can also wrap a tree inflated elsewhere. bind finds every
 * required child before it calls the private constructor, so an instance exists only when all
 * thirteen children were found. Every field is final, so an instance never changes after bind
 * returns it. If a child is absent, no instance is built and the failure message names the first
 * missing id.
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

public final class BizUiPkResultAnnouncementBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it
     * is typed ConstraintLayout because bind casts the root to that type.
     */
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
    public final AppCompatImageView ivGiftGo;

    @NonNull
    public final AppCompatTextView tvGiftMsg;

    @NonNull
    public final AppCompatTextView tvNickname;

    /**
     * Private, so bind is the only way in and every argument has passed its null check; several
     * parameters share a type, so a swapped argument in bind would still compile and silently bind
     * the wrong view.
     */
    private BizUiPkResultAnnouncementBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull CardView cardAvatar, @NonNull ConstraintLayout clBaseAnnouncement,
                                             @NonNull ConstraintLayout clPkResultAvatar,
                                             @NonNull RoundRectImageView imgAudienceAvatar1,
                                             @NonNull RoundRectImageView imgAudienceAvatar2,
                                             @NonNull RoundRectImageView imgAudienceAvatar3,
                                             @NonNull RoundRectImageView imgAudienceAvatar4,
                                             @NonNull AppCompatImageView ivAnnouncementBg,
                                             @NonNull AppCompatImageView ivAvatar,
                                             @NonNull AppCompatImageView ivAvatarBg,
                                             @NonNull AppCompatImageView ivGiftGo,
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
        this.ivGiftGo = ivGiftGo;
        this.tvGiftMsg = tvGiftMsg;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizUiPkResultAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot turn the root's own layout_* attributes into
        // LayoutParams, so the returned root has none until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizUiPkResultAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes attachToRoot false, even when the caller asked to attach: the parent still
        // supplies the root's LayoutParams, and inflate returns the layout's own root rather than
        // the parent, which bind and getRoot rely on.
        View root = inflater.inflate(R.layout.biz_ui_pk_result_announcement, parent, false);
        // attachToParent true needs a non-null parent; with a null parent this line throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizUiPkResultAnnouncementBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when the labeled block is left early it still holds the
        // id whose view was not found.
        int id;
        missingId: {
            id = R.id.card_avatar;
            // findChildViewById searches the descendants of rootView, not rootView itself. Its
            // generic result is cast to the declared type, so a view of another class under this
            // id throws ClassCastException instead of returning null.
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

            id = R.id.iv_gift_go;
            AppCompatImageView ivGiftGo = ViewBindings.findChildViewById(rootView, R.id.iv_gift_go);
            if (ivGiftGo == null) {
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

            // Requires the layout root to be a ConstraintLayout; binding a tree whose root is
            // another view type throws ClassCastException even when every child is present.
            return new BizUiPkResultAnnouncementBinding((ConstraintLayout) rootView, cardAvatar,
                    clBaseAnnouncement, clPkResultAvatar, imgAudienceAvatar1, imgAudienceAvatar2,
                    imgAudienceAvatar3, imgAudienceAvatar4, ivAnnouncementBg, ivAvatar, ivAvatarBg,
                    ivGiftGo, tvGiftMsg, tvNickname);
        }
        // Example: if card_avatar and cl_base_announcement are found but cl_pk_result_avatar is
        // not, id holds R.id.cl_pk_result_avatar. getResourceName then returns a name ending in
        // :id/cl_pk_result_avatar, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is handed to ThrowHelperAdapter.throwNullPointer; the return null below only
        // satisfies Java's rule that every path of a non-void method ends in a return or a throw.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

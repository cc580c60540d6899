/*
 * Binds the children of the biz_ui_pk_result_chat_announcement layout to typed fields, one per
 * required view. The inflate overloads build a fresh view tree and pass it to bind; bind can also
 * take a tree inflated elsewhere. bind looks up the fourteen children in a fixed order and calls
 * the private constructor only after all of them are found. The instance holds only final
 * references, and getRoot returns the top-level ConstraintLayout the lookups started from. A
 * missing child stops construction, and the failure message names the first id that was not found.
 */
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

public final class BizUiPkResultChatAnnouncementBinding implements ViewBinding {
    /**
     * Reached only through getRoot; bind stores the view it was given, cast to ConstraintLayout.
     */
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

    /**
     * Declared as a plain TextView, so the cast in bind accepts any TextView subclass under
     * tv_chat_msg; the same holds for tvChatName below.
     */
    @NonNull
    public final TextView tvChatMsg;

    @NonNull
    public final TextView tvChatName;

    /**
     * Only bind calls this. It takes three ConstraintLayout children besides the root, so bind's
     * argument order is the only thing that keeps clChatAnnouncement, clPkResultAvatar and
     * profileNameView in their own fields.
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
        return rootView;
    }

    @NonNull
    public static BizUiPkResultChatAnnouncementBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Inflates without a parent and does not attach, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizUiPkResultChatAnnouncementBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent, when given, is used only to build the root's LayoutParams; attachToRoot
        // stays false so that inflate returns the layout's own root, which bind needs rather than
        // the parent.
        View root = inflater.inflate(R.layout.biz_ui_pk_result_chat_announcement, parent, false);
        // Attaching is done by hand after inflation; it needs a non-null parent, and a null one
        // throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizUiPkResultChatAnnouncementBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, so the error path below knows which view was
        // missing.
        int id;
        // Any failed lookup breaks out of this labeled block to the error path; reaching the
        // return at its end means every required child was found.
        missingId: {
            id = R.id.card_avatar;
            CardView cardAvatar = ViewBindings.findChildViewById(rootView, R.id.card_avatar);
            if (cardAvatar == null) {
                break missingId;
            }

            id = R.id.cl_chat_announcement;
            ConstraintLayout clChatAnnouncement = ViewBindings.findChildViewById(rootView, R.id.cl_chat_announcement);
            if (clChatAnnouncement == null) {
                break missingId;
            }

            id = R.id.cl_pk_result_avatar;
            ConstraintLayout clPkResultAvatar = ViewBindings.findChildViewById(rootView, R.id.cl_pk_result_avatar);
            if (clPkResultAvatar == null) {
                break missingId;
            }

            // The four audience avatar slots are checked in numeric order, so when several are
            // absent the message names the lowest-numbered one.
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

            id = R.id.iv_avatar_bg;
            AppCompatImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, R.id.iv_avatar_bg);
            if (ivAvatarBg == null) {
                break missingId;
            }

            id = R.id.iv_chat_avatar;
            AppCompatImageView ivChatAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_chat_avatar);
            if (ivChatAvatar == null) {
                break missingId;
            }

            id = R.id.iv_chat_bg;
            AppCompatImageView ivChatBg = ViewBindings.findChildViewById(rootView, R.id.iv_chat_bg);
            if (ivChatBg == null) {
                break missingId;
            }

            id = R.id.iv_chat_gift_in;
            AppCompatImageView ivChatGiftIn = ViewBindings.findChildViewById(rootView, R.id.iv_chat_gift_in);
            if (ivChatGiftIn == null) {
                break missingId;
            }

            id = R.id.profileNameView;
            ConstraintLayout profileNameView = ViewBindings.findChildViewById(rootView, R.id.profileNameView);
            if (profileNameView == null) {
                break missingId;
            }

            id = R.id.tv_chat_msg;
            TextView tvChatMsg = ViewBindings.findChildViewById(rootView, R.id.tv_chat_msg);
            if (tvChatMsg == null) {
                break missingId;
            }

            id = R.id.tv_chat_name;
            TextView tvChatName = ViewBindings.findChildViewById(rootView, R.id.tv_chat_name);
            if (tvChatName == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; otherwise this cast throws
            // ClassCastException after all fourteen lookups have passed.
            return new BizUiPkResultChatAnnouncementBinding((ConstraintLayout) rootView, cardAvatar,
                    clChatAnnouncement, clPkResultAvatar, imgAudienceAvatar1, imgAudienceAvatar2,
                    imgAudienceAvatar3, imgAudienceAvatar4, ivAvatarBg, ivChatAvatar, ivChatBg,
                    ivChatGiftIn, profileNameView, tvChatMsg, tvChatName);
        }
        // Example: if every lookup before iv_chat_bg succeeds and iv_chat_bg fails, id equals
        // R.id.iv_chat_bg. getResourceName turns it into a name ending in :id/iv_chat_bg, and the
        // message becomes "Missing required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message goes to ThrowHelperAdapter.throwNullPointer; the return null after it only
        // gives this non-void path the return Java requires.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

/*
 * Holds typed references to the six required child views of the
 * biz_ui_red_bag_empty_bt_announcement layout, plus its ConstraintLayout root. Inflation and
 * binding follow one path: inflate builds the view tree from the layout resource, then bind
 * resolves each child id in turn. The holder is constructed only if every lookup finds a view. The
 * first missing id ends the lookups and is reported by its resource name.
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

public final class BizUiRedBagEmptyBtAnnouncementBinding implements ViewBinding {
    /**
     * Not public; callers reach the root through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBaseAnnouncement;

    @NonNull
    public final AppCompatImageView ivAnnouncementBg;

    @NonNull
    public final RoundRectImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivGiftImage;

    @NonNull
    public final AppCompatTextView tvGiftMsg;

    @NonNull
    public final AppCompatTextView tvNickname;

    /**
     * Only bind calls this, and only after confirming that each view exists, so no field of a
     * constructed instance is null.
     */
    private BizUiRedBagEmptyBtAnnouncementBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBaseAnnouncement,
            @NonNull AppCompatImageView ivAnnouncementBg,
            @NonNull RoundRectImageView ivAvatar,
            @NonNull AppCompatImageView ivGiftImage,
            @NonNull AppCompatTextView tvGiftMsg,
            @NonNull AppCompatTextView tvNickname) {
        this.rootView = rootView;
        this.clBaseAnnouncement = clBaseAnnouncement;
        this.ivAnnouncementBg = ivAnnouncementBg;
        this.ivAvatar = ivAvatar;
        this.ivGiftImage = ivGiftImage;
        this.tvGiftMsg = tvGiftMsg;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the result is detached, and its root carries no
     * parent-derived layout params.
     */
    @NonNull
    public static BizUiRedBagEmptyBtAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, so attaching always goes through the branch below;
     * attachToParent true with a null parent fails at addView.
     */
    @NonNull
    public static BizUiRedBagEmptyBtAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.biz_ui_red_bag_empty_bt_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order fixes which id is reported when several views are missing: if both iv_avatar
     * and tv_nickname are absent, only iv_avatar is named, because the break happens at its check.
     */
    @NonNull
    public static BizUiRedBagEmptyBtAnnouncementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_base_announcement;
            ConstraintLayout clBaseAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (clBaseAnnouncement == null) {
                break missingId;
            }

            id = R.id.iv_announcement_bg;
            AppCompatImageView ivAnnouncementBg = ViewBindings.findChildViewById(rootView, id);
            if (ivAnnouncementBg == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundRectImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_gift_image;
            AppCompatImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftImage == null) {
                break missingId;
            }

            id = R.id.tv_gift_msg;
            AppCompatTextView tvGiftMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftMsg == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            // The root is cast, not looked up, because findChildViewById searches only below the
            // root; a root of another class throws ClassCastException here.
            return new BizUiRedBagEmptyBtAnnouncementBinding((ConstraintLayout) rootView, clBaseAnnouncement,
                    ivAnnouncementBg, ivAvatar, ivGiftImage, tvGiftMsg, tvNickname);
        }
        // id holds the value set just before the failed check, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Runs only if the helper call above returns normally.
        return null;
    }
}

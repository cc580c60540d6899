/*
 * Binds the biz_ui_game_empty_bt_announcement layout to typed fields. It keeps the same ids as
 * BizUiGameAnnouncementBinding except iv_game_go, which it neither looks up nor requires. inflate
 * inflates the layout, optionally attaches it, and hands the root to bind. bind checks six
 * required children in order and constructs the binding only when none is missing, otherwise it
 * reports the first absent id. Instances come only from bind, because the constructor is private.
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

public final class BizUiGameEmptyBtAnnouncementBinding implements ViewBinding {
    public final ConstraintLayout clBaseAnnouncement;
    public final AppCompatImageView ivAnnouncementBg;
    public final RoundRectImageView ivAvatar;
    public final RoundRectImageView ivGameImage;
    /**
     * This is the layout's root view, returned by getRoot; unlike the other fields it is not
     * looked up by id.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvGameMsg;
    public final AppCompatTextView tvGameNickname;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizUiGameEmptyBtAnnouncementBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static BizUiGameEmptyBtAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false; the explicit addView below
        // does the attaching, so it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.biz_ui_game_empty_bt_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BizUiGameEmptyBtAnnouncementBinding bind(View rootView) {
        // This is set only when a lookup fails, to the id of that first missing child.
        int id;
        // Checks run in a fixed order and stop at the first null, so a missing iv_game_image is
        // reported even if tv_game_msg is also missing.
        ConstraintLayout clBaseAnnouncement = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_base_announcement);
        if (clBaseAnnouncement != null) {
            AppCompatImageView ivAnnouncementBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_announcement_bg);
            if (ivAnnouncementBg != null) {
                RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                if (ivAvatar != null) {
                    RoundRectImageView ivGameImage = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_game_image);
                    if (ivGameImage != null) {
                        AppCompatTextView tvGameMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_msg);
                        if (tvGameMsg != null) {
                            AppCompatTextView tvGameNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_nickname);
                            if (tvGameNickname != null) {
                                // This is reached only when all six views were found; rootView
                                // must be a ConstraintLayout for the cast to succeed.
                                return new BizUiGameEmptyBtAnnouncementBinding((ConstraintLayout) rootView, clBaseAnnouncement, ivAnnouncementBg, ivAvatar, ivGameImage, tvGameMsg, tvGameNickname);
                            }
                            id = R.id.tv_game_nickname;
                        } else {
                            id = R.id.tv_game_msg;
                        }
                    } else {
                        id = R.id.iv_game_image;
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
        // The first missing id's resource name is put into the message for
        // ThrowHelperAdapter.throwNullPointer; the following return null runs only if that call
        // returns.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    private BizUiGameEmptyBtAnnouncementBinding(ConstraintLayout rootView, ConstraintLayout clBaseAnnouncement, AppCompatImageView ivAnnouncementBg, RoundRectImageView ivAvatar, RoundRectImageView ivGameImage, AppCompatTextView tvGameMsg, AppCompatTextView tvGameNickname) {
        this.rootView = rootView;
        this.clBaseAnnouncement = clBaseAnnouncement;
        this.ivAnnouncementBg = ivAnnouncementBg;
        this.ivAvatar = ivAvatar;
        this.ivGameImage = ivGameImage;
        this.tvGameMsg = tvGameMsg;
        this.tvGameNickname = tvGameNickname;
    }
}

/*
 * Binds the biz_ui_game_announcement layout to typed fields so callers do not have to look views
 * up themselves. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up seven required children by id in a fixed order and builds the binding only when all of them
 * are found; otherwise it reports the first missing id by its resource name. The constructor is
 * private, so bind is the only way to create an instance, and every field is final and set once
 * there.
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

public final class BizUiGameAnnouncementBinding implements ViewBinding {
    public final ConstraintLayout clBaseAnnouncement;
    public final AppCompatImageView ivAnnouncementBg;
    public final RoundRectImageView ivAvatar;
    public final AppCompatImageView ivGameGo;
    public final RoundRectImageView ivGameImage;
    /**
     * This is the inflated layout's own root, not one of the looked-up children, and getRoot is
     * its only accessor; callers attach or detach this view.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvGameMsg;
    public final AppCompatTextView tvGameNickname;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizUiGameAnnouncementBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the root is neither attached nor given layout params from a
        // container, so the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    public static BizUiGameAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // from it without adding the view; attaching happens below instead, so a null parent
        // combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.biz_ui_game_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BizUiGameAnnouncementBinding bind(View rootView) {
        // Holds the id of the first child found missing; every failing branch sets it before the
        // report at the end.
        int id;
        // Lookups run in field order and stop at the first null, so if iv_avatar is absent,
        // R.id.iv_avatar is reported and the later views are never searched.
        ConstraintLayout clBaseAnnouncement = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_base_announcement);
        if (clBaseAnnouncement != null) {
            AppCompatImageView ivAnnouncementBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_announcement_bg);
            if (ivAnnouncementBg != null) {
                RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                if (ivAvatar != null) {
                    AppCompatImageView ivGameGo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_game_go);
                    if (ivGameGo != null) {
                        RoundRectImageView ivGameImage = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_game_image);
                        if (ivGameImage != null) {
                            AppCompatTextView tvGameMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_msg);
                            if (tvGameMsg != null) {
                                AppCompatTextView tvGameNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_game_nickname);
                                if (tvGameNickname != null) {
                                    // This is reached only when all seven lookups returned
                                    // non-null views; the cast also requires rootView to actually
                                    // be a ConstraintLayout.
                                    return new BizUiGameAnnouncementBinding((ConstraintLayout) rootView, clBaseAnnouncement, ivAnnouncementBg, ivAvatar, ivGameGo, ivGameImage, tvGameMsg, tvGameNickname);
                                }
                                id = R.id.tv_game_nickname;
                            } else {
                                id = R.id.tv_game_msg;
                            }
                        } else {
                            id = R.id.iv_game_image;
                        }
                    } else {
                        id = R.id.iv_game_go;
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
        // The message names the missing view's full resource name and is handed to
        // ThrowHelperAdapter.throwNullPointer; the null return after it is reached only if that
        // call returns normally.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    private BizUiGameAnnouncementBinding(ConstraintLayout rootView, ConstraintLayout clBaseAnnouncement, AppCompatImageView ivAnnouncementBg, RoundRectImageView ivAvatar, AppCompatImageView ivGameGo, RoundRectImageView ivGameImage, AppCompatTextView tvGameMsg, AppCompatTextView tvGameNickname) {
        this.rootView = rootView;
        this.clBaseAnnouncement = clBaseAnnouncement;
        this.ivAnnouncementBg = ivAnnouncementBg;
        this.ivAvatar = ivAvatar;
        this.ivGameGo = ivGameGo;
        this.ivGameImage = ivGameImage;
        this.tvGameMsg = tvGameMsg;
        this.tvGameNickname = tvGameNickname;
    }
}

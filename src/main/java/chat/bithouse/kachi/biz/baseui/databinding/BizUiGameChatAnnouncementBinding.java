/*
 * Binds the biz_ui_game_chat_announcement layout, giving callers typed references to its
 * chat-style announcement views. inflate inflates the layout, optionally adds it to a parent, and
 * then delegates to bind. bind resolves seven required child ids one after another and creates the
 * binding only when every lookup succeeds. If a lookup fails, the resource name of the first
 * absent id goes into the failure message. Because the constructor is private, every instance
 * comes from bind, and all the view references are final.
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

public final class BizUiGameChatAnnouncementBinding implements ViewBinding {
    public final ConstraintLayout clChatAnnouncement;
    public final RoundRectImageView ivChatAvatar;
    public final AppCompatImageView ivChatBg;
    public final AppCompatImageView ivChatGameIn;
    public final RoundRectImageView ivChatIcon;
    /**
     * This is the root passed to bind, cast to ConstraintLayout and exposed only through getRoot;
     * it is not searched for as a child.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvChatMsg;
    public final AppCompatTextView tvChatName;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizUiGameChatAnnouncementBinding inflate(LayoutInflater inflater) {
        // This overload is shorthand for a detached inflation: the root has no parent and gets no
        // container layout params until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static BizUiGameChatAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Handing in the parent while keeping attach false lets its layout params apply to the
        // root; adding the view is left to the branch below, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.biz_ui_game_chat_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BizUiGameChatAnnouncementBinding bind(View rootView) {
        // Records which required child was missing; it is assigned only on the failure branches.
        int id;
        // Each lookup runs only after the previous one succeeded, so a layout missing both
        // iv_chat_bg and tv_chat_name reports only R.id.iv_chat_bg.
        ConstraintLayout clChatAnnouncement = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_chat_announcement);
        if (clChatAnnouncement != null) {
            RoundRectImageView ivChatAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_avatar);
            if (ivChatAvatar != null) {
                AppCompatImageView ivChatBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_bg);
                if (ivChatBg != null) {
                    AppCompatImageView ivChatGameIn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_game_in);
                    if (ivChatGameIn != null) {
                        RoundRectImageView ivChatIcon = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_icon);
                        if (ivChatIcon != null) {
                            AppCompatTextView tvChatMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_msg);
                            if (tvChatMsg != null) {
                                AppCompatTextView tvChatName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_name);
                                if (tvChatName != null) {
                                    // All seven children are present at this point; casting
                                    // rootView assumes the layout's top-level view is a
                                    // ConstraintLayout.
                                    return new BizUiGameChatAnnouncementBinding((ConstraintLayout) rootView, clChatAnnouncement, ivChatAvatar, ivChatBg, ivChatGameIn, ivChatIcon, tvChatMsg, tvChatName);
                                }
                                id = R.id.tv_chat_name;
                            } else {
                                id = R.id.tv_chat_msg;
                            }
                        } else {
                            id = R.id.iv_chat_icon;
                        }
                    } else {
                        id = R.id.iv_chat_game_in;
                    }
                } else {
                    id = R.id.iv_chat_bg;
                }
            } else {
                id = R.id.iv_chat_avatar;
            }
        } else {
            id = R.id.cl_chat_announcement;
        }
        // The message is built from the resource name of the first missing id and passed to
        // ThrowHelperAdapter.throwNullPointer; returning null happens only if that call comes
        // back.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    private BizUiGameChatAnnouncementBinding(ConstraintLayout rootView, ConstraintLayout clChatAnnouncement, RoundRectImageView ivChatAvatar, AppCompatImageView ivChatBg, AppCompatImageView ivChatGameIn, RoundRectImageView ivChatIcon, AppCompatTextView tvChatMsg, AppCompatTextView tvChatName) {
        this.rootView = rootView;
        this.clChatAnnouncement = clChatAnnouncement;
        this.ivChatAvatar = ivChatAvatar;
        this.ivChatBg = ivChatBg;
        this.ivChatGameIn = ivChatGameIn;
        this.ivChatIcon = ivChatIcon;
        this.tvChatMsg = tvChatMsg;
        this.tvChatName = tvChatName;
    }
}

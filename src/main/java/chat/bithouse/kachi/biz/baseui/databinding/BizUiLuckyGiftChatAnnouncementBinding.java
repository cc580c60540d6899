/*
 * Maps the nine child views of a chat-style gift announcement layout onto typed fields. These are
 * an avatar, a background, an incoming-gift image, an icon, a name, a message, and two
 * GradientRoundTextView fields for a gift count and an "x" label. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind walks the children by id in a
 * fixed nested order and builds the binding only if all are found. After that the binding is
 * immutable and only hands out these references and the root.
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

public final class BizUiLuckyGiftChatAnnouncementBinding implements ViewBinding {
    /**
     * Public final fields, set once in the constructor. Because bind constructs only after every
     * lookup succeeds, each holds a found view.
     */
    public final ConstraintLayout clChatAnnouncement;
    public final RoundRectImageView ivChatAvatar;
    public final AppCompatImageView ivChatBg;
    public final AppCompatImageView ivChatGiftIn;
    public final RoundRectImageView ivChatIcon;
    /**
     * Private, and returned by getRoot. Its ConstraintLayout type comes from the cast bind applies
     * to the view it is given.
     */
    private final ConstraintLayout rootView;
    /**
     * Both gradient fields require tv_chat_gift_count and tv_chat_gift_x to be
     * GradientRoundTextView views in the layout. An AppCompatTextView there would fail the cast in
     * bind.
     */
    public final GradientRoundTextView tvChatGiftCount;
    public final GradientRoundTextView tvChatGiftX;
    public final AppCompatTextView tvChatMsg;
    public final AppCompatTextView tvChatName;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizUiLuckyGiftChatAnnouncementBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false. Without a parent the inflater has nothing to build
        // layout params from, so the root's layout attributes are lost, and the result is
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Private, so bind is the only way to build one. Its parameter order matches the order of the
     * lookups.
     */
    private BizUiLuckyGiftChatAnnouncementBinding(ConstraintLayout rootView, ConstraintLayout clChatAnnouncement, RoundRectImageView ivChatAvatar, AppCompatImageView ivChatBg, AppCompatImageView ivChatGiftIn, RoundRectImageView ivChatIcon, GradientRoundTextView tvChatGiftCount, GradientRoundTextView tvChatGiftX, AppCompatTextView tvChatMsg, AppCompatTextView tvChatName) {
        this.rootView = rootView;
        this.clChatAnnouncement = clChatAnnouncement;
        this.ivChatAvatar = ivChatAvatar;
        this.ivChatBg = ivChatBg;
        this.ivChatGiftIn = ivChatGiftIn;
        this.ivChatIcon = ivChatIcon;
        this.tvChatGiftCount = tvChatGiftCount;
        this.tvChatGiftX = tvChatGiftX;
        this.tvChatMsg = tvChatMsg;
        this.tvChatName = tvChatName;
    }

    public static BizUiLuckyGiftChatAnnouncementBinding bind(View view) {
        // id tracks the id of the current lookup so the failure path can name the first missing
        // view. For example, if tv_chat_gift_x is absent, id holds R.id.tv_chat_gift_x and
        // tv_chat_msg and tv_chat_name are never looked up.
        int id = R.id.cl_chat_announcement;
        ConstraintLayout clChatAnnouncement = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_chat_announcement);
        if (clChatAnnouncement != null) {
            id = R.id.iv_chat_avatar;
            RoundRectImageView ivChatAvatar = (RoundRectImageView) ViewBindings.findChildViewById(view, R.id.iv_chat_avatar);
            if (ivChatAvatar != null) {
                id = R.id.iv_chat_bg;
                AppCompatImageView ivChatBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_chat_bg);
                if (ivChatBg != null) {
                    id = R.id.iv_chat_gift_in;
                    AppCompatImageView ivChatGiftIn = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_chat_gift_in);
                    if (ivChatGiftIn != null) {
                        id = R.id.iv_chat_icon;
                        // Each cast assumes the class declared in the layout. For example, if
                        // iv_chat_icon is a plain ImageView rather than a RoundRectImageView, this
                        // line throws ClassCastException and the missing-view message is never
                        // built.
                        RoundRectImageView ivChatIcon = (RoundRectImageView) ViewBindings.findChildViewById(view, R.id.iv_chat_icon);
                        if (ivChatIcon != null) {
                            id = R.id.tv_chat_gift_count;
                            GradientRoundTextView tvChatGiftCount = (GradientRoundTextView) ViewBindings.findChildViewById(view, R.id.tv_chat_gift_count);
                            if (tvChatGiftCount != null) {
                                id = R.id.tv_chat_gift_x;
                                GradientRoundTextView tvChatGiftX = (GradientRoundTextView) ViewBindings.findChildViewById(view, R.id.tv_chat_gift_x);
                                if (tvChatGiftX != null) {
                                    id = R.id.tv_chat_msg;
                                    AppCompatTextView tvChatMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_chat_msg);
                                    if (tvChatMsg != null) {
                                        id = R.id.tv_chat_name;
                                        AppCompatTextView tvChatName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_chat_name);
                                        if (tvChatName != null) {
                                            // The root is cast last, after all nine children are
                                            // found, so the root's type is checked only when the
                                            // children are complete.
                                            return new BizUiLuckyGiftChatAnnouncementBinding((ConstraintLayout) view, clChatAnnouncement, ivChatAvatar, ivChatBg, ivChatGiftIn, ivChatIcon, tvChatGiftCount, tvChatGiftX, tvChatMsg, tvChatName);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failure text appends the qualified resource name of id to a fixed prefix, naming the
        // view in its package:type/entry form.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Reached only when throwNullPointer returns normally, and bind then gives back null.
        return null;
    }

    public static BizUiLuckyGiftChatAnnouncementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent for layout params but does not attach. attachToParent true needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.biz_ui_lucky_gift_chat_announcement, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding follows the optional addView, so a missing child is detected only after the view
        // has been placed in viewGroup.
        return bind(inflate);
    }
}

/*
 * Binds the biz_ui_gift_chat_announcement layout to typed, final view fields for its chat-style
 * gift announcement. Either inflate overload inflates the layout, attaches it on request, and
 * passes the root to bind. bind looks up nine required children one at a time in a fixed order and
 * builds the binding only if each lookup returns a view. The first view found missing ends the
 * chain and its resource name is reported. The constructor is private, so bind is the single way
 * to obtain an instance.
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

public final class BizUiGiftChatAnnouncementBinding implements ViewBinding {
    public final ConstraintLayout clChatAnnouncement;
    public final RoundRectImageView ivChatAvatar;
    public final AppCompatImageView ivChatBg;
    public final AppCompatImageView ivChatGiftIn;
    public final RoundRectImageView ivChatIcon;
    /**
     * This is the root handed to bind, cast to ConstraintLayout and exposed only by getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * bind casts the view at tv_chat_gift_count to GradientRoundTextView, so the layout must use
     * that class there.
     */
    public final GradientRoundTextView tvChatGiftCount;
    /**
     * bind casts this view to GradientRoundTextView as well, so the view at tv_chat_gift_x must be
     * of that class.
     */
    public final GradientRoundTextView tvChatGiftX;
    public final AppCompatTextView tvChatMsg;
    public final AppCompatTextView tvChatName;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizUiGiftChatAnnouncementBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is not attached and carries no parent-generated layout params.
        return inflate(inflater, null, false);
    }

    public static BizUiGiftChatAnnouncementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater derive layout params from it
        // without adding the view; addView below attaches it, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.biz_ui_gift_chat_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BizUiGiftChatAnnouncementBinding bind(View rootView) {
        // Set on the failure branches to the id of the first child that could not be found.
        int id;
        // Order matters for reporting: if iv_chat_icon and tv_chat_msg are both missing, only
        // R.id.iv_chat_icon is named, because the chain stops at the first null.
        ConstraintLayout clChatAnnouncement = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_chat_announcement);
        if (clChatAnnouncement != null) {
            RoundRectImageView ivChatAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_avatar);
            if (ivChatAvatar != null) {
                AppCompatImageView ivChatBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_bg);
                if (ivChatBg != null) {
                    AppCompatImageView ivChatGiftIn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_gift_in);
                    if (ivChatGiftIn != null) {
                        RoundRectImageView ivChatIcon = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_icon);
                        if (ivChatIcon != null) {
                            GradientRoundTextView tvChatGiftCount = (GradientRoundTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_gift_count);
                            if (tvChatGiftCount != null) {
                                GradientRoundTextView tvChatGiftX = (GradientRoundTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_gift_x);
                                if (tvChatGiftX != null) {
                                    AppCompatTextView tvChatMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_msg);
                                    if (tvChatMsg != null) {
                                        AppCompatTextView tvChatName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_name);
                                        if (tvChatName != null) {
                                            // All nine views are non-null here; the root cast
                                            // requires the layout's top-level view to be a
                                            // ConstraintLayout.
                                            return new BizUiGiftChatAnnouncementBinding((ConstraintLayout) rootView, clChatAnnouncement, ivChatAvatar, ivChatBg, ivChatGiftIn, ivChatIcon, tvChatGiftCount, tvChatGiftX, tvChatMsg, tvChatName);
                                        }
                                        id = R.id.tv_chat_name;
                                    } else {
                                        id = R.id.tv_chat_msg;
                                    }
                                } else {
                                    id = R.id.tv_chat_gift_x;
                                }
                            } else {
                                id = R.id.tv_chat_gift_count;
                            }
                        } else {
                            id = R.id.iv_chat_icon;
                        }
                    } else {
                        id = R.id.iv_chat_gift_in;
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
        // The missing id's resource name is appended to the message and handed to
        // ThrowHelperAdapter.throwNullPointer; the null return is reached only if that call
        // returns.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The argument order must match the call in bind, because several parameters share a type and
     * a swapped pair would still compile.
     */
    private BizUiGiftChatAnnouncementBinding(ConstraintLayout rootView, ConstraintLayout clChatAnnouncement, RoundRectImageView ivChatAvatar, AppCompatImageView ivChatBg, AppCompatImageView ivChatGiftIn, RoundRectImageView ivChatIcon, GradientRoundTextView tvChatGiftCount, GradientRoundTextView tvChatGiftX, AppCompatTextView tvChatMsg, AppCompatTextView tvChatName) {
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
}

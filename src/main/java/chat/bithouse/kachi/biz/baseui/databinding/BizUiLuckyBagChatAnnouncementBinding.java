/*
 * Gives typed references to the seven child views of one announcement layout, so callers can set
 * its avatar, background, gift image, icon, name and message without repeated lookups. bind is the
 * only path to an instance: it looks up every child under a root view and fails on the first one
 * missing. inflate builds the layout view, optionally adds it to a parent, and then hands it to
 * bind. After construction the binding holds only fixed references to the root and its children.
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

public final class BizUiLuckyBagChatAnnouncementBinding implements ViewBinding {
    /**
     * Each public view field is final and set once by the constructor, and bind constructs only
     * after all seven lookups return non-null, so none is null in a returned binding.
     */
    public final ConstraintLayout clChatAnnouncement;
    public final RoundRectImageView ivChatAvatar;
    public final AppCompatImageView ivChatBg;
    public final AppCompatImageView ivChatGiftIn;
    public final RoundRectImageView ivChatIcon;
    /**
     * The view given to bind, cast to ConstraintLayout; callers reach it through getRoot, not
     * directly.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvChatMsg;
    public final AppCompatTextView tvChatName;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizUiLuckyBagChatAnnouncementBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // XML layout attributes are dropped, and passing false keeps the null viewGroup from being
        // touched.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Private, so bind is the only caller, and the argument order must line up with the lookups
     * bind makes.
     */
    private BizUiLuckyBagChatAnnouncementBinding(ConstraintLayout rootView, ConstraintLayout clChatAnnouncement, RoundRectImageView ivChatAvatar, AppCompatImageView ivChatBg, AppCompatImageView ivChatGiftIn, RoundRectImageView ivChatIcon, AppCompatTextView tvChatMsg, AppCompatTextView tvChatName) {
        this.rootView = rootView;
        this.clChatAnnouncement = clChatAnnouncement;
        this.ivChatAvatar = ivChatAvatar;
        this.ivChatBg = ivChatBg;
        this.ivChatGiftIn = ivChatGiftIn;
        this.ivChatIcon = ivChatIcon;
        this.tvChatMsg = tvChatMsg;
        this.tvChatName = tvChatName;
    }

    public static BizUiLuckyBagChatAnnouncementBinding bind(View view) {
        // id always holds the id of the lookup in progress, so the failure message names the first
        // missing view. For example, if iv_chat_bg is absent, id is R.id.iv_chat_bg and the later
        // lookups never run.
        int id = R.id.cl_chat_announcement;
        ConstraintLayout clChatAnnouncement = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_chat_announcement);
        if (clChatAnnouncement != null) {
            id = R.id.iv_chat_avatar;
            RoundRectImageView ivChatAvatar = (RoundRectImageView) ViewBindings.findChildViewById(view, R.id.iv_chat_avatar);
            if (ivChatAvatar != null) {
                id = R.id.iv_chat_bg;
                // Each result is cast to the declared class, so an id that exists in the layout
                // but belongs to another view type fails here with a ClassCastException rather
                // than with the missing-view message.
                AppCompatImageView ivChatBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_chat_bg);
                if (ivChatBg != null) {
                    id = R.id.iv_chat_gift_in;
                    AppCompatImageView ivChatGiftIn = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_chat_gift_in);
                    if (ivChatGiftIn != null) {
                        id = R.id.iv_chat_icon;
                        RoundRectImageView ivChatIcon = (RoundRectImageView) ViewBindings.findChildViewById(view, R.id.iv_chat_icon);
                        if (ivChatIcon != null) {
                            id = R.id.tv_chat_msg;
                            AppCompatTextView tvChatMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_chat_msg);
                            if (tvChatMsg != null) {
                                id = R.id.tv_chat_name;
                                AppCompatTextView tvChatName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_chat_name);
                                if (tvChatName != null) {
                                    // The root itself must be a ConstraintLayout; this cast runs
                                    // only after every child is found.
                                    return new BizUiLuckyBagChatAnnouncementBinding((ConstraintLayout) view, clChatAnnouncement, ivChatAvatar, ivChatBg, ivChatGiftIn, ivChatIcon, tvChatMsg, tvChatName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // shows the XML id rather than an integer.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Reached only if the helper returns normally, and then the caller gets null instead of a
        // binding.
        return null;
    }

    public static BizUiLuckyBagChatAnnouncementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.biz_ui_lucky_bag_chat_announcement, viewGroup, false);
        // When attachToParent is true, viewGroup must not be null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs whether or not the view was attached, so a layout missing a child fails after
        // addView has already added it.
        return bind(inflate);
    }
}

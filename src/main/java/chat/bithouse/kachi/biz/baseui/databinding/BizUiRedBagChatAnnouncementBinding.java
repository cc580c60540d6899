/*
 * Binds the inflated biz_ui_red_bag_chat_announcement layout to typed fields, so callers reach its
 * seven child views without repeating lookups. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up each required child by id in a fixed order and builds the
 * immutable holder only if every lookup finds a view. Any missing child sends control to one
 * shared failure path, which reports the resource name of the first id that was not found.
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

public final class BizUiRedBagChatAnnouncementBinding implements ViewBinding {
    /**
     * The layout's own root is kept private and exposed only through getRoot; bind requires it to
     * be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clChatAnnouncement;

    @NonNull
    public final RoundRectImageView ivChatAvatar;

    @NonNull
    public final AppCompatImageView ivChatBg;

    @NonNull
    public final AppCompatImageView ivChatGiftIn;

    @NonNull
    public final RoundRectImageView ivChatIcon;

    @NonNull
    public final AppCompatTextView tvChatMsg;

    @NonNull
    public final AppCompatTextView tvChatName;

    /**
     * Private, so instances are created only by bind, after every argument has been found in the
     * layout.
     */
    private BizUiRedBagChatAnnouncementBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clChatAnnouncement,
            @NonNull RoundRectImageView ivChatAvatar,
            @NonNull AppCompatImageView ivChatBg,
            @NonNull AppCompatImageView ivChatGiftIn,
            @NonNull RoundRectImageView ivChatIcon,
            @NonNull AppCompatTextView tvChatMsg,
            @NonNull AppCompatTextView tvChatName) {
        this.rootView = rootView;
        this.clChatAnnouncement = clChatAnnouncement;
        this.ivChatAvatar = ivChatAvatar;
        this.ivChatBg = ivChatBg;
        this.ivChatGiftIn = ivChatGiftIn;
        this.ivChatIcon = ivChatIcon;
        this.tvChatMsg = tvChatMsg;
        this.tvChatName = tvChatName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container until it is
     * added somewhere.
     */
    @NonNull
    public static BizUiRedBagChatAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater with false lets it build layout params for that parent
     * without adding the view; attaching is done separately below. With attachToParent true the
     * parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static BizUiRedBagChatAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.biz_ui_red_bag_chat_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its id in id, so when a lookup returns null the break leaves id
     * naming that view.
     */
    @NonNull
    public static BizUiRedBagChatAnnouncementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_chat_announcement;
            // findChildViewById searches the root's descendants and returns null when the id is
            // absent; its generic result is cast to the declared type on assignment, so a view of
            // another class fails here with ClassCastException rather than breaking out.
            ConstraintLayout clChatAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (clChatAnnouncement == null) {
                break missingId;
            }

            id = R.id.iv_chat_avatar;
            RoundRectImageView ivChatAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivChatAvatar == null) {
                break missingId;
            }

            id = R.id.iv_chat_bg;
            AppCompatImageView ivChatBg = ViewBindings.findChildViewById(rootView, id);
            if (ivChatBg == null) {
                break missingId;
            }

            id = R.id.iv_chat_gift_in;
            AppCompatImageView ivChatGiftIn = ViewBindings.findChildViewById(rootView, id);
            if (ivChatGiftIn == null) {
                break missingId;
            }

            id = R.id.iv_chat_icon;
            RoundRectImageView ivChatIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivChatIcon == null) {
                break missingId;
            }

            id = R.id.tv_chat_msg;
            AppCompatTextView tvChatMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvChatMsg == null) {
                break missingId;
            }

            id = R.id.tv_chat_name;
            AppCompatTextView tvChatName = ViewBindings.findChildViewById(rootView, id);
            if (tvChatName == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast requires the layout root to be
            // a ConstraintLayout.
            return new BizUiRedBagChatAnnouncementBinding((ConstraintLayout) rootView, clChatAnnouncement, ivChatAvatar,
                ivChatBg, ivChatGiftIn, ivChatIcon, tvChatMsg, tvChatName);
        }
        // Example: if iv_chat_avatar is absent, id still holds R.id.iv_chat_avatar, and
        // getResourceName yields a name of the form package:id/iv_chat_avatar, which is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Runs only if the helper call above returns normally.
        return null;
    }
}

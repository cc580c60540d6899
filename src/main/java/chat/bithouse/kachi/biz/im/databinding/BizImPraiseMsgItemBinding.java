/*
 * Holds typed references to the six child views of the biz_im_praise_msg_item layout and its
 * ConstraintLayout root, so callers can reach them without repeated lookups. A caller either uses
 * one of the inflate overloads, which pass the new view to bind, or calls bind directly on a view
 * inflated elsewhere. bind looks up every child once, in a fixed order, and builds an instance
 * only if all of them are found. The first id that is missing is turned into an error message
 * instead.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import unnamed.ThrowHelperAdapter;

public final class BizImPraiseMsgItemBinding implements ViewBinding {
    /**
     * This is the object getRoot returns. bind casts the inflated view to ConstraintLayout, so the
     * layout's top-level element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView imgMsgAvatar;

    @NonNull
    public final ImageView imgMsgEmoji;

    @NonNull
    public final TextView tvMsgContent;

    @NonNull
    public final TextView tvMsgDesc;

    @NonNull
    public final TextView tvMsgTime;

    @NonNull
    public final TextView tvMsgTitle;

    /**
     * Private, so instances can only come from bind, which has already checked every argument for
     * null.
     */
    private BizImPraiseMsgItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView imgMsgAvatar, @NonNull ImageView imgMsgEmoji,
            @NonNull TextView tvMsgContent, @NonNull TextView tvMsgDesc,
            @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle) {
        this.rootView = rootView;
        this.imgMsgAvatar = imgMsgAvatar;
        this.imgMsgEmoji = imgMsgEmoji;
        this.tvMsgContent = tvMsgContent;
        this.tvMsgDesc = tvMsgDesc;
        this.tvMsgTime = tvMsgTime;
        this.tvMsgTitle = tvMsgTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizImPraiseMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_* attributes on the root tag are not resolved against any
        // container until the caller adds the view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizImPraiseMsgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent only supplies LayoutParams and
        // attaching is done as a separate step. When attachToParent is true, parent must be
        // non-null or addView fails.
        View root = inflater.inflate(R.layout.biz_im_praise_msg_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizImPraiseMsgItemBinding bind(@NonNull View rootView) {
        // Holds the id of the view currently being looked up, so when a lookup fails it still
        // names that view for the message below.
        int id;
        missingId: {
            id = R.id.img_msg_avatar;
            CircleImageView imgMsgAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMsgAvatar == null) {
                break missingId;
            }

            id = R.id.img_msg_emoji;
            ImageView imgMsgEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMsgEmoji == null) {
                break missingId;
            }

            id = R.id.tv_msg_content;
            TextView tvMsgContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMsgContent == null) {
                break missingId;
            }

            id = R.id.tv_msg_desc;
            TextView tvMsgDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMsgDesc == null) {
                break missingId;
            }

            id = R.id.tv_msg_time;
            TextView tvMsgTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMsgTime == null) {
                break missingId;
            }

            id = R.id.tv_msg_title;
            TextView tvMsgTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMsgTitle == null) {
                break missingId;
            }

            return new BizImPraiseMsgItemBinding((ConstraintLayout) rootView, imgMsgAvatar,
                    imgMsgEmoji, tvMsgContent, tvMsgDesc, tvMsgTime, tvMsgTitle);
        }
        // Example: if tv_msg_desc is absent, the first three lookups succeed and id is still
        // R.id.tv_msg_desc at the break. getResourceName then gives its full
        // package:id/tv_msg_desc name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

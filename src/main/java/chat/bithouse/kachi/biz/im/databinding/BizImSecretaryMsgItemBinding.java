/*
 * Binds the biz_im_secretary_msg_item layout, a ConstraintLayout root with five required
 * descendants, to final fields. An inflate call creates the view and then calls bind. bind
 * resolves the descendants by id in the order avatar, content container, description, time, title,
 * and stops at the first one missing. The missing id's resource name is then used for the error
 * message.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import unnamed.ThrowHelperAdapter;

public final class BizImSecretaryMsgItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView imgMsgAvatar;

    /**
     * bind only checks that this container exists and is a ConstraintLayout. Any views placed
     * inside it that are not among the ids below stay unbound and must be looked up by the caller.
     */
    @NonNull
    public final ConstraintLayout msgContentContainer;

    @NonNull
    public final TextView tvMsgDesc;

    @NonNull
    public final TextView tvMsgTime;

    @NonNull
    public final TextView tvMsgTitle;

    private BizImSecretaryMsgItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView imgMsgAvatar, @NonNull ConstraintLayout msgContentContainer,
            @NonNull TextView tvMsgDesc, @NonNull TextView tvMsgTime,
            @NonNull TextView tvMsgTitle) {
        this.rootView = rootView;
        this.imgMsgAvatar = imgMsgAvatar;
        this.msgContentContainer = msgContentContainer;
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
    public static BizImSecretaryMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizImSecretaryMsgItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach the view, so a parent only provides LayoutParams.
        // With attachToParent true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.biz_im_secretary_msg_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizImSecretaryMsgItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so the error path knows which view was absent.
        int id;
        missingId: {
            id = R.id.img_msg_avatar;
            CircleImageView imgMsgAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMsgAvatar == null) {
                break missingId;
            }

            id = R.id.msg_content_container;
            ConstraintLayout msgContentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (msgContentContainer == null) {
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

            // The root is cast last, so a top element that is not a ConstraintLayout throws
            // ClassCastException only after every child has been found.
            return new BizImSecretaryMsgItemBinding((ConstraintLayout) rootView, imgMsgAvatar,
                    msgContentContainer, tvMsgDesc, tvMsgTime, tvMsgTitle);
        }
        // Example: with tv_msg_time absent, the lookups for avatar, container and description
        // succeed. id then equals R.id.tv_msg_time, and its full resource name is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

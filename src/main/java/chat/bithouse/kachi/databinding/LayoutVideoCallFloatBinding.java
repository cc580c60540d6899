/*
 * Binds the views of the layout_video_call_float layout to typed fields: answer and close images,
 * an avatar, a SexView, a tips label and a user-name label. inflate creates the tree and passes
 * its root to bind, which needs all seven children and stops at the first missing one. Unlike the
 * tab bindings there is no clRoot field; the root is cast to ConstraintLayout only when the holder
 * is built. A missing child is reported by resource name through
 * ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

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
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import unnamed.ThrowHelperAdapter;

public final class LayoutVideoCallFloatBinding implements ViewBinding {
    /**
     * Only reference to the root; there is no separate public field for it.
     */
    private final ConstraintLayout rootView;
    public final AppCompatImageView ivAnswer;
    /**
     * The avatar and sexView use the app's own widget classes, so the layout must use exactly
     * those classes for these ids.
     */
    public final RoundRectImageView ivAvatar;
    public final AppCompatImageView ivCallAnswer;
    public final AppCompatImageView ivClose;
    public final SexView sexView;
    public final AppCompatTextView tvCallTips;
    public final AppCompatTextView tvUserName;

    private LayoutVideoCallFloatBinding(ConstraintLayout rootView, AppCompatImageView ivAnswer,
                                        RoundRectImageView ivAvatar, AppCompatImageView ivCallAnswer, AppCompatImageView ivClose,
                                        SexView sexView, AppCompatTextView tvCallTips,
                                        AppCompatTextView tvUserName) {
        this.rootView = rootView;
        this.ivAnswer = ivAnswer;
        this.ivAvatar = ivAvatar;
        this.ivCallAnswer = ivCallAnswer;
        this.ivClose = ivClose;
        this.sexView = sexView;
        this.tvCallTips = tvCallTips;
        this.tvUserName = tvUserName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and leaves the view detached.
     */
    public static LayoutVideoCallFloatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutVideoCallFloatBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind; when attachToParent is true
        // the parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_video_call_float, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutVideoCallFloatBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break hands the failing id to the report; the seven
        // lookups run in the order shown.
        missingId:
        {
            id = R.id.iv_answer;
            // findChildViewById searches descendants only; a view of another class under this id
            // throws ClassCastException here instead of being reported as missing.
            AppCompatImageView ivAnswer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAnswer == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.iv_call_answer;
            AppCompatImageView ivCallAnswer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCallAnswer == null) {
                break missingId;
            }
            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.sex_view;
            SexView sexView = (SexView) ViewBindings.findChildViewById(rootView, id);
            if (sexView == null) {
                break missingId;
            }
            id = R.id.tv_call_tips;
            AppCompatTextView tvCallTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCallTips == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout passes every
            // lookup and then throws ClassCastException.
            return new LayoutVideoCallFloatBinding((ConstraintLayout) rootView, ivAnswer, ivAvatar,
                    ivCallAnswer, ivClose, sexView, tvCallTips, tvUserName);
        }
        // Reached only through a break; the message ends with the name in the form
        // package:id/entry, such as package:id/sex_view.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // If throwNullPointer returns instead of throwing, bind returns null.
        return null;
    }
}

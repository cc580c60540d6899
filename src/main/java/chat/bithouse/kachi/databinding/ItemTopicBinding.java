/*
 * Binds the item_topic layout: a rounded background image and two text views inside a
 * ConstraintLayout root. inflate builds the tree, optionally attaches it, and passes the root to
 * bind. bind finds three children by id in order and returns a binding only if all exist.
 */
package chat.bithouse.kachi.databinding;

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
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class ItemTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Declared as the app's RoundRectImageView type, so the cast in bind needs the layout to use
     * that class for iv_bg.
     */
    @NonNull
    public final RoundRectImageView ivBg;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTip;
    /**
     * The same object as rootView. bind passes the cast root into both parameters.
     */
    @NonNull
    public final ConstraintLayout vRoot;

    private ItemTopicBinding(@NonNull ConstraintLayout rootView, @NonNull RoundRectImageView ivBg, @NonNull TextView tvContent, @NonNull TextView tvTip, @NonNull ConstraintLayout vRoot) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tvContent = tvContent;
        this.tvTip = tvTip;
        this.vRoot = vRoot;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done separately below so
        // that bind always gets the item root.
        View root = inflater.inflate(R.layout.item_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicBinding bind(@NonNull View rootView) {
        // id tracks the id being looked up, so the error below names the first child that came back
        // null.
        int id = R.id.iv_bg;
        RoundRectImageView ivBg = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
        if (ivBg != null) {
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent != null) {
                id = R.id.tv_tip;
                TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                if (tvTip != null) {
                    // The root is cast only after all three children were found, so a root that is
                    // not a ConstraintLayout surfaces only on the success path.
                    ConstraintLayout vRoot = (ConstraintLayout) rootView;
                    return new ItemTopicBinding(vRoot, ivBg, tvContent, tvTip, vRoot);
                }
            }
        }
        // On a failed lookup, id still holds the id of the view that came back null, so the
        // message names that one.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}

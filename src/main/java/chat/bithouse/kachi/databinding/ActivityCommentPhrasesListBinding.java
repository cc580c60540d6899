/*
 * Inflates or wraps the activity_comment_phrases_list layout and returns an object whose final
 * fields hold its root and seven child views. Both inflate overloads end in bind, which casts the
 * root, looks up the seven children in sorted ID order and calls the private constructor only if
 * every one is found.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

/**
 * The field order, the lookup order in bind and the constructor parameter order match, so a new
 * view needs a slot in all three.
 */
public final class ActivityCommentPhrasesListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Refers to the same object as rootView; bind passes that one view for both parameters, so the
     * public field and getRoot return the same reference.
     */
    @NonNull
    public final ConstraintLayout clRootView;
    @NonNull
    public final Group groupTip;
    @NonNull
    public final AppCompatImageView ivTipImage;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final Space spaceBottom20;
    @NonNull
    public final TopBarView topBar;
    @NonNull
    public final AppCompatTextView tvTipMsg;
    @NonNull
    public final View vTipBg;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCommentPhrasesListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, since addView is called on it
     * before bind runs.
     */
    @NonNull
    public static ActivityCommentPhrasesListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_comment_phrases_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityCommentPhrasesListBinding bind(@NonNull View view) {
        // The root is taken directly rather than looked up, because findChildViewById searches
        // only below the given view. This cast comes first, so a root that is not a
        // ConstraintLayout fails with ClassCastException before any child lookup.
        ConstraintLayout clRootView = (ConstraintLayout) view;
        // id always holds the ID of the lookup in progress, so the message names the first of the
        // seven views that comes back null.
        int id = R.id.group_tip;
        Group groupTip = (Group) ViewBindings.findChildViewById(view, R.id.group_tip);
        if (groupTip != null) {
            id = R.id.iv_tip_image;
            AppCompatImageView ivTipImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_tip_image);
            if (ivTipImage != null) {
                id = R.id.rv_content;
                RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_content);
                if (rvContent != null) {
                    id = R.id.space_bottom_20;
                    Space spaceBottom20 = (Space) ViewBindings.findChildViewById(view, R.id.space_bottom_20);
                    if (spaceBottom20 != null) {
                        id = R.id.top_bar;
                        TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(view, R.id.top_bar);
                        if (topBar != null) {
                            id = R.id.tv_tip_msg;
                            AppCompatTextView tvTipMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_tip_msg);
                            if (tvTipMsg != null) {
                                id = R.id.v_tip_bg;
                                View tipBgView = ViewBindings.findChildViewById(view, R.id.v_tip_bg);
                                if (tipBgView != null) {
                                    // clRootView goes in twice, once as the private root and once
                                    // as the public field.
                                    return new ActivityCommentPhrasesListBinding(clRootView, clRootView, groupTip, ivTipImage, rvContent, spaceBottom20, topBar, tvTipMsg, tipBgView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only v_tip_bg is missing, the six earlier lookups succeed, id ends as
        // R.id.v_tip_bg, and the message names that resource.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // A value is required after the helper call because the compiler cannot tell whether it
        // returns; null comes back only if it does.
        return null;
    }

    /**
     * Stores each argument unchanged and checks nothing; bind has already rejected nulls for all
     * seven children.
     */
    private ActivityCommentPhrasesListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRootView, @NonNull Group groupTip, @NonNull AppCompatImageView ivTipImage, @NonNull RecyclerView rvContent, @NonNull Space spaceBottom20, @NonNull TopBarView topBar, @NonNull AppCompatTextView tvTipMsg, @NonNull View vTipBg) {
        this.rootView = rootView;
        this.clRootView = clRootView;
        this.groupTip = groupTip;
        this.ivTipImage = ivTipImage;
        this.rvContent = rvContent;
        this.spaceBottom20 = spaceBottom20;
        this.topBar = topBar;
        this.tvTipMsg = tvTipMsg;
        this.vTipBg = vTipBg;
    }
}

/*
 * Binds the item_task_center_list_group layout to thirteen typed view fields plus its root.
 * inflate builds the view tree from the layout, optionally adds it to the given parent, and then
 * calls bind. bind looks up twelve children by id in a fixed nested order and constructs the
 * binding only when each lookup is non-null. clTaskListContent is not looked up: it is the root
 * view itself cast to ConstraintLayout, so it holds the same object getRoot returns. When a lookup
 * fails, a message naming that id goes to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemTaskCenterListGroupBinding implements ViewBinding {
    /**
     * Root of the inflated layout; it is the same object as clTaskListContent.
     */
    private final ConstraintLayout rootView;

    /**
     * Child found under R.id.cl_content. Like every looked-up field here, it is non-null in any
     * binding bind returns.
     */
    public final ConstraintLayout clContent;

    /**
     * Not a child lookup: bind assigns the root view itself, so this aliases rootView rather than
     * pointing at a nested layout.
     */
    public final ConstraintLayout clTaskListContent;

    public final AppCompatImageView ivLeftShadow;

    public final AppCompatImageView ivRightShadow;

    public final AppCompatImageView ivTaskItemIcon;

    public final RecyclerView rvGroupContent;

    public final Space topPlaceholder;

    public final AppCompatTextView tvGo;

    public final AppCompatTextView tvGroupTitle;

    public final AppCompatTextView tvTaskItemTitle;

    /**
     * Typed as plain View, so bind stores the lookup result with no cast. Callers that need a
     * subclass must cast it themselves, and the same holds for vProgressBg.
     */
    public final View vProgress;

    public final View vProgressBg;

    public final AppCompatImageView vTopBg;

    /**
     * Returns the same ConstraintLayout that is stored in clTaskListContent.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent and no attaching, so the root gets no layout params from a parent.
     */
    public static ItemTaskCenterListGroupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Assigns the fields as given, with no null checks. bind is the only caller in this class and
     * passes only views it has already checked.
     */
    private ItemTaskCenterListGroupBinding(ConstraintLayout rootView,
                                           ConstraintLayout clContent, ConstraintLayout clTaskListContent,
                                           AppCompatImageView ivLeftShadow, AppCompatImageView ivRightShadow,
                                           AppCompatImageView ivTaskItemIcon, RecyclerView rvGroupContent,
                                           Space topPlaceholder, AppCompatTextView tvGo,
                                           AppCompatTextView tvGroupTitle, AppCompatTextView tvTaskItemTitle,
                                           View vProgress, View vProgressBg, AppCompatImageView vTopBg) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clTaskListContent = clTaskListContent;
        this.ivLeftShadow = ivLeftShadow;
        this.ivRightShadow = ivRightShadow;
        this.ivTaskItemIcon = ivTaskItemIcon;
        this.rvGroupContent = rvGroupContent;
        this.topPlaceholder = topPlaceholder;
        this.tvGo = tvGo;
        this.tvGroupTitle = tvGroupTitle;
        this.tvTaskItemTitle = tvTaskItemTitle;
        this.vProgress = vProgress;
        this.vProgressBg = vProgressBg;
        this.vTopBg = vTopBg;
    }

    public static ItemTaskCenterListGroupBinding bind(View view) {
        // id always holds the id currently being looked up, so after a null it still names the
        // failing view.
        int id = R.id.cl_content;
        ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
        if (clContent != null) {
            // This cast runs only after cl_content is found. A root that is not a ConstraintLayout
            // therefore throws ClassCastException here rather than reaching the missing-view
            // message.
            ConstraintLayout clTaskListContent = (ConstraintLayout) view;
            id = R.id.iv_left_shadow;
            AppCompatImageView ivLeftShadow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_left_shadow);
            if (ivLeftShadow != null) {
                id = R.id.iv_right_shadow;
                AppCompatImageView ivRightShadow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_right_shadow);
                if (ivRightShadow != null) {
                    id = R.id.iv_task_item_icon;
                    AppCompatImageView ivTaskItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_task_item_icon);
                    if (ivTaskItemIcon != null) {
                        id = R.id.rv_group_content;
                        RecyclerView rvGroupContent = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_group_content);
                        if (rvGroupContent != null) {
                            id = R.id.top_placeholder;
                            Space topPlaceholder = (Space) ViewBindings.findChildViewById(view, R.id.top_placeholder);
                            if (topPlaceholder != null) {
                                id = R.id.tv_go;
                                AppCompatTextView tvGo = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_go);
                                if (tvGo != null) {
                                    id = R.id.tv_group_title;
                                    AppCompatTextView tvGroupTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_group_title);
                                    if (tvGroupTitle != null) {
                                        id = R.id.tv_task_item_title;
                                        AppCompatTextView tvTaskItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_task_item_title);
                                        if (tvTaskItemTitle != null) {
                                            id = R.id.v_progress;
                                            // There is no cast because vProgress is declared as
                                            // View, so any view type carrying this id is accepted.
                                            View vProgress = ViewBindings.findChildViewById(view, R.id.v_progress);
                                            if (vProgress != null) {
                                                id = R.id.v_progress_bg;
                                                View vProgressBg = ViewBindings.findChildViewById(view, R.id.v_progress_bg);
                                                if (vProgressBg != null) {
                                                    id = R.id.v_top_bg;
                                                    AppCompatImageView vTopBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.v_top_bg);
                                                    if (vTopBg != null) {
                                                        // The root is cast again here. It is the object
                                                        // already held in clTaskListContent, so rootView and
                                                        // clTaskListContent end up identical.
                                                        return new ItemTaskCenterListGroupBinding((ConstraintLayout) view,
                                                                clContent, clTaskListContent, ivLeftShadow,
                                                                ivRightShadow, ivTaskItemIcon, rvGroupContent,
                                                                topPlaceholder, tvGo, tvGroupTitle,
                                                                tvTaskItemTitle, vProgress, vProgressBg, vTopBg);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the id left in id. Every value id takes is an R.id constant, so
        // getResourceName has a real id to resolve.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
        // Reached only if the helper call returns, and then bind gives null instead of a binding.
        return null;
    }

    /**
     * If attachToParent is true, viewGroup must not be null, or addView throws NullPointerException.
     */
    public static ItemTaskCenterListGroupBinding inflate(LayoutInflater layoutInflater,
                                                         ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed with attachToRoot false, so the parent's layout params type shapes
        // the root without adding it yet.
        View inflate = layoutInflater.inflate(R.layout.item_task_center_list_group, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs on the inflated root whether or not it was added. If a child is missing, the
        // failure surfaces after the view may already be attached to viewGroup.
        return bind(inflate);
    }
}

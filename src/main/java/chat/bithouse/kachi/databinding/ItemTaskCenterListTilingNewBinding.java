/*
 * Binds the item_task_center_list_tiling_new layout to seven typed view fields plus its root.
 * inflate builds the view tree, optionally attaches it, and passes the root to bind. bind looks up
 * six children by id in order, and once centerView is found it takes the root itself as
 * clTaskListContent. The binding is built only when every lookup is non-null. Otherwise a message
 * naming the failing id goes to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemTaskCenterListTilingNewBinding implements ViewBinding {
    /**
     * Root passed to bind; the same object as clTaskListContent.
     */
    private final ConstraintLayout rootView;

    /**
     * Plain View, so bind stores whatever view carries R.id.centerView without any cast.
     */
    public final View centerView;

    /**
     * The root view itself, assigned in bind rather than looked up among the children.
     */
    public final ConstraintLayout clTaskListContent;

    public final RecyclerView rvTilingContent;

    public final Space spaceTitle;

    /**
     * Declared as TextView, so bind's cast accepts a TextView or any subclass under R.id.timeTV.
     */
    public final TextView timeTV;

    public final AppCompatTextView tvTaskItemTitle;

    public final AppCompatImageView vTopBg;

    /**
     * Narrows the return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so nothing is attached and no parent supplies layout params.
     */
    public static ItemTaskCenterListTilingNewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Assigns the fields as given. bind is the only caller here and passes only views it has
     * checked.
     */
    private ItemTaskCenterListTilingNewBinding(ConstraintLayout rootView, View centerView,
                                               ConstraintLayout clTaskListContent,
                                               RecyclerView rvTilingContent, Space spaceTitle,
                                               TextView timeTV, AppCompatTextView tvTaskItemTitle,
                                               AppCompatImageView vTopBg) {
        this.rootView = rootView;
        this.centerView = centerView;
        this.clTaskListContent = clTaskListContent;
        this.rvTilingContent = rvTilingContent;
        this.spaceTitle = spaceTitle;
        this.timeTV = timeTV;
        this.tvTaskItemTitle = tvTaskItemTitle;
        this.vTopBg = vTopBg;
    }

    /**
     * The lookups run from centerView through vTopBg. A null at any step jumps to the error that
     * reports the id in id.
     */
    public static ItemTaskCenterListTilingNewBinding bind(View view) {
        int id = R.id.centerView;
        View centerView = ViewBindings.findChildViewById(view, R.id.centerView);
        if (centerView != null) {
            // This cast runs only after centerView is found. A root of another type throws
            // ClassCastException here.
            ConstraintLayout clTaskListContent = (ConstraintLayout) view;
            id = R.id.rv_tiling_content;
            RecyclerView rvTilingContent = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_tiling_content);
            if (rvTilingContent != null) {
                id = R.id.space_title;
                Space spaceTitle = (Space) ViewBindings.findChildViewById(view, R.id.space_title);
                if (spaceTitle != null) {
                    id = R.id.timeTV;
                    TextView timeTV = (TextView) ViewBindings.findChildViewById(view, R.id.timeTV);
                    if (timeTV != null) {
                        id = R.id.tv_task_item_title;
                        AppCompatTextView tvTaskItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_task_item_title);
                        if (tvTaskItemTitle != null) {
                            id = R.id.v_top_bg;
                            AppCompatImageView vTopBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.v_top_bg);
                            if (vTopBg != null) {
                                return new ItemTaskCenterListTilingNewBinding((ConstraintLayout) view,
                                        centerView, clTaskListContent, rvTilingContent,
                                        spaceTitle, timeTV, tvTaskItemTitle, vTopBg);
                            }
                        }
                    }
                }
            }
        }
        // Example: if timeTV is missing, id was last set to R.id.timeTV, so the message names that
        // resource and tv_task_item_title is never looked up.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
        // Reached only if the helper call returns; bind then yields null.
        return null;
    }

    public static ItemTaskCenterListTilingNewBinding inflate(LayoutInflater layoutInflater,
                                                             ViewGroup viewGroup, boolean attachToParent) {
        // The view is added to viewGroup only when attachToParent is true. In that case viewGroup must not be
        // null.
        View inflate = layoutInflater.inflate(R.layout.item_task_center_list_tiling_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child is reported once the view may already be
        // in viewGroup.
        return bind(inflate);
    }
}

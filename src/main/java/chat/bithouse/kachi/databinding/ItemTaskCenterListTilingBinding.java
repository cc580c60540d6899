/*
 * Binds the item_task_center_list_tiling layout to seven typed view fields plus its root. inflate
 * builds the view tree, optionally adds it to a parent, and calls bind. bind first casts the root
 * to ConstraintLayout as clTaskListContent. It then looks up six children by id in a fixed order
 * and builds the binding only when each is non-null. A failed lookup sends a message naming that
 * id to ThrowHelperAdapter.throwNullPointer.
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

public final class ItemTaskCenterListTilingBinding implements ViewBinding {
    /**
     * Root passed to bind; the same object as clTaskListContent.
     */
    private final ConstraintLayout rootView;

    /**
     * Holds the root view itself, not a looked-up child.
     */
    public final ConstraintLayout clTaskListContent;

    public final AppCompatImageView ivTaskItemIcon;

    public final RecyclerView rvTilingContent;

    /**
     * spaceTitle and topPlaceholder are both Space views, and bind requires each. If either is
     * removed from the layout, every bind fails at that step.
     */
    public final Space spaceTitle;

    public final Space topPlaceholder;

    public final AppCompatTextView tvTaskItemTitle;

    public final AppCompatImageView vTopBg;

    /**
     * Narrows the ViewBinding return type, so callers get a ConstraintLayout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and does not attach, so the root gets no layout params from a parent.
     */
    public static ItemTaskCenterListTilingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Assigns without checks. In this class only bind calls it, and only with views already
     * confirmed non-null.
     */
    private ItemTaskCenterListTilingBinding(ConstraintLayout rootView,
                                            ConstraintLayout clTaskListContent,
                                            AppCompatImageView ivTaskItemIcon, RecyclerView rvTilingContent,
                                            Space spaceTitle, Space topPlaceholder,
                                            AppCompatTextView tvTaskItemTitle, AppCompatImageView vTopBg) {
        this.rootView = rootView;
        this.clTaskListContent = clTaskListContent;
        this.ivTaskItemIcon = ivTaskItemIcon;
        this.rvTilingContent = rvTilingContent;
        this.spaceTitle = spaceTitle;
        this.topPlaceholder = topPlaceholder;
        this.tvTaskItemTitle = tvTaskItemTitle;
        this.vTopBg = vTopBg;
    }

    public static ItemTaskCenterListTilingBinding bind(View view) {
        // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
        // ClassCastException before any missing-view check.
        ConstraintLayout clTaskListContent = (ConstraintLayout) view;
        // id is updated before each lookup so that the error message names the first missing id.
        int id = R.id.iv_task_item_icon;
        AppCompatImageView ivTaskItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_task_item_icon);
        if (ivTaskItemIcon != null) {
            id = R.id.rv_tiling_content;
            RecyclerView rvTilingContent = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_tiling_content);
            if (rvTilingContent != null) {
                id = R.id.space_title;
                Space spaceTitle = (Space) ViewBindings.findChildViewById(view, R.id.space_title);
                if (spaceTitle != null) {
                    id = R.id.top_placeholder;
                    Space topPlaceholder = (Space) ViewBindings.findChildViewById(view, R.id.top_placeholder);
                    if (topPlaceholder != null) {
                        id = R.id.tv_task_item_title;
                        AppCompatTextView tvTaskItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_task_item_title);
                        if (tvTaskItemTitle != null) {
                            id = R.id.v_top_bg;
                            AppCompatImageView vTopBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.v_top_bg);
                            if (vTopBg != null) {
                                // rootView and clTaskListContent receive the same object here.
                                return new ItemTaskCenterListTilingBinding((ConstraintLayout) view,
                                        clTaskListContent, ivTaskItemIcon, rvTilingContent,
                                        spaceTitle, topPlaceholder, tvTaskItemTitle, vTopBg);
                            }
                        }
                    }
                }
            }
        }
        // Example: if rv_tiling_content is absent, id still holds R.id.rv_tiling_content and the
        // message names that resource. space_title and every later id are never looked up.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
        // Reached only if the helper call returns; bind then gives null.
        return null;
    }

    public static ItemTaskCenterListTilingBinding inflate(LayoutInflater layoutInflater,
                                                          ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params, since attachToRoot is false. Attaching depends
        // on attachToParent alone.
        View inflate = layoutInflater.inflate(R.layout.item_task_center_list_tiling, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child is reported after the view has already
        // been added to viewGroup.
        return bind(inflate);
    }
}

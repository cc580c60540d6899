/*
 * Binds the item_task_center_progress_end layout to nine child views plus its root. inflate builds
 * the view tree, optionally attaches it to a parent, and passes the root to bind. bind looks up
 * each child by id in a nested chain and builds the binding only when all are found. Besides the
 * image, text and ProgressBar children, it requires a Space under R.id.space_center. A failed
 * lookup hands a message naming that id to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemTaskCenterProgressEndBinding implements ViewBinding {
    /**
     * Root view from bind; no other field refers to it.
     */
    private final ConstraintLayout rootView;

    /**
     * Child found among the root's children under R.id.cl_reward, so it is a nested layout
     * distinct from the root.
     */
    public final ConstraintLayout clReward;

    public final AppCompatImageView ivDownArrow;

    public final AppCompatImageView ivProgressContent;

    public final AppCompatImageView ivProgressDiamond;

    public final AppCompatImageView ivProgressState;

    /**
     * ProgressBar under R.id.pb. bind casts the lookup result, so another view type under that id
     * throws ClassCastException.
     */
    public final ProgressBar pb;

    /**
     * Space under R.id.space_center. bind requires it like every other child, so removing it from
     * the layout makes every bind fail at that step.
     */
    public final Space spaceCenter;

    public final AppCompatTextView tvDiamondCount;

    public final AppCompatTextView tvTargetCount;

    /**
     * Narrows the return type to ConstraintLayout for callers.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so nothing is attached and no parent layout params apply.
     */
    public static ItemTaskCenterProgressEndBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Assigns the fields as given. bind is the only caller here, and it passes only views it has
     * checked for null.
     */
    private ItemTaskCenterProgressEndBinding(ConstraintLayout rootView, ConstraintLayout clReward,
                                             AppCompatImageView ivDownArrow,
                                             AppCompatImageView ivProgressContent,
                                             AppCompatImageView ivProgressDiamond,
                                             AppCompatImageView ivProgressState, ProgressBar pb,
                                             Space spaceCenter, AppCompatTextView tvDiamondCount,
                                             AppCompatTextView tvTargetCount) {
        this.rootView = rootView;
        this.clReward = clReward;
        this.ivDownArrow = ivDownArrow;
        this.ivProgressContent = ivProgressContent;
        this.ivProgressDiamond = ivProgressDiamond;
        this.ivProgressState = ivProgressState;
        this.pb = pb;
        this.spaceCenter = spaceCenter;
        this.tvDiamondCount = tvDiamondCount;
        this.tvTargetCount = tvTargetCount;
    }

    /**
     * Nine lookups run in a fixed order. The first null skips the rest and reaches the error with
     * id naming that id.
     */
    public static ItemTaskCenterProgressEndBinding bind(View view) {
        // id is assigned before each lookup, so changing the order of these pairs changes which id
        // a failure reports.
        int id = R.id.cl_reward;
        ConstraintLayout clReward = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_reward);
        if (clReward != null) {
            id = R.id.iv_down_arrow;
            AppCompatImageView ivDownArrow = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_down_arrow);
            if (ivDownArrow != null) {
                id = R.id.iv_progress_content;
                AppCompatImageView ivProgressContent = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_progress_content);
                if (ivProgressContent != null) {
                    id = R.id.iv_progress_diamond;
                    AppCompatImageView ivProgressDiamond = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_progress_diamond);
                    if (ivProgressDiamond != null) {
                        id = R.id.iv_progress_state;
                        AppCompatImageView ivProgressState = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_progress_state);
                        if (ivProgressState != null) {
                            id = R.id.pb;
                            // Casting a null result does not throw. A missing pb therefore reaches
                            // the null check and the message path instead of a ClassCastException.
                            ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb);
                            if (pb != null) {
                                id = R.id.space_center;
                                // Example: if space_center is absent, id holds R.id.space_center,
                                // so the message names it. tv_diamond_count and tv_target_count
                                // are then never looked up.
                                Space spaceCenter = (Space) ViewBindings.findChildViewById(view, R.id.space_center);
                                if (spaceCenter != null) {
                                    id = R.id.tv_diamond_count;
                                    AppCompatTextView tvDiamondCount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_diamond_count);
                                    if (tvDiamondCount != null) {
                                        id = R.id.tv_target_count;
                                        AppCompatTextView tvTargetCount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_target_count);
                                        if (tvTargetCount != null) {
                                            // The root is cast here, so a root that is not a
                                            // ConstraintLayout throws ClassCastException even when
                                            // all nine children exist.
                                            return new ItemTaskCenterProgressEndBinding((ConstraintLayout) view, clReward,
                                                    ivDownArrow, ivProgressContent, ivProgressDiamond, ivProgressState,
                                                    pb, spaceCenter, tvDiamondCount, tvTargetCount);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the id left in id. Every value id takes comes from R.id, so
        // getResourceName has an id to resolve.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
        // Reached only if the helper call returns, and then bind yields null.
        return null;
    }

    /**
     * attachToParent decides whether the new view is added to viewGroup. When attachToParent is true, viewGroup must not be
     * null.
     */
    public static ItemTaskCenterProgressEndBinding inflate(LayoutInflater layoutInflater,
                                                           ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so viewGroup only shapes the root's layout params here.
        View inflate = layoutInflater.inflate(R.layout.item_task_center_progress_end, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child is reported after the view may already
        // be attached to viewGroup.
        return bind(inflate);
    }
}

/*
 * Binds the item_task_center_progress_center layout to eight child views plus its root. inflate
 * builds the view tree from the layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks up all eight children by id, a ProgressBar among them, and constructs the
 * binding only if each is found. A failed lookup passes a message naming that id to
 * ThrowHelperAdapter.throwNullPointer. No field here aliases the root, which is reached only
 * through getRoot.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemTaskCenterProgressCenterBinding implements ViewBinding {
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
     * ProgressBar under R.id.pb. bind casts the lookup result, so a view of another type under
     * that id throws ClassCastException.
     */
    public final ProgressBar pb;

    public final AppCompatTextView tvDiamondCount;

    public final AppCompatTextView tvTargetCount;

    /**
     * Narrows ViewBinding's View return type, so callers get the ConstraintLayout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and does not attach, so the root gets no layout params from a parent.
     */
    public static ItemTaskCenterProgressCenterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Assigns the fields with no checks. In this class only bind calls it, and only after all
     * eight lookups returned views.
     */
    private ItemTaskCenterProgressCenterBinding(ConstraintLayout rootView,
                                                ConstraintLayout clReward,
                                                AppCompatImageView ivDownArrow,
                                                AppCompatImageView ivProgressContent,
                                                AppCompatImageView ivProgressDiamond,
                                                AppCompatImageView ivProgressState, ProgressBar pb,
                                                AppCompatTextView tvDiamondCount,
                                                AppCompatTextView tvTargetCount) {
        this.rootView = rootView;
        this.clReward = clReward;
        this.ivDownArrow = ivDownArrow;
        this.ivProgressContent = ivProgressContent;
        this.ivProgressDiamond = ivProgressDiamond;
        this.ivProgressState = ivProgressState;
        this.pb = pb;
        this.tvDiamondCount = tvDiamondCount;
        this.tvTargetCount = tvTargetCount;
    }

    /**
     * The chain is nested so that the first null stops it. Later ids are never looked up, and id
     * keeps the failing one.
     */
    public static ItemTaskCenterProgressCenterBinding bind(View view) {
        // id starts at the first id so the message is correct even when the very first lookup
        // fails.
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
                            // Casting a null result does not throw in Java. A missing pb therefore
                            // falls through to the null check and on to the message below.
                            ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb);
                            if (pb != null) {
                                id = R.id.tv_diamond_count;
                                AppCompatTextView tvDiamondCount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_diamond_count);
                                if (tvDiamondCount != null) {
                                    id = R.id.tv_target_count;
                                    AppCompatTextView tvTargetCount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_target_count);
                                    if (tvTargetCount != null) {
                                        // The root is cast here, so a root that is not a
                                        // ConstraintLayout throws ClassCastException even after
                                        // every child was found.
                                        return new ItemTaskCenterProgressCenterBinding((ConstraintLayout) view, clReward,
                                                ivDownArrow, ivProgressContent, ivProgressDiamond, ivProgressState, pb,
                                                tvDiamondCount, tvTargetCount);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id in id into its resource name for the message.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)));
        // Reached only if the helper call returns; bind then gives null instead of a binding.
        return null;
    }

    /**
     * Passing attachToParent as true with a null viewGroup throws NullPointerException at addView.
     */
    public static ItemTaskCenterProgressCenterBinding inflate(LayoutInflater layoutInflater,
                                                              ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so viewGroup only supplies layout params and adding the view is
        // left to the check below.
        View inflate = layoutInflater.inflate(R.layout.item_task_center_progress_center, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a missing child is reported after the view may already
        // have been added to viewGroup.
        return bind(inflate);
    }
}

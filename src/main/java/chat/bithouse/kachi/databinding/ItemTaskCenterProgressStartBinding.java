/*
 * Wraps the item_task_center_progress_start layout in an object with one typed final field per
 * required child view, so callers skip repeated findViewById calls. Both inflate overloads build
 * the view tree, optionally add it to a parent, and hand the root to bind. bind looks up the eight
 * children by id in field order and calls the private constructor only when every lookup returns a
 * view. The root must be a ConstraintLayout, since bind casts it without checking, and each
 * binding stays tied to the one tree it was built from.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Immutable holder: every field is assigned once in the private constructor, and bind is the only
 * code shown that calls that constructor.
 */
public final class ItemTaskCenterProgressStartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found by id inside the root. It is a separate object from rootView, which getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clReward;
    @NonNull
    public final AppCompatImageView ivDownArrow;
    @NonNull
    public final AppCompatImageView ivProgressContent;
    @NonNull
    public final AppCompatImageView ivProgressDiamond;
    @NonNull
    public final AppCompatImageView ivProgressState;
    /**
     * Held as the framework ProgressBar type, so the cast in bind fails if the layout declares
     * this id on a view of another class.
     */
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final AppCompatTextView tvDiamondCount;
    @NonNull
    public final AppCompatTextView tvTargetCount;

    /**
     * Private, so instances come only from bind, which passes in only views that were found.
     */
    private ItemTaskCenterProgressStartBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clReward, @NonNull AppCompatImageView ivDownArrow, @NonNull AppCompatImageView ivProgressContent, @NonNull AppCompatImageView ivProgressDiamond, @NonNull AppCompatImageView ivProgressState, @NonNull ProgressBar pb, @NonNull AppCompatTextView tvDiamondCount, @NonNull AppCompatTextView tvTargetCount) {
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
     * Returns the view that bind received, which is the inflated layout root and never the parent
     * passed to inflate.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ItemTaskCenterProgressStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskCenterProgressStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the layout's own root, which bind needs, rather
        // than the parent. The parent is still used to build layout params.
        View root = inflater.inflate(R.layout.item_task_center_progress_start, parent, false);
        // parent must be non-null when attachToParent is true. The one-argument overload passes
        // false, so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if iv_progress_diamond is absent, the first three lookups succeed, id ends as
     * R.id.iv_progress_diamond, the message names that resource, and iv_progress_state and the
     * later ids are never searched.
     */
    @NonNull
    public static ItemTaskCenterProgressStartBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. After the first null result it names
        // the missing view in the error message. Lookups run in field order and stop at the first
        // null.
        int id = R.id.cl_reward;
        ConstraintLayout clReward = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_reward);
        if (clReward != null) {
            id = R.id.iv_down_arrow;
            AppCompatImageView ivDownArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_down_arrow);
            if (ivDownArrow != null) {
                id = R.id.iv_progress_content;
                AppCompatImageView ivProgressContent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_progress_content);
                if (ivProgressContent != null) {
                    id = R.id.iv_progress_diamond;
                    AppCompatImageView ivProgressDiamond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_progress_diamond);
                    if (ivProgressDiamond != null) {
                        id = R.id.iv_progress_state;
                        AppCompatImageView ivProgressState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_progress_state);
                        if (ivProgressState != null) {
                            id = R.id.pb;
                            ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb);
                            if (pb != null) {
                                id = R.id.tv_diamond_count;
                                AppCompatTextView tvDiamondCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_diamond_count);
                                if (tvDiamondCount != null) {
                                    id = R.id.tv_target_count;
                                    AppCompatTextView tvTargetCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_target_count);
                                    if (tvTargetCount != null) {
                                        // Reached only when all eight lookups succeeded. The root
                                        // cast happens here, so a wrong root type shows up only
                                        // after every child was found.
                                        return new ItemTaskCenterProgressStartBinding((ConstraintLayout) rootView, clReward, ivDownArrow, ivProgressContent, ivProgressDiamond, ivProgressState, pb, tvDiamondCount, tvTargetCount);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, which makes the
        // message readable. The text goes to ThrowHelperAdapter.throwNullPointer.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Runs only if the helper call returns. No binding is built on this path because at least
        // one view was missing.
        return null;
    }
}

/*
 * Binds the biz_im_snapshot layout to fifteen view references: the ConstraintLayout root, which is
 * stored twice, and thirteen descendants. The inflate overloads create the view without attaching
 * it, optionally add it to a parent, and call bind. bind first casts the root, then looks up each
 * descendant in a fixed order. The first missing id becomes the error message, and a complete set
 * builds the instance.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.DynamicPbView;

import uk.co.senab.photoview.PhotoView;

import unnamed.ThrowHelperAdapter;

public final class BizImSnapshotBinding implements ViewBinding {
    /**
     * Holds the same object as clRoot, because bind passes its one root cast into both constructor
     * parameters.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view itself, not a descendant. For that reason bind casts rootView to get it
     * instead of searching for it by id.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final AppCompatImageView ivClickShow;

    @NonNull
    public final AppCompatImageView ivDestroyIcon;

    /**
     * PhotoView comes from the uk.co.senab.photoview library. The view with id iv_image must be
     * that class or a subclass, or the cast in bind throws.
     */
    @NonNull
    public final PhotoView ivImage;

    @NonNull
    public final AppCompatImageView ivShow;

    @NonNull
    public final ProgressBar pbLoading;

    /**
     * DynamicPbView is a project class, and the cast in bind requires the view with id pb_show to
     * be one.
     */
    @NonNull
    public final DynamicPbView pbShow;

    @NonNull
    public final Space spaceTopPlaceholder;

    @NonNull
    public final AppCompatTextView tvClickShowMsg;

    @NonNull
    public final AppCompatTextView tvDestroyMsg;

    @NonNull
    public final AppCompatTextView tvLoadingMsg;

    @NonNull
    public final AppCompatTextView tvProgress;

    /**
     * Typed as plain View, so bind accepts any view class with id v_destroy. The same holds for
     * vImageBg.
     */
    @NonNull
    public final View vDestroy;

    @NonNull
    public final View vImageBg;

    /**
     * Both rootView and clRoot receive the same reference from bind, so changing one view's state
     * is seen through both fields.
     */
    private BizImSnapshotBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivClickShow,
            @NonNull AppCompatImageView ivDestroyIcon, @NonNull PhotoView ivImage,
            @NonNull AppCompatImageView ivShow, @NonNull ProgressBar pbLoading,
            @NonNull DynamicPbView pbShow, @NonNull Space spaceTopPlaceholder,
            @NonNull AppCompatTextView tvClickShowMsg, @NonNull AppCompatTextView tvDestroyMsg,
            @NonNull AppCompatTextView tvLoadingMsg, @NonNull AppCompatTextView tvProgress,
            @NonNull View vDestroy, @NonNull View vImageBg) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivClickShow = ivClickShow;
        this.ivDestroyIcon = ivDestroyIcon;
        this.ivImage = ivImage;
        this.ivShow = ivShow;
        this.pbLoading = pbLoading;
        this.pbShow = pbShow;
        this.spaceTopPlaceholder = spaceTopPlaceholder;
        this.tvClickShowMsg = tvClickShowMsg;
        this.tvDestroyMsg = tvDestroyMsg;
        this.tvLoadingMsg = tvLoadingMsg;
        this.tvProgress = tvProgress;
        this.vDestroy = vDestroy;
        this.vImageBg = vImageBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizImSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizImSnapshotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a non-null parent only shapes LayoutParams. The addView
        // call below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.biz_im_snapshot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizImSnapshotBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
        // ClassCastException at once, ahead of the missing-id check.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;

        int id;
        // The id is set before each lookup. A null result breaks to the error path with id still
        // naming the view that was not found.
        missingId: {
            id = R.id.iv_click_show;
            AppCompatImageView ivClickShow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClickShow == null) {
                break missingId;
            }

            id = R.id.iv_destroy_icon;
            AppCompatImageView ivDestroyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDestroyIcon == null) {
                break missingId;
            }

            id = R.id.iv_image;
            PhotoView ivImage = (PhotoView) ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_show;
            AppCompatImageView ivShow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShow == null) {
                break missingId;
            }

            id = R.id.pb_loading;
            ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.pb_show;
            DynamicPbView pbShow = (DynamicPbView) ViewBindings.findChildViewById(rootView, id);
            if (pbShow == null) {
                break missingId;
            }

            id = R.id.space_top_placeholder;
            Space spaceTopPlaceholder = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceTopPlaceholder == null) {
                break missingId;
            }

            id = R.id.tv_click_show_msg;
            AppCompatTextView tvClickShowMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClickShowMsg == null) {
                break missingId;
            }

            id = R.id.tv_destroy_msg;
            AppCompatTextView tvDestroyMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDestroyMsg == null) {
                break missingId;
            }

            id = R.id.tv_loading_msg;
            AppCompatTextView tvLoadingMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingMsg == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            AppCompatTextView tvProgress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.v_destroy;
            // No cast is applied here, so the only thing that can fail is the null check.
            View vDestroy = ViewBindings.findChildViewById(rootView, id);
            if (vDestroy == null) {
                break missingId;
            }

            id = R.id.v_image_bg;
            View vImageBg = ViewBindings.findChildViewById(rootView, id);
            if (vImageBg == null) {
                break missingId;
            }

            // rootView is cast again here. Because it is the same object already cast into clRoot,
            // both arguments refer to one view.
            return new BizImSnapshotBinding((ConstraintLayout) rootView, clRoot, ivClickShow,
                    ivDestroyIcon, ivImage, ivShow, pbLoading, pbShow, spaceTopPlaceholder,
                    tvClickShowMsg, tvDestroyMsg, tvLoadingMsg, tvProgress, vDestroy, vImageBg);
        }
        // Example: if tv_progress is absent, the ten lookups before it succeed and id equals
        // R.id.tv_progress. Its full package:id/tv_progress name is then appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

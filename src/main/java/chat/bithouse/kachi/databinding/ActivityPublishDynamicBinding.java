/*
 * Binds the publish screen's layout to typed view references. inflate expands
 * R.layout.activity_publish_dynamic without attaching it, optionally adds it to a parent, and then
 * hands the root to bind. bind looks up nineteen child views by id in a fixed order. Only when
 * every one is found does it pass them, with the root, to the private constructor, so every public
 * field of a returned binding is non-null. The first absent id stops the lookups and is reported
 * by its resource name. A binding only holds final references, and callers reach the layout
 * through getRoot.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import com.shuyu.textutillib.RichEditText;

import unnamed.ThrowHelperAdapter;

public final class ActivityPublishDynamicBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts it to ConstraintLayout, so a tree whose top view is another
     * class fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrierContent;

    @NonNull
    public final TextView btnPublish;

    @NonNull
    public final CardView cardVideo;

    @NonNull
    public final ConstraintLayout clCommentPermission;

    @NonNull
    public final ConstraintLayout clCommentVisibility;

    @NonNull
    public final Switch commentSwitch;

    /**
     * Typed as RichEditText from com.shuyu.textutillib. The layout's view with id
     * edit_publish_text must be that class or a subclass, or the cast in bind throws.
     */
    @NonNull
    public final RichEditText editPublishText;

    @NonNull
    public final AppCompatImageView ivAction1Check;

    @NonNull
    public final AppCompatImageView ivAction2Check;

    @NonNull
    public final AppCompatImageView ivCancelVideo;

    @NonNull
    public final AppCompatImageView ivPlayVideo;

    @NonNull
    public final AppCompatImageView ivVideoCover;

    @NonNull
    public final RecyclerView rvPublishImages;

    /**
     * Typed as the app's TopBarView. The same id, top_bar, is also looked up by the other screen
     * bindings here, each within its own tree.
     */
    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final AppCompatTextView tvCommentText;

    @NonNull
    public final AppCompatTextView tvPermission1;

    @NonNull
    public final AppCompatTextView tvPermission2;

    @NonNull
    public final AppCompatTextView tvPermissionTitle;

    @NonNull
    public final AppCompatTextView tvVideoTime;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found. It stores references and does no checks of its own.
     */
    private ActivityPublishDynamicBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull Barrier barrierContent, @NonNull TextView btnPublish,
                                          @NonNull CardView cardVideo, @NonNull ConstraintLayout clCommentPermission,
                                          @NonNull ConstraintLayout clCommentVisibility,
                                          @NonNull Switch commentSwitch, @NonNull RichEditText editPublishText,
                                          @NonNull AppCompatImageView ivAction1Check,
                                          @NonNull AppCompatImageView ivAction2Check,
                                          @NonNull AppCompatImageView ivCancelVideo,
                                          @NonNull AppCompatImageView ivPlayVideo,
                                          @NonNull AppCompatImageView ivVideoCover,
                                          @NonNull RecyclerView rvPublishImages, @NonNull TopBarView topBar,
                                          @NonNull AppCompatTextView tvCommentText,
                                          @NonNull AppCompatTextView tvPermission1,
                                          @NonNull AppCompatTextView tvPermission2,
                                          @NonNull AppCompatTextView tvPermissionTitle,
                                          @NonNull AppCompatTextView tvVideoTime) {
        this.rootView = rootView;
        this.barrierContent = barrierContent;
        this.btnPublish = btnPublish;
        this.cardVideo = cardVideo;
        this.clCommentPermission = clCommentPermission;
        this.clCommentVisibility = clCommentVisibility;
        this.commentSwitch = commentSwitch;
        this.editPublishText = editPublishText;
        this.ivAction1Check = ivAction1Check;
        this.ivAction2Check = ivAction2Check;
        this.ivCancelVideo = ivCancelVideo;
        this.ivPlayVideo = ivPlayVideo;
        this.ivVideoCover = ivVideoCover;
        this.rvPublishImages = rvPublishImages;
        this.topBar = topBar;
        this.tvCommentText = tvCommentText;
        this.tvPermission1 = tvPermission1;
        this.tvPermission2 = tvPermission2;
        this.tvPermissionTitle = tvPermissionTitle;
        this.tvVideoTime = tvVideoTime;
    }

    /**
     * Returns the ConstraintLayout given to bind, with the narrower return type, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent the inflater does not apply the
     * root's XML layout params.
     */
    @NonNull
    public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching even when a parent is given. The parent
        // is still used to build the root's layout params, and any attaching is done explicitly
        // below.
        View root = inflater.inflate(R.layout.activity_publish_dynamic, parent, false);
        // attachToParent must be false when parent is null; otherwise addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so its lookups see the same tree either way.
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout, not only one from inflate.
     * ViewBindings.findChildViewById searches beneath rootView's children, so rootView itself
     * never matches an id.
     */
    @NonNull
    public static ActivityPublishDynamicBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labeled block turns each failed lookup into a jump to the error path after it. The
        // label and the String local below share a name, but Java keeps labels and variables in
        // separate namespaces.
        missingId: {
            id = R.id.barrier_content;
            // A view of the wrong class under this id throws ClassCastException here. Only a null
            // result, meaning not found, takes the missing-id path.
            Barrier barrierContent = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierContent == null) {
                break missingId;
            }

            id = R.id.btn_publish;
            TextView btnPublish = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnPublish == null) {
                break missingId;
            }

            id = R.id.card_video;
            CardView cardVideo = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardVideo == null) {
                break missingId;
            }

            id = R.id.cl_comment_permission;
            ConstraintLayout clCommentPermission = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCommentPermission == null) {
                break missingId;
            }

            id = R.id.cl_comment_visibility;
            ConstraintLayout clCommentVisibility = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clCommentVisibility == null) {
                break missingId;
            }

            // This id is camel-case, unlike its neighbours, so the layout must keep exactly the
            // name commentSwitch.
            id = R.id.commentSwitch;
            Switch commentSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (commentSwitch == null) {
                break missingId;
            }

            id = R.id.edit_publish_text;
            RichEditText editPublishText = (RichEditText) ViewBindings.findChildViewById(rootView, id);
            if (editPublishText == null) {
                break missingId;
            }

            id = R.id.iv_action_1_check;
            AppCompatImageView ivAction1Check = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAction1Check == null) {
                break missingId;
            }

            id = R.id.iv_action_2_check;
            AppCompatImageView ivAction2Check = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAction2Check == null) {
                break missingId;
            }

            id = R.id.iv_cancel_video;
            AppCompatImageView ivCancelVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCancelVideo == null) {
                break missingId;
            }

            id = R.id.iv_play_video;
            AppCompatImageView ivPlayVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlayVideo == null) {
                break missingId;
            }

            id = R.id.iv_video_cover;
            AppCompatImageView ivVideoCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.rv_publish_images;
            RecyclerView rvPublishImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPublishImages == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_comment_text;
            AppCompatTextView tvCommentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommentText == null) {
                break missingId;
            }

            id = R.id.tv_permission_1;
            AppCompatTextView tvPermission1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPermission1 == null) {
                break missingId;
            }

            id = R.id.tv_permission_2;
            AppCompatTextView tvPermission2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPermission2 == null) {
                break missingId;
            }

            id = R.id.tv_permission_title;
            AppCompatTextView tvPermissionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTitle == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            AppCompatTextView tvVideoTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVideoTime == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups returned non-null. The arguments are matched
            // by position, so swapping two views of the same type, such as tvPermission1 and
            // tvPermission2, would still compile.
            return new ActivityPublishDynamicBinding((ConstraintLayout) rootView, barrierContent,
                    btnPublish, cardVideo, clCommentPermission, clCommentVisibility, commentSwitch,
                    editPublishText, ivAction1Check, ivAction2Check, ivCancelVideo, ivPlayVideo,
                    ivVideoCover, rvPublishImages, topBar, tvCommentText, tvPermission1,
                    tvPermission2, tvPermissionTitle, tvVideoTime);
        }
        // id still holds the first failed lookup, and getResourceName gives its full
        // package:type/entry name. For example, if barrier_content is present but btn_publish is
        // absent, id is R.id.btn_publish and the message ends in id/btn_publish; later ids are
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // The return null below is reached only if throwNullPointer returns normally.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

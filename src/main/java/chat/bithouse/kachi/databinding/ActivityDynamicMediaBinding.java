/*
 * Binds the activity_dynamic_media layout. inflate builds the tree and hands its root to bind.
 * bind takes the root as clRoot and looks up fourteen child views by id, including the transition
 * image, photo browser, video surface, cover, progress bar, loading animation and footer, then
 * stores them in a holder whose fields are final. The lookups run in a fixed order and stop at the
 * first null result, and that view's resource name is put into the error message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.dynamic.transition.DynamicTransitionImageView;
import chat.bithouse.kachi.dynamic.view.DynamicFooterView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class ActivityDynamicMediaBinding implements ViewBinding {
  /**
   * Same object as clRoot, because bind passes the cast root for both.
   */
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast rather than looked up, so it never causes the missing-view branch.
   */
  public final ConstraintLayout clRoot;

  public final DynamicFooterView footerView;

  public final DynamicTransitionImageView imageTransitionProxy;

  public final AppCompatImageView ivReplay;

  public final AppCompatImageView ivVideoCover;

  public final LottieAnimationView loadingAV;

  /**
   * Plain View because bind stores its lookup result without a cast, so only absence can fail it.
   */
  public final View mediaBackground;

  public final ProgressBar pbVideo;

  public final PhotoBrowseView photoView;

  public final Space spaceBottom50;

  public final Space spaceTopPlaceholder;

  public final TextureView surface;

  public final TopBarView topBar;

  /**
   * Typed as Space. The lookup casts to Space, so a view of another class with this id throws
   * ClassCastException in bind.
   */
  public final Space vBottom;

  /**
   * Plain View, stored uncast in the same way as mediaBackground.
   */
  public final View vVideoTopMask;

  /**
   * Only bind calls this, after all fourteen lookups have succeeded, so no field is null.
   */
  private ActivityDynamicMediaBinding(ConstraintLayout rootView,
      ConstraintLayout clRoot, DynamicFooterView footerView,
      DynamicTransitionImageView imageTransitionProxy,
      AppCompatImageView ivReplay, AppCompatImageView ivVideoCover,
      LottieAnimationView loadingAV, View mediaBackground,
      ProgressBar pbVideo, PhotoBrowseView photoView,
      Space spaceBottom50, Space spaceTopPlaceholder,
      TextureView surface, TopBarView topBar, Space vBottom,
      View vVideoTopMask) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.footerView = footerView;
    this.imageTransitionProxy = imageTransitionProxy;
    this.ivReplay = ivReplay;
    this.ivVideoCover = ivVideoCover;
    this.loadingAV = loadingAV;
    this.mediaBackground = mediaBackground;
    this.pbVideo = pbVideo;
    this.photoView = photoView;
    this.spaceBottom50 = spaceBottom50;
    this.spaceTopPlaceholder = spaceTopPlaceholder;
    this.surface = surface;
    this.topBar = topBar;
    this.vBottom = vBottom;
    this.vVideoTopMask = vVideoTopMask;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDynamicMediaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDynamicMediaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The explicit addView does the
    // attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDynamicMediaBinding bind(View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      // Taken before any id is assigned and never null-checked, so the root cannot be reported as
      // missing.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.footer_view;
      DynamicFooterView footerView = (DynamicFooterView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.image_transition_proxy;
      // The lookup result is cast to the custom transition view class. A plain image view with
      // this id would fail at the cast, not at the null check.
      DynamicTransitionImageView imageTransitionProxy =
          (DynamicTransitionImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTransitionProxy == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      AppCompatImageView ivReplay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      AppCompatImageView ivVideoCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.loadingAV;
      LottieAnimationView loadingAV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAV == null) {
        break missingId;
      }

      id = R.id.media_background;
      // No cast here, so any view class with this id is accepted.
      View mediaBackground = ViewBindings.findChildViewById(rootView, id);
      if (mediaBackground == null) {
        break missingId;
      }

      id = R.id.pb_video;
      ProgressBar pbVideo = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbVideo == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoBrowseView photoView = (PhotoBrowseView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.space_bottom_50;
      Space spaceBottom50 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom50 == null) {
        break missingId;
      }

      id = R.id.space_top_placeholder;
      Space spaceTopPlaceholder = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceTopPlaceholder == null) {
        break missingId;
      }

      id = R.id.surface;
      // Cast to TextureView, so another class with the surface id throws ClassCastException rather
      // than being reported as missing.
      TextureView surface = (TextureView) ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up by top_bar, an id separate from topBar.
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      Space vBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_video_top_mask;
      View vVideoTopMask = ViewBindings.findChildViewById(rootView, id);
      if (vVideoTopMask == null) {
        break missingId;
      }

      // The root is cast a second time and passed as both rootView and clRoot.
      return new ActivityDynamicMediaBinding((ConstraintLayout) rootView, clRoot, footerView,
          imageTransitionProxy, ivReplay, ivVideoCover, loadingAV, mediaBackground, pbVideo,
          photoView, spaceBottom50, spaceTopPlaceholder, surface, topBar, vBottom, vVideoTopMask);
    }
    // For example, a missing photo_view leaves id equal to R.id.photo_view, and the message ends
    // with its package:id/photo_view name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call returns, which hands the caller null.
    return null;
  }
}

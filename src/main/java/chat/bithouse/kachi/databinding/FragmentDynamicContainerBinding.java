/*
 * Binds the fragment_dynamic_container layout: a ConstraintLayout root holding a tab strip and
 * ViewPager2, a content frame, a cover image, a DynamicPbView, progress, upload and failure texts,
 * and several image views. inflate creates the view tree and bind resolves thirteen child
 * references in declaration order, stopping at the first one the lookup cannot find and reporting
 * its resource name. The root itself is stored twice: as the private rootView returned by getRoot
 * and as the public field root.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.DynamicPbView;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDynamicContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoDynamic;

  @NonNull
  public final DynamicPbView dynamicPb;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RoundRectImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDynamicPost;

  @NonNull
  public final AppCompatImageView ivSendFail;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup, so it can
   * never be the reported missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MainPagerSlidingTabStrip tabLayout;

  /**
   * Typed as AppCompatImageView, so text setters are not available on it.
   */
  @NonNull
  public final AppCompatImageView tvCloseUpload;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvUploadFail;

  @NonNull
  public final AppCompatTextView tvUploadText;

  /**
   * Held as a plain View; bind does not cast it, so any view type with this ID is accepted.
   */
  @NonNull
  public final View vTopPlaceholder;

  /**
   * bind casts to ViewPager2, so the layout must declare that class or a subclass for this ID.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDynamicContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoDynamic, @NonNull DynamicPbView dynamicPb,
      @NonNull FrameLayout flContent, @NonNull RoundRectImageView ivCover,
      @NonNull AppCompatImageView ivDynamicPost, @NonNull AppCompatImageView ivSendFail,
      @NonNull ConstraintLayout root, @NonNull MainPagerSlidingTabStrip tabLayout,
      @NonNull AppCompatImageView tvCloseUpload, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvUploadFail, @NonNull AppCompatTextView tvUploadText,
      @NonNull View vTopPlaceholder, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clVideoDynamic = clVideoDynamic;
    this.dynamicPb = dynamicPb;
    this.flContent = flContent;
    this.ivCover = ivCover;
    this.ivDynamicPost = ivDynamicPost;
    this.ivSendFail = ivSendFail;
    this.root = root;
    this.tabLayout = tabLayout;
    this.tvCloseUpload = tvCloseUpload;
    this.tvProgress = tvProgress;
    this.tvUploadFail = tvUploadFail;
    this.tvUploadText = tvUploadText;
    this.vTopPlaceholder = vTopPlaceholder;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so params come from parent, then adds the root itself when asked; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dynamic_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each null result records its ID and breaks out. When several
    // views are missing, only the first in this order is reported; for example, if both iv_cover
    // and tv_progress are absent, iv_cover is named.
    missingId: {
      // Each cast requires the view under that ID to be the stated class or a subclass; otherwise
      // ClassCastException is thrown rather than a report.
      ConstraintLayout clVideoDynamic =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_video_dynamic);
      if (clVideoDynamic == null) {
        id = R.id.cl_video_dynamic;
        break missingId;
      }

      DynamicPbView dynamicPb = (DynamicPbView) ViewBindings.findChildViewById(rootView, R.id.dynamic_pb);
      if (dynamicPb == null) {
        id = R.id.dynamic_pb;
        break missingId;
      }

      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_content);
      if (flContent == null) {
        id = R.id.fl_content;
        break missingId;
      }

      RoundRectImageView ivCover = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        id = R.id.iv_cover;
        break missingId;
      }

      AppCompatImageView ivDynamicPost =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dynamic_post);
      if (ivDynamicPost == null) {
        id = R.id.iv_dynamic_post;
        break missingId;
      }

      AppCompatImageView ivSendFail =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_send_fail);
      if (ivSendFail == null) {
        id = R.id.iv_send_fail;
        break missingId;
      }

      // The root has no lookup; it must itself be a ConstraintLayout, and it is cast again when
      // the binding is constructed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      MainPagerSlidingTabStrip tabLayout =
          (MainPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      AppCompatImageView tvCloseUpload =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tv_close_upload);
      if (tvCloseUpload == null) {
        id = R.id.tv_close_upload;
        break missingId;
      }

      AppCompatTextView tvProgress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        id = R.id.tv_progress;
        break missingId;
      }

      AppCompatTextView tvUploadFail =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_upload_fail);
      if (tvUploadFail == null) {
        id = R.id.tv_upload_fail;
        break missingId;
      }

      AppCompatTextView tvUploadText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_upload_text);
      if (tvUploadText == null) {
        id = R.id.tv_upload_text;
        break missingId;
      }

      View vTopPlaceholder = ViewBindings.findChildViewById(rootView, R.id.v_top_placeholder);
      if (vTopPlaceholder == null) {
        id = R.id.v_top_placeholder;
        break missingId;
      }

      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }

      // Argument order must match the constructor parameter order exactly, since several
      // parameters share a type and a swap would still compile.
      return new FragmentDynamicContainerBinding((ConstraintLayout) rootView, clVideoDynamic,
          dynamicPb, flContent, ivCover, ivDynamicPost, ivSendFail, root, tabLayout, tvCloseUpload,
          tvProgress, tvUploadFail, tvUploadText, vTopPlaceholder, viewPager);
    }
    // Converts the numeric ID recorded before break into its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

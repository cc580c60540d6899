/*
 * Gives typed access to the views of the dynamic_item_footer layout: a ConstraintLayout root and
 * thirteen required children. These are an animation view, four image views, a Space, three text
 * views and four plain views. inflate builds the tree and hands it to bind. bind resolves each
 * child by id in a fixed order and constructs the binding only when all thirteen exist; otherwise
 * it reports the first absent id. All fields are final and set once by the private constructor.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class DynamicItemFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this LottieAnimationView; it loads and plays no animation.
   */
  @NonNull
  public final LottieAnimationView animLiving;

  @NonNull
  public final ImageView imgDynamicCommentStatus;

  /**
   * Requires an AppCompatImageView or a subclass, unlike the ImageView fields beside it, so a
   * plain ImageView under this id fails bind's cast.
   */
  @NonNull
  public final AppCompatImageView imgDynamicGift;

  @NonNull
  public final ImageView imgDynamicLikeStatus;

  @NonNull
  public final ImageView imgDynamicMore;

  /**
   * A Space takes room but draws nothing. It is still a required child, so bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final Space spaceTop24;

  @NonNull
  public final TextView tvDynamicCommentCount;

  /**
   * Requires an AppCompatTextView, while the two other count fields accept any TextView.
   */
  @NonNull
  public final AppCompatTextView tvDynamicGiftCount;

  @NonNull
  public final TextView tvDynamicLikeCount;

  /**
   * The four click fields are plain View, so bind accepts any view class under their ids.
   */
  @NonNull
  public final View vCommentClick;

  @NonNull
  public final View vGiftClick;

  @NonNull
  public final View vLikeClick;

  @NonNull
  public final View vMoreClick;

  private DynamicItemFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLiving, @NonNull ImageView imgDynamicCommentStatus,
      @NonNull AppCompatImageView imgDynamicGift, @NonNull ImageView imgDynamicLikeStatus,
      @NonNull ImageView imgDynamicMore, @NonNull Space spaceTop24,
      @NonNull TextView tvDynamicCommentCount, @NonNull AppCompatTextView tvDynamicGiftCount,
      @NonNull TextView tvDynamicLikeCount, @NonNull View vCommentClick, @NonNull View vGiftClick,
      @NonNull View vLikeClick, @NonNull View vMoreClick) {
    this.rootView = rootView;
    this.animLiving = animLiving;
    this.imgDynamicCommentStatus = imgDynamicCommentStatus;
    this.imgDynamicGift = imgDynamicGift;
    this.imgDynamicLikeStatus = imgDynamicLikeStatus;
    this.imgDynamicMore = imgDynamicMore;
    this.spaceTop24 = spaceTop24;
    this.tvDynamicCommentCount = tvDynamicCommentCount;
    this.tvDynamicGiftCount = tvDynamicGiftCount;
    this.tvDynamicLikeCount = tvDynamicLikeCount;
    this.vCommentClick = vCommentClick;
    this.vGiftClick = vGiftClick;
    this.vLikeClick = vLikeClick;
    this.vMoreClick = vMoreClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dynamic_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a child is missing, the root has already been attached.
    return bind(root);
  }

  @NonNull
  public static DynamicItemFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // This labelled block either returns a binding or is left by break; only a break reaches the
    // error code after it.
    missingId: {
      id = R.id.anim_living;
      // A view with this id but of another class throws ClassCastException here rather than the
      // missing-view error.
      LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.anim_living);
      if (animLiving == null) {
        break missingId;
      }

      id = R.id.img_dynamic_comment_status;
      ImageView imgDynamicCommentStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_dynamic_comment_status);
      if (imgDynamicCommentStatus == null) {
        break missingId;
      }

      id = R.id.img_dynamic_gift;
      AppCompatImageView imgDynamicGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_dynamic_gift);
      if (imgDynamicGift == null) {
        break missingId;
      }

      id = R.id.img_dynamic_like_status;
      ImageView imgDynamicLikeStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_dynamic_like_status);
      if (imgDynamicLikeStatus == null) {
        break missingId;
      }

      id = R.id.img_dynamic_more;
      ImageView imgDynamicMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_dynamic_more);
      if (imgDynamicMore == null) {
        break missingId;
      }

      id = R.id.space_top_24;
      Space spaceTop24 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_top_24);
      if (spaceTop24 == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_comment_count;
      TextView tvDynamicCommentCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dynamic_comment_count);
      if (tvDynamicCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_gift_count;
      AppCompatTextView tvDynamicGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_dynamic_gift_count);
      if (tvDynamicGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_like_count;
      TextView tvDynamicLikeCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_dynamic_like_count);
      if (tvDynamicLikeCount == null) {
        break missingId;
      }

      id = R.id.v_comment_click;
      // This lookup has no cast, matching the plain View field type.
      View vCommentClick = ViewBindings.findChildViewById(rootView, R.id.v_comment_click);
      if (vCommentClick == null) {
        break missingId;
      }

      id = R.id.v_gift_click;
      View vGiftClick = ViewBindings.findChildViewById(rootView, R.id.v_gift_click);
      if (vGiftClick == null) {
        break missingId;
      }

      id = R.id.v_like_click;
      View vLikeClick = ViewBindings.findChildViewById(rootView, R.id.v_like_click);
      if (vLikeClick == null) {
        break missingId;
      }

      id = R.id.v_more_click;
      View vMoreClick = ViewBindings.findChildViewById(rootView, R.id.v_more_click);
      if (vMoreClick == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so no field of a returned binding is
      // null. The root's cast to ConstraintLayout happens here, last.
      return new DynamicItemFooterBinding((ConstraintLayout) rootView, animLiving,
          imgDynamicCommentStatus, imgDynamicGift, imgDynamicLikeStatus, imgDynamicMore,
          spaceTop24, tvDynamicCommentCount, tvDynamicGiftCount, tvDynamicLikeCount,
          vCommentClick, vGiftClick, vLikeClick, vMoreClick);
    }
    // The order of lookups decides the name reported. If img_dynamic_gift and v_more_click are
    // both absent, img_dynamic_gift is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java needs a return here, since the helper call is not a throw statement.
    return null;
  }
}

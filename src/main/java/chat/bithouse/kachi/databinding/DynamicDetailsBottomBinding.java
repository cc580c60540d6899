/*
 * Wraps the dynamic_details_bottom layout, a ConstraintLayout bar with an animation, gift, like
 * and more icons, counters, an input field with a mark view, a SayHiView and a spacer. Both
 * inflate overloads end in bind. bind looks up ten children in a fixed order and builds the
 * binding only when all of them are found; otherwise it passes the first missing id to
 * ThrowHelperAdapter.throwNullPointer. All fields are final and belong to the single inflated tree
 * that bind received.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import chat.bithouse.kachi.biz.baseui.widget.main.SayHiView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class DynamicDetailsBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so bind fails with ClassCastException if the view with id
   * anim_living is some other type.
   */
  @NonNull
  public final LottieAnimationView animLiving;

  @NonNull
  public final AppCompatImageView imgDynamicGift;

  @NonNull
  public final ImageView imgDynamicLikeStatus;

  @NonNull
  public final ImageView imgDynamicMore;

  @NonNull
  public final EditText inputET;

  /**
   * Typed as a plain View, so bind accepts any view type carrying the inputMark id.
   */
  @NonNull
  public final View inputMark;

  @NonNull
  public final SayHiView sayHiView;

  /**
   * A Space only takes up room, yet bind still requires it to exist.
   */
  @NonNull
  public final Space spaceEnd8;

  /**
   * The gift count is an AppCompatTextView while the like count below is a plain TextView; each
   * cast in bind must match the XML type.
   */
  @NonNull
  public final AppCompatTextView tvDynamicGiftCount;

  @NonNull
  public final TextView tvDynamicLikeCount;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private DynamicDetailsBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLiving, @NonNull AppCompatImageView imgDynamicGift,
      @NonNull ImageView imgDynamicLikeStatus, @NonNull ImageView imgDynamicMore,
      @NonNull EditText inputET, @NonNull View inputMark, @NonNull SayHiView sayHiView,
      @NonNull Space spaceEnd8, @NonNull AppCompatTextView tvDynamicGiftCount,
      @NonNull TextView tvDynamicLikeCount) {
    this.rootView = rootView;
    this.animLiving = animLiving;
    this.imgDynamicGift = imgDynamicGift;
    this.imgDynamicLikeStatus = imgDynamicLikeStatus;
    this.imgDynamicMore = imgDynamicMore;
    this.inputET = inputET;
    this.inputMark = inputMark;
    this.sayHiView = sayHiView;
    this.spaceEnd8 = spaceEnd8;
    this.tvDynamicGiftCount = tvDynamicGiftCount;
    this.tvDynamicLikeCount = tvDynamicLikeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDetailsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root has no layout params built from a container until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is left to the attachToParent branch below.
    View root = inflater.inflate(R.layout.dynamic_details_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDetailsBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // For example, if every lookup through sayHiView succeeds and space_end_8 returns null, the
    // block breaks with id set to R.id.space_end_8; the gift and like counts are never looked up.
    missingId: {
      id = R.id.anim_living;
      LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animLiving == null) {
        break missingId;
      }

      id = R.id.img_dynamic_gift;
      AppCompatImageView imgDynamicGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicGift == null) {
        break missingId;
      }

      id = R.id.img_dynamic_like_status;
      ImageView imgDynamicLikeStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicLikeStatus == null) {
        break missingId;
      }

      id = R.id.img_dynamic_more;
      ImageView imgDynamicMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicMore == null) {
        break missingId;
      }

      id = R.id.inputET;
      EditText inputET = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputET == null) {
        break missingId;
      }

      id = R.id.inputMark;
      View inputMark = ViewBindings.findChildViewById(rootView, id);
      if (inputMark == null) {
        break missingId;
      }

      id = R.id.sayHiView;
      SayHiView sayHiView = (SayHiView) ViewBindings.findChildViewById(rootView, id);
      if (sayHiView == null) {
        break missingId;
      }

      id = R.id.space_end_8;
      Space spaceEnd8 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd8 == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_gift_count;
      AppCompatTextView tvDynamicGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_like_count;
      TextView tvDynamicLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicLikeCount == null) {
        break missingId;
      }

      // The root is cast and not looked up, so it must be a ConstraintLayout even when all ten
      // children are present.
      return new DynamicDetailsBottomBinding((ConstraintLayout) rootView, animLiving, imgDynamicGift,
          imgDynamicLikeStatus, imgDynamicMore, inputET, inputMark, sayHiView, spaceEnd8,
          tvDynamicGiftCount, tvDynamicLikeCount);
    }
    // getResourceName maps the id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}

/*
 * Gives typed access to the views of the dynamic_image_text_image_big_item layout: a
 * ConstraintLayout root, which also fills bigCard, and seven required children. The inflate
 * methods build the view tree and pass it to bind. bind looks each child up by id and either
 * builds the binding or reports the first id it could not find. The constructor is private, so
 * inflate and bind are the only ways to get an instance, and every field is set once there.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class DynamicImageTextImageBigItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bigCard;

  @NonNull
  public final RoundRectImageView imgDynamicPic;

  @NonNull
  public final RoundRectFrameLayout imgFL;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final AppCompatImageView ivPlaceholderImage;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  @NonNull
  public final LottieAnimationView loadingAV;

  @NonNull
  public final View vPicBg;

  private DynamicImageTextImageBigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bigCard, @NonNull RoundRectImageView imgDynamicPic,
      @NonNull RoundRectFrameLayout imgFL, @NonNull AppCompatImageView ivPlaceholder,
      @NonNull AppCompatImageView ivPlaceholderImage, @NonNull AppCompatImageView ivPlayVideo,
      @NonNull LottieAnimationView loadingAV, @NonNull View vPicBg) {
    this.rootView = rootView;
    this.bigCard = bigCard;
    this.imgDynamicPic = imgDynamicPic;
    this.imgFL = imgFL;
    this.ivPlaceholder = ivPlaceholder;
    this.ivPlaceholderImage = ivPlaceholderImage;
    this.ivPlayVideo = ivPlayVideo;
    this.loadingAV = loadingAV;
    this.vPicBg = vPicBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicImageTextImageBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached, so the caller
    // must add it to a tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicImageTextImageBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dynamic_image_text_image_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the root is already attached when bind
    // fails.
    return bind(root);
  }

  @NonNull
  public static DynamicImageTextImageBigItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // The root doubles as bigCard and is cast before any lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout bigCard = (ConstraintLayout) rootView;

      id = R.id.img_dynamic_pic;
      // A view found under this id but of another class throws ClassCastException here instead of
      // taking the missing-view path.
      RoundRectImageView imgDynamicPic = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.img_dynamic_pic);
      if (imgDynamicPic == null) {
        break missingId;
      }

      id = R.id.imgFL;
      RoundRectFrameLayout imgFL = (RoundRectFrameLayout) ViewBindings.findChildViewById(rootView, R.id.imgFL);
      if (imgFL == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      AppCompatImageView ivPlaceholder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_placeholder);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_image;
      AppCompatImageView ivPlaceholderImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_placeholder_image);
      if (ivPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      AppCompatImageView ivPlayVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_play_video);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.loadingAV;
      LottieAnimationView loadingAV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.loadingAV);
      if (loadingAV == null) {
        break missingId;
      }

      id = R.id.v_pic_bg;
      View vPicBg = ViewBindings.findChildViewById(rootView, R.id.v_pic_bg);
      if (vPicBg == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so a returned binding holds no null child.
      return new DynamicImageTextImageBigItemBinding((ConstraintLayout) rootView, bigCard,
          imgDynamicPic, imgFL, ivPlaceholder, ivPlaceholderImage, ivPlayVideo, loadingAV, vPicBg);
    }
    // The first failed lookup in order decides the message: if both iv_placeholder and loadingAV
    // are absent, id still holds iv_placeholder when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java needs this path to end in a return, since the helper call above is not a throw
    // statement.
    return null;
  }
}

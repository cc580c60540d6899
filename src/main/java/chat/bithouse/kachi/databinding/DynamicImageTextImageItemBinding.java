/*
 * Gives typed access to the views of the dynamic_image_text_image_item layout: a ConstraintLayout
 * root and four required children. inflate builds the tree and hands it to bind. bind resolves the
 * children by id in a fixed order and constructs the binding only when all are present; otherwise
 * it reports the first absent id.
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
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class DynamicImageTextImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView imgDynamicPic;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final AppCompatImageView ivPlaceholderImage;

  @NonNull
  public final LottieAnimationView loadingAV;

  private DynamicImageTextImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView imgDynamicPic, @NonNull AppCompatImageView ivPlaceholder,
      @NonNull AppCompatImageView ivPlaceholderImage, @NonNull LottieAnimationView loadingAV) {
    this.rootView = rootView;
    this.imgDynamicPic = imgDynamicPic;
    this.ivPlaceholder = ivPlaceholder;
    this.ivPlaceholderImage = ivPlaceholderImage;
    this.loadingAV = loadingAV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicImageTextImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicImageTextImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dynamic_image_text_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a bind failure still leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static DynamicImageTextImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // This labelled block either returns a binding or is left by break; only a break reaches the
    // error code after it.
    missingId: {
      id = R.id.img_dynamic_pic;
      // A view found with this id but of another class throws ClassCastException, not the
      // missing-view error.
      RoundRectImageView imgDynamicPic = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.img_dynamic_pic);
      if (imgDynamicPic == null) {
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

      id = R.id.loadingAV;
      LottieAnimationView loadingAV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.loadingAV);
      if (loadingAV == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout therefore shows up as ClassCastException only when all four lookups
      // succeed.
      return new DynamicImageTextImageItemBinding((ConstraintLayout) rootView, imgDynamicPic,
          ivPlaceholder, ivPlaceholderImage, loadingAV);
    }
    // getResourceName expands the numeric id to its full package:type/entry name. For example, it
    // gives the name of iv_placeholder when that view is the first one missing, even if loadingAV
    // is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java needs a return here, since the helper call above is not a throw statement.
    return null;
  }
}

/*
 * Binds room_lucky_bag_view to thirteen typed child references under a FrameLayout root. inflate
 * creates the tree without letting the inflater attach it, optionally adds it to the parent, and
 * then hands it to bind. bind looks each child up by id in a fixed order and builds the holder
 * only when all of them are found. The first id that cannot be found stops binding and is reported
 * by resource name. Apart from these references the class keeps no state and runs no animation or
 * layout logic of its own.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class RoomLuckyBagViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flAnimViewContent;

  @NonNull
  public final ImageView goLogoIV;

  /**
   * A Guideline has no visible content, but it is still a required lookup and must be present for
   * binding to succeed.
   */
  @NonNull
  public final Guideline guideTop;

  /**
   * hotBgView and vBg are typed as plain View, so any view class under those ids passes the
   * lookup.
   */
  @NonNull
  public final View hotBgView;

  /**
   * The two Lottie views are only handed out here; starting, stopping and loading animations is
   * left to callers.
   */
  @NonNull
  public final LottieAnimationView hotHeatAV;

  @NonNull
  public final LottieAnimationView hotRankAV;

  @NonNull
  public final TextView hotTV;

  @NonNull
  public final ConstraintLayout hotView;

  @NonNull
  public final AppCompatImageView ivBtImage;

  /**
   * luckyBagView is a child FrameLayout found by id and is separate from the FrameLayout root that
   * getRoot() returns. The search starts below rootView, so the root itself cannot satisfy this
   * id.
   */
  @NonNull
  public final FrameLayout luckyBagView;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final View vBg;

  /**
   * The parameter order must match the call at the end of bind. Several parameters share a type,
   * such as hotHeatAV with hotRankAV and hotTV with timeTV, so a swap would still compile and bind
   * the wrong views.
   */
  private RoomLuckyBagViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull FrameLayout flAnimViewContent,
      @NonNull ImageView goLogoIV, @NonNull Guideline guideTop, @NonNull View hotBgView,
      @NonNull LottieAnimationView hotHeatAV, @NonNull LottieAnimationView hotRankAV,
      @NonNull TextView hotTV, @NonNull ConstraintLayout hotView,
      @NonNull AppCompatImageView ivBtImage, @NonNull FrameLayout luckyBagView,
      @NonNull TextView timeTV, @NonNull View vBg) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.flAnimViewContent = flAnimViewContent;
    this.goLogoIV = goLogoIV;
    this.guideTop = guideTop;
    this.hotBgView = hotBgView;
    this.hotHeatAV = hotHeatAV;
    this.hotRankAV = hotRankAV;
    this.hotTV = hotTV;
    this.hotView = hotView;
    this.ivBtImage = ivBtImage;
    this.luckyBagView = luckyBagView;
    this.timeTV = timeTV;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLuckyBagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLuckyBagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching, so the returned view is the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.room_lucky_bag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLuckyBagViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_animView_content;
      FrameLayout flAnimViewContent = ViewBindings.findChildViewById(rootView, id);
      if (flAnimViewContent == null) {
        break missingId;
      }

      id = R.id.goLogoIV;
      ImageView goLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (goLogoIV == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.hotBgView;
      View hotBgView = ViewBindings.findChildViewById(rootView, id);
      if (hotBgView == null) {
        break missingId;
      }

      id = R.id.hotHeatAV;
      LottieAnimationView hotHeatAV = ViewBindings.findChildViewById(rootView, id);
      if (hotHeatAV == null) {
        break missingId;
      }

      id = R.id.hotRankAV;
      LottieAnimationView hotRankAV = ViewBindings.findChildViewById(rootView, id);
      if (hotRankAV == null) {
        break missingId;
      }

      id = R.id.hotTV;
      TextView hotTV = ViewBindings.findChildViewById(rootView, id);
      if (hotTV == null) {
        break missingId;
      }

      id = R.id.hotView;
      // Lookup order does not change the bound result; it only decides which id is reported when
      // more than one is missing.
      ConstraintLayout hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.iv_bt_image;
      AppCompatImageView ivBtImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBtImage == null) {
        break missingId;
      }

      id = R.id.luckyBagView;
      FrameLayout luckyBagView = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagView == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, id);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all thirteen lookups succeed, so a root of
      // another type fails with a ClassCastException rather than with the missing-id message.
      return new RoomLuckyBagViewBinding((FrameLayout) rootView, clBottom, flAnimViewContent,
          goLogoIV, guideTop, hotBgView, hotHeatAV, hotRankAV, hotTV, hotView, ivBtImage,
          luckyBagView, timeTV, vBg);
    }
    // For instance, if every view up to hotTV is found but hotView is absent, id equals
    // R.id.hotView and the message names id/hotView. iv_bt_image, luckyBagView, timeTV and v_bg
    // are then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

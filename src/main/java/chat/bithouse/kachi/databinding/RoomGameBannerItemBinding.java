/*
 * Binds the room_game_banner_item layout, whose FrameLayout root holds two AppCompatImageViews, a
 * RoundRectImageView, a ConstraintLayout Group and a LottieAnimationView. bind looks up these five
 * children in order and builds the binding only when all of them are present. Otherwise it reports
 * the first missing ID through the throw helper.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class RoomGameBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBannerItem;

  /**
   * A ConstraintLayout Group is itself a View found by ID, so it is required just like the images.
   */
  @NonNull
  public final Group ivGroup;

  @NonNull
  public final RoundRectImageView ivPlaceholder;

  @NonNull
  public final AppCompatImageView ivPlaceholder2;

  /**
   * A LottieAnimationView from the Lottie library; the cast in bind requires that type or a
   * subclass.
   */
  @NonNull
  public final LottieAnimationView luckyPanView;

  private RoomGameBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBannerItem, @NonNull Group ivGroup,
      @NonNull RoundRectImageView ivPlaceholder, @NonNull AppCompatImageView ivPlaceholder2,
      @NonNull LottieAnimationView luckyPanView) {
    this.rootView = rootView;
    this.ivBannerItem = ivBannerItem;
    this.ivGroup = ivGroup;
    this.ivPlaceholder = ivPlaceholder;
    this.ivPlaceholder2 = ivPlaceholder2;
    this.luckyPanView = luckyPanView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGameBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGameBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the FrameLayout root is returned and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.room_game_banner_item, parent, false);
    // Attaching with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGameBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID under test, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.iv_banner_item;
      AppCompatImageView ivBannerItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_banner_item);
      if (ivBannerItem == null) {
        break missingId;
      }

      id = R.id.ivGroup;
      Group ivGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.ivGroup);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      RoundRectImageView ivPlaceholder = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_placeholder);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_placeholder2;
      AppCompatImageView ivPlaceholder2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_placeholder2);
      if (ivPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.luckyPanView;
      LottieAnimationView luckyPanView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.luckyPanView);
      if (luckyPanView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException.
      return new RoomGameBannerItemBinding((FrameLayout) rootView, ivBannerItem, ivGroup,
          ivPlaceholder, ivPlaceholder2, luckyPanView);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Reached only if throwNullPointer returns without throwing.
    return null;
  }
}

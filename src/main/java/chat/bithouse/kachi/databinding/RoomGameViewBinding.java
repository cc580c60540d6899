/*
 * Binds room_game_view, a FrameLayout root holding a BannerViewPager, an ImageView and an
 * IndicatorView from the bannerview and indicator libraries. bind finds these three by ID and
 * reports the first one that is missing. It exposes the root twice, both as getRoot() and as
 * container.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import unnamed.ThrowHelperAdapter;

public final class RoomGameViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  /**
   * The same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView gameLogoIV;

  @NonNull
  public final IndicatorView mIndicatorView;

  private RoomGameViewBinding(@NonNull FrameLayout rootView, @NonNull BannerViewPager banner,
      @NonNull FrameLayout container, @NonNull ImageView gameLogoIV,
      @NonNull IndicatorView mIndicatorView) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.gameLogoIV = gameLogoIV;
    this.mIndicatorView = mIndicatorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the addView below attaches it
    // only on request, and only with a non-null parent.
    View root = inflater.inflate(R.layout.room_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGameViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below jumps past construction, leaving id naming the missing view.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = (BannerViewPager) ViewBindings.findChildViewById(rootView, R.id.banner);
      if (banner == null) {
        break missingId;
      }

      // container is the root itself, which findChildViewById cannot return because it only
      // searches descendants; this cast runs after banner is found, so a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.gameLogoIV;
      ImageView gameLogoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gameLogoIV);
      if (gameLogoIV == null) {
        break missingId;
      }

      id = R.id.mIndicatorView;
      IndicatorView mIndicatorView = (IndicatorView) ViewBindings.findChildViewById(rootView, R.id.mIndicatorView);
      if (mIndicatorView == null) {
        break missingId;
      }

      return new RoomGameViewBinding((FrameLayout) rootView, banner, container, gameLogoIV,
          mIndicatorView);
    }
    // Resolves id to its resource name for the message, e.g. a name ending in id/gameLogoIV when
    // that ImageView is absent.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

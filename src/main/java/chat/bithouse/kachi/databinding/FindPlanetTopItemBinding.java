/*
 * Binds the find_planet_top_item layout, whose root is a single LottieAnimationView with no
 * children to look up. Both inflate overloads pass the inflated root to bind, which treats that
 * root as the animation view itself. As a result, getRoot and lottieView return the same object.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class FindPlanetTopItemBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  private FindPlanetTopItemBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindPlanetTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPlanetTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.find_planet_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindPlanetTopItemBinding bind(@NonNull View rootView) {
    // This null check is the only failure path in this bind; a null root is reported to the helper
    // under the name "rootView".
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // The root is the animation view, so the field and getRoot share one object; a root of any
    // other type throws ClassCastException here, as no child lookup is made.
    LottieAnimationView lottieView = (LottieAnimationView) rootView;

    return new FindPlanetTopItemBinding((LottieAnimationView) rootView, lottieView);
  }
}

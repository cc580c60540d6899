/*
 * Wraps the find_shooting_star layout, which has two shooting-star images, numbered 0 and 1, under
 * a ConstraintLayout root. Each inflate overload inflates the layout, optionally attaches it, and
 * calls bind. bind requires both images and looks them up in index order, so a layout missing both
 * reports img_shooting_star0. When a lookup fails, the resource name of the missing id is put into
 * the error message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FindShootingStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShootingStar0;

  @NonNull
  public final ImageView imgShootingStar1;

  private FindShootingStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgShootingStar0, @NonNull ImageView imgShootingStar1) {
    this.rootView = rootView;
    this.imgShootingStar0 = imgShootingStar0;
    this.imgShootingStar1 = imgShootingStar1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindShootingStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindShootingStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root suitable layout params; the
    // later addView attaches it once, and only when asked.
    View root = inflater.inflate(R.layout.find_shooting_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindShootingStarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set just before each lookup, so a break carries the id of the image that failed and
      // later lookups are skipped.
      id = R.id.img_shooting_star0;
      ImageView imgShootingStar0 = ViewBindings.findChildViewById(rootView, R.id.img_shooting_star0);
      if (imgShootingStar0 == null) {
        break missingId;
      }

      id = R.id.img_shooting_star1;
      ImageView imgShootingStar1 = ViewBindings.findChildViewById(rootView, R.id.img_shooting_star1);
      if (imgShootingStar1 == null) {
        break missingId;
      }

      // The root is cast here, so a top element that is not a ConstraintLayout throws
      // ClassCastException even after both images are found.
      return new FindShootingStarBinding((ConstraintLayout) rootView, imgShootingStar0,
          imgShootingStar1);
    }
    // getResourceName turns the leftover id into a name such as package:id/img_shooting_star1 for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

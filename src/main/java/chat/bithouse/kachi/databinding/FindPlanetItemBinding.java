/*
 * Binds the find_planet_item layout, which shows a planet icon image and a planet name text under
 * a ConstraintLayout root. Inflation always ends in bind, which finds img_planet_icon first and
 * then tv_planet_name. The binding exists only when both are found; otherwise the first missing id
 * is reported by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FindPlanetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlanetIcon;

  @NonNull
  public final TextView tvPlanetName;

  private FindPlanetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlanetIcon, @NonNull TextView tvPlanetName) {
    this.rootView = rootView;
    this.imgPlanetIcon = imgPlanetIcon;
    this.tvPlanetName = tvPlanetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindPlanetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindPlanetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params during inflation, while the explicit addView is
    // the only place the view is attached.
    View root = inflater.inflate(R.layout.find_planet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindPlanetItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup makes the failure path report the exact view that broke out;
      // when the icon is absent the name lookup is never tried.
      id = R.id.img_planet_icon;
      ImageView imgPlanetIcon = ViewBindings.findChildViewById(rootView, R.id.img_planet_icon);
      if (imgPlanetIcon == null) {
        break missingId;
      }

      id = R.id.tv_planet_name;
      TextView tvPlanetName = ViewBindings.findChildViewById(rootView, R.id.tv_planet_name);
      if (tvPlanetName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this layout's top element must be one or the cast
      // throws.
      return new FindPlanetItemBinding((ConstraintLayout) rootView, imgPlanetIcon, tvPlanetName);
    }
    // The leftover id is turned into its full resource name, for example
    // package:id/img_planet_icon, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

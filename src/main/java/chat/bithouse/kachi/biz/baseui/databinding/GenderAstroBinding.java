/*
 * Binds the gender_astro layout, a ConstraintLayout holding a gender ImageView and an astro
 * TextView. The inflate overloads create the tree, and bind resolves both children by id. bind
 * returns a holder only when both children are present; otherwise it reports the first missing id
 * by name.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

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

public final class GenderAstroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPublisherGender;

  @NonNull
  public final TextView tvPublisherAstro;

  private GenderAstroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPublisherGender, @NonNull TextView tvPublisherAstro) {
    this.rootView = rootView;
    this.imgPublisherGender = imgPublisherGender;
    this.tvPublisherAstro = tvPublisherAstro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenderAstroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent; with false, parent may be null and only affects
   * the layout params of the root.
   */
  @NonNull
  public static GenderAstroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gender_astro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenderAstroBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order, img_publisher_gender first; if it is absent, id stays on it
    // and tv_publisher_astro is never searched.
    missingId: {
      id = R.id.img_publisher_gender;
      ImageView imgPublisherGender = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPublisherGender == null) {
        break missingId;
      }

      id = R.id.tv_publisher_astro;
      TextView tvPublisherAstro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherAstro == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException, even after
      // both children were found.
      return new GenderAstroBinding((ConstraintLayout) rootView, imgPublisherGender,
          tvPublisherAstro);
    }
    // For a missing tv_publisher_astro, this text ends in id/tv_publisher_astro and is appended to
    // the fixed prefix with concat.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the gallery crop layout. inflate loads the layout and passes its root to bind, which looks
 * up the back view, crop view, toolbar and confirm text by id, in that order. It keeps them in
 * final fields next to a LinearLayout root. If a view is missing, the lookups stop and the
 * resource name of its id goes into the error message, and no binding is built.
 */
package com.galbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbedex.R;

import com.galbedex.widget.BackView;
import com.galbedex.widget.crop.UCropView;

import unnamed.ThrowHelperAdapter;

public final class ActivityGalleryCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackView backView;

  @NonNull
  public final UCropView cv;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvConfirm;

  private ActivityGalleryCropBinding(@NonNull LinearLayout rootView, @NonNull BackView backView,
      @NonNull UCropView cv, @NonNull FrameLayout toolbar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.backView = backView;
    this.cv = cv;
    this.toolbar = toolbar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as giving no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params even though attachToRoot is false. Attaching is done
    // below by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gallery_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryCropBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. id keeps the last id tried;
    // if backView and cv are found but toolbar is not, R.id.toolbar is the name reported.
    missingId: {
      id = R.id.backView;
      BackView backView = (BackView) ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.cv;
      UCropView cv = (UCropView) ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass; a root of another type throws
      // ClassCastException.
      return new ActivityGalleryCropBinding((LinearLayout) rootView, backView, cv, toolbar,
          tvConfirm);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
		            .concat(rootView.getResources().getResourceName(id)));
        return null;
  }
}

/*
 * Binds the image fragment layout, a FrameLayout root holding one required PhotoView. inflate
 * creates the tree and bind fetches the PhotoView by id. bind then pairs it with the root in a new
 * binding. If the PhotoView is not found, its id's resource name goes into the error message
 * instead.
 */
package com.galbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbedex.R;

import com.github.chrisbanes.photoview.PhotoView;

import unnamed.ThrowHelperAdapter;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView mPhotoView;

  private FragmentImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView mPhotoView) {
    this.rootView = rootView;
    this.mPhotoView = mPhotoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view unattached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by hand below, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mPhotoView;
      PhotoView mPhotoView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (mPhotoView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new FragmentImageBinding((FrameLayout) rootView, mPhotoView);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
		            .concat(rootView.getResources().getResourceName(id)));
        return null;
  }
}

/*
 * Wraps a single ColorfulCircleView that is the whole layout of a list item, with no children to
 * look up. inflate builds the view and bind wraps it, so the only check bind makes is for a null
 * root.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.faceunity.ui.circle.ColorfulCircleView;

import unnamed.ThrowHelperAdapter;

public final class ListItemControlColorfulCircleBinding implements ViewBinding {

  @NonNull
  private final ColorfulCircleView rootView;

  /**
   * ivColorful is the same object as rootView; the field exposes the root under its own name.
   */
  @NonNull
  public final ColorfulCircleView ivColorful;

  private ListItemControlColorfulCircleBinding(@NonNull ColorfulCircleView rootView,
      @NonNull ColorfulCircleView ivColorful) {
    this.rootView = rootView;
    this.ivColorful = ivColorful;
  }

  @Override
  @NonNull
  public ColorfulCircleView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemControlColorfulCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemControlColorfulCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_control_colorful_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemControlColorfulCircleBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is caught here and reported as
    // rootView. The return after it only satisfies the compiler.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // The cast throws ClassCastException if the view passed in is not a ColorfulCircleView.
    ColorfulCircleView ivColorful = (ColorfulCircleView) rootView;

    return new ListItemControlColorfulCircleBinding(ivColorful, ivColorful);
  }
}

/*
 * Binds the list_item_control_image_square layout, a LinearLayout root holding a single plain
 * ImageView. Either inflate overload ends in bind, which checks for that one child and constructs
 * the instance only when it exists, so ivControl is never null on a returned binding.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Use the {@link ListItemControlImageSquareBinding#inflate} method to gain a instance of
 * this class.
 */
public final class ListItemControlImageSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivControl;

  private ListItemControlImageSquareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivControl) {
    this.rootView = rootView;
    this.ivControl = ivControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemControlImageSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams are built for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ListItemControlImageSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is this layout's root. The
    // optional addView then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_control_image_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ListItemControlImageSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches rootView's children for iv_control. On failure, id is set just before
      // the break so the message below can name it.
      ImageView ivControl = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_control);
      if (ivControl == null) {
        id = R.id.iv_control;
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // raised.
      return new ListItemControlImageSquareBinding((LinearLayout) rootView, ivControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

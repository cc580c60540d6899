/*
 * Binds the popup_dual_face layout, whose root is a single TextView with no child views to
 * resolve. inflate builds the view and bind wraps it after a null check, so getRoot returns the
 * TextView itself.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Use the {@link PopupDualFaceBinding#inflate} method to gain a instance of
 * this class.
 */
public final class PopupDualFaceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PopupDualFaceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDualFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static PopupDualFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the TextView itself comes back. It is attached only
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_dual_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static PopupDualFaceBinding bind(@NonNull View rootView) {
    // With no children to look up, bind guards only against a null root. The message passed to
    // throwNullPointer names the parameter rather than a resource ID.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // The layout root must be a TextView; any other view type makes this cast throw
    // ClassCastException.
    return new PopupDualFaceBinding((TextView) rootView);
  }
}

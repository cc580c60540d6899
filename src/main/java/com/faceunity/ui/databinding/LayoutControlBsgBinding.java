/*
 * Wraps the layout_control_bsg layout, whose top view is a BgSegGreenControlView, so the binding
 * holds only that root and getRoot returns it typed as such.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.BgSegGreenControlView;

import unnamed.ThrowHelperAdapter;

public final class LayoutControlBsgBinding implements ViewBinding {
  @NonNull
  private final BgSegGreenControlView rootView;

  private LayoutControlBsgBinding(@NonNull BgSegGreenControlView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BgSegGreenControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlBsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlBsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_control_bsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlBsgBinding bind(@NonNull View rootView) {
    // A null root goes to ThrowHelperAdapter.throwNullPointer with the message rootView before the
    // cast is attempted.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // Succeeds only when the root is a BgSegGreenControlView or subclass; a root of any other
    // class throws ClassCastException.
    return new LayoutControlBsgBinding((BgSegGreenControlView) rootView);
  }
}

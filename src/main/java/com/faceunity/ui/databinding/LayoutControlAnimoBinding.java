/*
 * Wraps the layout_control_animo layout, whose top view is itself an AnimojiControlView, so the
 * binding holds no child references and getRoot returns that view with its own type.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.AnimojiControlView;

import unnamed.ThrowHelperAdapter;

public final class LayoutControlAnimoBinding implements ViewBinding {
  @NonNull
  private final AnimojiControlView rootView;

  private LayoutControlAnimoBinding(@NonNull AnimojiControlView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnimojiControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlAnimoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlAnimoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_control_animo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlAnimoBinding bind(@NonNull View rootView) {
    // A null root goes to ThrowHelperAdapter.throwNullPointer with the message rootView before any
    // cast is tried.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // Succeeds only if the root is an AnimojiControlView or subclass; any other view class throws
    // ClassCastException.
    return new LayoutControlAnimoBinding((AnimojiControlView) rootView);
  }
}

/*
 * Wraps the layout_control_avatar layout, whose top view is an AvatarControlView, so the binding
 * keeps only that root and getRoot returns it with its own type.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.AvatarControlView;

import unnamed.ThrowHelperAdapter;

public final class LayoutControlAvatarBinding implements ViewBinding {
  @NonNull
  private final AvatarControlView rootView;

  private LayoutControlAvatarBinding(@NonNull AvatarControlView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AvatarControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_control_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlAvatarBinding bind(@NonNull View rootView) {
    // A null root is handed to ThrowHelperAdapter.throwNullPointer with the message rootView
    // instead of reaching the cast.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // Works only when the inflated root is an AvatarControlView or subclass; another root class
    // throws ClassCastException here.
    return new LayoutControlAvatarBinding((AvatarControlView) rootView);
  }
}

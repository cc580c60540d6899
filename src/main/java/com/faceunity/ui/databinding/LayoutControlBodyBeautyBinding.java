/*
 * Wraps the layout_control_body_beauty layout, whose top view is a BodyBeautyControlView, so the
 * binding holds just that root and exposes it through getRoot with its own type.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.BodyBeautyControlView;

import unnamed.ThrowHelperAdapter;

public final class LayoutControlBodyBeautyBinding implements ViewBinding {
  @NonNull
  private final BodyBeautyControlView rootView;

  private LayoutControlBodyBeautyBinding(@NonNull BodyBeautyControlView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BodyBeautyControlView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlBodyBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlBodyBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_control_body_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlBodyBeautyBinding bind(@NonNull View rootView) {
    // A null root is reported through ThrowHelperAdapter.throwNullPointer with the message
    // rootView, ahead of the cast.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // The cast requires the layout's top view to be a BodyBeautyControlView or subclass; any other
    // class throws ClassCastException.
    return new LayoutControlBodyBeautyBinding((BodyBeautyControlView) rootView);
  }
}

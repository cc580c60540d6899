/*
 * Wraps the layout_control_fine_sticker layout, whose top view is a FineStickerView, so the
 * binding keeps only that root and getRoot returns it with its own type.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.FineStickerView;

import unnamed.ThrowHelperAdapter;

public final class LayoutControlFineStickerBinding implements ViewBinding {
  @NonNull
  private final FineStickerView rootView;

  private LayoutControlFineStickerBinding(@NonNull FineStickerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FineStickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlFineStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlFineStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_control_fine_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlFineStickerBinding bind(@NonNull View rootView) {
    // A null root is reported through ThrowHelperAdapter.throwNullPointer with the message
    // rootView before any cast.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // Succeeds only if the inflated root is a FineStickerView or subclass; a root of another class
    // throws ClassCastException.
    return new LayoutControlFineStickerBinding((FineStickerView) rootView);
  }
}

/*
 * Binds the single-child pop_dialog_adapter layout: a FrameLayout root wrapping one text view. The
 * inflate overloads load the layout and pass the root to bind. bind finds the text view and
 * returns a holder for it and the root, or reports the missing id.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

import unnamed.ThrowHelperAdapter;

/**
 * PopDialogAdapter界面ViewBinding
 */
public final class PopDialogAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView popDialogText;

  /**
   * Private, so instances exist only once bind has found the text view.
   */
  private PopDialogAdapterBinding(@NonNull FrameLayout rootView, @NonNull TextView popDialogText) {
    this.rootView = rootView;
    this.popDialogText = popDialogText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDialogAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here, and it is attached below only
    // if attachToParent is set.
    View root = inflater.inflate(R.layout.pop_dialog_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDialogAdapterBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break always means pop_dialog_text was not found. A root that
    // is not a FrameLayout fails the cast below with a ClassCastException.
    missingId: {
      id = R.id.pop_dialog_text;
      TextView popDialogText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popDialogText == null) {
        break missingId;
      }

      return new PopDialogAdapterBinding((FrameLayout) rootView, popDialogText);
    }
    // Turns the stored id into its resource name, so the message names pop_dialog_text.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the list_item_control_title layout: a RelativeLayout root with an indicator ImageView and
 * a TextView. inflate produces the root and bind resolves both children in a fixed order, building
 * the instance through the private constructor only when both are present. The fields are
 * therefore non-null on any binding that bind returns.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Use the {@link ListItemControlTitleBinding#inflate} method to gain a instance of
 * this class.
 */
public final class ListItemControlTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvControl;

  private ListItemControlTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull TextView tvControl) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvControl = tvControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemControlTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ListItemControlTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams during inflation. It must be non-null if attachToParent
    // is true, since the attach is a separate addView.
    View root = inflater.inflate(R.layout.list_item_control_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ListItemControlTitleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_indicator, then tv_control, and id tracks the current one.
    // If the indicator is present but tv_control is missing, the break leaves id equal to
    // R.id.tv_control and the message names it.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_control;
      TextView tvControl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      // Both children were found, so the only remaining failure is the RelativeLayout cast when
      // the layout root has another type.
      return new ListItemControlTitleBinding((RelativeLayout) rootView, ivIndicator, tvControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

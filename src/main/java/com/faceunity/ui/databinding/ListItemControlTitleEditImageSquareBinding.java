/*
 * Binds the list_item_control_title_edit_image_square layout, a LinearLayout root containing two
 * ImageViews and a TextView. The inflate overloads build the view tree and pass its root to bind.
 * bind looks up iv_control, iv_edit and tv_control in that order and constructs the binding only
 * after all three are found. Because bind is the only route to the private constructor, callers
 * can use every public field without a null check.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Use the {@link ListItemControlTitleEditImageSquareBinding#inflate} method to gain a instance of
 * this class.
 */
public final class ListItemControlTitleEditImageSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvControl;

  private ListItemControlTitleEditImageSquareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivControl, @NonNull ImageView ivEdit, @NonNull TextView tvControl) {
    this.rootView = rootView;
    this.ivControl = ivControl;
    this.ivEdit = ivEdit;
    this.tvControl = tvControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemControlTitleEditImageSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes yield no LayoutParams until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ListItemControlTitleEditImageSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own view, not parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_control_title_edit_image_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ListItemControlTitleEditImageSquareBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so it names whichever view was missing when the block
    // is left by break. For example, with iv_control present and iv_edit absent, the message names
    // iv_edit and tv_control is not searched for.
    missingId: {
      id = R.id.iv_control;
      ImageView ivControl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_control;
      TextView tvControl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for the
      // cast to hold.
      return new ListItemControlTitleEditImageSquareBinding((LinearLayout) rootView, ivControl,
          ivEdit, tvControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

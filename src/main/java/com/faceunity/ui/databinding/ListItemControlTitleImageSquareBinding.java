/*
 * Binds the list_item_control_title_image_square layout: a ConstraintLayout root with a
 * RoundRectImageView, a check ImageView, a TextView and a plain background View. inflate produces
 * the root and passes it to bind. bind looks up all four children in a fixed order and stops at
 * the first that is missing. It calls the private constructor only after every lookup succeeds, so
 * all four public fields are non-null on a returned binding.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Use the {@link ListItemControlTitleImageSquareBinding#inflate} method to gain a instance of
 * this class.
 */
public final class ListItemControlTitleImageSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView ivControl;

  @NonNull
  public final ImageView ivSelectedCheck;

  @NonNull
  public final TextView tvControl;

  /**
   * Held as a plain View, so no cast is needed when it is looked up in bind.
   */
  @NonNull
  public final View vSelectedBg;

  private ListItemControlTitleImageSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView ivControl, @NonNull ImageView ivSelectedCheck,
      @NonNull TextView tvControl, @NonNull View vSelectedBg) {
    this.rootView = rootView;
    this.ivControl = ivControl;
    this.ivSelectedCheck = ivSelectedCheck;
    this.tvControl = tvControl;
    this.vSelectedBg = vSelectedBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemControlTitleImageSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutParams for the root are not built from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ListItemControlTitleImageSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams during inflation, and the returned view is always this
    // layout's root. Attaching is done separately, so parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_control_title_image_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ListItemControlTitleImageSquareBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_control, iv_selected_check, tv_control, v_selected_bg, and
    // id is updated before each one. With the first two found and tv_control missing, the break
    // leaves id as R.id.tv_control, the message names it, and v_selected_bg is never searched for.
    missingId: {
      id = R.id.iv_control;
      RoundRectImageView ivControl = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.iv_selected_check;
      ImageView ivSelectedCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCheck == null) {
        break missingId;
      }

      id = R.id.tv_control;
      TextView tvControl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.v_selected_bg;
      // No cast here, because the field type is View and findChildViewById already returns a View.
      View vSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (vSelectedBg == null) {
        break missingId;
      }

      // All four children exist at this point. The root must still be a ConstraintLayout for the
      // cast to succeed.
      return new ListItemControlTitleImageSquareBinding((ConstraintLayout) rootView, ivControl,
          ivSelectedCheck, tvControl, vSelectedBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

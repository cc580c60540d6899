/*
 * Binds the list_item_control_image_circle layout, a LinearLayout root holding one
 * CircleImageView. The inflate overloads produce the root and hand it to bind, which is the only
 * path to the private constructor, so ivControl is non-null on any returned instance.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Use the {@link ListItemControlImageCircleBinding#inflate} method to gain a instance of
 * this class.
 */
public final class ListItemControlImageCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivControl;

  private ListItemControlImageCircleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivControl) {
    this.rootView = rootView;
    this.ivControl = ivControl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemControlImageCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ListItemControlImageCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding separately means bind receives the layout's own
    // root rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_control_image_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ListItemControlImageCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here id is assigned only on the failing branch. This still meets Java's
      // definite-assignment rule, because the only break out of the block comes after the
      // assignment.
      CircleImageView ivControl = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.iv_control);
      if (ivControl == null) {
        id = R.id.iv_control;
        break missingId;
      }

      return new ListItemControlImageCircleBinding((LinearLayout) rootView, ivControl);
    }
    // getResourceName yields the full package:type/entry name ending in id/iv_control, so the
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

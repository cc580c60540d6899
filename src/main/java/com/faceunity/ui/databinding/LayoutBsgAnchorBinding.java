/*
 * Binds the layout_bsg_anchor layout, whose root is a LinearLayout, to four typed child views. The
 * inflate overloads produce the view tree and call bind, which looks each id up in order and
 * constructs the binding only if all four are present. Otherwise the first missing id is named in
 * the error passed to ThrowHelperAdapter.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class LayoutBsgAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clBsgAnchor;

  @NonNull
  public final ImageView ivBsgAnchorLeft;

  @NonNull
  public final ImageView ivBsgAnchorTop;

  /**
   * Typed as the AppCompat image view, so the view under iv_bsg_picked_color must be that class or
   * a subclass, or bind's cast throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivBsgPickedColor;

  private LayoutBsgAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clBsgAnchor, @NonNull ImageView ivBsgAnchorLeft,
      @NonNull ImageView ivBsgAnchorTop, @NonNull AppCompatImageView ivBsgPickedColor) {
    this.rootView = rootView;
    this.clBsgAnchor = clBsgAnchor;
    this.ivBsgAnchorLeft = ivBsgAnchorLeft;
    this.ivBsgAnchorTop = ivBsgAnchorTop;
    this.ivBsgPickedColor = ivBsgPickedColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBsgAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false when inflating so the returned view is the layout root, then adds it to parent
   * only on request; a true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static LayoutBsgAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bsg_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBsgAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path below. For example, a missing
    // iv_bsg_anchor_top leaves id at that value and skips the picked-color lookup.
    missingId: {
      id = R.id.cl_bsg_anchor;
      RelativeLayout clBsgAnchor = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cl_bsg_anchor);
      if (clBsgAnchor == null) {
        break missingId;
      }

      id = R.id.iv_bsg_anchor_left;
      ImageView ivBsgAnchorLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bsg_anchor_left);
      if (ivBsgAnchorLeft == null) {
        break missingId;
      }

      id = R.id.iv_bsg_anchor_top;
      ImageView ivBsgAnchorTop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bsg_anchor_top);
      if (ivBsgAnchorTop == null) {
        break missingId;
      }

      id = R.id.iv_bsg_picked_color;
      AppCompatImageView ivBsgPickedColor = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bsg_picked_color);
      if (ivBsgPickedColor == null) {
        break missingId;
      }

      return new LayoutBsgAnchorBinding((LinearLayout) rootView, clBsgAnchor, ivBsgAnchorLeft,
          ivBsgAnchorTop, ivBsgPickedColor);
    }
    // id names the lookup that failed; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

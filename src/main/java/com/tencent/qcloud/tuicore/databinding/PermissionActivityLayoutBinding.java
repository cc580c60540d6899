/*
 * Turns the permission_activity_layout layout into a holder with typed references to an icon image
 * and two text views, the reason title and the reason. The inflate overloads load the layout and
 * hand the new root to bind. bind finds the three children under that root, casts the root to
 * LinearLayout, and builds the holder only if all three exist.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;

import unnamed.ThrowHelperAdapter;

/**
 * PermissionActivity界面ViewBinding
 */
public final class PermissionActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView permissionReason;

  @NonNull
  public final TextView permissionReasonTitle;

  private PermissionActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView permissionIcon, @NonNull TextView permissionReason,
      @NonNull TextView permissionReasonTitle) {
    this.rootView = rootView;
    this.permissionIcon = permissionIcon;
    this.permissionReason = permissionReason;
    this.permissionReasonTitle = permissionReasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container. The null container is never used for addView,
    // because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup container, boolean attachToParent) {
    // With false as the third argument, the inflater only uses container to size the root's layout
    // params, and attaching is left to the check that follows.
    View root = inflater.inflate(R.layout.permission_activity_layout, container, false);
    if (attachToParent) {
      container.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are checked in a fixed order: icon, reason, title. If both permission_reason
    // and permission_reason_title are absent, the break happens at permission_reason and only that
    // id is reported.
    missingId: {
      id = R.id.permission_icon;
      ImageView permissionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.permission_reason;
      TextView permissionReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionReason == null) {
        break missingId;
      }

      id = R.id.permission_reason_title;
      TextView permissionReasonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionReasonTitle == null) {
        break missingId;
      }

      return new PermissionActivityLayoutBinding((LinearLayout) rootView, permissionIcon,
          permissionReason, permissionReasonTitle);
    }
    // The id still holds the value of the failed lookup, and getResourceName turns it into a
    // readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

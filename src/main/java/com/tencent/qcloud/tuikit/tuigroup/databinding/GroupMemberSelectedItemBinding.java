/*
 * Binds the group_member_selected_item layout, whose LinearLayout root holds a single
 * RoundCornerImageView, to the ivAvatar field. Both inflate overloads end in bind, which finds
 * that avatar view by ID and either builds the binding or reports the missing ID.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class GroupMemberSelectedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  private GroupMemberSelectedItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens on the next lines,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.group_member_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroupMemberSelectedItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one child is checked; if ivAvatar is absent, the break skips construction and id still
    // names R.id.ivAvatar for the message.
    missingId: {
      id = R.id.ivAvatar;
      RoundCornerImageView ivAvatar = (RoundCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout for the cast.
      return new GroupMemberSelectedItemBinding((LinearLayout) rootView, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

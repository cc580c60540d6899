/*
 * Binds the group_members_list layout, a LinearLayout root with a GroupMemberLayout grid and a
 * limitTips text view, to typed fields. inflate builds the view tree and hands it to bind, which
 * fetches both children by ID in order and reports the name of the first ID it cannot find.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuigroup.R;
import com.tencent.qcloud.tuikit.tuigroup.classicui.view.GroupMemberLayout;

import unnamed.ThrowHelperAdapter;

public final class GroupMembersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupMemberLayout groupMemberGridLayout;

  @NonNull
  public final TextView limitTips;

  private GroupMembersListBinding(@NonNull LinearLayout rootView,
      @NonNull GroupMemberLayout groupMemberGridLayout, @NonNull TextView limitTips) {
    this.rootView = rootView;
    this.groupMemberGridLayout = groupMemberGridLayout;
    this.limitTips = limitTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMembersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMembersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then attaching through addView means bind always receives
    // the layout root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.group_members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GroupMembersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the grid is missing, the limit_tips lookup never runs and the message names
    // group_member_grid_layout; if only limit_tips is missing, it names limit_tips.
    missingId: {
      id = R.id.group_member_grid_layout;
      GroupMemberLayout groupMemberGridLayout = (GroupMemberLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupMemberGridLayout == null) {
        break missingId;
      }

      id = R.id.limit_tips;
      TextView limitTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitTips == null) {
        break missingId;
      }

      return new GroupMembersListBinding((LinearLayout) rootView, groupMemberGridLayout,
          limitTips);
    }
    // getResourceName turns the integer ID left in id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

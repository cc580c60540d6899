/*
 * Binds the group_type_item layout to typed fields for its RelativeLayout root and four children:
 * two TextViews, a ShadeImageView and a nested RelativeLayout. The inflate overloads inflate the
 * layout and pass the root to bind, which resolves each child by ID and builds the binding only
 * when all four are found.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.ThrowHelperAdapter;

public final class GroupTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView groupTypeContent;

  @NonNull
  public final ShadeImageView groupTypeIcon;

  @NonNull
  public final TextView groupTypeText;

  /**
   * Found by R.id.item_layout beneath the root, so it is a different view from the RelativeLayout
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  private GroupTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView groupTypeContent, @NonNull ShadeImageView groupTypeIcon,
      @NonNull TextView groupTypeText, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.groupTypeContent = groupTypeContent;
    this.groupTypeIcon = groupTypeIcon;
    this.groupTypeText = groupTypeText;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached next only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.group_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run content, icon, text, then item_layout, and id is set before each, so a break
    // reports the first missing view; with content and icon present but group_type_text absent,
    // the message names group_type_text.
    missingId: {
      id = R.id.group_type_content;
      TextView groupTypeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupTypeContent == null) {
        break missingId;
      }

      id = R.id.group_type_icon;
      ShadeImageView groupTypeIcon = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupTypeIcon == null) {
        break missingId;
      }

      id = R.id.group_type_text;
      TextView groupTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupTypeText == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // ClassCastException here unless the layout root is a RelativeLayout.
      return new GroupTypeItemBinding((RelativeLayout) rootView, groupTypeContent, groupTypeIcon,
          groupTypeText, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

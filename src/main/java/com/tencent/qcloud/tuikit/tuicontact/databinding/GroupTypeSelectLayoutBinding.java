/*
 * Binds the group_type_select_layout layout to typed fields for its RelativeLayout root, a
 * TitleBarLayout, a TextView and a RecyclerView. Each inflate overload inflates the layout and
 * passes the root to bind, which resolves all three child IDs before calling the private
 * constructor, so a returned binding holds no null view.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.ThrowHelperAdapter;

public final class GroupTypeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBarLayout createGroupBar;

  @NonNull
  public final TextView groupTypeText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private: bind is the only path here, and it passes views it has already found.
   */
  private GroupTypeSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBarLayout createGroupBar, @NonNull TextView groupTypeText,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.createGroupBar = createGroupBar;
    this.groupTypeText = groupTypeText;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTypeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params; attaching waits for the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.group_type_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTypeSelectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run create_group_bar, group_type_text, recycler, and id tracks the current one, so a
    // break reports the first absent view; with the bar present but group_type_text missing, the
    // message names group_type_text.
    missingId: {
      id = R.id.create_group_bar;
      TitleBarLayout createGroupBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (createGroupBar == null) {
        break missingId;
      }

      id = R.id.group_type_text;
      TextView groupTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupTypeText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a RelativeLayout.
      return new GroupTypeSelectLayoutBinding((RelativeLayout) rootView, createGroupBar,
          groupTypeText, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

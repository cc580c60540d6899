/*
 * Gives typed access to the two required children of contact_blacklist_activity, a contact list
 * and a title bar, under a LinearLayout root. inflate builds the layout and delegates to bind,
 * which checks both children in order and reports the first missing one by resource name.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;

import unnamed.ThrowHelperAdapter;

/**
 * ContactBlacklistActivityBinding
 * contact_blacklist_activity
 */
public final class ContactBlacklistActivityBinding implements ViewBinding {
  @NonNull
private final LinearLayout rootView;

  /**
   * Bound from R.id.black_list, unlike the LineControllerView field of the same name in
   * ContactFriendProfileLayoutBinding, which uses R.id.blackList.
   */
  @NonNull
public final ContactListView blackList;

  @NonNull
public final TitleBarLayout blackListTitlebar;

  private ContactBlacklistActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView blackList, @NonNull TitleBarLayout blackListTitlebar) {
    this.rootView = rootView;
    this.blackList = blackList;
    this.blackListTitlebar = blackListTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ContactBlacklistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContactBlacklistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root that bind expects, not
    // the parent; attaching happens separately when requested.
    View root = inflater.inflate(R.layout.contact_blacklist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactBlacklistActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before black_list_titlebar, so if both are absent the error names black_list.
      id = R.id.black_list;
      ContactListView blackList = (ContactListView) ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.black_list_titlebar;
      TitleBarLayout blackListTitlebar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (blackListTitlebar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ContactBlacklistActivityBinding((LinearLayout) rootView, blackList,
          blackListTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

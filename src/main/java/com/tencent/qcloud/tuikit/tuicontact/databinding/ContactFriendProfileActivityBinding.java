/*
 * Binds contact_friend_profile_activity: a LinearLayout root holding one FriendProfileLayout, the
 * only view callers reach besides the root. The inflate overloads create the layout and pass its
 * root to bind, which returns a binding only when the profile view is present.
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

import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.FriendProfileLayout;

import unnamed.ThrowHelperAdapter;

/**
 * ContactFriendProfileActivityBinding
 * contact_friend_profile_activity
 */
public final class ContactFriendProfileActivityBinding implements ViewBinding {
  @NonNull
private final LinearLayout rootView;

  @NonNull
public final FriendProfileLayout friendProfile;

  private ContactFriendProfileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FriendProfileLayout friendProfile) {
    this.rootView = rootView;
    this.friendProfile = friendProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  public static ContactFriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContactFriendProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_friend_profile_activity, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactFriendProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this id is looked up; nothing else in the layout gets a field.
      id = R.id.friend_profile;
      FriendProfileLayout friendProfile = (FriendProfileLayout) ViewBindings.findChildViewById(rootView, id);
      if (friendProfile == null) {
        break missingId;
      }

      return new ContactFriendProfileActivityBinding((LinearLayout) rootView, friendProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing resource, for example one ending in id/friend_profile.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

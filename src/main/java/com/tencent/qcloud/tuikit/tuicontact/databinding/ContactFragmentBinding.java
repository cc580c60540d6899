/*
 * Binds contact_fragment, whose only required child is a ContactLayout under a LinearLayout root.
 * bind fails with the missing id's name if that child cannot be found below the root.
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
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactLayout;

import unnamed.ThrowHelperAdapter;

/**
 * ContactFragmentBinding
 * contact_fragment
 */
public final class ContactFragmentBinding implements ViewBinding {
  @NonNull
private final LinearLayout rootView;

  @NonNull
public final ContactLayout contactLayout;

  private ContactFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ContactLayout contactLayout) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only shapes the root's layout params, and the root is
    // returned unattached.
    View root = inflater.inflate(R.layout.contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContactFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so a root that is itself the
      // contact_layout view does not match.
      id = R.id.contact_layout;
      ContactLayout contactLayout = (ContactLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      // Only a LinearLayout root is accepted; any other root type fails this cast.
      return new ContactFragmentBinding((LinearLayout) rootView, contactLayout);
    }
    // The id left by the break is the last one looked up, which here can only be contact_layout.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the profile_icon_view layout: a RelativeLayout root holding a SynthesizedImageView. The
 * holder exposes the image, and also exposes the root a second time as profileIconGroup. inflate
 * loads the layout and calls bind. bind needs only one child lookup, because the group field is
 * the root itself.
 */
package com.tencent.qcloud.tuicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.component.gatherimage.SynthesizedImageView;

import unnamed.ThrowHelperAdapter;

/**
 * ProfileIconView界面ViewBinding
 */
public final class ProfileIconViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root. The cast fails with a ClassCastException if the view with that id
   * is of another type.
   */
  @NonNull
  public final SynthesizedImageView profileIcon;

  /**
   * Refers to the same object as rootView, set from the root cast in bind rather than found by a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout profileIconGroup;

  private ProfileIconViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SynthesizedImageView profileIcon, @NonNull RelativeLayout profileIconGroup) {
    this.rootView = rootView;
    this.profileIcon = profileIcon;
    this.profileIconGroup = profileIconGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to the parent only if attachToParent is true.
    View root = inflater.inflate(R.layout.profile_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIconViewBinding bind(@NonNull View rootView) {
    int id;
    // Only profile_icon is searched for, so a break here always means that view is missing.
    missingId: {
      id = R.id.profile_icon;
      SynthesizedImageView profileIcon = (SynthesizedImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below the root, not the root itself, so the group
      // is taken straight from rootView instead.
      RelativeLayout profileIconGroup = (RelativeLayout) rootView;

      return new ProfileIconViewBinding((RelativeLayout) rootView, profileIcon, profileIconGroup);
    }
    // Resolves the stored id to a name for the message, which names profile_icon.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds item_profile_photo, a ConstraintLayout holding a single RoundRectImageView; bind resolves
 * that one child by ID and wraps it together with the root.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView profilePhoto;

  private ItemProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView profilePhoto) {
    this.rootView = rootView;
    this.profilePhoto = profilePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout params; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhotoBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only way to leave this block early is a null profile_photo, so that is
    // the only ID ever reported.
    missingId: {
      RoundRectImageView profilePhoto =
          (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.profile_photo);
      if (profilePhoto == null) {
        id = R.id.profile_photo;
        break missingId;
      }

      // The root must be a ConstraintLayout and the child a RoundRectImageView, or the casts throw
      // ClassCastException.
      return new ItemProfilePhotoBinding((ConstraintLayout) rootView, profilePhoto);
    }
    // Resolves the recorded ID to its resource name for the report.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the medial_layout_check layout, a ConstraintLayout root with one AppCompatImageView, into
 * a final field. Both inflate methods inflate without attaching, add the root to the parent only
 * when asked, and then pass the root to bind. bind fails with the resource name of layout_check
 * when that view is not found under the root.
 */
package com.galbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class MedialLayoutCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView layoutCheck;

  private MedialLayoutCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView layoutCheck) {
    this.rootView = rootView;
    this.layoutCheck = layoutCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedialLayoutCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedialLayoutCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.medial_layout_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedialLayoutCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can report which view is missing.
    int id;
    // A null lookup breaks out of this block, which skips construction and goes to the error path.
    missingId: {
      id = R.id.layout_check;
      AppCompatImageView layoutCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.layout_check);
      if (layoutCheck == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new MedialLayoutCheckBinding((ConstraintLayout) rootView, layoutCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

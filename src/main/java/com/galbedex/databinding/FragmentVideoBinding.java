/*
 * Binds the fragment_video layout, a FrameLayout root holding a cover image, a TextureView and a
 * play image, into final fields. Both inflate methods create the root view and pass it to bind.
 * bind looks up the three children in the order cover, texture, play, and it builds the object
 * only when all three are found. On the first missing view the search stops, and the id is turned
 * into its resource name for the error message.
 */
package com.galbedex.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverIV;

  @NonNull
  public final TextureView mTextureView;

  @NonNull
  public final ImageView playIV;

  private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverIV,
      @NonNull TextureView mTextureView, @NonNull ImageView playIV) {
    this.rootView = rootView;
    this.coverIV = coverIV;
    this.mTextureView = mTextureView;
    this.playIV = playIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can report which view is missing.
    int id;
    // A null from any lookup breaks out here, which skips construction and leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.coverIV;
      ImageView coverIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coverIV);
      if (coverIV == null) {
        break missingId;
      }

      id = R.id.mTextureView;
      TextureView mTextureView = (TextureView) ViewBindings.findChildViewById(rootView, R.id.mTextureView);
      if (mTextureView == null) {
        break missingId;
      }

      id = R.id.playIV;
      ImageView playIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.playIV);
      if (playIV == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws a ClassCastException.
      return new FragmentVideoBinding((FrameLayout) rootView, coverIV, mTextureView, playIV);
    }
    // For example, a missing playIV yields a name ending in id/playIV in the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

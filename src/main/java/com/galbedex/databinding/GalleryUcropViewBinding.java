/*
 * Binds the gallery_ucrop_view layout, which supplies a GestureCropImageView and an OverlayView,
 * into a parent view that the caller owns. Unlike the other bindings here, inflate attaches the
 * layout's views directly into the given parent and then binds the parent itself. As a result,
 * getRoot returns that parent rather than a view made by the layout.
 */
package com.galbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.galbedex.widget.crop.GestureCropImageView;
import com.galbedex.widget.crop.OverlayView;

import unnamed.ThrowHelperAdapter;

public final class GalleryUcropViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GestureCropImageView imageViewCrop;

  @NonNull
  public final OverlayView viewOverlay;

  private GalleryUcropViewBinding(@NonNull View rootView,
      @NonNull GestureCropImageView imageViewCrop, @NonNull OverlayView viewOverlay) {
    this.rootView = rootView;
    this.imageViewCrop = imageViewCrop;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryUcropViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the root; a null parent goes to the helper with
    // the message "parent".
    if (parent == null) {
      ThrowHelperAdapter.throwNullPointer("parent");
      return null;
    }
    // Because parent is non-null here, the two-argument inflate attaches the inflated content to
    // it.
    inflater.inflate(R.layout.gallery_ucrop_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GalleryUcropViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.image_view_crop;
      GestureCropImageView imageViewCrop = (GestureCropImageView) ViewBindings.findChildViewById(rootView, R.id.image_view_crop);
      if (imageViewCrop == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      OverlayView viewOverlay = (OverlayView) ViewBindings.findChildViewById(rootView, R.id.view_overlay);
      if (viewOverlay == null) {
        break missingId;
      }

      // No cast is done, so any View can serve as root as long as both children are found under
      // it.
      return new GalleryUcropViewBinding(rootView, imageViewCrop, viewOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

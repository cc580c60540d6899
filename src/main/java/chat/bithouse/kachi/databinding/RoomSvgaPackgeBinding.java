/*
 * Binds the room_svga_packge layout, which pairs a static AppCompatImageView with an SVGAImageView
 * from the SVGA player library under a ConstraintLayout root. inflate builds the tree and defers
 * to bind. bind looks up iv_static_image first, then mSVGAImage, and returns a binding only when
 * both are present.
 */
package chat.bithouse.kachi.databinding;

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

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class RoomSvgaPackgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStaticImage;

  /**
   * Named after its id, which keeps the m prefix as it stands in the layout.
   */
  @NonNull
  public final SVGAImageView mSVGAImage;

  private RoomSvgaPackgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStaticImage, @NonNull SVGAImageView mSVGAImage) {
    this.rootView = rootView;
    this.ivStaticImage = ivStaticImage;
    this.mSVGAImage = mSVGAImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSvgaPackgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSvgaPackgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_svga_packge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSvgaPackgeBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.iv_static_image;
      AppCompatImageView ivStaticImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStaticImage == null) {
        break missingId;
      }

      // Reached only when iv_static_image was found, so if both are missing the message names
      // iv_static_image.
      id = R.id.mSVGAImage;
      // A view under mSVGAImage of another class throws ClassCastException here instead of being
      // reported as missing.
      SVGAImageView mSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (mSVGAImage == null) {
        break missingId;
      }

      // Both children and the root come from the same inflated tree, so all fields of the binding
      // belong to one layout instance.
      return new RoomSvgaPackgeBinding((ConstraintLayout) rootView, ivStaticImage, mSVGAImage);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

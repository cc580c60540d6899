/*
 * Binds the item_dynamic_empty layout, a ConstraintLayout root with an iv_dy_empty_image image
 * view and a tv_dy_empty_text text view. inflate builds the tree and calls bind. bind checks the
 * image first and the text second, stops at the first missing one, and puts its resource name in
 * the error message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemDynamicEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatImageView, so bind's cast requires that class or a subclass at
   * iv_dy_empty_image in the layout.
   */
  @NonNull
  public final AppCompatImageView ivDyEmptyImage;

  @NonNull
  public final AppCompatTextView tvDyEmptyText;

  private ItemDynamicEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDyEmptyImage, @NonNull AppCompatTextView tvDyEmptyText) {
    this.rootView = rootView;
    this.ivDyEmptyImage = ivDyEmptyImage;
    this.tvDyEmptyText = tvDyEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the attach is done explicitly below.
    View root = inflater.inflate(R.layout.item_dynamic_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If the image is present but the text is not, id is left as R.id.tv_dy_empty_text when the
    // break reaches the error path.
    missingId: {
      id = R.id.iv_dy_empty_image;
      AppCompatImageView ivDyEmptyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDyEmptyImage == null) {
        break missingId;
      }

      id = R.id.tv_dy_empty_text;
      AppCompatTextView tvDyEmptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDyEmptyText == null) {
        break missingId;
      }

      // Both lookups succeeded by this point; the root must still be a ConstraintLayout for the
      // cast to succeed.
      return new ItemDynamicEmptyBinding((ConstraintLayout) rootView, ivDyEmptyImage,
          tvDyEmptyText);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

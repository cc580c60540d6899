/*
 * Binds the biz_im_holder_private_card layout to one text view and one image view under its root.
 * inflate builds the layout and calls bind, which casts the root and then looks up the two
 * children in order. The first child it fails to find is named in the error; otherwise the
 * instance is built.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderPrivateCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout privateCardContainer;

  @NonNull
  public final TextView privateCardContent;

  @NonNull
  public final ImageView privateCardImage;

  private BizImHolderPrivateCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout privateCardContainer, @NonNull TextView privateCardContent,
      @NonNull ImageView privateCardImage) {
    this.rootView = rootView;
    this.privateCardContainer = privateCardContainer;
    this.privateCardContent = privateCardContent;
    this.privateCardImage = privateCardImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImHolderPrivateCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImHolderPrivateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching is done by hand. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.biz_im_holder_private_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImHolderPrivateCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so it is never looked up. The only IDs the error message
      // can name are privateCardContent and privateCardImage.
      ConstraintLayout privateCardContainer = (ConstraintLayout) rootView;

      id = R.id.privateCardContent;
      // findChildViewById searches below the root and returns null when the ID is absent, which
      // leaves the block with id still set.
      TextView privateCardContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privateCardContent == null) {
        break missingId;
      }

      id = R.id.privateCardImage;
      ImageView privateCardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (privateCardImage == null) {
        break missingId;
      }

      // The root is passed twice, so rootView and privateCardContainer are the same object.
      return new BizImHolderPrivateCardBinding((ConstraintLayout) rootView,
          privateCardContainer, privateCardContent, privateCardImage);
    }
    // Reached only by a break. For example, a missing privateCardImage gives a resource name
    // ending in id/privateCardImage.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the two children of the room_interactive_action_item layout, an image view and a text
 * view, under a ConstraintLayout root. inflate builds the view tree and passes it to bind. bind
 * looks up iv_action_image and then tv_action_name, and constructs the binding only when both are
 * found. On the first missing id, it passes that id's resource name to
 * ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

/** View binding for {@code room_interactive_action_item.xml}. */
public final class RoomInteractiveActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView ivActionImage;

  @NonNull
  public final AppCompatTextView tvActionName;

  /**
   * Private, so bind, which has checked both views for null, is the only code that creates an
   * instance.
   */
  private RoomInteractiveActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView ivActionImage, @NonNull AppCompatTextView tvActionName) {
    this.rootView = rootView;
    this.ivActionImage = ivActionImage;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInteractiveActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInteractiveActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_interactive_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInteractiveActionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The image is looked up first, so if both ids are missing, the reported name is
      // iv_action_image.
      id = R.id.iv_action_image;
      RoundRectImageView ivActionImage = ViewBindings.findChildViewById(rootView, R.id.iv_action_image);
      if (ivActionImage == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      AppCompatTextView tvActionName = ViewBindings.findChildViewById(rootView, R.id.tv_action_name);
      if (tvActionName == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's root ConstraintLayout.
      return new RoomInteractiveActionItemBinding((ConstraintLayout) rootView, ivActionImage,
          tvActionName);
    }
    // Reached only through a break, and id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

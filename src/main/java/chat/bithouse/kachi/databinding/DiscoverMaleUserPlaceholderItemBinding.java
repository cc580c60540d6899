/*
 * Binds the discover_male_user_placeholder_item layout, whose root is a CardView holding one
 * required child, image_space. inflate builds the layout and calls bind, which returns a binding
 * only if that child is found and otherwise reports its id.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DiscoverMaleUserPlaceholderItemBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the received view to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View imageSpace;

  private DiscoverMaleUserPlaceholderItemBinding(@NonNull CardView rootView,
      @NonNull View imageSpace) {
    this.rootView = rootView;
    this.imageSpace = imageSpace;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverMaleUserPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMaleUserPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and with a null parent and
    // attachToParent true it fails there.
    View root = inflater.inflate(R.layout.discover_male_user_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverMaleUserPlaceholderItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.image_space;
      // Only one lookup is made, so when the block is left, id can only be R.id.image_space.
      View imageSpace = ViewBindings.findChildViewById(rootView, R.id.image_space);
      if (imageSpace == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new DiscoverMaleUserPlaceholderItemBinding((CardView) rootView, imageSpace);
    }
    // Reports the missing child by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

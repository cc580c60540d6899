/*
 * Binds the item_dynamic_details layout, which embeds a second layout under the contentView id.
 * bind finds that child, passes it to UserDynamicImageTextItemBinding.bind, and keeps the
 * resulting binding. Callers therefore reach the inner views through contentView instead of
 * through raw View references.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemDynamicDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View; its own fields lead to the embedded layout's views.
   */
  @NonNull
  public final UserDynamicImageTextItemBinding contentView;

  private ItemDynamicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserDynamicImageTextItemBinding contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached by hand below when
    // requested.
    View root = inflater.inflate(R.layout.item_dynamic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.contentView;
      // The child found here is the embedded layout's root, which is what
      // UserDynamicImageTextItemBinding.bind receives.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // Runs only after the null check above, so a missing contentView is reported here by name
      // and never reaches the nested bind.
      UserDynamicImageTextItemBinding binding_contentView = UserDynamicImageTextItemBinding.bind(contentView);

      return new ItemDynamicDetailsBinding((ConstraintLayout) rootView, binding_contentView);
    }
    // At this point id can only be R.id.contentView, the single lookup in this block.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

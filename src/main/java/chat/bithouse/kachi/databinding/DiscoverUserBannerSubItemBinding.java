/*
 * Binds the discover_user_banner_sub_item layout: a ConstraintLayout root holding a banner image
 * view and a placeholder image view. inflate builds the layout and calls bind, which finds both
 * children in order and builds the binding only if both exist; otherwise it reports the first id
 * that is missing.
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

import unnamed.ThrowHelperAdapter;

public final class DiscoverUserBannerSubItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind fills it by casting the received view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBannerItem;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  private DiscoverUserBannerSubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBannerItem, @NonNull AppCompatImageView ivPlaceholder) {
    this.rootView = rootView;
    this.ivBannerItem = ivBannerItem;
    this.ivPlaceholder = ivPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverUserBannerSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverUserBannerSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params but
    // leaves attaching to the addView call below, which throws on a null parent.
    View root = inflater.inflate(R.layout.discover_user_banner_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverUserBannerSubItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_banner_item;
      // The banner image is checked first, so if both images are missing, iv_banner_item is the id
      // that gets reported.
      AppCompatImageView ivBannerItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_banner_item);
      if (ivBannerItem == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      // id now holds R.id.iv_placeholder, so leaving the block here reports the placeholder.
      AppCompatImageView ivPlaceholder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_placeholder);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // Both images were found; the root cast throws ClassCastException if the view is not a
      // ConstraintLayout.
      return new DiscoverUserBannerSubItemBinding((ConstraintLayout) rootView, ivBannerItem,
          ivPlaceholder);
    }
    // Converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Gives typed access to the item_intimate_help_banner layout, whose root is a RoundRectFrameLayout
 * holding one RoundRectImageView with the ID iconIV. inflate delegates to bind, which finds the
 * image under the root and wraps both views. If the image is missing, bind reports its ID by
 * resource name through ThrowHelperAdapter.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class ItemIntimateHelpBannerBinding implements ViewBinding {
  @NonNull
  private final RoundRectFrameLayout rootView;

  @NonNull
  public final RoundRectImageView iconIV;

  private ItemIntimateHelpBannerBinding(@NonNull RoundRectFrameLayout rootView,
      @NonNull RoundRectImageView iconIV) {
    this.rootView = rootView;
    this.iconIV = iconIV;
  }

  /**
   * The return type is RoundRectFrameLayout rather than View, so callers can use its methods
   * without casting.
   */
  @Override
  @NonNull
  public RoundRectFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntimateHelpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntimateHelpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated banner root is returned, and any parent only sets its
    // layout params.
    View root = inflater.inflate(R.layout.item_intimate_help_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntimateHelpBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` keeps the one found missing.
    int id;
    missingId: {
      id = R.id.iconIV;
      // The view must be a RoundRectImageView; a plain ImageView carrying iconIV throws
      // ClassCastException.
      RoundRectImageView iconIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iconIV);
      if (iconIV == null) {
        break missingId;
      }

      // bind needs a RoundRectFrameLayout root, so a tree whose root has another type fails at
      // this cast after the child is found.
      return new ItemIntimateHelpBannerBinding((RoundRectFrameLayout) rootView, iconIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds list_item_chat_price to typed final fields under a RoundRectFrameLayout root. Five
 * children are found by id; container is not looked up but is the root itself. inflate inflates
 * the layout and calls bind, which either builds the binding through the private constructor or
 * reports the first id it could not find.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout;

import unnamed.ThrowHelperAdapter;

public final class ListItemChatPriceBinding implements ViewBinding {
  @NonNull
  private final RoundRectFrameLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * Holds the same object as rootView, so container and getRoot() return one view.
   */
  @NonNull
  public final RoundRectFrameLayout container;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView currentLevelTV;

  @NonNull
  public final ImageView lockIV;

  @NonNull
  public final ImageView selectedIV;

  @NonNull
  public final TextView unLockedTV;

  /**
   * Stores arguments positionally. rootView and container receive the same view from bind.
   */
  private ListItemChatPriceBinding(@NonNull RoundRectFrameLayout rootView, @NonNull View bgView,
      @NonNull RoundRectFrameLayout container, @NonNull TextView contentTV,
      @NonNull TextView currentLevelTV, @NonNull ImageView lockIV, @NonNull ImageView selectedIV,
      @NonNull TextView unLockedTV) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.container = container;
    this.contentTV = contentTV;
    this.currentLevelTV = currentLevelTV;
    this.lockIV = lockIV;
    this.selectedIV = selectedIV;
    this.unLockedTV = unLockedTV;
  }

  @Override
  @NonNull
  public RoundRectFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_chat_price, parent, false);
    // If this flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is set before each lookup, so a break leaves the failed id in it. Example: if bgView is
    // found but contentTV is not, the message names contentTV.
    missingId: {
      id = R.id.bgView;
      // No cast here, so a view of any class with this id is accepted.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // The root layout itself serves as the container.
      RoundRectFrameLayout container = (RoundRectFrameLayout) rootView;

      // The root cast above has already run, so a root of another class fails with
      // ClassCastException before this and later lookups are tried.
      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.currentLevelTV;
      TextView currentLevelTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentLevelTV == null) {
        break missingId;
      }

      id = R.id.lockIV;
      ImageView lockIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockIV == null) {
        break missingId;
      }

      id = R.id.selectedIV;
      ImageView selectedIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIV == null) {
        break missingId;
      }

      id = R.id.unLockedTV;
      TextView unLockedTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unLockedTV == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null.
      return new ListItemChatPriceBinding((RoundRectFrameLayout) rootView, bgView, container,
          contentTV, currentLevelTV, lockIV, selectedIV, unLockedTV);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Gives typed access to the tv_comment_visible_msg text view of the item_dynamic_visible_text
 * layout. Both inflate overloads pass the inflated root to bind, which looks up that one child.
 * bind wraps the root and the child in a new binding, or reports the missing ID by resource name
 * through ThrowHelperAdapter.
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

import unnamed.ThrowHelperAdapter;

public final class ItemDynamicVisibleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCommentVisibleMsg;

  /**
   * Private, so a binding exists only after bind has found the text view.
   */
  private ItemDynamicVisibleTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCommentVisibleMsg) {
    this.rootView = rootView;
    this.tvCommentVisibleMsg = tvCommentVisibleMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicVisibleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicVisibleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params here; attaching happens separately so that
    // bind always receives the item's own root.
    View root = inflater.inflate(R.layout.item_dynamic_visible_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicVisibleTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` keeps the one found missing.
    int id;
    missingId: {
      id = R.id.tv_comment_visible_msg;
      // The view must be an AppCompatTextView or a subclass; any other type with this ID throws
      // ClassCastException.
      AppCompatTextView tvCommentVisibleMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment_visible_msg);
      if (tvCommentVisibleMsg == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported even when
      // the root has the wrong type.
      return new ItemDynamicVisibleTextBinding((ConstraintLayout) rootView, tvCommentVisibleMsg);
    }
    // getResourceName turns the int ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

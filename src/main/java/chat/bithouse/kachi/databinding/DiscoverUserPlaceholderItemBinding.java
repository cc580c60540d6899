/*
 * Wraps the discover_user_placeholder_item layout, whose root is a CardView and which exposes no
 * child views. The inflate overloads both end in bind, which only checks for null and casts.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DiscoverUserPlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private DiscoverUserPlaceholderItemBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverUserPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverUserPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discover_user_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverUserPlaceholderItemBinding bind(@NonNull View rootView) {
    // This explicit check catches a null root even though the parameter is marked NonNull; the
    // null return after it is reached only if throwNullPointer returns.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // A root that is not a CardView fails this cast with ClassCastException.
    return new DiscoverUserPlaceholderItemBinding((CardView) rootView);
  }
}

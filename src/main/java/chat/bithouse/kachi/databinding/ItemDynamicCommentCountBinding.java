/*
 * Binds the item_dynamic_comment_count layout, which holds one tv_comment_count text view under a
 * ConstraintLayout root. bind does a single lookup and either wraps that view with the root or
 * reports its id by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemDynamicCommentCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; the container itself is reached through getRoot.
   */
  @NonNull
  public final TextView tvCommentCount;

  private ItemDynamicCommentCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommentCount) {
    this.rootView = rootView;
    this.tvCommentCount = tvCommentCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicCommentCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicCommentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the attach below is done by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_dynamic_comment_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicCommentCountBinding bind(@NonNull View rootView) {
    // One required view, so the check is written inline rather than in a labelled block.
    TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment_count);
    if (tvCommentCount == null) {
      ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tv_comment_count)));
      return null;
    }

    // The cast assumes a ConstraintLayout root.
    return new ItemDynamicCommentCountBinding((ConstraintLayout) rootView, tvCommentCount);
  }
}

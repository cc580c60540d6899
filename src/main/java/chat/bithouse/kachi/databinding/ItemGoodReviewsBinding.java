/*
 * Gives typed access to the iv_score image view of the item_good_reviews layout. inflate passes
 * the new tree to bind, which looks up iv_score under the root. bind returns a binding holding
 * both views, or reports the missing ID by resource name through ThrowHelperAdapter.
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

public final class ItemGoodReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivScore;

  /**
   * Private, so the only way to get an instance is through bind after iv_score is found.
   */
  private ItemGoodReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivScore) {
    this.rootView = rootView;
    this.ivScore = ivScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the item is added to it below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_good_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodReviewsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` keeps the one found missing.
    int id;
    missingId: {
      id = R.id.iv_score;
      // A view with this ID that is not an AppCompatImageView throws ClassCastException rather
      // than reaching the missing-view path.
      AppCompatImageView ivScore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_score);
      if (ivScore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemGoodReviewsBinding((ConstraintLayout) rootView, ivScore);
    }
    // id can only be R.id.iv_score here, since it is the single required child.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds room_lucky_gift_fusion_item_view, exposing its ConstraintLayout root and one
 * AppCompatImageView with the id iv_count. inflate and bind follow the same route as the other
 * binders. The tree is inflated without the inflater attaching it, optionally added to the parent
 * with addView, and then checked with a single required lookup before the holder is built.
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

public final class RoomLuckyGiftFusionItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so a view of another class under iv_count makes the assignment
   * fail with a cast error.
   */
  @NonNull
  public final AppCompatImageView ivCount;

  private RoomLuckyGiftFusionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCount) {
    this.rootView = rootView;
    this.ivCount = ivCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLuckyGiftFusionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLuckyGiftFusionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which is what bind expects.
    // When attachToParent is true, a non-null parent is required.
    View root = inflater.inflate(R.layout.room_lucky_gift_fusion_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLuckyGiftFusionItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_count;
      AppCompatImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      return new RoomLuckyGiftFusionItemViewBinding((ConstraintLayout) rootView, ivCount);
    }
    // Reached only when iv_count is missing, which gives a message ending in id/iv_count.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

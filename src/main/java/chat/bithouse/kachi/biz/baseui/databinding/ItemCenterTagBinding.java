/*
 * Binds the item_center_tag layout, a ConstraintLayout with a background image, an icon, a Space
 * and a GradientTextView tag. An inflate overload builds the tree, and bind resolves the four
 * children by id in that order. A holder is returned only when all four exist and have the cast
 * types. The first absent id is turned into a resource name and passed to
 * ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class ItemCenterTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Required like the visible views: a layout without space_end_5 makes bind fail even though a
   * Space draws nothing.
   */
  @NonNull
  public final Space spaceEnd5;

  @NonNull
  public final GradientTextView tvTag;

  private ItemCenterTagBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivIcon, @NonNull Space spaceEnd5,
      @NonNull GradientTextView tvTag) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.spaceEnd5 = spaceEnd5;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only shapes the layout params; attaching happens
    // below and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_center_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterTagBinding bind(@NonNull View rootView) {
    int id;
    // Order decides which id is reported. With iv_bg and iv_icon present but space_end_5 absent,
    // id is R.id.space_end_5 and tv_tag is not searched.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.space_end_5;
      Space spaceEnd5 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd5 == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The cast to GradientTextView throws ClassCastException if the layout puts a different view
      // type under tv_tag.
      GradientTextView tvTag = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemCenterTagBinding((ConstraintLayout) rootView, ivBg, ivIcon, spaceEnd5, tvTag);
    }
    // Converts the failing id to its package:type/entry name, e.g. ending in id/space_end_5 for
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

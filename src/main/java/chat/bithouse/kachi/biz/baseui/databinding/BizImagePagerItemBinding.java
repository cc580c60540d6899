/*
 * Binds the biz_image_pager_item layout, a ConstraintLayout root with two AppCompatImageView
 * children, ivPager and ivPlaceholder. inflate creates the tree and passes its root to bind, which
 * finds both children by ID and returns the binding only if both exist.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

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

public final class BizImagePagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPager;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  private BizImagePagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPager, @NonNull AppCompatImageView ivPlaceholder) {
    this.rootView = rootView;
    this.ivPager = ivPager;
    this.ivPlaceholder = ivPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImagePagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImagePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately so that bind gets
    // the item root rather than the parent.
    View root = inflater.inflate(R.layout.biz_image_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImagePagerItemBinding bind(@NonNull View rootView) {
    int id;
    // The last ID assigned before a break is the one reported, so when iv_pager is missing the
    // placeholder is never looked up.
    missingId: {
      id = R.id.iv_pager;
      AppCompatImageView ivPager = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPager == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      AppCompatImageView ivPlaceholder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      return new BizImagePagerItemBinding((ConstraintLayout) rootView, ivPager, ivPlaceholder);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

package chat.bithouse.kachi.biz.gift.databinding;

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

/**
 * A view binding class for the biz_gift_banner_item.xml layout file.
 *
 * @see ViewBinding
 */
public final class BizGiftBannerItemBinding implements ViewBinding {
  /** Root view of the layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /** Image view for banner item display. */
  @NonNull
  public final AppCompatImageView ivBannerItem;

  /** Returns the root view of this binding class. */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /** Creates a new instance of BizGiftBannerItemBinding. */
  public static BizGiftBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private BizGiftBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBannerItem) {
    this.rootView = rootView;
    this.ivBannerItem = ivBannerItem;
  }

  /** Binds views from the root view. */
  public static BizGiftBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is required. If iv_banner_item is absent, id still holds its ID for the
    // message below.
    missingId: {
      id = R.id.iv_banner_item;
      AppCompatImageView ivBannerItem = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBannerItem == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout fails this cast with ClassCastException.
      return new BizGiftBannerItemBinding((ConstraintLayout) rootView, ivBannerItem);
    }
    // The message names the missing ID by resource name, for example ending in id/iv_banner_item.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Creates and inflates a new instance of BizGiftBannerItemBinding.
   *
   * @param inflater The LayoutInflater to use
   * @param parent The parent view group
   * @param attachToParent Whether to attach the inflated view to the parent
   * @return A new instance of BizGiftBannerItemBinding
   */
  @NonNull
  public static BizGiftBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind needs. parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.biz_gift_banner_item, parent, false);
    // A true flag requires a non-null parent. Because attaching happens before bind, a missing
    // view throws while the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.gift.view.BizGiftItemComboView;

import unnamed.ThrowHelperAdapter;

/**
 * A view binding class for the biz_gift_content.xml layout file.
 *
 * @see ViewBinding
 */
public final class BizGiftContentBinding implements ViewBinding {
  /** Root view of the layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /** Root content container for gift items; the same view as the root. */
  @NonNull
  public final ConstraintLayout clGiftContentRoot;

  /** Combo view for gift items. */
  @NonNull
  public final BizGiftItemComboView giftItemCombo;

  /** Image view shown when gift list is empty. */
  @NonNull
  public final AppCompatImageView ivEmptyImage;

  /** RecyclerView displaying gift items. */
  @NonNull
  public final RecyclerView rvGifts;

  /** Returns the root view of this binding class. */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /** Creates a new instance of BizGiftContentBinding. */
  public static BizGiftContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private BizGiftContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftContentRoot, @NonNull BizGiftItemComboView giftItemCombo,
      @NonNull AppCompatImageView ivEmptyImage, @NonNull RecyclerView rvGifts) {
    this.rootView = rootView;
    this.clGiftContentRoot = clGiftContentRoot;
    this.giftItemCombo = giftItemCombo;
    this.ivEmptyImage = ivEmptyImage;
    this.rvGifts = rvGifts;
  }

  /** Binds views from the root view. */
  public static BizGiftContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root throws
      // ClassCastException before any child is checked. clGiftContentRoot is the root itself, not
      // a child found by ID.
      ConstraintLayout clGiftContentRoot = (ConstraintLayout) rootView;

      // Because the root takes no ID lookup, id is always assigned before any break can reach the
      // error path.
      id = R.id.gift_item_combo;
      // The combo view must be a BizGiftItemComboView in the layout. Another class fails the cast
      // instead of producing the missing-view message.
      BizGiftItemComboView giftItemCombo = (BizGiftItemComboView) ViewBindings.findChildViewById(rootView, id);
      if (giftItemCombo == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      AppCompatImageView ivEmptyImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.rv_gifts;
      RecyclerView rvGifts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      // rootView is cast a second time. It is the same object passed as clGiftContentRoot.
      return new BizGiftContentBinding((ConstraintLayout) rootView, clGiftContentRoot,
          giftItemCombo, ivEmptyImage, rvGifts);
    }
    // Names the first missing child by resource name, for example ending in id/rv_gifts.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }

  /**
   * Creates and inflates a new instance of BizGiftContentBinding.
   *
   * @param inflater The LayoutInflater to use
   * @param parent The parent view group
   * @param attachToParent Whether to attach the inflated view to the parent
   * @return A new instance of BizGiftContentBinding
   */
  @NonNull
  public static BizGiftContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root, which bind needs. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.biz_gift_content, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException. Attaching
    // happens before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

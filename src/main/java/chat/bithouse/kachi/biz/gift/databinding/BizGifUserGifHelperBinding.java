/*
 * Binds the gift helper layout and exposes the small-gift container and a shadow view. inflate
 * builds the layout without attaching it, optionally adds it to a parent, and then calls bind.
 * bind looks up both children by ID in a fixed order and reports the first one that is missing.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.gift.smallgift.view.ProomSmallGiftContainerView;

import unnamed.ThrowHelperAdapter;

public final class BizGifUserGifHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProomSmallGiftContainerView smallgiftContainer;

  @NonNull
  public final View vShadow;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private BizGifUserGifHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProomSmallGiftContainerView smallgiftContainer, @NonNull View vShadow) {
    this.rootView = rootView;
    this.smallgiftContainer = smallgiftContainer;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizGifUserGifHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizGifUserGifHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the layout root rather than the parent,
    // which bind expects.
    View root = inflater.inflate(R.layout.biz_gif_user_gif_helper, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizGifUserGifHelperBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id set to the lookup that failed, first smallgift_container, then v_shadow.
    missingId: {
      id = R.id.smallgift_container;
      // The cast ties the layout's smallgift_container element to ProomSmallGiftContainerView.
      ProomSmallGiftContainerView smallgiftContainer =
          (ProomSmallGiftContainerView) ViewBindings.findChildViewById(rootView, id);
      if (smallgiftContainer == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the layout's top-level element.
      return new BizGifUserGifHelperBinding((ConstraintLayout) rootView, smallgiftContainer, vShadow);
    }
    // The ID's resource name is put into the message given to throwNullPointer, and null is
    // returned after that call.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

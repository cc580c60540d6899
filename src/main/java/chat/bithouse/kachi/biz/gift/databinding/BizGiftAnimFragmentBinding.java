/*
 * View binding for the gift animation fragment layout. It holds a FrameLayout container and a
 * shadow view on a FrameLayout root. Both inflate overloads create the layout unattached,
 * optionally add it to a parent, and hand it to bind. bind finds the container first and then the
 * shadow, and reports the first one missing.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizGiftAnimFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View vShadow;

  /**
   * Private, so instances come only from bind after both children are found.
   */
  private BizGiftAnimFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull View vShadow) {
    this.rootView = rootView;
    this.container = container;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizGiftAnimFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizGiftAnimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that bind gets the fragment's own root. The manual addView covers
    // attachToParent.
    View root = inflater.inflate(R.layout.biz_gift_anim_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizGiftAnimFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup fails, control leaves the block with id pointing at that view.
    missingId: {
      id = R.id.container;
      // The cast requires the container element to be a FrameLayout.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, the type getRoot returns.
      return new BizGiftAnimFragmentBinding((FrameLayout) rootView, container, vShadow);
    }
    // Converts the failing ID to its resource name to build the message for throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

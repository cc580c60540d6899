/*
 * Binds a call-entry layout whose ConstraintLayout root is also exposed as callContainer,
 * alongside a WrapContentTextView and two image views. Either inflate overload inflates the layout
 * and hands its root to bind. Bind looks up the children in a fixed order, stopping at the first
 * id with no match.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.im.view.WrapContentTextView;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout callContainer;

  @NonNull
  public final WrapContentTextView contentTV;

  @NonNull
  public final ImageView leftIconIV;

  @NonNull
  public final ImageView rightIconIV;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is non-null.
   */
  private BizImHolderCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callContainer, @NonNull WrapContentTextView contentTV,
      @NonNull ImageView leftIconIV, @NonNull ImageView rightIconIV) {
    this.rootView = rootView;
    this.callContainer = callContainer;
    this.contentTV = contentTV;
    this.leftIconIV = leftIconIV;
    this.rightIconIV = rightIconIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImHolderCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImHolderCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets inflate attach: with attach true it returns the parent instead of the layout
    // root, which bind must receive.
    View root = inflater.inflate(R.layout.biz_im_holder_call, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImHolderCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast of the root rather than a lookup. A root of another type raises ClassCastException
      // here, before any child is searched.
      ConstraintLayout callContainer = (ConstraintLayout) rootView;

      // id is updated before each search so a break reports the right view. If contentTV is
      // absent, neither icon is searched and the message names contentTV.
      id = R.id.contentTV;
      WrapContentTextView contentTV = (WrapContentTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.leftIconIV;
      ImageView leftIconIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIconIV == null) {
        break missingId;
      }

      id = R.id.rightIconIV;
      ImageView rightIconIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIconIV == null) {
        break missingId;
      }

      return new BizImHolderCallBinding((ConstraintLayout) rootView, callContainer, contentTV,
          leftIconIV, rightIconIV);
    }
    // The failure path: the last assigned id becomes a resource name in the message given to
    // ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

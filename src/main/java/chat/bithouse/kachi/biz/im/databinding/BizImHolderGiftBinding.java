/*
 * Binds a gift-message layout: a ConstraintLayout root exposed as giftContainer, a nested
 * ConstraintLayout, an image, three text views and a plain View. Both inflate overloads end in
 * bind. Bind resolves the ids in a fixed order and either builds the binding or reports the first
 * id with no match. Every public field is final and set once from bind.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftFrom;

  /**
   * The same object as rootView, so getRoot() and giftContainer return one view.
   */
  @NonNull
  public final ConstraintLayout giftContainer;

  /**
   * Non-null on every instance because the private constructor is reached only after all lookups
   * succeed.
   */
  @NonNull
  public final AppCompatImageView giftIconIV;

  @NonNull
  public final TextView giftNameTV;

  @NonNull
  public final TextView giftTitleTV;

  @NonNull
  public final AppCompatTextView tvGiftFromMsg;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View vGiftFromLine;

  /**
   * Private; callers must go through bind or inflate.
   */
  private BizImHolderGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftFrom, @NonNull ConstraintLayout giftContainer,
      @NonNull AppCompatImageView giftIconIV, @NonNull TextView giftNameTV,
      @NonNull TextView giftTitleTV, @NonNull AppCompatTextView tvGiftFromMsg,
      @NonNull View vGiftFromLine) {
    this.rootView = rootView;
    this.clGiftFrom = clGiftFrom;
    this.giftContainer = giftContainer;
    this.giftIconIV = giftIconIV;
    this.giftNameTV = giftNameTV;
    this.giftTitleTV = giftTitleTV;
    this.tvGiftFromMsg = tvGiftFromMsg;
    this.vGiftFromLine = vGiftFromLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImHolderGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImHolderGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root; with true it would return parent,
    // which bind cannot use.
    View root = inflater.inflate(R.layout.biz_im_holder_gift, parent, false);
    // parent must be non-null whenever this branch is taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImHolderGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs before the root cast below. A missing cl_gift_from is therefore reported
      // even if the root is not a ConstraintLayout.
      id = R.id.cl_gift_from;
      ConstraintLayout clGiftFrom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGiftFrom == null) {
        break missingId;
      }

      // The root is cast rather than searched, so giftContainer can never be the missing id.
      ConstraintLayout giftContainer = (ConstraintLayout) rootView;

      id = R.id.giftIconIV;
      AppCompatImageView giftIconIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftIconIV == null) {
        break missingId;
      }

      id = R.id.giftNameTV;
      TextView giftNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftNameTV == null) {
        break missingId;
      }

      // Example: if giftTitleTV is absent, id still holds R.id.giftTitleTV at the break. The
      // message names it, and tv_gift_from_msg and v_gift_from_line are never searched.
      id = R.id.giftTitleTV;
      TextView giftTitleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftTitleTV == null) {
        break missingId;
      }

      id = R.id.tv_gift_from_msg;
      AppCompatTextView tvGiftFromMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftFromMsg == null) {
        break missingId;
      }

      id = R.id.v_gift_from_line;
      // No cast, so a view of any type under this id passes.
      View vGiftFromLine = ViewBindings.findChildViewById(rootView, id);
      if (vGiftFromLine == null) {
        break missingId;
      }

      // Any found view whose class does not match its cast raises ClassCastException earlier
      // instead of the missing-id report.
      return new BizImHolderGiftBinding((ConstraintLayout) rootView, clGiftFrom, giftContainer,
          giftIconIV, giftNameTV, giftTitleTV, tvGiftFromMsg, vGiftFromLine);
    }
    // Reached only through a break; the last assigned id is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

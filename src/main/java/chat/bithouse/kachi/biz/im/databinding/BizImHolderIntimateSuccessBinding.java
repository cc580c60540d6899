/*
 * Binds the biz_im_holder_intimate_success layout to typed fields for its two text views and two
 * image views. The inflate methods build the view tree and hand it to bind. bind finds each child
 * by ID in order and stops at the first missing one, reporting it by resource name. Otherwise it
 * builds the instance from the found views.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderIntimateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView giftBgIV;

  @NonNull
  public final ImageView giftIV;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView titleTV;

  private BizImHolderIntimateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTV, @NonNull ImageView giftBgIV, @NonNull ImageView giftIV,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.giftBgIV = giftBgIV;
    this.giftIV = giftIV;
    this.mainLayout = mainLayout;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImHolderIntimateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImHolderIntimateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the next
    // step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.biz_im_holder_intimate_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImHolderIntimateSuccessBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a break leaves the missing view's ID here for the error
    // message.
    int id;
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.giftBgIV;
      ImageView giftBgIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftBgIV == null) {
        break missingId;
      }

      id = R.id.giftIV;
      ImageView giftIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftIV == null) {
        break missingId;
      }

      // The root doubles as mainLayout and is cast rather than looked up. A root of another type
      // fails here with ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new BizImHolderIntimateSuccessBinding((ConstraintLayout) rootView, contentTV,
          giftBgIV, giftIV, mainLayout, titleTV);
    }
    // Only a failed lookup reaches this point. For example, a missing giftIV makes the message end
    // in id/giftIV.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds a layout with two text views inside a ConstraintLayout root, which is also exposed as
 * mainLayout. Both inflate overloads inflate the layout and call bind. Bind finds confirmTV and
 * titleTV in that order and reports the first one absent.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderIntimateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmTV;

  /**
   * The same object as rootView, so getRoot() and mainLayout return one view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView titleTV;

  /**
   * Private; an instance exists only once bind has found both text views.
   */
  private BizImHolderIntimateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmTV, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.confirmTV = confirmTV;
    this.mainLayout = mainLayout;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImHolderIntimateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImHolderIntimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than parent, which bind requires.
    View root = inflater.inflate(R.layout.biz_im_holder_intimate, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImHolderIntimateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the search so a break reports this exact view.
      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      // This cast runs only after confirmTV is found. A missing confirmTV is therefore reported
      // even when the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Example: if confirmTV exists but titleTV does not, id holds R.id.titleTV at the break and
      // the message names it.
      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new BizImHolderIntimateBinding((ConstraintLayout) rootView, confirmTV, mainLayout,
          titleTV);
    }
    // Reached only through a break; the stored id becomes a full resource name for the message to
    // ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

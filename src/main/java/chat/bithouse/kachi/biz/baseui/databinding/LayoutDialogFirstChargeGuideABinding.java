/*
 * Binds the layout_dialog_first_charge_guide_a layout, whose root ConstraintLayout must contain a
 * LottieAnimationView with id handLAV. The inflate overloads create the tree, and bind looks up
 * that one child. bind returns a holder only when the child exists and is a LottieAnimationView.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class LayoutDialogFirstChargeGuideABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView handLAV;

  private LayoutDialogFirstChargeGuideABinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView handLAV) {
    this.rootView = rootView;
    this.handLAV = handLAV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFirstChargeGuideABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater size the root for parent without
   * attaching it. A true attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static LayoutDialogFirstChargeGuideABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_first_charge_guide_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFirstChargeGuideABinding bind(@NonNull View rootView) {
    int id;
    // The only exit from this block other than the return is a missing handLAV, so the error path
    // always reports that id.
    missingId: {
      id = R.id.handLAV;
      // Cast to LottieAnimationView; a different view type under handLAV throws ClassCastException
      // instead of reaching the null check.
      LottieAnimationView handLAV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (handLAV == null) {
        break missingId;
      }

      return new LayoutDialogFirstChargeGuideABinding((ConstraintLayout) rootView, handLAV);
    }
    // The message ends in id/handLAV, taken from the resource table of the root's context.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

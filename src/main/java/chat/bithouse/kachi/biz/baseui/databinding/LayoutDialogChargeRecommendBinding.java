/*
 * Binds the layout_dialog_charge_recommend layout, a ConstraintLayout root with one required
 * child, rightArrowIV. The inflate overloads create the tree, and bind checks that this single
 * child exists before returning a holder. If the child is absent, the error names its id.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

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

import unnamed.ThrowHelperAdapter;

public final class LayoutDialogChargeRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rightArrowIV;

  private LayoutDialogChargeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rightArrowIV) {
    this.rootView = rootView;
    this.rightArrowIV = rightArrowIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogChargeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and attached by addView only when attachToParent is true,
   * which then requires a non-null parent.
   */
  @NonNull
  public static LayoutDialogChargeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_charge_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogChargeRecommendBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the code after this block always means rightArrowIV was not
    // found under rootView.
    missingId: {
      id = R.id.rightArrowIV;
      ImageView rightArrowIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIV == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new LayoutDialogChargeRecommendBinding((ConstraintLayout) rootView, rightArrowIV);
    }
    // Looks up the resource name of R.id.rightArrowIV for the message, so it ends in
    // id/rightArrowIV.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

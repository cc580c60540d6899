/*
 * Wraps the layout_dialog_first_charge_guide_b layout when only its root ConstraintLayout is
 * needed. No child is looked up by id, so bind never fails for a missing view. bind only rejects a
 * null root and casts it.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class LayoutDialogFirstChargeGuideBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutDialogFirstChargeGuideBBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFirstChargeGuideBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null unless attachToParent is true, because that branch calls parent.addView.
   */
  @NonNull
  public static LayoutDialogFirstChargeGuideBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_first_charge_guide_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFirstChargeGuideBBinding bind(@NonNull View rootView) {
    // Unlike the sibling holders, there is no id to report, so the check reports the name
    // "rootView" itself when no view is passed.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // Succeeds for any ConstraintLayout whatever its children; a root of another type throws
    // ClassCastException.
    return new LayoutDialogFirstChargeGuideBBinding((ConstraintLayout) rootView);
  }
}

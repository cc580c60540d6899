/*
 * Inflates dialog_label_wearables_desc and binds seven children under a ConstraintLayout root:
 * close, header and icon images, a nested content ConstraintLayout, and name, description and
 * confirm text views. Either inflate overload builds the tree; then bind resolves each child by ID
 * in a fixed order and passes all seven to the private constructor. A child that is absent stops
 * binding before the constructor is called, so every binding that bind constructs has all its
 * fields set.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * The fields are public and final, so callers may read and change the views but not replace them.
 */
public final class DialogLabelWearablesDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final AppCompatTextView confirmTV;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final AppCompatTextView descTV;

  @NonNull
  public final AppCompatImageView headerBG;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final AppCompatTextView nameTV;

  /**
   * Parameters arrive in the same order that bind resolves them, which also matches the field
   * order.
   */
  private DialogLabelWearablesDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIV, @NonNull AppCompatTextView confirmTV,
      @NonNull ConstraintLayout contentCL, @NonNull AppCompatTextView descTV,
      @NonNull AppCompatImageView headerBG, @NonNull AppCompatImageView iconIV,
      @NonNull AppCompatTextView nameTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.contentCL = contentCL;
    this.descTV = descTV;
    this.headerBG = headerBG;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogLabelWearablesDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  public static DialogLabelWearablesDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_label_wearables_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLabelWearablesDescBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order closeIV, confirmTV, contentCL, descTV, headerBG, iconIV, nameTV.
    // With headerBG and nameTV both missing, the message names headerBG.
    missingId: {
      id = R.id.closeIV;
      AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      AppCompatTextView confirmTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.descTV;
      AppCompatTextView descTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.headerBG;
      AppCompatImageView headerBG = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBG == null) {
        break missingId;
      }

      id = R.id.iconIV;
      AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      return new DialogLabelWearablesDescBinding((ConstraintLayout) rootView, closeIV, confirmTV,
          contentCL, descTV, headerBG, iconIV, nameTV);
    }
    // id holds whichever of the seven IDs was checked last, so the message points at exactly one
    // view even if later ones are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

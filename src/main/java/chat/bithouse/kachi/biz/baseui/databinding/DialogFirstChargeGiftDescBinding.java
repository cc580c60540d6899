/*
 * Gives typed access to the views of the dialog_first_charge_gift_desc layout, including a
 * GradientTextView from the project's text package. inflate creates the tree from the layout
 * resource and delegates to bind. bind looks up eight child IDs in declaration order and stops at
 * the first one missing. On success it stores them all in the private constructor. On failure it
 * passes the missing ID's resource name to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class DialogFirstChargeGiftDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final ImageView coinsIV;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final GradientTextView nameTV;

  @NonNull
  public final LinearLayout numDescLayout;

  @NonNull
  public final TextView numTV;

  /**
   * Called only from bind after all eight lookups returned views, so each final field holds a
   * non-null reference.
   */
  private DialogFirstChargeGiftDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIV, @NonNull ImageView coinsIV,
      @NonNull ConstraintLayout contentView, @NonNull TextView descTV,
      @NonNull AppCompatImageView iconIV, @NonNull GradientTextView nameTV,
      @NonNull LinearLayout numDescLayout, @NonNull TextView numTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.coinsIV = coinsIV;
    this.contentView = contentView;
    this.descTV = descTV;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
    this.numDescLayout = numDescLayout;
    this.numTV = numTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogFirstChargeGiftDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  public static DialogFirstChargeGiftDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attaching happens next, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_first_charge_gift_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFirstChargeGiftDescBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the first view that could not
    // be found.
    int id;
    // Every break jumps past the return at the end of this block to the error path after it.
    missingId: {
      id = R.id.closeIV;
      AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.coinsIV;
      ImageView coinsIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinsIV == null) {
        break missingId;
      }

      id = R.id.contentView;
      // findChildViewById looks only below rootView, so this contentView must be a descendant of
      // the root, not the root itself.
      ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      // Unchecked cast; a view with this ID that is not a GradientTextView throws
      // ClassCastException instead of being reported as missing.
      GradientTextView nameTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.numDescLayout;
      LinearLayout numDescLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (numDescLayout == null) {
        break missingId;
      }

      id = R.id.numTV;
      TextView numTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numTV == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast fails after all children were
      // found.
      return new DialogFirstChargeGiftDescBinding((ConstraintLayout) rootView, closeIV, coinsIV,
          contentView, descTV, iconIV, nameTV, numDescLayout, numTV);
    }
    // Resolves the failing ID to its package:type/entry name; a missing numTV, for example, gives
    // a message ending in ":id/numTV".
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the helper returns normally, which leaves the caller with null.
    return null;
  }
}

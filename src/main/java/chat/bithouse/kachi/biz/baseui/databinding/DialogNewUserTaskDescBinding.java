/*
 * Bundles the root of the new-user task description dialog with its eight required child views:
 * three images, four texts and one LinearLayout. Callers get the binding from inflate, which
 * builds R.layout.dialog_new_user_task_desc, or from bind on an existing view. bind looks up every
 * child by ID, stops at the first one that is absent, and otherwise passes all of them to the
 * private constructor. Fields never change after construction, so a binding stays tied to the one
 * view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogNewUserTaskDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView itemListIconIV;

  @NonNull
  public final TextView rewardCountIV;

  @NonNull
  public final LinearLayout rewardCountLayout;

  @NonNull
  public final ImageView rewardLogoIV;

  @NonNull
  public final TextView titleTV;

  private DialogNewUserTaskDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIV, @NonNull TextView confirmTV, @NonNull TextView contentTV,
      @NonNull ImageView itemListIconIV, @NonNull TextView rewardCountIV,
      @NonNull LinearLayout rewardCountLayout, @NonNull ImageView rewardLogoIV,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.contentTV = contentTV;
    this.itemListIconIV = itemListIconIV;
    this.rewardCountIV = rewardCountIV;
    this.rewardCountLayout = rewardCountLayout;
    this.rewardLogoIV = rewardLogoIV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserTaskDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserTaskDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand afterwards, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_user_task_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserTaskDescBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check breaks out it still holds the ID that
    // was not found. Lookups run from closeIV to titleTV, and only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.itemListIconIV;
      ImageView itemListIconIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemListIconIV == null) {
        break missingId;
      }

      id = R.id.rewardCountIV;
      TextView rewardCountIV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardCountIV == null) {
        break missingId;
      }

      id = R.id.rewardCountLayout;
      // Each lookup is cast to the type the field declares; a view of a different class under this
      // ID throws ClassCastException rather than breaking to the missing-view path.
      LinearLayout rewardCountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardCountLayout == null) {
        break missingId;
      }

      id = R.id.rewardLogoIV;
      ImageView rewardLogoIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardLogoIV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root itself must be a ConstraintLayout
      // for this cast to hold.
      return new DialogNewUserTaskDescBinding((ConstraintLayout) rootView, closeIV, confirmTV,
          contentTV, itemListIconIV, rewardCountIV, rewardCountLayout, rewardLogoIV, titleTV);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message reads as
    // package, type and entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

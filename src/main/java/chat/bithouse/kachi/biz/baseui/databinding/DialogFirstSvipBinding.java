/*
 * Holds typed references to the views with ids in the dialog_first_svip layout, so dialog code can
 * reach them without looking each one up again. A caller either inflates the layout through one of
 * the inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind resolves each view under the root and hands all of them to the private constructor at
 * once. A binding object therefore exists only when every view was found; otherwise the resource
 * name of the first id with no match is passed to a null-pointer helper.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class DialogFirstSvipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to ConstraintLayout, so a layout whose
   * top-level element has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIV;

  @NonNull
  public final ImageView avatarIV;

  @NonNull
  public final GradientTextView chargeTV;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView hoursTV;

  @NonNull
  public final TextView hoursTextTV;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final GradientTextView labelTV;

  /**
   * Bound like the other views; nothing here sets an adapter or layout manager, so the dialog code
   * must attach them before any items show.
   */
  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final TextView minutesTV;

  @NonNull
  public final TextView minutesTextTV;

  @NonNull
  public final TextView morePrivilegeTV;

  @NonNull
  public final TextView secondsTV;

  @NonNull
  public final TextView secondsTextTV;

  @NonNull
  public final TextView tipsTV;

  @NonNull
  public final TextView titleTV;

  private DialogFirstSvipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIV,
      @NonNull ImageView avatarIV, @NonNull GradientTextView chargeTV,
      @NonNull FrameLayout container, @NonNull TextView hoursTV, @NonNull TextView hoursTextTV,
      @NonNull AppCompatImageView ivClose, @NonNull GradientTextView labelTV,
      @NonNull RecyclerView mList, @NonNull TextView minutesTV, @NonNull TextView minutesTextTV,
      @NonNull TextView morePrivilegeTV, @NonNull TextView secondsTV,
      @NonNull TextView secondsTextTV, @NonNull TextView tipsTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.arrowIV = arrowIV;
    this.avatarIV = avatarIV;
    this.chargeTV = chargeTV;
    this.container = container;
    this.hoursTV = hoursTV;
    this.hoursTextTV = hoursTextTV;
    this.ivClose = ivClose;
    this.labelTV = labelTV;
    this.mList = mList;
    this.minutesTV = minutesTV;
    this.minutesTextTV = minutesTextTV;
    this.morePrivilegeTV = morePrivilegeTV;
    this.secondsTV = secondsTV;
    this.secondsTextTV = secondsTextTV;
    this.tipsTV = tipsTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call: the root that inflate built, or the view that was
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogFirstSvipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so its size comes
    // from whatever container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstSvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets LayoutInflater build layout
    // params from the root's layout_ attributes. Attaching is done by the separate addView below,
    // because inflating with attachToRoot true would return the parent rather than the root that
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_first_svip, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attaching, so a missing view is reported only once root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogFirstSvipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets every failed lookup jump to one error path with a single break, while
    // id still holds the id being looked up. Example: if hoursTV and titleTV are both absent, the
    // break after the hoursTV lookup skips everything after it, so only hoursTV's name is
    // reported.
    missingId: {
      id = R.id.arrowIV;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The cast throws ClassCastException if the view with this id has a different type.
      ImageView arrowIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIV == null) {
        break missingId;
      }

      id = R.id.avatarIV;
      ImageView avatarIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.chargeTV;
      GradientTextView chargeTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (chargeTV == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hoursTV;
      TextView hoursTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursTV == null) {
        break missingId;
      }

      id = R.id.hoursTextTV;
      TextView hoursTextTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hoursTextTV == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.labelTV;
      GradientTextView labelTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTV == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.minutesTV;
      TextView minutesTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minutesTV == null) {
        break missingId;
      }

      id = R.id.minutesTextTV;
      TextView minutesTextTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minutesTextTV == null) {
        break missingId;
      }

      id = R.id.morePrivilegeTV;
      TextView morePrivilegeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (morePrivilegeTV == null) {
        break missingId;
      }

      id = R.id.secondsTV;
      TextView secondsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondsTV == null) {
        break missingId;
      }

      id = R.id.secondsTextTV;
      TextView secondsTextTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondsTextTV == null) {
        break missingId;
      }

      id = R.id.tipsTV;
      TextView tipsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The arguments follow the constructor's
      // order, so a new view has to be added to the fields, the constructor and this call
      // together.
      return new DialogFirstSvipBinding((ConstraintLayout) rootView, arrowIV, avatarIV, chargeTV,
          container, hoursTV, hoursTextTV, ivClose, labelTV, mList, minutesTV, minutesTextTV,
          morePrivilegeTV, secondsTV, secondsTextTV, tipsTV, titleTV);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // instead of giving a bare number; it needs rootView's Resources to do so.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

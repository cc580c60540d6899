/*
 * Binds the dialog_evaluate_call layout: a ConstraintLayout root exposed as container, with an
 * inner content layout holding a close and a top image, title and size texts, a FlowLayout of
 * labels, a text input and a confirm text. bind resolves the eight children by ID, in alphabetical
 * order of their IDs, and returns the holder. If any is absent, it passes a message naming the
 * first absent ID to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.flow.FlowLayout;

import unnamed.ThrowHelperAdapter;

public final class DialogEvaluateCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView confirmTV;

  /**
   * The root view itself; it and the private rootView returned by getRoot are one object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * FlowLayout is a project view class; the view under labelsFL must be one for bind's cast to
   * succeed.
   */
  @NonNull
  public final FlowLayout labelsFL;

  @NonNull
  public final EditText otherET;

  @NonNull
  public final TextView sizeTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final ImageView topIV;

  /**
   * Private so instances come only from bind, which supplies every field non-null.
   */
  private DialogEvaluateCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIV,
      @NonNull TextView confirmTV, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contentLayout, @NonNull FlowLayout labelsFL,
      @NonNull EditText otherET, @NonNull TextView sizeTV, @NonNull TextView titleTV,
      @NonNull ImageView topIV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.container = container;
    this.contentLayout = contentLayout;
    this.labelsFL = labelsFL;
    this.otherET = otherET;
    this.sizeTV = sizeTV;
    this.titleTV = titleTV;
    this.topIV = topIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogEvaluateCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEvaluateCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so layout params come from parent while the addView below stays
    // the only attachment.
    View root = inflater.inflate(R.layout.dialog_evaluate_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEvaluateCallBinding bind(@NonNull View rootView) {
    int id;
    // Each missing lookup breaks out here with id naming it. The fixed order means only the first
    // absent view is reported, even when several are gone.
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

      // Taken by a cast because findChildViewById searches rootView's descendants, not rootView
      // itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.labelsFL;
      FlowLayout labelsFL = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (labelsFL == null) {
        break missingId;
      }

      id = R.id.otherET;
      // otherET must be an EditText or subclass; a different view class with this ID throws
      // ClassCastException rather than the missing-view message.
      EditText otherET = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (otherET == null) {
        break missingId;
      }

      id = R.id.sizeTV;
      TextView sizeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topIV;
      ImageView topIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topIV == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. closeIV and topIV share one type, and confirmTV,
      // sizeTV and titleTV another, so swapping within a group would still compile.
      return new DialogEvaluateCallBinding((ConstraintLayout) rootView, closeIV, confirmTV,
          container, contentLayout, labelsFL, otherET, sizeTV, titleTV, topIV);
    }
    // With closeIV through otherET all found and sizeTV absent, id is R.id.sizeTV, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if throwNullPointer comes back without throwing.
    return null;
  }
}

/*
 * Wraps the dialog_video_compensate layout in a holder of typed fields for clContent, confirmTV,
 * ivClose, ivIcon, ivTopBg, tvMsg and tvName. Inflation and binding are split: the inflate
 * overloads create the tree, and bind, which also accepts an existing root, resolves the children.
 * Lookups run in declaration order and stop at the first missing view. That view's id becomes the
 * message passed to ThrowHelperAdapter.throwNullPointer, so a partly built holder is never
 * returned.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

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

public final class DialogVideoCompensateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatTextView confirmTV;

  /**
   * Holds the root ConstraintLayout itself, the same object getRoot() returns; it is not a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvName;

  private DialogVideoCompensateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatTextView confirmTV,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivTopBg,
      @NonNull AppCompatTextView tvMsg, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.confirmTV = confirmTV;
    this.container = container;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivTopBg = ivTopBg;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCompensateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at parent.addView with NullPointerException.
   */
  @NonNull
  public static DialogVideoCompensateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given; parent only supplies layout
    // params, and the addView call does the attaching.
    View root = inflater.inflate(R.layout.dialog_video_compensate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCompensateBinding bind(@NonNull View rootView) {
    int id;
    // Every branch that leaves this block early carries the id of the absent view. If cl_content
    // and confirmTV resolve but iv_close does not, id is R.id.iv_close and the four later lookups
    // are skipped.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      AppCompatTextView confirmTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      // Taken from rootView by cast because the child search never matches the root itself. A root
      // of another type throws ClassCastException before any later lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      AppCompatTextView tvMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so rootView and container
      // refer to one view.
      return new DialogVideoCompensateBinding((ConstraintLayout) rootView, clContent, confirmTV,
          container, ivClose, ivIcon, ivTopBg, tvMsg, tvName);
    }
    // The message names the missing view by resource name, e.g. text ending in id/iv_close for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

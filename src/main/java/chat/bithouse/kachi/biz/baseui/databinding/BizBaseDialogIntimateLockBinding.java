/*
 * Binds the views of the biz_base_dialog_intimate_lock layout. inflate builds the view tree and
 * hands its root to bind, which looks up eight required children by ID and stores them in final
 * fields. The lookups run in a fixed order and stop at the first missing child, reporting that
 * child's resource name instead of returning a partial binding. getRoot exposes the
 * ConstraintLayout that the layout must have as its top element.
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

public final class BizBaseDialogIntimateLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final ImageView titleIV;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private BizBaseDialogIntimateLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIV, @NonNull TextView confirmTV, @NonNull TextView contentTV,
      @NonNull ConstraintLayout contentView, @NonNull TextView descTV,
      @NonNull LinearLayout rewardLayout, @NonNull ImageView titleIV, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.contentTV = contentTV;
    this.contentView = contentView;
    this.descTV = descTV;
    this.rewardLayout = rewardLayout;
    this.titleIV = titleIV;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizBaseDialogIntimateLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizBaseDialogIntimateLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand, because with true the inflater
    // would return the parent instead of the new root, and bind would then search the wrong tree.
    // Passing parent still lets the inflater build layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.biz_base_dialog_intimate_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizBaseDialogIntimateLockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view. For example, if contentTV is absent, closeIV and
    // confirmTV are found, the break skips the remaining five lookups, and id holds
    // R.id.contentTV.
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

      id = R.id.contentView;
      ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.descTV;
      TextView descTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      LinearLayout rewardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.titleIV;
      ImageView titleIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleIV == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's top element must be a
      // ConstraintLayout, or this throws ClassCastException.
      return new BizBaseDialogIntimateLockBinding((ConstraintLayout) rootView, closeIV, confirmTV,
          contentTV, contentView, descTV, rewardLayout, titleIV, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

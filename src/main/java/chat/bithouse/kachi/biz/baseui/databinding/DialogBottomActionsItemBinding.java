/*
 * Binds the dialog_bottom_actions_item row to a binding with its divider view and action label.
 * Both inflate overloads end in bind, which resolves the divider first and then the label. An
 * instance is built only when both are present.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogBottomActionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView tvActionName;

  private DialogBottomActionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomActionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomActionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate, then a manual addView only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_actions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomActionsItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress: with divider_line present and tv_action_name absent, the
    // failure message names tv_action_name.
    int id;
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, R.id.divider_line);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_action_name);
      if (tvActionName == null) {
        break missingId;
      }

      // The cast of the root requires it to be a ConstraintLayout.
      return new DialogBottomActionsItemBinding((ConstraintLayout) rootView, dividerLine,
          tvActionName);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

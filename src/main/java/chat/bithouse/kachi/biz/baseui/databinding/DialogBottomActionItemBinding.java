/*
 * Holds typed references to the icon, label and line view of one dialog_bottom_action_item row.
 * Both inflate overloads inflate the row layout detached, optionally add it to the given parent
 * and then call bind. bind finds the three children by id in turn and builds the binding only when
 * none is missing.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogBottomActionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivActionIcon;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final View vTopLine;

  private DialogBottomActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivActionIcon, @NonNull TextView tvActionName,
      @NonNull View vTopLine) {
    this.rootView = rootView;
    this.ivActionIcon = ivActionIcon;
    this.tvActionName = tvActionName;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the row root gets no parent
   * layout params.
   */
  @NonNull
  public static DialogBottomActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomActionItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; if tv_action_name is missing, for instance, v_top_line
    // is never looked up and the message names tv_action_name.
    int id;
    missingId: {
      id = R.id.iv_action_icon;
      AppCompatImageView ivActionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_action_icon);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_action_name);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      // Looked up as plain View, so any view type with this id is accepted.
      View vTopLine = ViewBindings.findChildViewById(rootView, R.id.v_top_line);
      if (vTopLine == null) {
        break missingId;
      }

      return new DialogBottomActionItemBinding((ConstraintLayout) rootView, ivActionIcon,
          tvActionName, vTopLine);
    }
    // Runs only when a lookup breaks out of the block; the resource name comes from rootView's
    // resources.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

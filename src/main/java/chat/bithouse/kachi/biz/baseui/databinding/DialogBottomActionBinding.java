/*
 * Wraps the dialog_bottom_action layout, exposing two ConstraintLayout containers, a RecyclerView,
 * a label and two plain views as final fields. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent and then call bind; bind can also take a root
 * inflated elsewhere. Lookups run in field order and stop at the first id that is absent, so an
 * instance exists only when all six children were found.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogBottomActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvMsgActions;

  @NonNull
  public final TextView tvActionName;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vMask;

  private DialogBottomActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clContent,
      @NonNull RecyclerView rvMsgActions, @NonNull TextView tvActionName, @NonNull View vBottom,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.clContent = clContent;
    this.rvMsgActions = rvMsgActions;
    this.tvActionName = tvActionName;
    this.vBottom = vBottom;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the root handed to bind is the layout's own
    // ConstraintLayout and never parent.
    View root = inflater.inflate(R.layout.dialog_bottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomActionBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure message below names the first child that is missing;
    // for example, it names v_mask when the other five were all found.
    int id;
    missingId: {
      id = R.id.cl_cancel;
      ConstraintLayout clCancel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_cancel);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.rv_msg_actions;
      RecyclerView rvMsgActions = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_msg_actions);
      if (rvMsgActions == null) {
        break missingId;
      }

      id = R.id.tv_action_name;
      TextView tvActionName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_action_name);
      if (tvActionName == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      // vBottom and vMask are kept as plain View, so no cast can fail for them; the other lookups
      // cast to the declared widget type.
      View vBottom = ViewBindings.findChildViewById(rootView, R.id.v_bottom);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, R.id.v_mask);
      if (vMask == null) {
        break missingId;
      }

      // The root itself is cast, so bind requires a view whose class is ConstraintLayout or a
      // subclass.
      return new DialogBottomActionBinding((ConstraintLayout) rootView, clCancel, clContent,
          rvMsgActions, tvActionName, vBottom, vMask);
    }
    // Reached only through a break; the message joins a fixed prefix with the full resource name
    // of id.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Maps the dialog_bottom_actions layout to a binding that holds a RecyclerView and two plain
 * views. The inflate overloads inflate detached, attach by hand if asked and delegate to bind,
 * which is also the entry point for a root inflated elsewhere. An instance is built only after all
 * three ids resolve.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogBottomActionsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMsgActions;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vTop;

  private DialogBottomActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMsgActions, @NonNull View vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.rvMsgActions = rvMsgActions;
    this.vBottom = vBottom;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so inflate returns the layout root rather than parent; the parent
    // is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomActionsBinding bind(@NonNull View rootView) {
    // Holds the id tried last; e.g. if rv_msg_actions is found and v_bottom is not, the message
    // names v_bottom.
    int id;
    missingId: {
      id = R.id.rv_msg_actions;
      RecyclerView rvMsgActions = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_msg_actions);
      if (rvMsgActions == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, R.id.v_bottom);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, R.id.v_top);
      if (vTop == null) {
        break missingId;
      }

      return new DialogBottomActionsBinding((ConstraintLayout) rootView, rvMsgActions, vBottom,
          vTop);
    }
    // The message is the fixed prefix plus the resource name of the id that failed.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

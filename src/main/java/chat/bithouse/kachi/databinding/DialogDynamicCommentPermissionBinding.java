/*
 * Exposes the dialog_dynamic_comment_permission layout as eleven public view fields, one of which,
 * container, is the layout root itself. inflate creates the tree and forwards it to bind. bind
 * resolves the other ten by ID in a fixed order, then either builds the holder or passes a message
 * naming the first unresolved ID to ThrowHelperAdapter.throwNullPointer. getRoot and container
 * return the same ConstraintLayout object.
 */
package chat.bithouse.kachi.databinding;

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

public final class DialogDynamicCommentPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionTitle;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The root of the layout rather than one of its children; bind fills it by casting rootView, so
   * it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivAction1Check;

  @NonNull
  public final AppCompatImageView ivAction2Check;

  /**
   * Typed as ConstraintLayout, so the view carrying this ID in the layout must be a
   * ConstraintLayout or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rvMsgActions;

  @NonNull
  public final AppCompatTextView tvAction1;

  @NonNull
  public final AppCompatTextView tvAction2;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vMask;

  private DialogDynamicCommentPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionTitle, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivAction1Check,
      @NonNull AppCompatImageView ivAction2Check, @NonNull ConstraintLayout rvMsgActions,
      @NonNull AppCompatTextView tvAction1, @NonNull AppCompatTextView tvAction2,
      @NonNull AppCompatTextView tvConfirm, @NonNull View vBottom, @NonNull View vMask) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.clContent = clContent;
    this.container = container;
    this.ivAction1Check = ivAction1Check;
    this.ivAction2Check = ivAction2Check;
    this.rvMsgActions = rvMsgActions;
    this.tvAction1 = tvAction1;
    this.tvAction2 = tvAction2;
    this.tvConfirm = tvConfirm;
    this.vBottom = vBottom;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDynamicCommentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDynamicCommentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false gives the root the parent's layout
    // params. Adding it is left to the explicit addView so that the inflater and this method never
    // both attach it.
    View root = inflater.inflate(R.layout.dialog_dynamic_comment_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDynamicCommentPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the ID just searched. The code after the block can therefore name exactly which view
    // was absent.
    missingId: {
      id = R.id.action_title;
      // The cast runs before the null check. A null result casts without error and reaches the
      // missing-view path, but a view of the wrong class under this ID fails with
      // ClassCastException instead of the missing-view message.
      AppCompatTextView actionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, never at rootView itself, so the root is
      // obtained by a cast and needs no null check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_action_1_check;
      AppCompatImageView ivAction1Check = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction1Check == null) {
        break missingId;
      }

      id = R.id.iv_action_2_check;
      AppCompatImageView ivAction2Check = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction2Check == null) {
        break missingId;
      }

      id = R.id.rv_msg_actions;
      ConstraintLayout rvMsgActions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvMsgActions == null) {
        break missingId;
      }

      id = R.id.tv_action_1;
      AppCompatTextView tvAction1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_action_2;
      AppCompatTextView tvAction2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share the type
      // AppCompatTextView or View, so a swapped pair would still compile but would wire the wrong
      // views to the fields.
      return new DialogDynamicCommentPermissionBinding((ConstraintLayout) rootView, actionTitle,
          clContent, container, ivAction1Check, ivAction2Check, rvMsgActions, tvAction1, tvAction2,
          tvConfirm, vBottom, vMask);
    }
    // getResourceName yields the full resource name in package:type/entry form, e.g. ending in
    // id/v_mask when only the mask view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}

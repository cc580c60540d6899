/*
 * Binds the biz_im_dialog_ai_setting layout to typed fields. inflate creates the tree and calls
 * bind, which collects eight child views by id and uses the root itself as container. The lookups
 * run in field order, and the first missing id ends the search with a message naming that id. A
 * view with a matching id but the wrong class fails its cast instead of being reported as missing.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImDialogAiSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionTitle;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This is always the same object as rootView, because bind casts the root rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound as a ConstraintLayout. The layout element at rv_msg_actions must be a ConstraintLayout
   * or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rvMsgActions;

  /**
   * This is the framework Switch class, so the element at switch_setting must be that class or a
   * subclass.
   */
  @NonNull
  public final Switch switchSetting;

  @NonNull
  public final AppCompatTextView tvAiSettingMsg;

  @NonNull
  public final AppCompatTextView tvAiSettingTitle;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vMask;

  private BizImDialogAiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionTitle, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout rvMsgActions,
      @NonNull Switch switchSetting, @NonNull AppCompatTextView tvAiSettingMsg,
      @NonNull AppCompatTextView tvAiSettingTitle, @NonNull View vBottom, @NonNull View vMask) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.clContent = clContent;
    this.container = container;
    this.rvMsgActions = rvMsgActions;
    this.switchSetting = switchSetting;
    this.tvAiSettingMsg = tvAiSettingMsg;
    this.tvAiSettingTitle = tvAiSettingTitle;
    this.vBottom = vBottom;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImDialogAiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImDialogAiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then attached by addView, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_im_dialog_ai_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in declaration order. action_title and cl_content come first, then the root cast,
   * then the remaining six lookups.
   */
  @NonNull
  public static BizImDialogAiSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.action_title;
      AppCompatTextView actionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // This cast sits between two lookups and leaves id unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException here, after action_title and cl_content have
      // already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_msg_actions;
      ConstraintLayout rvMsgActions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rvMsgActions == null) {
        break missingId;
      }

      id = R.id.switch_setting;
      Switch switchSetting = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.tv_ai_setting_msg;
      AppCompatTextView tvAiSettingMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiSettingMsg == null) {
        break missingId;
      }

      id = R.id.tv_ai_setting_title;
      AppCompatTextView tvAiSettingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiSettingTitle == null) {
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

      // Reached only when all eight lookups succeeded. The root appears twice, once as rootView
      // and once as container.
      return new BizImDialogAiSettingBinding((ConstraintLayout) rootView, actionTitle, clContent,
          container, rvMsgActions, switchSetting, tvAiSettingMsg, tvAiSettingTitle, vBottom, vMask);
    }
    // For example, if v_bottom is absent, id still holds R.id.v_bottom and the message ends with
    // that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * View binding for the link settings dialog layout, resolving twenty-one child views plus the root
 * into final fields. inflate always builds the tree detached and then calls bind. bind looks the
 * children up in alphabetical order of their ids and stops at the first missing one, so each
 * failure reports exactly one absent id. Unlike the list dialog binding, it has no nested binding
 * and no field that aliases the root.
 */
package chat.bithouse.kachi.biz.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizDialogLinkSettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four bg fields are typed as plain View, so bind accepts any view class at those ids and
   * cannot fail a cast on them.
   */
  @NonNull
  public final View bgApply;

  @NonNull
  public final View bgMicModel;

  @NonNull
  public final View bgOpen;

  @NonNull
  public final View bgSeatModel;

  @NonNull
  public final ConstraintLayout clSeatList;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to the views it references, so
   * toggling groupMicMode or groupSeatSelect shows or hides a whole set at once.
   */
  @NonNull
  public final Group groupMicMode;

  @NonNull
  public final Group groupSeatSelect;

  /**
   * Some fields use plain ImageView or TextView and others the AppCompat types; bind casts each
   * view to exactly its declared type.
   */
  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivMicModelRight;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final AppCompatImageView ivSeatModelRight;

  @NonNull
  public final RecyclerView rvSeatList;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvDescApply;

  @NonNull
  public final TextView tvDescOpen;

  @NonNull
  public final AppCompatTextView tvMicModelText;

  @NonNull
  public final AppCompatTextView tvMicSettingTitle;

  @NonNull
  public final AppCompatTextView tvSeatModelText;

  @NonNull
  public final TextView tvTitleApply;

  @NonNull
  public final TextView tvTitleOpen;

  /**
   * Private: instances come only from bind, which passes every argument after its null checks.
   */
  private BizDialogLinkSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View bgApply,
      @NonNull View bgMicModel, @NonNull View bgOpen, @NonNull View bgSeatModel,
      @NonNull ConstraintLayout clSeatList, @NonNull Group groupMicMode,
      @NonNull Group groupSeatSelect, @NonNull ImageView ivApply,
      @NonNull AppCompatImageView ivArrowDown, @NonNull AppCompatImageView ivMicModelRight,
      @NonNull ImageView ivOpen, @NonNull AppCompatImageView ivSeatModelRight,
      @NonNull RecyclerView rvSeatList, @NonNull AppCompatTextView tvConfirm,
      @NonNull TextView tvDescApply, @NonNull TextView tvDescOpen,
      @NonNull AppCompatTextView tvMicModelText, @NonNull AppCompatTextView tvMicSettingTitle,
      @NonNull AppCompatTextView tvSeatModelText, @NonNull TextView tvTitleApply,
      @NonNull TextView tvTitleOpen) {
    this.rootView = rootView;
    this.bgApply = bgApply;
    this.bgMicModel = bgMicModel;
    this.bgOpen = bgOpen;
    this.bgSeatModel = bgSeatModel;
    this.clSeatList = clSeatList;
    this.groupMicMode = groupMicMode;
    this.groupSeatSelect = groupSeatSelect;
    this.ivApply = ivApply;
    this.ivArrowDown = ivArrowDown;
    this.ivMicModelRight = ivMicModelRight;
    this.ivOpen = ivOpen;
    this.ivSeatModelRight = ivSeatModelRight;
    this.rvSeatList = rvSeatList;
    this.tvConfirm = tvConfirm;
    this.tvDescApply = tvDescApply;
    this.tvDescOpen = tvDescOpen;
    this.tvMicModelText = tvMicModelText;
    this.tvMicSettingTitle = tvMicSettingTitle;
    this.tvSeatModelText = tvSeatModelText;
    this.tvTitleApply = tvTitleApply;
    this.tvTitleOpen = tvTitleOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizDialogLinkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizDialogLinkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards, so bind sees the layout root rather
    // than the parent. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.biz_dialog_link_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizDialogLinkSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when a step breaks, id still names the view that
      // was absent.
      id = R.id.bg_apply;
      View bgApply = ViewBindings.findChildViewById(rootView, id);
      if (bgApply == null) {
        break missingId;
      }

      id = R.id.bg_mic_model;
      View bgMicModel = ViewBindings.findChildViewById(rootView, id);
      if (bgMicModel == null) {
        break missingId;
      }

      id = R.id.bg_open;
      View bgOpen = ViewBindings.findChildViewById(rootView, id);
      if (bgOpen == null) {
        break missingId;
      }

      id = R.id.bg_seat_model;
      View bgSeatModel = ViewBindings.findChildViewById(rootView, id);
      if (bgSeatModel == null) {
        break missingId;
      }

      id = R.id.cl_seat_list;
      // The cast runs before the null check: a null result passes the cast, while a view of the
      // wrong type throws ClassCastException.
      ConstraintLayout clSeatList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSeatList == null) {
        break missingId;
      }

      id = R.id.group_mic_mode;
      // Groups are found like any other child view; the views a Group references are not checked
      // here.
      Group groupMicMode = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupMicMode == null) {
        break missingId;
      }

      id = R.id.group_seat_select;
      Group groupSeatSelect = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSeatSelect == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      ImageView ivApply = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      AppCompatImageView ivArrowDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_mic_model_right;
      AppCompatImageView ivMicModelRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMicModelRight == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_seat_model_right;
      AppCompatImageView ivSeatModelRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeatModelRight == null) {
        break missingId;
      }

      id = R.id.rv_seat_list;
      // The RecyclerView is only located; the binding sets no adapter or layout manager.
      RecyclerView rvSeatList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSeatList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // tvConfirm must be an AppCompatTextView; a plain TextView at this id fails the cast.
      AppCompatTextView tvConfirm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc_apply;
      TextView tvDescApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescApply == null) {
        break missingId;
      }

      id = R.id.tv_desc_open;
      TextView tvDescOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescOpen == null) {
        break missingId;
      }

      id = R.id.tv_mic_model_text;
      AppCompatTextView tvMicModelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMicModelText == null) {
        break missingId;
      }

      id = R.id.tv_mic_setting_title;
      AppCompatTextView tvMicSettingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMicSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_seat_model_text;
      AppCompatTextView tvSeatModelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeatModelText == null) {
        break missingId;
      }

      id = R.id.tv_title_apply;
      TextView tvTitleApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleApply == null) {
        break missingId;
      }

      id = R.id.tv_title_open;
      TextView tvTitleOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOpen == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The root is cast to ConstraintLayout
      // here, so a root of another type throws ClassCastException even when every child is
      // present.
      return new BizDialogLinkSettingBinding((ConstraintLayout) rootView, bgApply, bgMicModel,
          bgOpen, bgSeatModel, clSeatList, groupMicMode, groupSeatSelect, ivApply, ivArrowDown,
          ivMicModelRight, ivOpen, ivSeatModelRight, rvSeatList, tvConfirm, tvDescApply, tvDescOpen,
          tvMicModelText, tvMicSettingTitle, tvSeatModelText, tvTitleApply, tvTitleOpen);
    }
    // Only the first absent id reaches this point. getResourceName gives a name such as
    // package:id/tv_confirm, which is appended to the message passed to
    // ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

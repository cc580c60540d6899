/*
 * Binds the views of the room_item_mode_content_host layout, which adds separate boss and host
 * seat images and titles, a seat message and a Space, to typed fields. The inflate overloads
 * create the tree and pass its root to bind. bind finds cl_content, treats the root as clRoot, and
 * then looks up the remaining children one by one in a fixed order. A binding is built only when
 * all seventeen searched views are present; otherwise the name of the first missing ID is
 * reported. getRoot returns the root ConstraintLayout, the same object held in clRoot.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Fields are final and assigned once, so the binding keeps no state beyond the view references
 * found by bind.
 */
public final class RoomItemModeContentHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivBossSeat;

  @NonNull
  public final AppCompatImageView ivHostSeat;

  @NonNull
  public final AppCompatImageView ivLevelLockIcon;

  @NonNull
  public final AppCompatImageView ivLockIcon;

  @NonNull
  public final AppCompatImageView ivLockState;

  @NonNull
  public final AppCompatImageView ivSeatImage;

  @NonNull
  public final AppCompatImageView ivSelectCheck;

  @NonNull
  public final AppCompatTextView modeTitle;

  @NonNull
  public final Space spaceBottom18;

  @NonNull
  public final AppCompatTextView tvBossTitle;

  @NonNull
  public final AppCompatTextView tvHostTitle;

  @NonNull
  public final AppCompatTextView tvModeMsg;

  @NonNull
  public final AppCompatTextView tvSeatMsg;

  @NonNull
  public final View vLockBg;

  @NonNull
  public final View vSeatView;

  @NonNull
  public final View vSeatViewSelect;

  /**
   * Private; bind is the only path to an instance, and it calls this constructor only after all
   * seventeen lookups have returned non-null.
   */
  private RoomItemModeContentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView ivBossSeat, @NonNull AppCompatImageView ivHostSeat,
      @NonNull AppCompatImageView ivLevelLockIcon, @NonNull AppCompatImageView ivLockIcon,
      @NonNull AppCompatImageView ivLockState, @NonNull AppCompatImageView ivSeatImage,
      @NonNull AppCompatImageView ivSelectCheck, @NonNull AppCompatTextView modeTitle,
      @NonNull Space spaceBottom18, @NonNull AppCompatTextView tvBossTitle,
      @NonNull AppCompatTextView tvHostTitle, @NonNull AppCompatTextView tvModeMsg,
      @NonNull AppCompatTextView tvSeatMsg, @NonNull View vLockBg, @NonNull View vSeatView,
      @NonNull View vSeatViewSelect) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.ivBossSeat = ivBossSeat;
    this.ivHostSeat = ivHostSeat;
    this.ivLevelLockIcon = ivLevelLockIcon;
    this.ivLockIcon = ivLockIcon;
    this.ivLockState = ivLockState;
    this.ivSeatImage = ivSeatImage;
    this.ivSelectCheck = ivSelectCheck;
    this.modeTitle = modeTitle;
    this.spaceBottom18 = spaceBottom18;
    this.tvBossTitle = tvBossTitle;
    this.tvHostTitle = tvHostTitle;
    this.tvModeMsg = tvModeMsg;
    this.tvSeatMsg = tvSeatMsg;
    this.vLockBg = vLockBg;
    this.vSeatView = vSeatView;
    this.vSeatViewSelect = vSeatViewSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomItemModeContentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for adding the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomItemModeContentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns this layout's root, which bind needs; the optional
    // addView then attaches it. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.room_item_mode_content_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemModeContentHostBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it identifies the first view that could
    // not be found.
    int id;
    // A break here bypasses the constructor call and continues at the error path after the block.
    missingId: {
      id = R.id.cl_content;
      // cl_content is searched below the root; it comes first in the order, so its absence is
      // reported before any other view is checked.
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      // The root is reused as clRoot by casting, with no search and no change to id.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_boss_seat;
      // The boss and host seat images are required like every other child, and each cast assumes
      // an AppCompatImageView.
      AppCompatImageView ivBossSeat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_boss_seat);
      if (ivBossSeat == null) {
        break missingId;
      }

      id = R.id.iv_host_seat;
      AppCompatImageView ivHostSeat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_host_seat);
      if (ivHostSeat == null) {
        break missingId;
      }

      id = R.id.iv_level_lock_icon;
      AppCompatImageView ivLevelLockIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level_lock_icon);
      if (ivLevelLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock_icon;
      AppCompatImageView ivLockIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_lock_icon);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock_state;
      AppCompatImageView ivLockState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_lock_state);
      if (ivLockState == null) {
        break missingId;
      }

      id = R.id.iv_seat_image;
      AppCompatImageView ivSeatImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_seat_image);
      if (ivSeatImage == null) {
        break missingId;
      }

      id = R.id.iv_select_check;
      AppCompatImageView ivSelectCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_select_check);
      if (ivSelectCheck == null) {
        break missingId;
      }

      id = R.id.mode_title;
      AppCompatTextView modeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mode_title);
      if (modeTitle == null) {
        break missingId;
      }

      id = R.id.space_bottom_18;
      // The cast to Space means this ID must refer to a Space in the layout, or a
      // ClassCastException is thrown instead of the missing-view message.
      Space spaceBottom18 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_bottom_18);
      if (spaceBottom18 == null) {
        break missingId;
      }

      id = R.id.tv_boss_title;
      // The title and message TextViews are each searched separately and must all exist for
      // binding to succeed.
      AppCompatTextView tvBossTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_boss_title);
      if (tvBossTitle == null) {
        break missingId;
      }

      id = R.id.tv_host_title;
      AppCompatTextView tvHostTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_host_title);
      if (tvHostTitle == null) {
        break missingId;
      }

      id = R.id.tv_mode_msg;
      AppCompatTextView tvModeMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_mode_msg);
      if (tvModeMsg == null) {
        break missingId;
      }

      id = R.id.tv_seat_msg;
      AppCompatTextView tvSeatMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_seat_msg);
      if (tvSeatMsg == null) {
        break missingId;
      }

      id = R.id.v_lock_bg;
      // The plain View lookups only require the ID to be present, not any particular widget type.
      View vLockBg = ViewBindings.findChildViewById(rootView, R.id.v_lock_bg);
      if (vLockBg == null) {
        break missingId;
      }

      id = R.id.v_seat_view;
      View vSeatView = ViewBindings.findChildViewById(rootView, R.id.v_seat_view);
      if (vSeatView == null) {
        break missingId;
      }

      id = R.id.v_seat_view_select;
      View vSeatViewSelect = ViewBindings.findChildViewById(rootView, R.id.v_seat_view_select);
      if (vSeatViewSelect == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView is supplied both as the private
      // root and as clRoot.
      return new RoomItemModeContentHostBinding((ConstraintLayout) rootView, clContent, clRoot,
          ivBossSeat, ivHostSeat, ivLevelLockIcon, ivLockIcon, ivLockState, ivSeatImage,
          ivSelectCheck, modeTitle, spaceBottom18, tvBossTitle, tvHostTitle, tvModeMsg, tvSeatMsg,
          vLockBg, vSeatView, vSeatViewSelect);
    }
    // The recorded ID is converted to its full resource name. For example, if tv_seat_msg is
    // missing, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call above returns normally.
    return null;
  }
}

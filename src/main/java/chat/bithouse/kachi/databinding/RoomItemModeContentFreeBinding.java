/*
 * Binds the views of the room_item_mode_content_free layout to typed fields. The inflate overloads
 * build the view tree and hand its root to bind. bind resolves the nested cl_content container
 * first, then takes the root as clRoot, then finds the remaining children in a fixed order. The
 * private constructor runs only when every lookup succeeds; otherwise the ID of the first absent
 * view is turned into a readable name for the error message. getRoot and clRoot both return the
 * root ConstraintLayout.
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

/**
 * All fields are final and set once, so the binding holds a fixed snapshot of the views found by
 * bind.
 */
public final class RoomItemModeContentFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoot;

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
  public final AppCompatTextView tvModeMsg;

  @NonNull
  public final View vLockBg;

  @NonNull
  public final View vSeatView;

  @NonNull
  public final View vSeatViewSelect;

  /**
   * Only bind calls this constructor, after every reference has been checked for null.
   */
  private RoomItemModeContentFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView ivLevelLockIcon, @NonNull AppCompatImageView ivLockIcon,
      @NonNull AppCompatImageView ivLockState, @NonNull AppCompatImageView ivSeatImage,
      @NonNull AppCompatImageView ivSelectCheck, @NonNull AppCompatTextView modeTitle,
      @NonNull AppCompatTextView tvModeMsg, @NonNull View vLockBg, @NonNull View vSeatView,
      @NonNull View vSeatViewSelect) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.ivLevelLockIcon = ivLevelLockIcon;
    this.ivLockIcon = ivLockIcon;
    this.ivLockState = ivLockState;
    this.ivSeatImage = ivSeatImage;
    this.ivSelectCheck = ivSelectCheck;
    this.modeTitle = modeTitle;
    this.tvModeMsg = tvModeMsg;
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
  public static RoomItemModeContentFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomItemModeContentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's own root, which bind
    // expects; attachment is then done by hand. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.room_item_mode_content_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemModeContentFreeBinding bind(@NonNull View rootView) {
    // Tracks the lookup being tried, so the error path can name the view that was missing.
    int id;
    // Breaking out of this block skips the constructor and jumps to the error path.
    missingId: {
      id = R.id.cl_content;
      // cl_content is a ConstraintLayout nested under the root, so it is searched for, unlike
      // clRoot; because it is checked before the root cast, a missing cl_content is reported even
      // when the root has the wrong type.
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      // clRoot is not looked up by ID; it is the root cast directly, so id keeps R.id.cl_content
      // until the next lookup changes it.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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
      // The cast requires that mode_title be declared as an AppCompatTextView in the layout; a
      // different widget type fails with ClassCastException rather than the missing-view message.
      AppCompatTextView modeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.mode_title);
      if (modeTitle == null) {
        break missingId;
      }

      id = R.id.tv_mode_msg;
      AppCompatTextView tvModeMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_mode_msg);
      if (tvModeMsg == null) {
        break missingId;
      }

      id = R.id.v_lock_bg;
      // Plain View lookups need only a matching ID, with no type constraint.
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

      // Runs only when all eleven lookups have succeeded; rootView fills both the private root and
      // clRoot.
      return new RoomItemModeContentFreeBinding((ConstraintLayout) rootView, clContent, clRoot,
          ivLevelLockIcon, ivLockIcon, ivLockState, ivSeatImage, ivSelectCheck, modeTitle,
          tvModeMsg, vLockBg, vSeatView, vSeatViewSelect);
    }
    // getResourceName yields a name such as package:id/v_lock_bg for the ID recorded at the failed
    // lookup, so the message names the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call above returns normally.
    return null;
  }
}

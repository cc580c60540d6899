/*
 * Binds the views of the room_item_mode_content_couple layout to typed fields, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each required child by ID in a fixed order and calls the private
 * constructor only after every lookup succeeds. If any lookup fails, construction is skipped and
 * the first missing ID is reported. getRoot returns the same ConstraintLayout that bind received,
 * and clRoot holds that same object.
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
 * Every public field is final and assigned once in the constructor, so a binding refers to the
 * views found when bind ran and holds no other state.
 */
public final class RoomItemModeContentCoupleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivLevelLockIcon;

  @NonNull
  public final AppCompatImageView ivLockIcon;

  @NonNull
  public final AppCompatImageView ivLockState;

  @NonNull
  public final AppCompatImageView ivSeatFemale;

  @NonNull
  public final AppCompatImageView ivSeatImage;

  @NonNull
  public final AppCompatImageView ivSeatMale;

  @NonNull
  public final AppCompatImageView ivSelectCheck;

  @NonNull
  public final AppCompatTextView tvModeMsg;

  @NonNull
  public final View vLockBg;

  @NonNull
  public final View vSeatView;

  @NonNull
  public final View vSeatViewSelect;

  /**
   * Private, so instances come only from bind after all lookups have succeeded; it stores the
   * references without checking them again.
   */
  private RoomItemModeContentCoupleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivLevelLockIcon,
      @NonNull AppCompatImageView ivLockIcon, @NonNull AppCompatImageView ivLockState,
      @NonNull AppCompatImageView ivSeatFemale, @NonNull AppCompatImageView ivSeatImage,
      @NonNull AppCompatImageView ivSeatMale, @NonNull AppCompatImageView ivSelectCheck,
      @NonNull AppCompatTextView tvModeMsg, @NonNull View vLockBg, @NonNull View vSeatView,
      @NonNull View vSeatViewSelect) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLevelLockIcon = ivLevelLockIcon;
    this.ivLockIcon = ivLockIcon;
    this.ivLockState = ivLockState;
    this.ivSeatFemale = ivSeatFemale;
    this.ivSeatImage = ivSeatImage;
    this.ivSeatMale = ivSeatMale;
    this.ivSelectCheck = ivSelectCheck;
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
  public static RoomItemModeContentCoupleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomItemModeContentCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching with addView afterwards lets the parent shape layout params
    // during inflation while still returning the layout's own root to bind, not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.room_item_mode_content_couple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomItemModeContentCoupleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // error path below.
    missingId: {
      // The root itself is cast rather than searched for, so no ID is recorded; a root that is not
      // a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_level_lock_icon;
      // findChildViewById searches the root's children and their descendants and returns null when
      // none has the ID; the cast assumes the layout declares this view as an AppCompatImageView.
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

      id = R.id.iv_seat_female;
      AppCompatImageView ivSeatFemale = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_seat_female);
      if (ivSeatFemale == null) {
        break missingId;
      }

      id = R.id.iv_seat_image;
      AppCompatImageView ivSeatImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_seat_image);
      if (ivSeatImage == null) {
        break missingId;
      }

      id = R.id.iv_seat_male;
      AppCompatImageView ivSeatMale = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_seat_male);
      if (ivSeatMale == null) {
        break missingId;
      }

      id = R.id.iv_select_check;
      AppCompatImageView ivSelectCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_select_check);
      if (ivSelectCheck == null) {
        break missingId;
      }

      id = R.id.tv_mode_msg;
      AppCompatTextView tvModeMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_mode_msg);
      if (tvModeMsg == null) {
        break missingId;
      }

      id = R.id.v_lock_bg;
      // Plain View fields need no cast, so only the ID has to match.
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

      // Reached only when all eleven lookups succeed; rootView is passed twice, once as the
      // private root and once as clRoot.
      return new RoomItemModeContentCoupleBinding((ConstraintLayout) rootView, clRoot,
          ivLevelLockIcon, ivLockIcon, ivLockState, ivSeatFemale, ivSeatImage, ivSeatMale,
          ivSelectCheck, tvModeMsg, vLockBg, vSeatView, vSeatViewSelect);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, if
    // iv_seat_male is absent, id still holds R.id.iv_seat_male and the message ends with that
    // entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call above returns normally.
    return null;
  }
}

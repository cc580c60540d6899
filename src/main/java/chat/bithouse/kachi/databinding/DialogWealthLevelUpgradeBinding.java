/*
 * Gives typed access to the twelve child views of the dialog_wealth_level_upgrade layout, so
 * callers avoid their own id lookups and casts. Both inflate methods inflate that layout and pass
 * the result to bind. bind looks up each child by id, casts it to its field type and only then
 * calls the private constructor. When a binding is returned, every field is set and never
 * reassigned; when any view is absent, no binding is built and the first missing id is reported
 * instead. getRoot returns exactly the view that bind received.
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
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class DialogWealthLevelUpgradeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBgTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLevel1;

  @NonNull
  public final AppCompatImageView ivLevel2;

  @NonNull
  public final AppCompatImageView ivLevelIcon;

  @NonNull
  public final AppCompatImageView ivLevelIconCount;

  @NonNull
  public final Space spaceH6;

  @NonNull
  public final AppCompatTextView tvJumpDetail;

  @NonNull
  public final AppCompatTextView tvUpMsg;

  @NonNull
  public final GradientTextView tvUpTitle;

  @NonNull
  public final View vBgLevel1;

  @NonNull
  public final View vBgLevel2;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all twelve
   * lookups have returned non-null views from the same root.
   */
  private DialogWealthLevelUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBgTitle, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivLevel1, @NonNull AppCompatImageView ivLevel2,
      @NonNull AppCompatImageView ivLevelIcon, @NonNull AppCompatImageView ivLevelIconCount,
      @NonNull Space spaceH6, @NonNull AppCompatTextView tvJumpDetail,
      @NonNull AppCompatTextView tvUpMsg, @NonNull GradientTextView tvUpTitle,
      @NonNull View vBgLevel1, @NonNull View vBgLevel2) {
    this.rootView = rootView;
    this.ivBgTitle = ivBgTitle;
    this.ivClose = ivClose;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevelIcon = ivLevelIcon;
    this.ivLevelIconCount = ivLevelIconCount;
    this.spaceH6 = spaceH6;
    this.tvJumpDetail = tvJumpDetail;
    this.tvUpMsg = tvUpMsg;
    this.tvUpTitle = tvUpTitle;
    this.vBgLevel1 = vBgLevel1;
    this.vBgLevel2 = vBgLevel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a container and stays detached.
   */
  @NonNull
  public static DialogWealthLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWealthLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are made for that
    // container; attachToRoot is always false, so the inflater returns the layout root rather than
    // the parent, and attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_wealth_level_upgrade, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout or the cast at the end throws
   * ClassCastException; each child found must also match the class it is cast to.
   */
  @NonNull
  public static DialogWealthLevelUpgradeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still names the view that was
      // missing; if iv_bg_title is found but iv_close is not, the block exits with id equal to
      // R.id.iv_close.
      id = R.id.iv_bg_title;
      // findChildViewById searches the views beneath rootView, not rootView itself, so the root's
      // own id can never satisfy a lookup.
      AppCompatImageView ivBgTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg_title);
      if (ivBgTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level_1;
      AppCompatImageView ivLevel1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level_1);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level_2;
      AppCompatImageView ivLevel2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level_2);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_level_icon;
      AppCompatImageView ivLevelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level_icon);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_level_icon_count;
      AppCompatImageView ivLevelIconCount = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level_icon_count);
      if (ivLevelIconCount == null) {
        break missingId;
      }

      id = R.id.space_h_6;
      Space spaceH6 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_h_6);
      if (spaceH6 == null) {
        break missingId;
      }

      id = R.id.tv_jump_detail;
      AppCompatTextView tvJumpDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_jump_detail);
      if (tvJumpDetail == null) {
        break missingId;
      }

      id = R.id.tv_up_msg;
      AppCompatTextView tvUpMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_up_msg);
      if (tvUpMsg == null) {
        break missingId;
      }

      id = R.id.tv_up_title;
      GradientTextView tvUpTitle = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.tv_up_title);
      if (tvUpTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_level_1;
      // The two level backgrounds are kept as plain View, so no cast is applied and a view of any
      // class carrying these ids is accepted.
      View vBgLevel1 = ViewBindings.findChildViewById(rootView, R.id.v_bg_level_1);
      if (vBgLevel1 == null) {
        break missingId;
      }

      id = R.id.v_bg_level_2;
      View vBgLevel2 = ViewBindings.findChildViewById(rootView, R.id.v_bg_level_2);
      if (vBgLevel2 == null) {
        break missingId;
      }

      // Reached only when none of the twelve checks broke out, so every argument is non-null.
      return new DialogWealthLevelUpgradeBinding((ConstraintLayout) rootView, ivBgTitle, ivClose,
          ivLevel1, ivLevel2, ivLevelIcon, ivLevelIconCount, spaceH6, tvJumpDetail, tvUpMsg,
          tvUpTitle, vBgLevel1, vBgLevel2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id, for example one ending in id/iv_level_2, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Holds typed references to the views of the dialog_new_user_sign layout, so callers reach them
 * through final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each of the nineteen required children by ID in a
 * fixed order, and only when all are found does it call the private constructor that stores them.
 * If any lookup fails, bind stops at that ID and passes its resource name to
 * ThrowHelperAdapter.throwNullPointer. The root itself must be a ConstraintLayout, since bind
 * casts it to one.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogNewUserSignBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is not one of the children looked up by
   * ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, which draws nothing and only gives other constraints an edge taken
   * from the views it references.
   */
  @NonNull
  public final Barrier barrierBg;

  @NonNull
  public final AppCompatImageView bgIV;

  @NonNull
  public final AppCompatImageView bgTodayIV;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView goldBgView;

  /**
   * A ConstraintLayout Group, so changing its visibility also changes the visibility of every view
   * it references.
   */
  @NonNull
  public final Group groupTopSign;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGold;

  /**
   * Declared as plain View rather than Space, so bind stores whatever view carries this ID without
   * a cast.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final Space spaceBottom20;

  @NonNull
  public final Space spaceContentCount6;

  @NonNull
  public final Space spaceCountBottom10;

  @NonNull
  public final AppCompatTextView tvGoldCount;

  @NonNull
  public final AppCompatTextView tvSign;

  @NonNull
  public final AppCompatTextView tvSignMsg;

  @NonNull
  public final AppCompatTextView tvSignTitle;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so a binding never holds
   * a partial set of views.
   */
  private DialogNewUserSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBg, @NonNull AppCompatImageView bgIV,
      @NonNull AppCompatImageView bgTodayIV, @NonNull ConstraintLayout clContent,
      @NonNull AppCompatImageView goldBgView, @NonNull Group groupTopSign,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivGold,
      @NonNull View space1, @NonNull View space2, @NonNull Space spaceBottom20,
      @NonNull Space spaceContentCount6, @NonNull Space spaceCountBottom10,
      @NonNull AppCompatTextView tvGoldCount, @NonNull AppCompatTextView tvSign,
      @NonNull AppCompatTextView tvSignMsg, @NonNull AppCompatTextView tvSignTitle,
      @NonNull AppCompatTextView tvTips, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.barrierBg = barrierBg;
    this.bgIV = bgIV;
    this.bgTodayIV = bgTodayIV;
    this.clContent = clContent;
    this.goldBgView = goldBgView;
    this.groupTopSign = groupTopSign;
    this.ivClose = ivClose;
    this.ivGold = ivGold;
    this.space1 = space1;
    this.space2 = space2;
    this.spaceBottom20 = spaceBottom20;
    this.spaceContentCount6 = spaceContentCount6;
    this.spaceCountBottom10 = spaceCountBottom10;
    this.tvGoldCount = tvGoldCount;
    this.tvSign = tvSign;
    this.tvSignMsg = tvSignMsg;
    this.tvSignTitle = tvSignTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call; attaching it or showing it in a dialog is up to the
    // caller.
    return rootView;
  }

  public static DialogNewUserSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  public static DialogNewUserSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so a non-null parent only supplies layout
    // params for the root, and the method returns the root itself rather than the parent.
    // Attaching, when asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_new_user_sign, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds every child beneath rootView in declaration order, and the labeled block lets any failed
   * lookup jump straight to the error path. Example: barrier_bg through goldBgView are found but
   * group_top_sign is not; the break happens with id equal to R.id.group_top_sign, and that is the
   * name reported.
   */
  public static DialogNewUserSignBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the first missing view rather than
    // the last one found.
    int id;
    missingId: {
      id = R.id.barrier_bg;
      // Each cast here throws ClassCastException if the view under the ID is not of the declared
      // class, which is a different failure from a missing view.
      Barrier barrierBg = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_bg);
      if (barrierBg == null) {
        break missingId;
      }

      id = R.id.bgIV;
      AppCompatImageView bgIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bgIV);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.bgTodayIV;
      AppCompatImageView bgTodayIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bgTodayIV);
      if (bgTodayIV == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.goldBgView;
      AppCompatImageView goldBgView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.goldBgView);
      if (goldBgView == null) {
        break missingId;
      }

      id = R.id.group_top_sign;
      Group groupTopSign = (Group) ViewBindings.findChildViewById(rootView, R.id.group_top_sign);
      if (groupTopSign == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gold;
      AppCompatImageView ivGold = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gold);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.space1;
      // No cast is needed here because the space1 field is typed as View.
      View space1 = ViewBindings.findChildViewById(rootView, R.id.space1);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, R.id.space2);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_bottom_20;
      Space spaceBottom20 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_bottom_20);
      if (spaceBottom20 == null) {
        break missingId;
      }

      id = R.id.space_content_count_6;
      Space spaceContentCount6 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_content_count_6);
      if (spaceContentCount6 == null) {
        break missingId;
      }

      id = R.id.space_count_bottom_10;
      Space spaceCountBottom10 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_count_bottom_10);
      if (spaceCountBottom10 == null) {
        break missingId;
      }

      id = R.id.tv_gold_count;
      AppCompatTextView tvGoldCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gold_count);
      if (tvGoldCount == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      AppCompatTextView tvSign = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sign);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_msg;
      AppCompatTextView tvSignMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sign_msg);
      if (tvSignMsg == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      AppCompatTextView tvSignTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sign_title);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogNewUserSignBinding((ConstraintLayout) rootView, barrierBg, bgIV, bgTodayIV,
          clContent, goldBgView, groupTopSign, ivClose, ivGold, space1, space2, spaceBottom20,
          spaceContentCount6, spaceCountBottom10, tvGoldCount, tvSign, tvSignMsg, tvSignTitle,
          tvTips, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, in which case the caller gets null
    // instead of a binding.
    return null;
  }
}

/*
 * Gives typed access to the child views of the room_bottom_view layout so callers skip repeated ID
 * lookups. inflate builds the layout, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each required child by ID in a fixed order and passes them all to the private
 * constructor, which only stores them. If a child is absent, bind stops at the first such ID and
 * reports its resource name instead of building a binding. The root must be a ConstraintLayout,
 * and it also serves as clRoomBottomRoot.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.DynamicPbView;
import chat.bithouse.kachi.room.view.RoomComboView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

/**
 * Every field is final and set once by the private constructor, so a binding can only come from
 * bind or inflate and never changes afterwards.
 */
public final class RoomBottomViewBinding implements ViewBinding {
  /**
   * Each public view field matches a layout ID in camel case; for example, btn_start_comment fills
   * btnStartComment. All of them are non-null once bind returns a binding.
   */
  public final ConstraintLayout btnStartComment;

  public final ConstraintLayout clAdmin;

  public final ConstraintLayout clBottomAction;

  public final ConstraintLayout clGeneral;

  public final ConstraintLayout clLikeEnter;

  public final ConstraintLayout clLikeGiftEnter;

  public final ConstraintLayout clPkEnter;

  public final ConstraintLayout clRightFunction;

  /**
   * Not looked up as a child: bind fills this with the root view itself, so it is the same object
   * that getRoot returns.
   */
  public final ConstraintLayout clRoomBottomRoot;

  public final ConstraintLayout clRoomLike;

  public final AppCompatImageView ivAdminIcon;

  public final AppCompatImageView ivExpression;

  public final AppCompatImageView ivGift;

  public final AppCompatImageView ivJoinIcon;

  public final AppCompatImageView ivLike;

  public final AppCompatImageView ivLikeBg;

  public final AppCompatImageView ivLikeDownArrow;

  public final AppCompatImageView ivLikeGiftDownArrow;

  public final AppCompatImageView ivLikeGiftIcon;

  public final AppCompatImageView ivLikeGiftIconBg;

  public final AppCompatImageView ivMessage;

  public final AppCompatImageView ivMore;

  public final AppCompatImageView ivMute;

  public final AppCompatImageView ivPkDownArrow;

  public final AppCompatImageView ivPkEnter;

  public final LottieAnimationView lottieLikeAnimation;

  public final LottieAnimationView lottieLikeEnable;

  public final DynamicPbView pbEnableClick;

  public final RoomComboView roomCombo;

  public final Space spaceLikeEnd;

  public final Space spaceLikeGiftEnd;

  public final Space spacePkEnd;

  public final AppCompatTextView tvAdminText;

  public final AppCompatTextView tvApplyingCount;

  /**
   * Typed as AppCompatImageView, unlike the other tv fields. The view found under
   * tv_applying_title must be of that class, or the assignment in bind fails.
   */
  public final AppCompatImageView tvApplyingTitle;

  public final AppCompatTextView tvLikeEnterEnd;

  public final AppCompatTextView tvLikeGiftCount;

  public final AppCompatTextView tvLikeGiftEnterEnd;

  public final AppCompatTextView tvPkEnterEnd;

  public final AppCompatTextView tvPkEnterStart;

  public final TextView tvReddotNum;

  public final TextView tvStartCommentTip;

  public final View vLikeState;

  public final View vMoreDot;

  /**
   * The view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so a binding exists only after bind has found every child. Many adjacent parameters
   * share a type, so the argument order in bind must match this list exactly. A swapped pair would
   * still compile but would wire the wrong view into a field.
   */
  private RoomBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnStartComment, @NonNull ConstraintLayout clAdmin,
      @NonNull ConstraintLayout clBottomAction, @NonNull ConstraintLayout clGeneral,
      @NonNull ConstraintLayout clLikeEnter, @NonNull ConstraintLayout clLikeGiftEnter,
      @NonNull ConstraintLayout clPkEnter, @NonNull ConstraintLayout clRightFunction,
      @NonNull ConstraintLayout clRoomBottomRoot, @NonNull ConstraintLayout clRoomLike,
      @NonNull AppCompatImageView ivAdminIcon, @NonNull AppCompatImageView ivExpression,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatImageView ivJoinIcon,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivLikeBg,
      @NonNull AppCompatImageView ivLikeDownArrow,
      @NonNull AppCompatImageView ivLikeGiftDownArrow,
      @NonNull AppCompatImageView ivLikeGiftIcon, @NonNull AppCompatImageView ivLikeGiftIconBg,
      @NonNull AppCompatImageView ivMessage, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivMute, @NonNull AppCompatImageView ivPkDownArrow,
      @NonNull AppCompatImageView ivPkEnter, @NonNull LottieAnimationView lottieLikeAnimation,
      @NonNull LottieAnimationView lottieLikeEnable, @NonNull DynamicPbView pbEnableClick,
      @NonNull RoomComboView roomCombo, @NonNull Space spaceLikeEnd,
      @NonNull Space spaceLikeGiftEnd, @NonNull Space spacePkEnd,
      @NonNull AppCompatTextView tvAdminText, @NonNull AppCompatTextView tvApplyingCount,
      @NonNull AppCompatImageView tvApplyingTitle, @NonNull AppCompatTextView tvLikeEnterEnd,
      @NonNull AppCompatTextView tvLikeGiftCount, @NonNull AppCompatTextView tvLikeGiftEnterEnd,
      @NonNull AppCompatTextView tvPkEnterEnd, @NonNull AppCompatTextView tvPkEnterStart,
      @NonNull TextView tvReddotNum, @NonNull TextView tvStartCommentTip, @NonNull View vLikeState,
      @NonNull View vMoreDot) {
    // Only stores references; no view is changed, measured or re-parented here.
    this.rootView = rootView;
    this.btnStartComment = btnStartComment;
    this.clAdmin = clAdmin;
    this.clBottomAction = clBottomAction;
    this.clGeneral = clGeneral;
    this.clLikeEnter = clLikeEnter;
    this.clLikeGiftEnter = clLikeGiftEnter;
    this.clPkEnter = clPkEnter;
    this.clRightFunction = clRightFunction;
    this.clRoomBottomRoot = clRoomBottomRoot;
    this.clRoomLike = clRoomLike;
    this.ivAdminIcon = ivAdminIcon;
    this.ivExpression = ivExpression;
    this.ivGift = ivGift;
    this.ivJoinIcon = ivJoinIcon;
    this.ivLike = ivLike;
    this.ivLikeBg = ivLikeBg;
    this.ivLikeDownArrow = ivLikeDownArrow;
    this.ivLikeGiftDownArrow = ivLikeGiftDownArrow;
    this.ivLikeGiftIcon = ivLikeGiftIcon;
    this.ivLikeGiftIconBg = ivLikeGiftIconBg;
    this.ivMessage = ivMessage;
    this.ivMore = ivMore;
    this.ivMute = ivMute;
    this.ivPkDownArrow = ivPkDownArrow;
    this.ivPkEnter = ivPkEnter;
    this.lottieLikeAnimation = lottieLikeAnimation;
    this.lottieLikeEnable = lottieLikeEnable;
    this.pbEnableClick = pbEnableClick;
    this.roomCombo = roomCombo;
    this.spaceLikeEnd = spaceLikeEnd;
    this.spaceLikeGiftEnd = spaceLikeGiftEnd;
    this.spacePkEnd = spacePkEnd;
    this.tvAdminText = tvAdminText;
    this.tvApplyingCount = tvApplyingCount;
    this.tvApplyingTitle = tvApplyingTitle;
    this.tvLikeEnterEnd = tvLikeEnterEnd;
    this.tvLikeGiftCount = tvLikeGiftCount;
    this.tvLikeGiftEnterEnd = tvLikeGiftEnterEnd;
    this.tvPkEnterEnd = tvPkEnterEnd;
    this.tvPkEnterStart = tvPkEnterStart;
    this.tvReddotNum = tvReddotNum;
    this.tvStartCommentTip = tvStartCommentTip;
    this.vLikeState = vLikeState;
    this.vMoreDot = vMoreDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The XML root's layout params are therefore not applied and nothing is
   * attached, so the caller must place getRoot() in a hierarchy.
   */
  public static RoomBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoomBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the returned View is the layout's own root, which
    // bind casts to ConstraintLayout. Passing true would return the parent instead. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.room_bottom_view, parent, false);
    if (attachToParent) {
      // The view is added by hand only when asked; parent must be non-null on this path.
      parent.addView(root);
    }
    // Validation happens right after inflation, so a layout lacking a required ID fails here
    // rather than at first use of a field.
    return bind(root);
  }

  /**
   * Also usable on a root that was inflated elsewhere, as long as it holds all the IDs below.
   * Worked case: if cl_admin is absent, the btn_start_comment step succeeds, id becomes
   * R.id.cl_admin, that lookup returns null, and the break skips the constructor call, so the
   * error names cl_admin.
   */
  public static RoomBottomViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block, not a loop: break missingId jumps past the return to the error report
    // below, with id still set to the step that failed.
    missingId: {
      id = R.id.btn_start_comment;
      // findChildViewById searches the views below rootView, not rootView itself. The result type
      // is inferred from the variable, so a view of another class under this ID fails with
      // ClassCastException rather than coming back null.
      ConstraintLayout btnStartComment = ViewBindings.findChildViewById(rootView, R.id.btn_start_comment);
      if (btnStartComment == null) {
        break missingId;
      }

      id = R.id.cl_admin;
      ConstraintLayout clAdmin = ViewBindings.findChildViewById(rootView, R.id.cl_admin);
      if (clAdmin == null) {
        break missingId;
      }

      id = R.id.cl_bottom_action;
      ConstraintLayout clBottomAction = ViewBindings.findChildViewById(rootView, R.id.cl_bottom_action);
      if (clBottomAction == null) {
        break missingId;
      }

      id = R.id.cl_general;
      ConstraintLayout clGeneral = ViewBindings.findChildViewById(rootView, R.id.cl_general);
      if (clGeneral == null) {
        break missingId;
      }

      id = R.id.cl_like_enter;
      ConstraintLayout clLikeEnter = ViewBindings.findChildViewById(rootView, R.id.cl_like_enter);
      if (clLikeEnter == null) {
        break missingId;
      }

      id = R.id.cl_like_gift_enter;
      ConstraintLayout clLikeGiftEnter = ViewBindings.findChildViewById(rootView, R.id.cl_like_gift_enter);
      if (clLikeGiftEnter == null) {
        break missingId;
      }

      id = R.id.cl_pk_enter;
      ConstraintLayout clPkEnter = ViewBindings.findChildViewById(rootView, R.id.cl_pk_enter);
      if (clPkEnter == null) {
        break missingId;
      }

      id = R.id.cl_right_function;
      ConstraintLayout clRightFunction = ViewBindings.findChildViewById(rootView, R.id.cl_right_function);
      if (clRightFunction == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookups only cover views below it.
      // This step sets no id because it performs no lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout clRoomBottomRoot = (ConstraintLayout) rootView;

      id = R.id.cl_room_like;
      ConstraintLayout clRoomLike = ViewBindings.findChildViewById(rootView, R.id.cl_room_like);
      if (clRoomLike == null) {
        break missingId;
      }

      id = R.id.iv_admin_icon;
      AppCompatImageView ivAdminIcon = ViewBindings.findChildViewById(rootView, R.id.iv_admin_icon);
      if (ivAdminIcon == null) {
        break missingId;
      }

      id = R.id.iv_expression;
      AppCompatImageView ivExpression = ViewBindings.findChildViewById(rootView, R.id.iv_expression);
      if (ivExpression == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_join_icon;
      AppCompatImageView ivJoinIcon = ViewBindings.findChildViewById(rootView, R.id.iv_join_icon);
      if (ivJoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, R.id.iv_like);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_like_bg;
      AppCompatImageView ivLikeBg = ViewBindings.findChildViewById(rootView, R.id.iv_like_bg);
      if (ivLikeBg == null) {
        break missingId;
      }

      id = R.id.iv_like_down_arrow;
      AppCompatImageView ivLikeDownArrow = ViewBindings.findChildViewById(rootView, R.id.iv_like_down_arrow);
      if (ivLikeDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_like_gift_down_arrow;
      AppCompatImageView ivLikeGiftDownArrow = ViewBindings.findChildViewById(rootView, R.id.iv_like_gift_down_arrow);
      if (ivLikeGiftDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_like_gift_icon;
      AppCompatImageView ivLikeGiftIcon = ViewBindings.findChildViewById(rootView, R.id.iv_like_gift_icon);
      if (ivLikeGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_like_gift_icon_bg;
      AppCompatImageView ivLikeGiftIconBg = ViewBindings.findChildViewById(rootView, R.id.iv_like_gift_icon_bg);
      if (ivLikeGiftIconBg == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, R.id.iv_message);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, R.id.iv_mute);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_pk_down_arrow;
      AppCompatImageView ivPkDownArrow = ViewBindings.findChildViewById(rootView, R.id.iv_pk_down_arrow);
      if (ivPkDownArrow == null) {
        break missingId;
      }

      id = R.id.iv_pk_enter;
      AppCompatImageView ivPkEnter = ViewBindings.findChildViewById(rootView, R.id.iv_pk_enter);
      if (ivPkEnter == null) {
        break missingId;
      }

      id = R.id.lottie_like_animation;
      LottieAnimationView lottieLikeAnimation = ViewBindings.findChildViewById(rootView, R.id.lottie_like_animation);
      if (lottieLikeAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_like_enable;
      LottieAnimationView lottieLikeEnable = ViewBindings.findChildViewById(rootView, R.id.lottie_like_enable);
      if (lottieLikeEnable == null) {
        break missingId;
      }

      // App-specific view classes are resolved the same way as framework ones; the view under this
      // ID must be a DynamicPbView or a subclass.
      id = R.id.pb_enable_click;
      DynamicPbView pbEnableClick = ViewBindings.findChildViewById(rootView, R.id.pb_enable_click);
      if (pbEnableClick == null) {
        break missingId;
      }

      id = R.id.room_combo;
      RoomComboView roomCombo = ViewBindings.findChildViewById(rootView, R.id.room_combo);
      if (roomCombo == null) {
        break missingId;
      }

      id = R.id.space_like_end;
      Space spaceLikeEnd = ViewBindings.findChildViewById(rootView, R.id.space_like_end);
      if (spaceLikeEnd == null) {
        break missingId;
      }

      id = R.id.space_like_gift_end;
      Space spaceLikeGiftEnd = ViewBindings.findChildViewById(rootView, R.id.space_like_gift_end);
      if (spaceLikeGiftEnd == null) {
        break missingId;
      }

      id = R.id.space_pk_end;
      Space spacePkEnd = ViewBindings.findChildViewById(rootView, R.id.space_pk_end);
      if (spacePkEnd == null) {
        break missingId;
      }

      id = R.id.tv_admin_text;
      AppCompatTextView tvAdminText = ViewBindings.findChildViewById(rootView, R.id.tv_admin_text);
      if (tvAdminText == null) {
        break missingId;
      }

      id = R.id.tv_applying_count;
      AppCompatTextView tvApplyingCount = ViewBindings.findChildViewById(rootView, R.id.tv_applying_count);
      if (tvApplyingCount == null) {
        break missingId;
      }

      // Found under a tv_ ID but stored as an image view; the layout must declare an
      // AppCompatImageView-compatible class here.
      id = R.id.tv_applying_title;
      AppCompatImageView tvApplyingTitle = ViewBindings.findChildViewById(rootView, R.id.tv_applying_title);
      if (tvApplyingTitle == null) {
        break missingId;
      }

      id = R.id.tv_like_enter_end;
      AppCompatTextView tvLikeEnterEnd = ViewBindings.findChildViewById(rootView, R.id.tv_like_enter_end);
      if (tvLikeEnterEnd == null) {
        break missingId;
      }

      id = R.id.tv_like_gift_count;
      AppCompatTextView tvLikeGiftCount = ViewBindings.findChildViewById(rootView, R.id.tv_like_gift_count);
      if (tvLikeGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_like_gift_enter_end;
      AppCompatTextView tvLikeGiftEnterEnd = ViewBindings.findChildViewById(rootView, R.id.tv_like_gift_enter_end);
      if (tvLikeGiftEnterEnd == null) {
        break missingId;
      }

      id = R.id.tv_pk_enter_end;
      AppCompatTextView tvPkEnterEnd = ViewBindings.findChildViewById(rootView, R.id.tv_pk_enter_end);
      if (tvPkEnterEnd == null) {
        break missingId;
      }

      id = R.id.tv_pk_enter_start;
      AppCompatTextView tvPkEnterStart = ViewBindings.findChildViewById(rootView, R.id.tv_pk_enter_start);
      if (tvPkEnterStart == null) {
        break missingId;
      }

      id = R.id.tv_reddot_num;
      TextView tvReddotNum = ViewBindings.findChildViewById(rootView, R.id.tv_reddot_num);
      if (tvReddotNum == null) {
        break missingId;
      }

      id = R.id.tv_start_comment_tip;
      TextView tvStartCommentTip = ViewBindings.findChildViewById(rootView, R.id.tv_start_comment_tip);
      if (tvStartCommentTip == null) {
        break missingId;
      }

      id = R.id.v_like_state;
      View vLikeState = ViewBindings.findChildViewById(rootView, R.id.v_like_state);
      if (vLikeState == null) {
        break missingId;
      }

      // Last lookup; if it passes, every required child was found and the constructor runs.
      id = R.id.v_more_dot;
      View vMoreDot = ViewBindings.findChildViewById(rootView, R.id.v_more_dot);
      if (vMoreDot == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. rootView is cast again for the root parameter,
      // so root and clRoomBottomRoot are the same object.
      return new RoomBottomViewBinding((ConstraintLayout) rootView, btnStartComment, clAdmin,
          clBottomAction, clGeneral, clLikeEnter, clLikeGiftEnter, clPkEnter, clRightFunction,
          clRoomBottomRoot, clRoomLike, ivAdminIcon, ivExpression, ivGift, ivJoinIcon, ivLike,
          ivLikeBg, ivLikeDownArrow, ivLikeGiftDownArrow, ivLikeGiftIcon, ivLikeGiftIconBg,
          ivMessage, ivMore, ivMute, ivPkDownArrow, ivPkEnter, lottieLikeAnimation, lottieLikeEnable,
          pbEnableClick, roomCombo, spaceLikeEnd, spaceLikeGiftEnd, spacePkEnd, tvAdminText,
          tvApplyingCount, tvApplyingTitle, tvLikeEnterEnd, tvLikeGiftCount, tvLikeGiftEnterEnd,
          tvPkEnterEnd, tvPkEnterStart, tvReddotNum, tvStartCommentTip, vLikeState, vMoreDot);
    }
    // id still holds the failed step's ID. getResourceName turns it into package:type/entry form
    // so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is handed to ThrowHelperAdapter.throwNullPointer with the resource name
    // appended.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if throwNullPointer returns, in which case the caller gets null instead of a
    // binding.
    return null;
  }
}

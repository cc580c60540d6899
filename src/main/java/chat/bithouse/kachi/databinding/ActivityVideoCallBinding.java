/*
 * Holds typed references to the views of the activity_video_call layout and builds them from an
 * inflated view tree. The inflate methods turn the layout resource into views and then hand the
 * root to bind. bind looks up each child by id, casts it to its declared class, and passes all
 * results to the private constructor in one fixed order. bind stops at the first id it cannot find
 * and raises an error naming that id, so none of the directly looked-up view fields of a returned
 * instance is null. One included sub-layout is wrapped in its own LayoutVideoCallUserInfoBinding,
 * and the layout root is kept both as rootView and as clVideoRoot.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.DynamicPbView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import unnamed.ThrowHelperAdapter;

/**
 * Implements ViewBinding so code written against any binding can reach the root through getRoot.
 * Every field is final and public and is set once by the constructor, so reading one is a plain
 * field access with no view lookup at that time; the references stay tied to the tree that was
 * bound, even if views are later removed from it.
 */
public final class ActivityVideoCallBinding implements ViewBinding {
  /**
   * Barrier helpers take their position from the views they reference in the layout, so views
   * constrained to a barrier shift when those referenced views change size or visibility.
   */
  public final Barrier barrierAction;

  public final Barrier barrierCameraEnd;

  public final Barrier barrierCameraStart;

  public final Barrier barrierUserInfo;

  public final RoundRectFrameLayout callingCard;

  /**
   * SexView is a custom view class; bind casts to it directly, so the layout must declare exactly
   * this class or a subclass under the matching id.
   */
  public final SexView callingUserSex;

  public final ConstraintLayout clChargeDescriptionContent;

  public final ConstraintLayout clInsufficientBalance;

  public final ConstraintLayout clUserInfo;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object that
   * getRoot returns, and changes made through either reference affect one view.
   */
  public final ConstraintLayout clVideoRoot;

  public final RoundRectFrameLayout flLocalFace;

  public final RoundRectFrameLayout flRemoteFace;

  /**
   * Groups are ConstraintLayout helpers whose visibility and elevation are applied to every view
   * they reference, so setting the visibility of a member view directly can be overridden the next
   * time the group updates its referenced views.
   */
  public final Group groupAudioCalling;

  public final Group groupCall;

  public final Group groupCalling;

  public final Group groupReceiveBt;

  /**
   * Guidelines are invisible anchors for constraints; moving one through its layout params or the
   * ConstraintLayout guide setters moves every view constrained to it.
   */
  public final Guideline guideBottom;

  public final Guideline guideTop;

  /**
   * Holds a binding object for an included layout, not a View; the included child views are
   * reached through this object's own fields rather than through fields of this class.
   */
  public final LayoutVideoCallUserInfoBinding includeUserInfo;

  public final AppCompatImageView ivAudioCallingClose;

  public final AppCompatImageView ivAudioCallingGift;

  public final AppCompatImageView ivAudioCallingLocation;

  public final AppCompatImageView ivAudioCallingRemoteIcon;

  public final AppCompatImageView ivAudioCallingReport;

  public final AppCompatImageView ivAudioCallingSound;

  public final RoundRectImageView ivAudioCallingUserIcon;

  public final AppCompatImageView ivAudioCallingVerification;

  public final AppCompatImageView ivCallCancel;

  public final AppCompatImageView ivCallingAddFollow;

  public final AppCompatImageView ivCallingCamera;

  public final AppCompatImageView ivCallingClose;

  public final AppCompatImageView ivCallingGift;

  public final AppCompatImageView ivCallingLocation;

  public final AppCompatImageView ivCallingReport;

  public final AppCompatImageView ivCallingSound;

  public final RoundRectImageView ivCallingUserIcon;

  public final AppCompatImageView ivCallingVerification;

  public final AppCompatImageView ivCallingVideo;

  public final AppCompatImageView ivDescriptionArrow;

  public final AppCompatImageView ivNoCoin;

  public final AppCompatImageView ivReceiveAnswer;

  public final AppCompatImageView ivReceiveHangUp;

  public final AppCompatImageView ivUserBigIcon;

  /**
   * Typed as RoundRectImageView while most neighbouring icons are AppCompatImageView; the layout's
   * class for each id must match the type declared here, because bind casts to it.
   */
  public final RoundRectImageView ivUserIcon;

  public final AppCompatImageView ivUserSmallIcon;

  public final AppCompatImageView ivVerification;

  /**
   * DynamicPbView is a custom class; bind casts to it directly, so replacing it in the layout with
   * another class requires changing this field type as well.
   */
  public final DynamicPbView pbDisableHangUp;

  public final TextView socketLogTV;

  /**
   * Two different Space classes appear: spaceCamera10 and spaceEnd16 are android.widget.Space,
   * while spaceEnd8 is androidx.legacy.widget.Space, and each cast in bind must name the same
   * class the layout declares.
   */
  public final Space spaceCamera10;

  public final Space spaceEnd16;

  public final androidx.legacy.widget.Space spaceEnd8;

  public final AppCompatTextView tvAudioCallingGiftText;

  public final AppCompatTextView tvAudioCallingLocation;

  public final AppCompatTextView tvAudioCallingSoundText;

  public final AppCompatTextView tvAudioCallingTime;

  public final AppCompatTextView tvAudioCallingUserName;

  public final AppCompatTextView tvAudioChargeAfter;

  public final AppCompatTextView tvCallingCameraText;

  public final AppCompatTextView tvCallingGiftText;

  public final AppCompatTextView tvCallingLocation;

  public final AppCompatTextView tvCallingSoundText;

  public final AppCompatTextView tvCallingTime;

  public final AppCompatTextView tvCallingTopUpIng;

  public final AppCompatTextView tvCallingUserName;

  public final AppCompatTextView tvCallingVideoText;

  public final AppCompatTextView tvChargeAfter;

  public final AppCompatTextView tvChargeDescription;

  public final TextView tvLocation;

  public final AppCompatTextView tvNetPoor;

  public final AppCompatTextView tvNoCoinCountDown;

  public final AppCompatTextView tvNoCoinCountDownMsg;

  public final AppCompatTextView tvNoCoinMsg;

  public final AppCompatTextView tvNoRecordTips;

  public final TextView tvTopUp;

  public final AppCompatTextView tvUserName;

  public final AppCompatTextView tvWaitResponse;

  /**
   * A ViewFlipper shows one child at a time; its children are not bound as fields, so code reaches
   * them through the flipper itself.
   */
  public final ViewFlipper tvWaitResponseFlipper;

  public final SexView userAudioCallingSex;

  public final SexView userSex;

  /**
   * Fields declared as plain View are looked up without a cast in bind, so any view class placed
   * under these ids in the layout will bind without a type error.
   */
  public final View vAudioBg;

  public final View vAudioMask;

  public final View vCallingBottomShadow;

  public final View vCallingTopShadow;

  public final View vDisableHangUp;

  public final View vMask;

  public final View vMaskCallingHideVideo;

  public final View vRootClick;

  public final View vSmallMask;

  public final View vTitleBarHeight;

  /**
   * Kept private and exposed only through getRoot; bind fills it with the same object as
   * clVideoRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Private, so instances in this file come only from bind, which inflate also calls. The
   * parameters are positional and many share a type, so the argument list in bind must follow this
   * exact order; swapping two AppCompatImageView arguments would still compile and silently attach
   * each field to the wrong view.
   */
  private ActivityVideoCallBinding(ConstraintLayout rootView, Barrier barrierAction,
      Barrier barrierCameraEnd, Barrier barrierCameraStart, Barrier barrierUserInfo,
      RoundRectFrameLayout callingCard, SexView callingUserSex,
      ConstraintLayout clChargeDescriptionContent, ConstraintLayout clInsufficientBalance,
      ConstraintLayout clUserInfo, ConstraintLayout clVideoRoot, RoundRectFrameLayout flLocalFace,
      RoundRectFrameLayout flRemoteFace, Group groupAudioCalling, Group groupCall,
      Group groupCalling, Group groupReceiveBt, Guideline guideBottom, Guideline guideTop,
      LayoutVideoCallUserInfoBinding includeUserInfo, AppCompatImageView ivAudioCallingClose,
      AppCompatImageView ivAudioCallingGift, AppCompatImageView ivAudioCallingLocation,
      AppCompatImageView ivAudioCallingRemoteIcon, AppCompatImageView ivAudioCallingReport,
      AppCompatImageView ivAudioCallingSound, RoundRectImageView ivAudioCallingUserIcon,
      AppCompatImageView ivAudioCallingVerification, AppCompatImageView ivCallCancel,
      AppCompatImageView ivCallingAddFollow, AppCompatImageView ivCallingCamera,
      AppCompatImageView ivCallingClose, AppCompatImageView ivCallingGift,
      AppCompatImageView ivCallingLocation, AppCompatImageView ivCallingReport,
      AppCompatImageView ivCallingSound, RoundRectImageView ivCallingUserIcon,
      AppCompatImageView ivCallingVerification, AppCompatImageView ivCallingVideo,
      AppCompatImageView ivDescriptionArrow, AppCompatImageView ivNoCoin,
      AppCompatImageView ivReceiveAnswer, AppCompatImageView ivReceiveHangUp,
      AppCompatImageView ivUserBigIcon, RoundRectImageView ivUserIcon,
      AppCompatImageView ivUserSmallIcon, AppCompatImageView ivVerification,
      DynamicPbView pbDisableHangUp, TextView socketLogTV, Space spaceCamera10, Space spaceEnd16,
      androidx.legacy.widget.Space spaceEnd8, AppCompatTextView tvAudioCallingGiftText,
      AppCompatTextView tvAudioCallingLocation, AppCompatTextView tvAudioCallingSoundText,
      AppCompatTextView tvAudioCallingTime, AppCompatTextView tvAudioCallingUserName,
      AppCompatTextView tvAudioChargeAfter, AppCompatTextView tvCallingCameraText,
      AppCompatTextView tvCallingGiftText, AppCompatTextView tvCallingLocation,
      AppCompatTextView tvCallingSoundText, AppCompatTextView tvCallingTime,
      AppCompatTextView tvCallingTopUpIng, AppCompatTextView tvCallingUserName,
      AppCompatTextView tvCallingVideoText, AppCompatTextView tvChargeAfter,
      AppCompatTextView tvChargeDescription, TextView tvLocation, AppCompatTextView tvNetPoor,
      AppCompatTextView tvNoCoinCountDown, AppCompatTextView tvNoCoinCountDownMsg,
      AppCompatTextView tvNoCoinMsg, AppCompatTextView tvNoRecordTips, TextView tvTopUp,
      AppCompatTextView tvUserName, AppCompatTextView tvWaitResponse,
      ViewFlipper tvWaitResponseFlipper, SexView userAudioCallingSex, SexView userSex, View vAudioBg,
      View vAudioMask, View vCallingBottomShadow, View vCallingTopShadow, View vDisableHangUp,
      View vMask, View vMaskCallingHideVideo, View vRootClick, View vSmallMask,
      View vTitleBarHeight) {
    // Parameters are stored as given with no checks; bind has already broken out on any null
    // lookup before reaching this constructor.
    this.rootView = rootView;
    this.barrierAction = barrierAction;
    this.barrierCameraEnd = barrierCameraEnd;
    this.barrierCameraStart = barrierCameraStart;
    this.barrierUserInfo = barrierUserInfo;
    this.callingCard = callingCard;
    this.callingUserSex = callingUserSex;
    this.clChargeDescriptionContent = clChargeDescriptionContent;
    this.clInsufficientBalance = clInsufficientBalance;
    this.clUserInfo = clUserInfo;
    this.clVideoRoot = clVideoRoot;
    this.flLocalFace = flLocalFace;
    this.flRemoteFace = flRemoteFace;
    this.groupAudioCalling = groupAudioCalling;
    this.groupCall = groupCall;
    this.groupCalling = groupCalling;
    this.groupReceiveBt = groupReceiveBt;
    this.guideBottom = guideBottom;
    this.guideTop = guideTop;
    // Receives the nested binding that bind built from the included layout's root view, not that
    // root view itself.
    this.includeUserInfo = includeUserInfo;
    this.ivAudioCallingClose = ivAudioCallingClose;
    this.ivAudioCallingGift = ivAudioCallingGift;
    this.ivAudioCallingLocation = ivAudioCallingLocation;
    this.ivAudioCallingRemoteIcon = ivAudioCallingRemoteIcon;
    this.ivAudioCallingReport = ivAudioCallingReport;
    this.ivAudioCallingSound = ivAudioCallingSound;
    this.ivAudioCallingUserIcon = ivAudioCallingUserIcon;
    this.ivAudioCallingVerification = ivAudioCallingVerification;
    this.ivCallCancel = ivCallCancel;
    this.ivCallingAddFollow = ivCallingAddFollow;
    this.ivCallingCamera = ivCallingCamera;
    this.ivCallingClose = ivCallingClose;
    this.ivCallingGift = ivCallingGift;
    this.ivCallingLocation = ivCallingLocation;
    this.ivCallingReport = ivCallingReport;
    this.ivCallingSound = ivCallingSound;
    this.ivCallingUserIcon = ivCallingUserIcon;
    this.ivCallingVerification = ivCallingVerification;
    this.ivCallingVideo = ivCallingVideo;
    this.ivDescriptionArrow = ivDescriptionArrow;
    this.ivNoCoin = ivNoCoin;
    this.ivReceiveAnswer = ivReceiveAnswer;
    this.ivReceiveHangUp = ivReceiveHangUp;
    this.ivUserBigIcon = ivUserBigIcon;
    this.ivUserIcon = ivUserIcon;
    this.ivUserSmallIcon = ivUserSmallIcon;
    this.ivVerification = ivVerification;
    this.pbDisableHangUp = pbDisableHangUp;
    this.socketLogTV = socketLogTV;
    this.spaceCamera10 = spaceCamera10;
    this.spaceEnd16 = spaceEnd16;
    this.spaceEnd8 = spaceEnd8;
    this.tvAudioCallingGiftText = tvAudioCallingGiftText;
    this.tvAudioCallingLocation = tvAudioCallingLocation;
    this.tvAudioCallingSoundText = tvAudioCallingSoundText;
    this.tvAudioCallingTime = tvAudioCallingTime;
    this.tvAudioCallingUserName = tvAudioCallingUserName;
    this.tvAudioChargeAfter = tvAudioChargeAfter;
    this.tvCallingCameraText = tvCallingCameraText;
    this.tvCallingGiftText = tvCallingGiftText;
    this.tvCallingLocation = tvCallingLocation;
    this.tvCallingSoundText = tvCallingSoundText;
    this.tvCallingTime = tvCallingTime;
    this.tvCallingTopUpIng = tvCallingTopUpIng;
    this.tvCallingUserName = tvCallingUserName;
    this.tvCallingVideoText = tvCallingVideoText;
    this.tvChargeAfter = tvChargeAfter;
    this.tvChargeDescription = tvChargeDescription;
    this.tvLocation = tvLocation;
    this.tvNetPoor = tvNetPoor;
    this.tvNoCoinCountDown = tvNoCoinCountDown;
    this.tvNoCoinCountDownMsg = tvNoCoinCountDownMsg;
    this.tvNoCoinMsg = tvNoCoinMsg;
    this.tvNoRecordTips = tvNoRecordTips;
    this.tvTopUp = tvTopUp;
    this.tvUserName = tvUserName;
    this.tvWaitResponse = tvWaitResponse;
    this.tvWaitResponseFlipper = tvWaitResponseFlipper;
    this.userAudioCallingSex = userAudioCallingSex;
    this.userSex = userSex;
    this.vAudioBg = vAudioBg;
    this.vAudioMask = vAudioMask;
    this.vCallingBottomShadow = vCallingBottomShadow;
    this.vCallingTopShadow = vCallingTopShadow;
    this.vDisableHangUp = vDisableHangUp;
    this.vMask = vMask;
    this.vMaskCallingHideVideo = vMaskCallingHideVideo;
    this.vRootClick = vRootClick;
    this.vSmallMask = vSmallMask;
    this.vTitleBarHeight = vTitleBarHeight;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to ConstraintLayout through a covariant
   * override, so callers that need the root as a ConstraintLayout avoid a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater does not build
   * layout params from the root element's layout attributes, so whatever container later receives
   * getRoot supplies or defaults them.
   */
  public static ActivityVideoCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVideoCallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is wanted: with true,
    // LayoutInflater.inflate returns the parent instead of the layout root, and bind needs the
    // layout root. Passing the parent still lets the inflater create layout params suited to that
    // parent's class.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    // Attaching is done by hand after inflation; a null parent combined with attachToParent true
    // fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the new tree only after attaching, so on a missing view the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated root. rootView must be the layout's own root,
   * because it is cast to ConstraintLayout both for clVideoRoot and in the final constructor call;
   * a root of another class throws ClassCastException instead of the missing-view error.
   */
  public static ActivityVideoCallBinding bind(View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labeled block gives one failure exit: every break missingId jumps past the return to the
    // error after the block, with id still holding the id of the lookup that just failed. The
    // block never completes normally because its last statement is a return.
    missingId: {
      // Lookups run in alphabetical order of field name; the order changes nothing except which id
      // is reported when several are absent. For example, if both barrier_action and cl_user_info
      // were missing, only barrier_action would be named, since the first break ends the search.
      id = R.id.barrier_action;
      // findChildViewById searches below rootView for a view with this id and returns null when
      // none matches. The cast is not checked against the layout: a view of another class under
      // this id throws ClassCastException on this line, not the missing-view error.
      Barrier barrierAction = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_action);
      if (barrierAction == null) {
        break missingId;
      }

      id = R.id.barrier_camera_end;
      Barrier barrierCameraEnd = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_camera_end);
      if (barrierCameraEnd == null) {
        break missingId;
      }

      id = R.id.barrier_camera_start;
      Barrier barrierCameraStart = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_camera_start);
      if (barrierCameraStart == null) {
        break missingId;
      }

      id = R.id.barrier_user_info;
      Barrier barrierUserInfo = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_user_info);
      if (barrierUserInfo == null) {
        break missingId;
      }

      id = R.id.calling_card;
      RoundRectFrameLayout callingCard = (RoundRectFrameLayout) ViewBindings.findChildViewById(rootView, R.id.calling_card);
      if (callingCard == null) {
        break missingId;
      }

      id = R.id.calling_user_sex;
      SexView callingUserSex = (SexView) ViewBindings.findChildViewById(rootView, R.id.calling_user_sex);
      if (callingUserSex == null) {
        break missingId;
      }

      id = R.id.cl_charge_description_content;
      ConstraintLayout clChargeDescriptionContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_charge_description_content);
      if (clChargeDescriptionContent == null) {
        break missingId;
      }

      id = R.id.cl_insufficient_balance;
      ConstraintLayout clInsufficientBalance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_insufficient_balance);
      if (clInsufficientBalance == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_user_info);
      if (clUserInfo == null) {
        break missingId;
      }

      // No lookup and no id update here, because this view is the root itself and cannot be
      // missing. The next step overwrites id before its own lookup, so a failure there never
      // reports the stale cl_user_info id.
      ConstraintLayout clVideoRoot = (ConstraintLayout) rootView;

      id = R.id.fl_local_face;
      RoundRectFrameLayout flLocalFace = (RoundRectFrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_local_face);
      if (flLocalFace == null) {
        break missingId;
      }

      id = R.id.fl_remote_face;
      RoundRectFrameLayout flRemoteFace = (RoundRectFrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_remote_face);
      if (flRemoteFace == null) {
        break missingId;
      }

      id = R.id.group_audio_calling;
      Group groupAudioCalling = (Group) ViewBindings.findChildViewById(rootView, R.id.group_audio_calling);
      if (groupAudioCalling == null) {
        break missingId;
      }

      id = R.id.group_call;
      Group groupCall = (Group) ViewBindings.findChildViewById(rootView, R.id.group_call);
      if (groupCall == null) {
        break missingId;
      }

      id = R.id.group_calling;
      Group groupCalling = (Group) ViewBindings.findChildViewById(rootView, R.id.group_calling);
      if (groupCalling == null) {
        break missingId;
      }

      id = R.id.group_receive_bt;
      Group groupReceiveBt = (Group) ViewBindings.findChildViewById(rootView, R.id.group_receive_bt);
      if (groupReceiveBt == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide_bottom);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guide_top);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.include_user_info;
      // Looked up as a plain View by the include's id; when an include tag sets an id, that id
      // replaces the id of the included layout's root, so this finds that root.
      View includeUserInfo = ViewBindings.findChildViewById(rootView, R.id.include_user_info);
      if (includeUserInfo == null) {
        break missingId;
      }
      // Binding of the included subtree is delegated to LayoutVideoCallUserInfoBinding.bind, which
      // receives the included root rather than rootView, so its own lookups cover only that
      // subtree. Any exception it throws propagates out of this method unchanged, and this
      // method's id is not consulted in that case.
      LayoutVideoCallUserInfoBinding binding_includeUserInfo = LayoutVideoCallUserInfoBinding.bind(includeUserInfo);

      id = R.id.iv_audio_calling_close;
      AppCompatImageView ivAudioCallingClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_audio_calling_close);
      if (ivAudioCallingClose == null) {
        break missingId;
      }

      id = R.id.iv_audio_calling_gift;
      AppCompatImageView ivAudioCallingGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_audio_calling_gift);
      if (ivAudioCallingGift == null) {
        break missingId;
      }

      id = R.id.iv_audio_calling_location;
      AppCompatImageView ivAudioCallingLocation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_audio_calling_location);
      if (ivAudioCallingLocation == null) {
        break missingId;
      }

      id = R.id.iv_audio_calling_remote_icon;
      AppCompatImageView ivAudioCallingRemoteIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_audio_calling_remote_icon);
      if (ivAudioCallingRemoteIcon == null) {
        break missingId;
      }

      id = R.id.iv_audio_calling_report;
      AppCompatImageView ivAudioCallingReport = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_audio_calling_report);
      if (ivAudioCallingReport == null) {
        break missingId;
      }

      id = R.id.iv_audio_calling_sound;
      AppCompatImageView ivAudioCallingSound = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_audio_calling_sound);
      if (ivAudioCallingSound == null) {
        break missingId;
      }

      id = R.id.iv_audio_calling_user_icon;
      RoundRectImageView ivAudioCallingUserIcon = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_audio_calling_user_icon);
      if (ivAudioCallingUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_audio_calling_verification;
      AppCompatImageView ivAudioCallingVerification = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_audio_calling_verification);
      if (ivAudioCallingVerification == null) {
        break missingId;
      }

      id = R.id.iv_call_cancel;
      AppCompatImageView ivCallCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_call_cancel);
      if (ivCallCancel == null) {
        break missingId;
      }

      id = R.id.iv_calling_add_follow;
      AppCompatImageView ivCallingAddFollow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_calling_add_follow);
      if (ivCallingAddFollow == null) {
        break missingId;
      }

      id = R.id.iv_calling_camera;
      AppCompatImageView ivCallingCamera = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_calling_camera);
      if (ivCallingCamera == null) {
        break missingId;
      }

      id = R.id.iv_calling_close;
      AppCompatImageView ivCallingClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_calling_close);
      if (ivCallingClose == null) {
        break missingId;
      }

      id = R.id.iv_calling_gift;
      AppCompatImageView ivCallingGift = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_calling_gift);
      if (ivCallingGift == null) {
        break missingId;
      }

      id = R.id.iv_calling_location;
      AppCompatImageView ivCallingLocation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_calling_location);
      if (ivCallingLocation == null) {
        break missingId;
      }

      id = R.id.iv_calling_report;
      AppCompatImageView ivCallingReport = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_calling_report);
      if (ivCallingReport == null) {
        break missingId;
      }

      id = R.id.iv_calling_sound;
      AppCompatImageView ivCallingSound = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_calling_sound);
      if (ivCallingSound == null) {
        break missingId;
      }

      id = R.id.iv_calling_user_icon;
      RoundRectImageView ivCallingUserIcon = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_calling_user_icon);
      if (ivCallingUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_calling_verification;
      AppCompatImageView ivCallingVerification = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_calling_verification);
      if (ivCallingVerification == null) {
        break missingId;
      }

      id = R.id.iv_calling_video;
      AppCompatImageView ivCallingVideo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_calling_video);
      if (ivCallingVideo == null) {
        break missingId;
      }

      id = R.id.iv_description_arrow;
      AppCompatImageView ivDescriptionArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_description_arrow);
      if (ivDescriptionArrow == null) {
        break missingId;
      }

      id = R.id.iv_no_coin;
      AppCompatImageView ivNoCoin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_no_coin);
      if (ivNoCoin == null) {
        break missingId;
      }

      id = R.id.iv_receive_answer;
      AppCompatImageView ivReceiveAnswer = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_receive_answer);
      if (ivReceiveAnswer == null) {
        break missingId;
      }

      id = R.id.iv_receive_hang_up;
      AppCompatImageView ivReceiveHangUp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_receive_hang_up);
      if (ivReceiveHangUp == null) {
        break missingId;
      }

      id = R.id.iv_user_big_icon;
      AppCompatImageView ivUserBigIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_user_big_icon);
      if (ivUserBigIcon == null) {
        break missingId;
      }

      // Cast to RoundRectImageView, unlike the AppCompatImageView lookups on either side; a layout
      // change to either class here must be matched by this cast and the field type.
      id = R.id.iv_user_icon;
      RoundRectImageView ivUserIcon = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_user_icon);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_small_icon;
      AppCompatImageView ivUserSmallIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_user_small_icon);
      if (ivUserSmallIcon == null) {
        break missingId;
      }

      id = R.id.iv_verification;
      AppCompatImageView ivVerification = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_verification);
      if (ivVerification == null) {
        break missingId;
      }

      // Custom DynamicPbView cast; the class named here and the layout's element class must stay
      // in step.
      id = R.id.pb_disable_hang_up;
      DynamicPbView pbDisableHangUp = (DynamicPbView) ViewBindings.findChildViewById(rootView, R.id.pb_disable_hang_up);
      if (pbDisableHangUp == null) {
        break missingId;
      }

      // This id is camel-case unlike the others, so its constant is R.id.socketLogTV; renaming the
      // id in the layout changes this constant name and the field name together.
      id = R.id.socketLogTV;
      TextView socketLogTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.socketLogTV);
      if (socketLogTV == null) {
        break missingId;
      }

      id = R.id.space_camera_10;
      Space spaceCamera10 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_camera_10);
      if (spaceCamera10 == null) {
        break missingId;
      }

      id = R.id.space_end_16;
      Space spaceEnd16 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_end_16);
      if (spaceEnd16 == null) {
        break missingId;
      }

      id = R.id.space_end_8;
      // Uses the fully qualified androidx.legacy.widget.Space because android.widget.Space is
      // already imported under the short name Space for the two lookups above.
      androidx.legacy.widget.Space spaceEnd8 = (androidx.legacy.widget.Space) ViewBindings.findChildViewById(rootView, R.id.space_end_8);
      if (spaceEnd8 == null) {
        break missingId;
      }

      id = R.id.tv_audio_calling_gift_text;
      AppCompatTextView tvAudioCallingGiftText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_calling_gift_text);
      if (tvAudioCallingGiftText == null) {
        break missingId;
      }

      id = R.id.tv_audio_calling_location;
      AppCompatTextView tvAudioCallingLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_calling_location);
      if (tvAudioCallingLocation == null) {
        break missingId;
      }

      id = R.id.tv_audio_calling_sound_text;
      AppCompatTextView tvAudioCallingSoundText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_calling_sound_text);
      if (tvAudioCallingSoundText == null) {
        break missingId;
      }

      id = R.id.tv_audio_calling_time;
      AppCompatTextView tvAudioCallingTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_calling_time);
      if (tvAudioCallingTime == null) {
        break missingId;
      }

      id = R.id.tv_audio_calling_user_name;
      AppCompatTextView tvAudioCallingUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_calling_user_name);
      if (tvAudioCallingUserName == null) {
        break missingId;
      }

      id = R.id.tv_audio_charge_after;
      AppCompatTextView tvAudioChargeAfter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_audio_charge_after);
      if (tvAudioChargeAfter == null) {
        break missingId;
      }

      id = R.id.tv_calling_camera_text;
      AppCompatTextView tvCallingCameraText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_calling_camera_text);
      if (tvCallingCameraText == null) {
        break missingId;
      }

      id = R.id.tv_calling_gift_text;
      AppCompatTextView tvCallingGiftText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_calling_gift_text);
      if (tvCallingGiftText == null) {
        break missingId;
      }

      id = R.id.tv_calling_location;
      AppCompatTextView tvCallingLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_calling_location);
      if (tvCallingLocation == null) {
        break missingId;
      }

      id = R.id.tv_calling_sound_text;
      AppCompatTextView tvCallingSoundText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_calling_sound_text);
      if (tvCallingSoundText == null) {
        break missingId;
      }

      id = R.id.tv_calling_time;
      AppCompatTextView tvCallingTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_calling_time);
      if (tvCallingTime == null) {
        break missingId;
      }

      id = R.id.tv_calling_top_up_ing;
      AppCompatTextView tvCallingTopUpIng = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_calling_top_up_ing);
      if (tvCallingTopUpIng == null) {
        break missingId;
      }

      id = R.id.tv_calling_user_name;
      AppCompatTextView tvCallingUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_calling_user_name);
      if (tvCallingUserName == null) {
        break missingId;
      }

      id = R.id.tv_calling_video_text;
      AppCompatTextView tvCallingVideoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_calling_video_text);
      if (tvCallingVideoText == null) {
        break missingId;
      }

      id = R.id.tv_charge_after;
      AppCompatTextView tvChargeAfter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_charge_after);
      if (tvChargeAfter == null) {
        break missingId;
      }

      id = R.id.tv_charge_description;
      AppCompatTextView tvChargeDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_charge_description);
      if (tvChargeDescription == null) {
        break missingId;
      }

      // tv_location, like tv_top_up, is cast to plain TextView, so the layout may declare any
      // TextView subclass there, while the AppCompatTextView casts around it need that class or a
      // subclass.
      id = R.id.tv_location;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_net_poor;
      AppCompatTextView tvNetPoor = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_net_poor);
      if (tvNetPoor == null) {
        break missingId;
      }

      id = R.id.tv_no_coin_count_down;
      AppCompatTextView tvNoCoinCountDown = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_coin_count_down);
      if (tvNoCoinCountDown == null) {
        break missingId;
      }

      id = R.id.tv_no_coin_count_down_msg;
      AppCompatTextView tvNoCoinCountDownMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_coin_count_down_msg);
      if (tvNoCoinCountDownMsg == null) {
        break missingId;
      }

      id = R.id.tv_no_coin_msg;
      AppCompatTextView tvNoCoinMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_coin_msg);
      if (tvNoCoinMsg == null) {
        break missingId;
      }

      id = R.id.tv_no_record_tips;
      AppCompatTextView tvNoRecordTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_record_tips);
      if (tvNoRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_top_up;
      TextView tvTopUp = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_top_up);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wait_response;
      AppCompatTextView tvWaitResponse = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_wait_response);
      if (tvWaitResponse == null) {
        break missingId;
      }

      // Cast to ViewFlipper; its children have no lookups of their own here, so the flipper is the
      // only handle this binding offers to them.
      id = R.id.tv_wait_response_flipper;
      ViewFlipper tvWaitResponseFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, R.id.tv_wait_response_flipper);
      if (tvWaitResponseFlipper == null) {
        break missingId;
      }

      // Third SexView lookup after calling_user_sex; all three are separate views and each must
      // exist for binding to succeed.
      id = R.id.user_audio_calling_sex;
      SexView userAudioCallingSex = (SexView) ViewBindings.findChildViewById(rootView, R.id.user_audio_calling_sex);
      if (userAudioCallingSex == null) {
        break missingId;
      }

      id = R.id.user_sex;
      SexView userSex = (SexView) ViewBindings.findChildViewById(rootView, R.id.user_sex);
      if (userSex == null) {
        break missingId;
      }

      id = R.id.v_audio_bg;
      // From here to the end every lookup keeps the View type with no cast, so only a missing id
      // can make these steps fail.
      View vAudioBg = ViewBindings.findChildViewById(rootView, R.id.v_audio_bg);
      if (vAudioBg == null) {
        break missingId;
      }

      id = R.id.v_audio_mask;
      View vAudioMask = ViewBindings.findChildViewById(rootView, R.id.v_audio_mask);
      if (vAudioMask == null) {
        break missingId;
      }

      id = R.id.v_calling_bottom_shadow;
      View vCallingBottomShadow = ViewBindings.findChildViewById(rootView, R.id.v_calling_bottom_shadow);
      if (vCallingBottomShadow == null) {
        break missingId;
      }

      id = R.id.v_calling_top_shadow;
      View vCallingTopShadow = ViewBindings.findChildViewById(rootView, R.id.v_calling_top_shadow);
      if (vCallingTopShadow == null) {
        break missingId;
      }

      id = R.id.v_disable_hang_up;
      View vDisableHangUp = ViewBindings.findChildViewById(rootView, R.id.v_disable_hang_up);
      if (vDisableHangUp == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, R.id.v_mask);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_mask_calling_hide_video;
      View vMaskCallingHideVideo = ViewBindings.findChildViewById(rootView, R.id.v_mask_calling_hide_video);
      if (vMaskCallingHideVideo == null) {
        break missingId;
      }

      id = R.id.v_root_click;
      View vRootClick = ViewBindings.findChildViewById(rootView, R.id.v_root_click);
      if (vRootClick == null) {
        break missingId;
      }

      id = R.id.v_small_mask;
      View vSmallMask = ViewBindings.findChildViewById(rootView, R.id.v_small_mask);
      if (vSmallMask == null) {
        break missingId;
      }

      // Last lookup; once it passes, no break has been taken and control falls through to the
      // return with every local assigned.
      id = R.id.v_title_bar_height;
      View vTitleBarHeight = ViewBindings.findChildViewById(rootView, R.id.v_title_bar_height);
      if (vTitleBarHeight == null) {
        break missingId;
      }

      // Arguments are positional and must line up with the constructor's parameter order. The root
      // is cast again to ConstraintLayout for the private rootView field, and clVideoRoot passes
      // that same object a second time.
      return new ActivityVideoCallBinding((ConstraintLayout) rootView, barrierAction, barrierCameraEnd,
          barrierCameraStart, barrierUserInfo, callingCard, callingUserSex,
          clChargeDescriptionContent, clInsufficientBalance, clUserInfo, clVideoRoot, flLocalFace,
          flRemoteFace, groupAudioCalling, groupCall, groupCalling, groupReceiveBt, guideBottom,
          guideTop, binding_includeUserInfo, ivAudioCallingClose, ivAudioCallingGift,
          ivAudioCallingLocation, ivAudioCallingRemoteIcon, ivAudioCallingReport,
          ivAudioCallingSound, ivAudioCallingUserIcon, ivAudioCallingVerification, ivCallCancel,
          ivCallingAddFollow, ivCallingCamera, ivCallingClose, ivCallingGift, ivCallingLocation,
          ivCallingReport, ivCallingSound, ivCallingUserIcon, ivCallingVerification,
          ivCallingVideo, ivDescriptionArrow, ivNoCoin, ivReceiveAnswer, ivReceiveHangUp,
          ivUserBigIcon, ivUserIcon, ivUserSmallIcon, ivVerification, pbDisableHangUp, socketLogTV,
          spaceCamera10, spaceEnd16, spaceEnd8, tvAudioCallingGiftText, tvAudioCallingLocation,
          tvAudioCallingSoundText, tvAudioCallingTime, tvAudioCallingUserName, tvAudioChargeAfter,
          tvCallingCameraText, tvCallingGiftText, tvCallingLocation, tvCallingSoundText,
          tvCallingTime, tvCallingTopUpIng, tvCallingUserName, tvCallingVideoText, tvChargeAfter,
          tvChargeDescription, tvLocation, tvNetPoor, tvNoCoinCountDown, tvNoCoinCountDownMsg,
          tvNoCoinMsg, tvNoRecordTips, tvTopUp, tvUserName, tvWaitResponse, tvWaitResponseFlipper,
          userAudioCallingSex, userSex, vAudioBg, vAudioMask, vCallingBottomShadow,
          vCallingTopShadow, vDisableHangUp, vMask, vMaskCallingHideVideo, vRootClick, vSmallMask,
          vTitleBarHeight);
    }
    // Reached only through a break. getResourceName turns the stored id into text of the form
    // package:type/entry, for example ending in id/tv_net_poor when that lookup failed, and concat
    // joins it to the fixed prefix. getResourceName itself throws Resources.NotFoundException if
    // the id has no resource entry.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // The compiler needs a return on this path because a method call is not treated as ending
    // control flow; a caller would receive null only if throwNullPointer returned without
    // throwing.
    return null;
  }
}

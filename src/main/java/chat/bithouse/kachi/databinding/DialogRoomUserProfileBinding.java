/*
 * Binds every required view of the dialog_room_user_profile layout to a typed field, so callers
 * reach each view without repeated lookups. An instance comes from one of the two inflate methods,
 * which inflate the layout and pass its root to bind, or from calling bind directly on a root
 * already inflated from that layout. bind looks up each required child ID in a fixed order, and
 * only when all are found does it pass them to the private constructor, which stores them in final
 * fields whose references never change afterwards. If any ID is missing, the lookups stop at the
 * first one and the failure message names that ID.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;
import chat.bithouse.kachi.widget.NiceNumberView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Holds one final reference per required view plus the root; all are set once in the constructor,
 * and all are public except the root, which is read through getRoot as the ViewBinding interface
 * requires.
 */
public final class DialogRoomUserProfileBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the view it receives to ConstraintLayout, so the layout's
   * root must be a ConstraintLayout or bind throws a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to a descendant of the root found by ID in bind; because bind
   * leaves before construction when any lookup returns null, none of them is null on a built
   * instance, as the NonNull marks state.
   */
  @NonNull
  public final ConstraintLayout basicInfoLayout;

  @NonNull
  public final ConstraintLayout clAdminControl;

  @NonNull
  public final ConstraintLayout clInviteToSpeak;

  /**
   * Typed as RecyclerView although its prefix matches the ConstraintLayout fields; the view under
   * cl_level_line must be a RecyclerView or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final RecyclerView clLevelLine;

  @NonNull
  public final ConstraintLayout clMedal;

  @NonNull
  public final ConstraintLayout clProfileHangUp;

  @NonNull
  public final ConstraintLayout clProfilePrivateChat;

  @NonNull
  public final ConstraintLayout clProfileSayTo;

  @NonNull
  public final ConstraintLayout clProfileSendGift;

  @NonNull
  public final ConstraintLayout clProfileSendGiftFixedWidth;

  @NonNull
  public final ConstraintLayout clSayHi;

  @NonNull
  public final ConstraintLayout clUserId;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final TextView giftWallDescTV;

  @NonNull
  public final ConstraintLayout giftWallLayout;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast; vLineGiftWall is
   * typed the same way.
   */
  @NonNull
  public final View giftWallView;

  @NonNull
  public final RoundRectImageView imgProfileAvatar;

  @NonNull
  public final ImageView imgProfileMore;

  @NonNull
  public final AppCompatImageView ivAddFollow;

  @NonNull
  public final AppCompatImageView ivCloseSeat;

  @NonNull
  public final AppCompatImageView ivHangUp;

  @NonNull
  public final AppCompatImageView ivHiLove;

  @NonNull
  public final AppCompatImageView ivIconHi;

  @NonNull
  public final AppCompatImageView ivIconId;

  @NonNull
  public final AppCompatImageView ivInvite;

  @NonNull
  public final AppCompatImageView ivLevelBroker;

  @NonNull
  public final AppCompatImageView ivMicSet;

  @NonNull
  public final AppCompatImageView ivSayTo;

  @NonNull
  public final AppCompatImageView ivSeatSet;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final SVGAImageView mSVGAImage;

  @NonNull
  public final NiceNumberView niceNumber;

  @NonNull
  public final SVGAImageView perBgSVGAImage;

  @NonNull
  public final LinearLayout profileActionsContainer;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final ConstraintLayout profileMarksContainer;

  @NonNull
  public final ConstraintLayout profileNameView;

  @NonNull
  public final TextView remarkTV;

  @NonNull
  public final RecyclerView rvMedal;

  /**
   * sexView and vProfileSex are two distinct SexView instances under the IDs sex_view and
   * v_profile_sex; changing one does not change the other.
   */
  @NonNull
  public final SexView sexView;

  /**
   * spaceCenter, spaceEnd20 and vBottomPlaceholder are Space views, yet they are required like the
   * others, so removing any of them from the layout also makes bind fail.
   */
  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final Space spaceEnd20;

  @NonNull
  public final AppCompatTextView tvHangUpText;

  @NonNull
  public final AppCompatTextView tvInvite;

  @NonNull
  public final AppCompatTextView tvMicText;

  @NonNull
  public final AppCompatTextView tvNewTag;

  @NonNull
  public final TextView tvProfileAstro;

  @NonNull
  public final TextView tvProfileNickname;

  @NonNull
  public final TextView tvProfileSign;

  @NonNull
  public final TextView tvProfileUid;

  @NonNull
  public final TextView tvProfileVoice;

  @NonNull
  public final AppCompatTextView tvRemoveMic;

  @NonNull
  public final Space vBottomPlaceholder;

  @NonNull
  public final View vLineGiftWall;

  @NonNull
  public final SexView vProfileSex;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the parameter order matches the argument order in the call at the end of bind, and since
   * many parameters share a type, swapping two of them would still compile but bind the wrong view
   * to a field.
   */
  private DialogRoomUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout basicInfoLayout, @NonNull ConstraintLayout clAdminControl,
      @NonNull ConstraintLayout clInviteToSpeak, @NonNull RecyclerView clLevelLine,
      @NonNull ConstraintLayout clMedal, @NonNull ConstraintLayout clProfileHangUp,
      @NonNull ConstraintLayout clProfilePrivateChat, @NonNull ConstraintLayout clProfileSayTo,
      @NonNull ConstraintLayout clProfileSendGift,
      @NonNull ConstraintLayout clProfileSendGiftFixedWidth, @NonNull ConstraintLayout clSayHi,
      @NonNull ConstraintLayout clUserId, @NonNull RecyclerView giftList,
      @NonNull TextView giftWallDescTV, @NonNull ConstraintLayout giftWallLayout,
      @NonNull View giftWallView, @NonNull RoundRectImageView imgProfileAvatar,
      @NonNull ImageView imgProfileMore, @NonNull AppCompatImageView ivAddFollow,
      @NonNull AppCompatImageView ivCloseSeat, @NonNull AppCompatImageView ivHangUp,
      @NonNull AppCompatImageView ivHiLove, @NonNull AppCompatImageView ivIconHi,
      @NonNull AppCompatImageView ivIconId, @NonNull AppCompatImageView ivInvite,
      @NonNull AppCompatImageView ivLevelBroker, @NonNull AppCompatImageView ivMicSet,
      @NonNull AppCompatImageView ivSayTo, @NonNull AppCompatImageView ivSeatSet,
      @NonNull TextView locationTV, @NonNull SVGAImageView mSVGAImage,
      @NonNull NiceNumberView niceNumber, @NonNull SVGAImageView perBgSVGAImage,
      @NonNull LinearLayout profileActionsContainer, @NonNull ConstraintLayout profileContainer,
      @NonNull ConstraintLayout profileMarksContainer, @NonNull ConstraintLayout profileNameView,
      @NonNull TextView remarkTV, @NonNull RecyclerView rvMedal, @NonNull SexView sexView,
      @NonNull Space spaceCenter, @NonNull Space spaceEnd20,
      @NonNull AppCompatTextView tvHangUpText, @NonNull AppCompatTextView tvInvite,
      @NonNull AppCompatTextView tvMicText, @NonNull AppCompatTextView tvNewTag,
      @NonNull TextView tvProfileAstro, @NonNull TextView tvProfileNickname,
      @NonNull TextView tvProfileSign, @NonNull TextView tvProfileUid,
      @NonNull TextView tvProfileVoice, @NonNull AppCompatTextView tvRemoveMic,
      @NonNull Space vBottomPlaceholder, @NonNull View vLineGiftWall,
      @NonNull SexView vProfileSex) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.basicInfoLayout = basicInfoLayout;
    this.clAdminControl = clAdminControl;
    this.clInviteToSpeak = clInviteToSpeak;
    this.clLevelLine = clLevelLine;
    this.clMedal = clMedal;
    this.clProfileHangUp = clProfileHangUp;
    this.clProfilePrivateChat = clProfilePrivateChat;
    this.clProfileSayTo = clProfileSayTo;
    this.clProfileSendGift = clProfileSendGift;
    this.clProfileSendGiftFixedWidth = clProfileSendGiftFixedWidth;
    this.clSayHi = clSayHi;
    this.clUserId = clUserId;
    this.giftList = giftList;
    this.giftWallDescTV = giftWallDescTV;
    this.giftWallLayout = giftWallLayout;
    this.giftWallView = giftWallView;
    this.imgProfileAvatar = imgProfileAvatar;
    this.imgProfileMore = imgProfileMore;
    this.ivAddFollow = ivAddFollow;
    this.ivCloseSeat = ivCloseSeat;
    this.ivHangUp = ivHangUp;
    this.ivHiLove = ivHiLove;
    this.ivIconHi = ivIconHi;
    this.ivIconId = ivIconId;
    this.ivInvite = ivInvite;
    this.ivLevelBroker = ivLevelBroker;
    this.ivMicSet = ivMicSet;
    this.ivSayTo = ivSayTo;
    this.ivSeatSet = ivSeatSet;
    this.locationTV = locationTV;
    this.mSVGAImage = mSVGAImage;
    this.niceNumber = niceNumber;
    this.perBgSVGAImage = perBgSVGAImage;
    this.profileActionsContainer = profileActionsContainer;
    this.profileContainer = profileContainer;
    this.profileMarksContainer = profileMarksContainer;
    this.profileNameView = profileNameView;
    this.remarkTV = remarkTV;
    this.rvMedal = rvMedal;
    this.sexView = sexView;
    this.spaceCenter = spaceCenter;
    this.spaceEnd20 = spaceEnd20;
    this.tvHangUpText = tvHangUpText;
    this.tvInvite = tvInvite;
    this.tvMicText = tvMicText;
    this.tvNewTag = tvNewTag;
    this.tvProfileAstro = tvProfileAstro;
    this.tvProfileNickname = tvProfileNickname;
    this.tvProfileSign = tvProfileSign;
    this.tvProfileUid = tvProfileUid;
    this.tvProfileVoice = tvProfileVoice;
    this.tvRemoveMic = tvRemoveMic;
    this.vBottomPlaceholder = vBottomPlaceholder;
    this.vLineGiftWall = vLineGiftWall;
    this.vProfileSex = vProfileSex;
  }

  /**
   * Returns the same root that bind received; for a binding made through inflate this is the
   * inflated layout root itself, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters generated from a parent, and the
   * caller must add the root to a view hierarchy itself.
   */
  @NonNull
  public static DialogRoomUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent false keeps the null parent from being dereferenced in the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the parent is dereferenced to add the
   * root; with false the parent may be null and is used only during inflation.
   */
  @NonNull
  public static DialogRoomUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root itself rather than the parent; a non-null parent still supplies layout parameters for
    // that root.
    View root = inflater.inflate(R.layout.dialog_room_user_profile, parent, false);
    // Attaching after inflation adds the root as the parent's last child; bind runs only
    // afterwards, so if a required view is missing the root is already in the parent when bind
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, not from the parent, so getRoot later returns
    // this root.
    return bind(root);
  }

  /**
   * Accepts any view inflated from dialog_room_user_profile; rootView must be a ConstraintLayout
   * and must contain every required ID among its descendants.
   */
  @NonNull
  public static DialogRoomUserProfileBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; it is set before each lookup so that when the block is left
    // early it still names the ID that failed.
    int id;
    // Labeled block used as a single exit for failures: every null check breaks out of it to the
    // error path below, while full success returns from inside it, so the code after the block
    // runs only when a view is missing.
    missingId: {
      id = R.id.basicInfoLayout;
      // ViewBindings.findChildViewById returns null when no view with the ID is found; its generic
      // result is cast at this assignment, so a view with the right ID but an incompatible class
      // throws ClassCastException here rather than yielding null.
      ConstraintLayout basicInfoLayout = ViewBindings.findChildViewById(rootView, R.id.basicInfoLayout);
      if (basicInfoLayout == null) {
        break missingId;
      }

      // Lookups run one at a time and stop at the first null, so later IDs are never searched
      // after a failure; if both cl_admin_control and giftList were missing, only
      // cl_admin_control, the earlier one in this sequence, would be reported.
      id = R.id.cl_admin_control;
      ConstraintLayout clAdminControl = ViewBindings.findChildViewById(rootView, R.id.cl_admin_control);
      if (clAdminControl == null) {
        break missingId;
      }

      id = R.id.cl_invite_to_speak;
      ConstraintLayout clInviteToSpeak = ViewBindings.findChildViewById(rootView, R.id.cl_invite_to_speak);
      if (clInviteToSpeak == null) {
        break missingId;
      }

      id = R.id.cl_level_line;
      RecyclerView clLevelLine = ViewBindings.findChildViewById(rootView, R.id.cl_level_line);
      if (clLevelLine == null) {
        break missingId;
      }

      id = R.id.cl_medal;
      ConstraintLayout clMedal = ViewBindings.findChildViewById(rootView, R.id.cl_medal);
      if (clMedal == null) {
        break missingId;
      }

      id = R.id.cl_profile_hang_up;
      ConstraintLayout clProfileHangUp = ViewBindings.findChildViewById(rootView, R.id.cl_profile_hang_up);
      if (clProfileHangUp == null) {
        break missingId;
      }

      id = R.id.cl_profile_private_chat;
      ConstraintLayout clProfilePrivateChat = ViewBindings.findChildViewById(rootView, R.id.cl_profile_private_chat);
      if (clProfilePrivateChat == null) {
        break missingId;
      }

      id = R.id.cl_profile_say_to;
      ConstraintLayout clProfileSayTo = ViewBindings.findChildViewById(rootView, R.id.cl_profile_say_to);
      if (clProfileSayTo == null) {
        break missingId;
      }

      // cl_profile_send_gift and cl_profile_send_gift_fixed_width are separate required IDs; both
      // must exist in the layout, each bound to its own field.
      id = R.id.cl_profile_send_gift;
      ConstraintLayout clProfileSendGift = ViewBindings.findChildViewById(rootView, R.id.cl_profile_send_gift);
      if (clProfileSendGift == null) {
        break missingId;
      }

      id = R.id.cl_profile_send_gift_fixed_width;
      ConstraintLayout clProfileSendGiftFixedWidth = ViewBindings.findChildViewById(rootView, R.id.cl_profile_send_gift_fixed_width);
      if (clProfileSendGiftFixedWidth == null) {
        break missingId;
      }

      id = R.id.cl_say_hi;
      ConstraintLayout clSayHi = ViewBindings.findChildViewById(rootView, R.id.cl_say_hi);
      if (clSayHi == null) {
        break missingId;
      }

      id = R.id.cl_user_id;
      ConstraintLayout clUserId = ViewBindings.findChildViewById(rootView, R.id.cl_user_id);
      if (clUserId == null) {
        break missingId;
      }

      id = R.id.giftList;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, R.id.giftList);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.giftWallDescTV;
      TextView giftWallDescTV = ViewBindings.findChildViewById(rootView, R.id.giftWallDescTV);
      if (giftWallDescTV == null) {
        break missingId;
      }

      id = R.id.giftWallLayout;
      ConstraintLayout giftWallLayout = ViewBindings.findChildViewById(rootView, R.id.giftWallLayout);
      if (giftWallLayout == null) {
        break missingId;
      }

      id = R.id.giftWallView;
      View giftWallView = ViewBindings.findChildViewById(rootView, R.id.giftWallView);
      if (giftWallView == null) {
        break missingId;
      }

      id = R.id.img_profile_avatar;
      RoundRectImageView imgProfileAvatar = ViewBindings.findChildViewById(rootView, R.id.img_profile_avatar);
      if (imgProfileAvatar == null) {
        break missingId;
      }

      id = R.id.img_profile_more;
      ImageView imgProfileMore = ViewBindings.findChildViewById(rootView, R.id.img_profile_more);
      if (imgProfileMore == null) {
        break missingId;
      }

      id = R.id.iv_add_follow;
      AppCompatImageView ivAddFollow = ViewBindings.findChildViewById(rootView, R.id.iv_add_follow);
      if (ivAddFollow == null) {
        break missingId;
      }

      id = R.id.iv_close_seat;
      AppCompatImageView ivCloseSeat = ViewBindings.findChildViewById(rootView, R.id.iv_close_seat);
      if (ivCloseSeat == null) {
        break missingId;
      }

      id = R.id.iv_hang_up;
      AppCompatImageView ivHangUp = ViewBindings.findChildViewById(rootView, R.id.iv_hang_up);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.iv_hi_love;
      AppCompatImageView ivHiLove = ViewBindings.findChildViewById(rootView, R.id.iv_hi_love);
      if (ivHiLove == null) {
        break missingId;
      }

      id = R.id.iv_icon_hi;
      AppCompatImageView ivIconHi = ViewBindings.findChildViewById(rootView, R.id.iv_icon_hi);
      if (ivIconHi == null) {
        break missingId;
      }

      id = R.id.iv_icon_id;
      AppCompatImageView ivIconId = ViewBindings.findChildViewById(rootView, R.id.iv_icon_id);
      if (ivIconId == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      AppCompatImageView ivInvite = ViewBindings.findChildViewById(rootView, R.id.iv_invite);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_level_broker;
      AppCompatImageView ivLevelBroker = ViewBindings.findChildViewById(rootView, R.id.iv_level_broker);
      if (ivLevelBroker == null) {
        break missingId;
      }

      id = R.id.iv_mic_set;
      AppCompatImageView ivMicSet = ViewBindings.findChildViewById(rootView, R.id.iv_mic_set);
      if (ivMicSet == null) {
        break missingId;
      }

      id = R.id.iv_say_to;
      AppCompatImageView ivSayTo = ViewBindings.findChildViewById(rootView, R.id.iv_say_to);
      if (ivSayTo == null) {
        break missingId;
      }

      id = R.id.iv_seat_set;
      AppCompatImageView ivSeatSet = ViewBindings.findChildViewById(rootView, R.id.iv_seat_set);
      if (ivSeatSet == null) {
        break missingId;
      }

      id = R.id.locationTV;
      TextView locationTV = ViewBindings.findChildViewById(rootView, R.id.locationTV);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.mSVGAImage;
      SVGAImageView mSVGAImage = ViewBindings.findChildViewById(rootView, R.id.mSVGAImage);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.nice_number;
      NiceNumberView niceNumber = ViewBindings.findChildViewById(rootView, R.id.nice_number);
      if (niceNumber == null) {
        break missingId;
      }

      id = R.id.perBgSVGAImage;
      SVGAImageView perBgSVGAImage = ViewBindings.findChildViewById(rootView, R.id.perBgSVGAImage);
      if (perBgSVGAImage == null) {
        break missingId;
      }

      id = R.id.profile_actions_container;
      LinearLayout profileActionsContainer = ViewBindings.findChildViewById(rootView, R.id.profile_actions_container);
      if (profileActionsContainer == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, R.id.profile_container);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_marks_container;
      ConstraintLayout profileMarksContainer = ViewBindings.findChildViewById(rootView, R.id.profile_marks_container);
      if (profileMarksContainer == null) {
        break missingId;
      }

      id = R.id.profileNameView;
      ConstraintLayout profileNameView = ViewBindings.findChildViewById(rootView, R.id.profileNameView);
      if (profileNameView == null) {
        break missingId;
      }

      id = R.id.remarkTV;
      TextView remarkTV = ViewBindings.findChildViewById(rootView, R.id.remarkTV);
      if (remarkTV == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, R.id.rv_medal);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.sex_view;
      SexView sexView = ViewBindings.findChildViewById(rootView, R.id.sex_view);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.space__center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, R.id.space__center);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.space_end_20;
      Space spaceEnd20 = ViewBindings.findChildViewById(rootView, R.id.space_end_20);
      if (spaceEnd20 == null) {
        break missingId;
      }

      id = R.id.tv_hang_up_text;
      AppCompatTextView tvHangUpText = ViewBindings.findChildViewById(rootView, R.id.tv_hang_up_text);
      if (tvHangUpText == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      AppCompatTextView tvInvite = ViewBindings.findChildViewById(rootView, R.id.tv_invite);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_mic_text;
      AppCompatTextView tvMicText = ViewBindings.findChildViewById(rootView, R.id.tv_mic_text);
      if (tvMicText == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      AppCompatTextView tvNewTag = ViewBindings.findChildViewById(rootView, R.id.tv_new_tag);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.tv_profile_astro;
      TextView tvProfileAstro = ViewBindings.findChildViewById(rootView, R.id.tv_profile_astro);
      if (tvProfileAstro == null) {
        break missingId;
      }

      id = R.id.tv_profile_nickname;
      TextView tvProfileNickname = ViewBindings.findChildViewById(rootView, R.id.tv_profile_nickname);
      if (tvProfileNickname == null) {
        break missingId;
      }

      id = R.id.tv_profile_sign;
      TextView tvProfileSign = ViewBindings.findChildViewById(rootView, R.id.tv_profile_sign);
      if (tvProfileSign == null) {
        break missingId;
      }

      id = R.id.tv_profile_uid;
      TextView tvProfileUid = ViewBindings.findChildViewById(rootView, R.id.tv_profile_uid);
      if (tvProfileUid == null) {
        break missingId;
      }

      id = R.id.tv_profile_voice;
      TextView tvProfileVoice = ViewBindings.findChildViewById(rootView, R.id.tv_profile_voice);
      if (tvProfileVoice == null) {
        break missingId;
      }

      id = R.id.tv_remove_mic;
      AppCompatTextView tvRemoveMic = ViewBindings.findChildViewById(rootView, R.id.tv_remove_mic);
      if (tvRemoveMic == null) {
        break missingId;
      }

      id = R.id.v_bottom_placeholder;
      Space vBottomPlaceholder = ViewBindings.findChildViewById(rootView, R.id.v_bottom_placeholder);
      if (vBottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_line_gift_wall;
      View vLineGiftWall = ViewBindings.findChildViewById(rootView, R.id.v_line_gift_wall);
      if (vLineGiftWall == null) {
        break missingId;
      }

      // The last lookup; passing this check means all required views were found.
      id = R.id.v_profile_sex;
      SexView vProfileSex = ViewBindings.findChildViewById(rootView, R.id.v_profile_sex);
      if (vProfileSex == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout only after every lookup has succeeded, so a root of
      // another type throws ClassCastException here instead of producing the missing-view message.
      return new DialogRoomUserProfileBinding((ConstraintLayout) rootView, basicInfoLayout,
          clAdminControl, clInviteToSpeak, clLevelLine, clMedal, clProfileHangUp,
          clProfilePrivateChat, clProfileSayTo, clProfileSendGift, clProfileSendGiftFixedWidth,
          clSayHi, clUserId, giftList, giftWallDescTV, giftWallLayout, giftWallView,
          imgProfileAvatar, imgProfileMore, ivAddFollow, ivCloseSeat, ivHangUp, ivHiLove, ivIconHi,
          ivIconId, ivInvite, ivLevelBroker, ivMicSet, ivSayTo, ivSeatSet, locationTV, mSVGAImage,
          niceNumber, perBgSVGAImage, profileActionsContainer, profileContainer,
          profileMarksContainer, profileNameView, remarkTV, rvMedal, sexView, spaceCenter,
          spaceEnd20, tvHangUpText, tvInvite, tvMicText, tvNewTag, tvProfileAstro, tvProfileNickname,
          tvProfileSign, tvProfileUid, tvProfileVoice, tvRemoveMic, vBottomPlaceholder,
          vLineGiftWall, vProfileSex);
    }
    // Reached only through a break, with id holding the first missing ID; getResourceName turns it
    // into the package:type/entry form, so a missing cl_admin_control gives a message ending in
    // :id/cl_admin_control, and the full text is handed to ThrowHelperAdapter.throwNullPointer.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

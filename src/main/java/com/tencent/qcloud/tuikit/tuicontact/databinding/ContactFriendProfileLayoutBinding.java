/*
 * Gives typed, non-null access to twenty-eight child views of contact_friend_profile_layout:
 * account and nickname text, signature, remark and group rows, two verification areas with their
 * buttons, and chat, voice, video, delete and clear-history buttons. inflate creates the layout
 * without attaching it during inflation, optionally adds it by hand, and passes the root to bind.
 * bind resolves each id in the order the fields are declared and stops at the first one that is
 * absent, so a binding instance exists only when all twenty-eight are present. The private
 * constructor only copies the found views into final fields.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuicontact.R;

import unnamed.ThrowHelperAdapter;

/**
 * ContactFriendProfileLayoutBinding
 * contact_friend_profile_layout
 */
public final class ContactFriendProfileLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is never null for a binding returned
   * by bind; this class never changes the visibility or content of these views.
   */
  @NonNull
public final Button acceptFriendSendBtn;

  @NonNull
public final Button addFriendSendBtn;

  /**
   * Two verification areas are bound: this one alongside addWordingEdit and addFriendSendBtn, and
   * friendApplicationVerifyArea alongside the accept and refuse buttons. bind requires both areas
   * and all their buttons to be present in the layout.
   */
  @NonNull
public final LinearLayout addFriendVerifyArea;

  @NonNull
public final EditText addWordingEdit;

  /**
   * Uses the camel-case id R.id.blackList while every other id looked up here is snake_case, so
   * the lookup in bind must track that exact spelling.
   */
  @NonNull
public final LineControllerView blackList;

  @NonNull
public final Button btnChat;

  @NonNull
public final Button btnClearChatHistory;

  @NonNull
public final Button btnDelete;

  @NonNull
public final Button btnVideo;

  @NonNull
public final Button btnVoice;

  @NonNull
public final LineControllerView chatBackground;

  @NonNull
public final LineControllerView chatToTop;

  /**
   * friend_account, friend_account_tag, friend_detail_area, friend_icon and friend_nick_name use
   * the same id names as ContactAddActivityBinding. Lookups are scoped to the root passed to bind,
   * so the same id in two layouts causes no conflict.
   */
  @NonNull
public final TextView friendAccount;

  @NonNull
public final TextView friendAccountTag;

  @NonNull
public final TextView friendApplicationAddWording;

  @NonNull
public final LinearLayout friendApplicationVerifyArea;

  @NonNull
public final RelativeLayout friendDetailArea;

  @NonNull
public final LineControllerView friendGroupLv;

  @NonNull
public final ShadeImageView friendIcon;

  @NonNull
public final TextView friendNickName;

  @NonNull
public final LineControllerView friendRemarkLv;

  @NonNull
public final TextView friendSignature;

  @NonNull
public final TextView friendSignatureTag;

  @NonNull
public final TitleBarLayout friendTitlebar;

  @NonNull
public final LineControllerView msgRevOpt;

  @NonNull
public final Button refuseFriendSendBtn;

  @NonNull
public final LineControllerView remark;

  @NonNull
public final TextView remarkAndGroupTip;

  /**
   * Parameter order matches the field order and the order of lookups in bind. The constructor call
   * in bind passes the views by position, so adding a view means updating all three places
   * together.
   */
  private ContactFriendProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptFriendSendBtn, @NonNull Button addFriendSendBtn,
      @NonNull LinearLayout addFriendVerifyArea, @NonNull EditText addWordingEdit,
      @NonNull LineControllerView blackList, @NonNull Button btnChat,
      @NonNull Button btnClearChatHistory, @NonNull Button btnDelete, @NonNull Button btnVideo,
      @NonNull Button btnVoice, @NonNull LineControllerView chatBackground,
      @NonNull LineControllerView chatToTop, @NonNull TextView friendAccount,
      @NonNull TextView friendAccountTag, @NonNull TextView friendApplicationAddWording,
      @NonNull LinearLayout friendApplicationVerifyArea,
      @NonNull RelativeLayout friendDetailArea, @NonNull LineControllerView friendGroupLv,
      @NonNull ShadeImageView friendIcon, @NonNull TextView friendNickName,
      @NonNull LineControllerView friendRemarkLv, @NonNull TextView friendSignature,
      @NonNull TextView friendSignatureTag, @NonNull TitleBarLayout friendTitlebar,
      @NonNull LineControllerView msgRevOpt, @NonNull Button refuseFriendSendBtn,
      @NonNull LineControllerView remark, @NonNull TextView remarkAndGroupTip) {
    this.rootView = rootView;
    this.acceptFriendSendBtn = acceptFriendSendBtn;
    this.addFriendSendBtn = addFriendSendBtn;
    this.addFriendVerifyArea = addFriendVerifyArea;
    this.addWordingEdit = addWordingEdit;
    this.blackList = blackList;
    this.btnChat = btnChat;
    this.btnClearChatHistory = btnClearChatHistory;
    this.btnDelete = btnDelete;
    this.btnVideo = btnVideo;
    this.btnVoice = btnVoice;
    this.chatBackground = chatBackground;
    this.chatToTop = chatToTop;
    this.friendAccount = friendAccount;
    this.friendAccountTag = friendAccountTag;
    this.friendApplicationAddWording = friendApplicationAddWording;
    this.friendApplicationVerifyArea = friendApplicationVerifyArea;
    this.friendDetailArea = friendDetailArea;
    this.friendGroupLv = friendGroupLv;
    this.friendIcon = friendIcon;
    this.friendNickName = friendNickName;
    this.friendRemarkLv = friendRemarkLv;
    this.friendSignature = friendSignature;
    this.friendSignatureTag = friendSignatureTag;
    this.friendTitlebar = friendTitlebar;
    this.msgRevOpt = msgRevOpt;
    this.refuseFriendSendBtn = refuseFriendSendBtn;
    this.remark = remark;
    this.remarkAndGroupTip = remarkAndGroupTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; passing true
    // would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.contact_friend_profile_layout, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is invoked on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Public so an already inflated root can be bound directly. It inflates nothing and relies
   * entirely on the ids being present below rootView.
   */
  public static ContactFriendProfileLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that failed. Worked case: if btn_chat and remark were both
    // missing, the lookups from accept_friend_send_btn through blackList succeed and btn_chat
    // fails sixth. The block then exits and remark is never looked up, so the message names
    // btn_chat only.
    missingId: {
      id = R.id.accept_friend_send_btn;
      // A child with this id but a different class fails the cast with ClassCastException instead
      // of taking the missing-view path.
      Button acceptFriendSendBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (acceptFriendSendBtn == null) {
        break missingId;
      }

      id = R.id.add_friend_send_btn;
      Button addFriendSendBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addFriendSendBtn == null) {
        break missingId;
      }

      id = R.id.add_friend_verify_area;
      LinearLayout addFriendVerifyArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addFriendVerifyArea == null) {
        break missingId;
      }

      id = R.id.add_wording_edit;
      EditText addWordingEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (addWordingEdit == null) {
        break missingId;
      }

      id = R.id.blackList;
      LineControllerView blackList = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      Button btnChat = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_clear_chat_history;
      Button btnClearChatHistory = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnClearChatHistory == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_video;
      Button btnVideo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      Button btnVoice = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.chat_background;
      LineControllerView chatBackground = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.id.chat_to_top;
      LineControllerView chatToTop = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (chatToTop == null) {
        break missingId;
      }

      id = R.id.friend_account;
      TextView friendAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendAccount == null) {
        break missingId;
      }

      id = R.id.friend_account_tag;
      TextView friendAccountTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendAccountTag == null) {
        break missingId;
      }

      id = R.id.friend_application_add_wording;
      TextView friendApplicationAddWording = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendApplicationAddWording == null) {
        break missingId;
      }

      id = R.id.friend_application_verify_area;
      LinearLayout friendApplicationVerifyArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (friendApplicationVerifyArea == null) {
        break missingId;
      }

      id = R.id.friend_detail_area;
      RelativeLayout friendDetailArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (friendDetailArea == null) {
        break missingId;
      }

      id = R.id.friend_group_lv;
      LineControllerView friendGroupLv = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (friendGroupLv == null) {
        break missingId;
      }

      id = R.id.friend_icon;
      ShadeImageView friendIcon = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.friend_nick_name;
      TextView friendNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendNickName == null) {
        break missingId;
      }

      id = R.id.friend_remark_lv;
      LineControllerView friendRemarkLv = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (friendRemarkLv == null) {
        break missingId;
      }

      id = R.id.friend_signature;
      TextView friendSignature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendSignature == null) {
        break missingId;
      }

      id = R.id.friend_signature_tag;
      TextView friendSignatureTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (friendSignatureTag == null) {
        break missingId;
      }

      id = R.id.friend_titlebar;
      TitleBarLayout friendTitlebar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (friendTitlebar == null) {
        break missingId;
      }

      id = R.id.msg_rev_opt;
      LineControllerView msgRevOpt = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (msgRevOpt == null) {
        break missingId;
      }

      id = R.id.refuse_friend_send_btn;
      Button refuseFriendSendBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refuseFriendSendBtn == null) {
        break missingId;
      }

      // Plain id remark, distinct from friend_remark_lv above; both are required and are bound to
      // separate LineControllerView fields.
      id = R.id.remark;
      LineControllerView remark = (LineControllerView) ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_and_group_tip;
      TextView remarkAndGroupTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remarkAndGroupTip == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups passed; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new ContactFriendProfileLayoutBinding((LinearLayout) rootView, acceptFriendSendBtn,
          addFriendSendBtn, addFriendVerifyArea, addWordingEdit, blackList, btnChat,
          btnClearChatHistory, btnDelete, btnVideo, btnVoice, chatBackground, chatToTop,
          friendAccount, friendAccountTag, friendApplicationAddWording, friendApplicationVerifyArea,
          friendDetailArea, friendGroupLv, friendIcon, friendNickName, friendRemarkLv,
          friendSignature, friendSignatureTag, friendTitlebar, msgRevOpt, refuseFriendSendBtn,
          remark, remarkAndGroupTip);
    }
    // Converts the id left by the break into its full resource name so the message identifies the
    // view, for example one ending in id/btn_chat in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if ThrowHelperAdapter.throwNullPointer returns without throwing, and then the
    // caller receives null.
    return null;
  }
}

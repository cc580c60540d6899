/*
 * Binds the views of the biz_im_chat layout to typed final fields so callers reach each child
 * without repeated lookups. Both inflate methods inflate the layout and hand its root to bind,
 * which callers may also call directly on a tree inflated elsewhere. bind looks up each required
 * child id in turn, casts it to its field type, and calls the private constructor only once every
 * lookup has succeeded. The root must be a KeyBroadMatchingSupporterLayout and serves as both
 * getRoot's result and mainContainer. A missing id stops bind at that id and produces a message
 * naming its resource.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.im.view.ImChatListview;
import chat.bithouse.kachi.biz.im.view.TouchForwardingTextView;
import chat.bithouse.kachi.keyboard.keybroadlayout.KeyBroadLayout;
import chat.bithouse.kachi.keyboard.keybroadlayout.KeyBroadMatchingSupporterLayout;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

/**
 * Instances come only from bind, because the constructor is private; every field is final, so a
 * binding stays tied to the one view tree it was built from for its whole life.
 */
public final class BizImChatBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same cast object here and as
   * mainContainer, so both fields refer to one view.
   */
  @NonNull
  private final KeyBroadMatchingSupporterLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup that bind has
   * already checked for null, so callers can use them without their own null checks while the
   * binding lives.
   */
  @NonNull
  public final ImageView btnTextSend;

  @NonNull
  public final ConstraintLayout cardNext;

  @NonNull
  public final AppCompatTextView charCardCountTV;

  @NonNull
  public final AppCompatImageView charCardLogoIV;

  @NonNull
  public final ConstraintLayout chatCardView;

  @NonNull
  public final ConstraintLayout chatInputBar;

  @NonNull
  public final ConstraintLayout chatInputContainer;

  @NonNull
  public final ConstraintLayout chatListContainer;

  @NonNull
  public final LinearLayout chatMenuBar;

  @NonNull
  public final LinearLayout chatMorePanel;

  /**
   * Typed as the project's KeyBroadLayout; bind casts the view found under chat_panels_container
   * to this class, so the layout must declare that class or a subclass for the id, or the cast
   * fails with ClassCastException.
   */
  @NonNull
  public final KeyBroadLayout chatPanelsContainer;

  @NonNull
  public final ConstraintLayout chatRecord;

  @NonNull
  public final ConstraintLayout clBanTips;

  @NonNull
  public final ImageView commentPhrasesIV;

  @NonNull
  public final ConstraintLayout containerLiving;

  @NonNull
  public final TouchForwardingTextView editSoundInput;

  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final ImageView giftIV;

  @NonNull
  public final RecyclerView greedList;

  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final ImageView imgInputEmoji;

  @NonNull
  public final ImageView imgInputRecord;

  @NonNull
  public final ImageView imgTopbarBack;

  @NonNull
  public final ImageView imgTopbarMore;

  @NonNull
  public final ImageView inRoomIV;

  @NonNull
  public final ImageView intimacyLogoIV;

  @NonNull
  public final TextView intimacyTV;

  /**
   * A LottieAnimationView from the Lottie library; bind casts to it, so the view under
   * intimateSpaceIV in the layout must be that class or a subclass of it.
   */
  @NonNull
  public final LottieAnimationView intimateSpaceIV;

  @NonNull
  public final AppCompatImageView ivBanIcon;

  @NonNull
  public final AppCompatImageView ivChatAi;

  @NonNull
  public final AppCompatImageView ivChatCardCountDown;

  @NonNull
  public final AppCompatImageView ivChatCardFlyAnim;

  @NonNull
  public final AppCompatImageView ivNextBg;

  @NonNull
  public final AppCompatImageView ivNextChat;

  @NonNull
  public final LinearLayout llOnlive;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns, and changes made through either reference affect the same view.
   */
  @NonNull
  public final KeyBroadMatchingSupporterLayout mainContainer;

  @NonNull
  public final CircleImageView otherAvatarIV;

  @NonNull
  public final ImageView photoIV;

  /**
   * Held as a plain View with no cast in bind, so any view class may carry placeholderIV2 in the
   * layout; vBottomPlaceholder and vOnline below work the same way.
   */
  @NonNull
  public final View placeholderIV2;

  /**
   * Typed as the project's ImChatListview rather than a library list class, so the layout must use
   * that class for rv_chat_list or bind fails on the cast.
   */
  @NonNull
  public final ImChatListview rvChatList;

  @NonNull
  public final CircleImageView selfAvatarIV;

  @NonNull
  public final Space spaceChatCard4;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView tvBanTips;

  @NonNull
  public final AppCompatTextView tvChatCardCountDown;

  @NonNull
  public final AppCompatTextView tvChatCardFloat;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvLivingTip;

  @NonNull
  public final AppCompatTextView tvNextIntimacyTips;

  @NonNull
  public final TextView tvTopbarTitle;

  @NonNull
  public final TextView tvTopbarUnreadnum;

  @NonNull
  public final View vBottomPlaceholder;

  @NonNull
  public final View vOnline;

  @NonNull
  public final TextView videoFreeTV;

  @NonNull
  public final FrameLayout videoFreeView;

  @NonNull
  public final ImageView videoIV;

  @NonNull
  public final ConstraintLayout videoView;

  @NonNull
  public final ImageView voiceIV;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. The parameter order
   * must match the argument order at that single call, since many parameters share a type such as
   * ImageView or ConstraintLayout and a swap would still compile while binding the wrong views.
   */
  private BizImChatBinding(@NonNull KeyBroadMatchingSupporterLayout rootView,
      @NonNull ImageView btnTextSend, @NonNull ConstraintLayout cardNext,
      @NonNull AppCompatTextView charCardCountTV, @NonNull AppCompatImageView charCardLogoIV,
      @NonNull ConstraintLayout chatCardView, @NonNull ConstraintLayout chatInputBar,
      @NonNull ConstraintLayout chatInputContainer, @NonNull ConstraintLayout chatListContainer,
      @NonNull LinearLayout chatMenuBar, @NonNull LinearLayout chatMorePanel,
      @NonNull KeyBroadLayout chatPanelsContainer, @NonNull ConstraintLayout chatRecord,
      @NonNull ConstraintLayout clBanTips, @NonNull ImageView commentPhrasesIV,
      @NonNull ConstraintLayout containerLiving, @NonNull TouchForwardingTextView editSoundInput,
      @NonNull EditText editTextInput, @NonNull ImageView giftIV, @NonNull RecyclerView greedList,
      @NonNull FrameLayout guideLayout, @NonNull ImageView imgInputEmoji,
      @NonNull ImageView imgInputRecord, @NonNull ImageView imgTopbarBack,
      @NonNull ImageView imgTopbarMore, @NonNull ImageView inRoomIV,
      @NonNull ImageView intimacyLogoIV, @NonNull TextView intimacyTV,
      @NonNull LottieAnimationView intimateSpaceIV, @NonNull AppCompatImageView ivBanIcon,
      @NonNull AppCompatImageView ivChatAi, @NonNull AppCompatImageView ivChatCardCountDown,
      @NonNull AppCompatImageView ivChatCardFlyAnim, @NonNull AppCompatImageView ivNextBg,
      @NonNull AppCompatImageView ivNextChat, @NonNull LinearLayout llOnlive,
      @NonNull KeyBroadMatchingSupporterLayout mainContainer,
      @NonNull CircleImageView otherAvatarIV, @NonNull ImageView photoIV,
      @NonNull View placeholderIV2, @NonNull ImChatListview rvChatList,
      @NonNull CircleImageView selfAvatarIV, @NonNull Space spaceChatCard4,
      @NonNull ConstraintLayout topBar, @NonNull AppCompatTextView tvBanTips,
      @NonNull AppCompatTextView tvChatCardCountDown, @NonNull AppCompatTextView tvChatCardFloat,
      @NonNull TextView tvLiving, @NonNull TextView tvLivingTip,
      @NonNull AppCompatTextView tvNextIntimacyTips, @NonNull TextView tvTopbarTitle,
      @NonNull TextView tvTopbarUnreadnum, @NonNull View vBottomPlaceholder, @NonNull View vOnline,
      @NonNull TextView videoFreeTV, @NonNull FrameLayout videoFreeView,
      @NonNull ImageView videoIV, @NonNull ConstraintLayout videoView,
      @NonNull ImageView voiceIV) {
    // Plain field assignment with no checks of its own; the non-null guarantee rests entirely on
    // the checks bind runs before calling.
    this.rootView = rootView;
    this.btnTextSend = btnTextSend;
    this.cardNext = cardNext;
    this.charCardCountTV = charCardCountTV;
    this.charCardLogoIV = charCardLogoIV;
    this.chatCardView = chatCardView;
    this.chatInputBar = chatInputBar;
    this.chatInputContainer = chatInputContainer;
    this.chatListContainer = chatListContainer;
    this.chatMenuBar = chatMenuBar;
    this.chatMorePanel = chatMorePanel;
    this.chatPanelsContainer = chatPanelsContainer;
    this.chatRecord = chatRecord;
    this.clBanTips = clBanTips;
    this.commentPhrasesIV = commentPhrasesIV;
    this.containerLiving = containerLiving;
    this.editSoundInput = editSoundInput;
    this.editTextInput = editTextInput;
    this.giftIV = giftIV;
    this.greedList = greedList;
    this.guideLayout = guideLayout;
    this.imgInputEmoji = imgInputEmoji;
    this.imgInputRecord = imgInputRecord;
    this.imgTopbarBack = imgTopbarBack;
    this.imgTopbarMore = imgTopbarMore;
    this.inRoomIV = inRoomIV;
    this.intimacyLogoIV = intimacyLogoIV;
    this.intimacyTV = intimacyTV;
    this.intimateSpaceIV = intimateSpaceIV;
    this.ivBanIcon = ivBanIcon;
    this.ivChatAi = ivChatAi;
    this.ivChatCardCountDown = ivChatCardCountDown;
    this.ivChatCardFlyAnim = ivChatCardFlyAnim;
    this.ivNextBg = ivNextBg;
    this.ivNextChat = ivNextChat;
    this.llOnlive = llOnlive;
    this.mainContainer = mainContainer;
    this.otherAvatarIV = otherAvatarIV;
    this.photoIV = photoIV;
    this.placeholderIV2 = placeholderIV2;
    this.rvChatList = rvChatList;
    this.selfAvatarIV = selfAvatarIV;
    this.spaceChatCard4 = spaceChatCard4;
    this.topBar = topBar;
    this.tvBanTips = tvBanTips;
    this.tvChatCardCountDown = tvChatCardCountDown;
    this.tvChatCardFloat = tvChatCardFloat;
    this.tvLiving = tvLiving;
    this.tvLivingTip = tvLivingTip;
    this.tvNextIntimacyTips = tvNextIntimacyTips;
    this.tvTopbarTitle = tvTopbarTitle;
    this.tvTopbarUnreadnum = tvTopbarUnreadnum;
    this.vBottomPlaceholder = vBottomPlaceholder;
    this.vOnline = vOnline;
    this.videoFreeTV = videoFreeTV;
    this.videoFreeView = videoFreeView;
    this.videoIV = videoIV;
    this.videoView = videoView;
    this.voiceIV = voiceIV;
  }

  /**
   * Returns the layout's root typed as KeyBroadMatchingSupporterLayout rather than View, which the
   * covariant override allows; it is the same object held in mainContainer.
   */
  @Override
  @NonNull
  public KeyBroadMatchingSupporterLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BizImChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView and a null parent raises NullPointerException there.
   */
  @NonNull
  public static BizImChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root
    // instead of the parent; parent is still passed so the root receives layout params suited to
    // it. Attaching is then done by hand just after.
    View root = inflater.inflate(R.layout.biz_im_chat, parent, false);
    // attachToParent only decides whether to add the root here; it is never forwarded to
    // inflater.inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a required view that bind cannot find does not undo the
    // addView above; the root stays in parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of biz_im_chat or an equivalent tree: it is cast to
   * KeyBroadMatchingSupporterLayout, and every child id looked up below must be present with a
   * compatible view class.
   */
  @NonNull
  public static BizImChatBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; it is set before each lookup so that, on a break,
    // it names exactly the view that was not found.
    int id;
    // Labeled block: a missing view breaks out to the error path after it, skipping the remaining
    // lookups and the constructor; only a complete set of views reaches the return inside.
    missingId: {
      // Lookups run in field order, so with several missing ids the message names whichever comes
      // first; for example, if card_next and voiceIV are both absent, id stays at card_next and
      // voiceIV is never searched.
      id = R.id.btn_text_send;
      // findChildViewById searches the root's descendants and returns null when none has the id;
      // casting null succeeds, so absence reaches the null check, while a view of the wrong class
      // raises ClassCastException instead of taking the missing-id path.
      ImageView btnTextSend = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_text_send);
      if (btnTextSend == null) {
        break missingId;
      }

      // Ids keep the names declared in the layout, in snake_case or camelCase, while fields use
      // the view binding camelCase form, e.g. card_next becomes cardNext; search the layout by the
      // R.id name, not the field name.
      id = R.id.card_next;
      ConstraintLayout cardNext = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.card_next);
      if (cardNext == null) {
        break missingId;
      }

      id = R.id.charCardCountTV;
      AppCompatTextView charCardCountTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.charCardCountTV);
      if (charCardCountTV == null) {
        break missingId;
      }

      id = R.id.charCardLogoIV;
      AppCompatImageView charCardLogoIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.charCardLogoIV);
      if (charCardLogoIV == null) {
        break missingId;
      }

      id = R.id.chatCardView;
      ConstraintLayout chatCardView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.chatCardView);
      if (chatCardView == null) {
        break missingId;
      }

      id = R.id.chat_input_bar;
      ConstraintLayout chatInputBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.chat_input_bar);
      if (chatInputBar == null) {
        break missingId;
      }

      id = R.id.chat_input_container;
      ConstraintLayout chatInputContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.chat_input_container);
      if (chatInputContainer == null) {
        break missingId;
      }

      id = R.id.chat_list_container;
      ConstraintLayout chatListContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.chat_list_container);
      if (chatListContainer == null) {
        break missingId;
      }

      id = R.id.chat_menu_bar;
      LinearLayout chatMenuBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.chat_menu_bar);
      if (chatMenuBar == null) {
        break missingId;
      }

      id = R.id.chat_more_panel;
      LinearLayout chatMorePanel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.chat_more_panel);
      if (chatMorePanel == null) {
        break missingId;
      }

      id = R.id.chat_panels_container;
      KeyBroadLayout chatPanelsContainer = (KeyBroadLayout) ViewBindings.findChildViewById(rootView, R.id.chat_panels_container);
      if (chatPanelsContainer == null) {
        break missingId;
      }

      id = R.id.chat_record;
      ConstraintLayout chatRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.chat_record);
      if (chatRecord == null) {
        break missingId;
      }

      id = R.id.cl_ban_tips;
      ConstraintLayout clBanTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_ban_tips);
      if (clBanTips == null) {
        break missingId;
      }

      id = R.id.commentPhrasesIV;
      ImageView commentPhrasesIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.commentPhrasesIV);
      if (commentPhrasesIV == null) {
        break missingId;
      }

      id = R.id.container_living;
      ConstraintLayout containerLiving = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container_living);
      if (containerLiving == null) {
        break missingId;
      }

      id = R.id.edit_sound_input;
      TouchForwardingTextView editSoundInput = (TouchForwardingTextView) ViewBindings.findChildViewById(rootView, R.id.edit_sound_input);
      if (editSoundInput == null) {
        break missingId;
      }

      id = R.id.edit_text_input;
      EditText editTextInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_text_input);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.giftIV;
      ImageView giftIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.giftIV);
      if (giftIV == null) {
        break missingId;
      }

      // Cast to the library RecyclerView; a subclass declared in the layout also passes the cast.
      id = R.id.greedList;
      RecyclerView greedList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.greedList);
      if (greedList == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      FrameLayout guideLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.guideLayout);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.img_input_emoji;
      ImageView imgInputEmoji = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_input_emoji);
      if (imgInputEmoji == null) {
        break missingId;
      }

      id = R.id.img_input_record;
      ImageView imgInputRecord = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_input_record);
      if (imgInputRecord == null) {
        break missingId;
      }

      id = R.id.img_topbar_back;
      ImageView imgTopbarBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_topbar_back);
      if (imgTopbarBack == null) {
        break missingId;
      }

      id = R.id.img_topbar_more;
      ImageView imgTopbarMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_topbar_more);
      if (imgTopbarMore == null) {
        break missingId;
      }

      id = R.id.inRoomIV;
      ImageView inRoomIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.inRoomIV);
      if (inRoomIV == null) {
        break missingId;
      }

      id = R.id.intimacyLogoIV;
      ImageView intimacyLogoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.intimacyLogoIV);
      if (intimacyLogoIV == null) {
        break missingId;
      }

      id = R.id.intimacyTV;
      TextView intimacyTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.intimacyTV);
      if (intimacyTV == null) {
        break missingId;
      }

      id = R.id.intimateSpaceIV;
      LottieAnimationView intimateSpaceIV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.intimateSpaceIV);
      if (intimateSpaceIV == null) {
        break missingId;
      }

      id = R.id.iv_ban_icon;
      AppCompatImageView ivBanIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ban_icon);
      if (ivBanIcon == null) {
        break missingId;
      }

      id = R.id.iv_chat_ai;
      AppCompatImageView ivChatAi = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_ai);
      if (ivChatAi == null) {
        break missingId;
      }

      id = R.id.iv_chat_card_count_down;
      AppCompatImageView ivChatCardCountDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_card_count_down);
      if (ivChatCardCountDown == null) {
        break missingId;
      }

      id = R.id.ivChatCardFlyAnim;
      AppCompatImageView ivChatCardFlyAnim = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivChatCardFlyAnim);
      if (ivChatCardFlyAnim == null) {
        break missingId;
      }

      id = R.id.iv_next_bg;
      AppCompatImageView ivNextBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_next_bg);
      if (ivNextBg == null) {
        break missingId;
      }

      id = R.id.iv_next_chat;
      AppCompatImageView ivNextChat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_next_chat);
      if (ivNextChat == null) {
        break missingId;
      }

      id = R.id.ll_onlive;
      LinearLayout llOnlive = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_onlive);
      if (llOnlive == null) {
        break missingId;
      }

      // No lookup or null check: searching descendants would not find the root itself, so the root
      // is cast directly and throws ClassCastException if it is another type. id is left at
      // ll_onlive here, which never matters because this step cannot break out.
      KeyBroadMatchingSupporterLayout mainContainer = (KeyBroadMatchingSupporterLayout) rootView;

      id = R.id.otherAvatarIV;
      CircleImageView otherAvatarIV = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.otherAvatarIV);
      if (otherAvatarIV == null) {
        break missingId;
      }

      id = R.id.photoIV;
      ImageView photoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.photoIV);
      if (photoIV == null) {
        break missingId;
      }

      id = R.id.placeholderIV2;
      // No cast: placeholderIV2 is stored as View, so only its presence is checked.
      View placeholderIV2 = ViewBindings.findChildViewById(rootView, R.id.placeholderIV2);
      if (placeholderIV2 == null) {
        break missingId;
      }

      id = R.id.rv_chat_list;
      ImChatListview rvChatList = (ImChatListview) ViewBindings.findChildViewById(rootView, R.id.rv_chat_list);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.selfAvatarIV;
      CircleImageView selfAvatarIV = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.selfAvatarIV);
      if (selfAvatarIV == null) {
        break missingId;
      }

      id = R.id.space_chat_card_4;
      Space spaceChatCard4 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_chat_card_4);
      if (spaceChatCard4 == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_ban_tips;
      AppCompatTextView tvBanTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_ban_tips);
      if (tvBanTips == null) {
        break missingId;
      }

      id = R.id.tv_chat_card_count_down;
      AppCompatTextView tvChatCardCountDown = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_card_count_down);
      if (tvChatCardCountDown == null) {
        break missingId;
      }

      id = R.id.tvChatCardFloat;
      AppCompatTextView tvChatCardFloat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvChatCardFloat);
      if (tvChatCardFloat == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView tvLiving = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_living);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_living_tip;
      TextView tvLivingTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_living_tip);
      if (tvLivingTip == null) {
        break missingId;
      }

      id = R.id.tv_next_intimacy_tips;
      AppCompatTextView tvNextIntimacyTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_next_intimacy_tips);
      if (tvNextIntimacyTips == null) {
        break missingId;
      }

      id = R.id.tv_topbar_title;
      TextView tvTopbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_topbar_title);
      if (tvTopbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_topbar_unreadnum;
      TextView tvTopbarUnreadnum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_topbar_unreadnum);
      if (tvTopbarUnreadnum == null) {
        break missingId;
      }

      // Like placeholderIV2, vBottomPlaceholder here and vOnline next are checked only for
      // presence, with no cast.
      id = R.id.v_bottom_placeholder;
      View vBottomPlaceholder = ViewBindings.findChildViewById(rootView, R.id.v_bottom_placeholder);
      if (vBottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_online;
      View vOnline = ViewBindings.findChildViewById(rootView, R.id.v_online);
      if (vOnline == null) {
        break missingId;
      }

      id = R.id.videoFreeTV;
      TextView videoFreeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.videoFreeTV);
      if (videoFreeTV == null) {
        break missingId;
      }

      id = R.id.videoFreeView;
      FrameLayout videoFreeView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.videoFreeView);
      if (videoFreeView == null) {
        break missingId;
      }

      id = R.id.videoIV;
      ImageView videoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.videoIV);
      if (videoIV == null) {
        break missingId;
      }

      id = R.id.videoView;
      ConstraintLayout videoView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.videoView);
      if (videoView == null) {
        break missingId;
      }

      // Last required lookup; passing it is the only route to the constructor call that follows.
      id = R.id.voiceIV;
      ImageView voiceIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.voiceIV);
      if (voiceIV == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the root field, so
      // rootView and mainContainer arrive as the same object.
      return new BizImChatBinding((KeyBroadMatchingSupporterLayout) rootView, btnTextSend, cardNext,
          charCardCountTV, charCardLogoIV, chatCardView, chatInputBar, chatInputContainer,
          chatListContainer, chatMenuBar, chatMorePanel, chatPanelsContainer, chatRecord, clBanTips,
          commentPhrasesIV, containerLiving, editSoundInput, editTextInput, giftIV, greedList,
          guideLayout, imgInputEmoji, imgInputRecord, imgTopbarBack, imgTopbarMore, inRoomIV,
          intimacyLogoIV, intimacyTV, intimateSpaceIV, ivBanIcon, ivChatAi, ivChatCardCountDown,
          ivChatCardFlyAnim, ivNextBg, ivNextChat, llOnlive, mainContainer, otherAvatarIV, photoIV,
          placeholderIV2, rvChatList, selfAvatarIV, spaceChatCard4, topBar, tvBanTips,
          tvChatCardCountDown, tvChatCardFloat, tvLiving, tvLivingTip, tvNextIntimacyTips,
          tvTopbarTitle, tvTopbarUnreadnum, vBottomPlaceholder, vOnline, videoFreeTV, videoFreeView,
          videoIV, videoView, voiceIV);
    }
    // Reached only through a break; getResourceName turns the numeric id saved before the failed
    // lookup into its full resource name, so a layout lacking tv_living yields a message ending in
    // the resource name for tv_living, which is handed to ThrowHelperAdapter.throwNullPointer.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

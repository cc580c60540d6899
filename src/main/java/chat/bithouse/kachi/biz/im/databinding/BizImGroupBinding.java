/*
 * Binds the group chat screen layout, whose root is a KeyBroadMatchingSupporterLayout. It exposes
 * twenty child views: the top bar, chat list, input bar, panels container, and the apply prompt.
 * inflate builds the root detached and hands it to bind. bind resolves each child in a fixed
 * order, takes the root itself as mainContainer, and fails naming the first ID it cannot find.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.im.view.ImChatListview;
import chat.bithouse.kachi.keyboard.keybroadlayout.KeyBroadLayout;
import chat.bithouse.kachi.keyboard.keybroadlayout.KeyBroadMatchingSupporterLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ThrowHelperAdapter;

public final class BizImGroupBinding implements ViewBinding {
  /**
   * The root type is the custom keyboard-matching layout, not a ConstraintLayout, so code that
   * needs its behaviour can use getRoot() without a cast.
   */
  @NotNull
  private final KeyBroadMatchingSupporterLayout rootView;

  @NotNull
  public final TextView btnTextSend;

  @NotNull
  public final ConstraintLayout chatInputBar;

  @NotNull
  public final ConstraintLayout chatInputContainer;

  @NotNull
  public final ConstraintLayout chatListContainer;

  @NotNull
  public final LinearLayout chatMorePanel;

  /**
   * A KeyBroadLayout rather than a standard container, so panel switching goes through that class.
   */
  @NotNull
  public final KeyBroadLayout chatPanelsContainer;

  /**
   * A ConstraintLayout, not a recorder view. The binding only exposes the container.
   */
  @NotNull
  public final ConstraintLayout chatRecord;

  /**
   * containerApply, tvApplyTip and tvApplyHandle are three separate lookups. All three must be
   * present in the layout even when the apply prompt is not shown.
   */
  @NotNull
  public final ConstraintLayout containerApply;

  @NotNull
  public final EditText editTextInput;

  @NotNull
  public final ImageView imgInputEmoji;

  @NotNull
  public final ImageView imgInputRecord;

  @NotNull
  public final ImageView imgTopbarBack;

  @NotNull
  public final ImageView imgTopbarMore;

  @NotNull
  public final ImageView imgTopbarShare;

  /**
   * This is the same object as rootView, so mainContainer and getRoot() always match.
   */
  @NotNull
  public final KeyBroadMatchingSupporterLayout mainContainer;

  /**
   * An ImChatListview rather than a plain RecyclerView, so the list's own API is reached through
   * this field.
   */
  @NotNull
  public final ImChatListview rvChatList;

  @NotNull
  public final ConstraintLayout topBar;

  @NotNull
  public final TextView tvApplyHandle;

  @NotNull
  public final TextView tvApplyTip;

  @NotNull
  public final TextView tvTopbarTitle;

  /**
   * The last field to be resolved in bind, so a layout missing only this view gets through
   * nineteen lookups before it fails.
   */
  @NotNull
  public final TextView tvTopbarUnreadnum;

  private BizImGroupBinding(@NotNull KeyBroadMatchingSupporterLayout rootView,
      @NotNull TextView btnTextSend, @NotNull ConstraintLayout chatInputBar,
      @NotNull ConstraintLayout chatInputContainer, @NotNull ConstraintLayout chatListContainer,
      @NotNull LinearLayout chatMorePanel, @NotNull KeyBroadLayout chatPanelsContainer,
      @NotNull ConstraintLayout chatRecord, @NotNull ConstraintLayout containerApply,
      @NotNull EditText editTextInput, @NotNull ImageView imgInputEmoji,
      @NotNull ImageView imgInputRecord, @NotNull ImageView imgTopbarBack,
      @NotNull ImageView imgTopbarMore, @NotNull ImageView imgTopbarShare,
      @NotNull KeyBroadMatchingSupporterLayout mainContainer, @NotNull ImChatListview rvChatList,
      @NotNull ConstraintLayout topBar, @NotNull TextView tvApplyHandle,
      @NotNull TextView tvApplyTip, @NotNull TextView tvTopbarTitle,
      @NotNull TextView tvTopbarUnreadnum) {
    this.rootView = rootView;
    this.btnTextSend = btnTextSend;
    this.chatInputBar = chatInputBar;
    this.chatInputContainer = chatInputContainer;
    this.chatListContainer = chatListContainer;
    this.chatMorePanel = chatMorePanel;
    this.chatPanelsContainer = chatPanelsContainer;
    this.chatRecord = chatRecord;
    this.containerApply = containerApply;
    this.editTextInput = editTextInput;
    this.imgInputEmoji = imgInputEmoji;
    this.imgInputRecord = imgInputRecord;
    this.imgTopbarBack = imgTopbarBack;
    this.imgTopbarMore = imgTopbarMore;
    this.imgTopbarShare = imgTopbarShare;
    this.mainContainer = mainContainer;
    this.rvChatList = rvChatList;
    this.topBar = topBar;
    this.tvApplyHandle = tvApplyHandle;
    this.tvApplyTip = tvApplyTip;
    this.tvTopbarTitle = tvTopbarTitle;
    this.tvTopbarUnreadnum = tvTopbarUnreadnum;
  }

  /**
   * The return type narrows ViewBinding's View to KeyBroadMatchingSupporterLayout. Overrides in
   * this class must keep that type or callers lose the direct access.
   */
  @Override
  @NotNull
  public KeyBroadMatchingSupporterLayout getRoot() {
    return rootView;
  }

  public static BizImGroupBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached by the inflater, so bind always receives the layout root. A true
   * attachToParent with a null parent throws a NullPointerException at addView.
   */
  public static BizImGroupBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_im_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BizImGroupBinding bind(@NotNull View rootView) {
    // id tracks the lookup in progress, so after a break it still names the view that was absent.
    int id;
    missingId: {
      // findChildViewById searches only below the root and returns null on a miss, which turns
      // into the break below.
      id = R.id.btn_text_send;
      TextView btnTextSend = ViewBindings.findChildViewById(rootView, id);
      if (btnTextSend == null) {
        break missingId;
      }

      id = R.id.chat_input_bar;
      ConstraintLayout chatInputBar = ViewBindings.findChildViewById(rootView, id);
      if (chatInputBar == null) {
        break missingId;
      }

      id = R.id.chat_input_container;
      ConstraintLayout chatInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatInputContainer == null) {
        break missingId;
      }

      id = R.id.chat_list_container;
      ConstraintLayout chatListContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatListContainer == null) {
        break missingId;
      }

      id = R.id.chat_more_panel;
      LinearLayout chatMorePanel = ViewBindings.findChildViewById(rootView, id);
      if (chatMorePanel == null) {
        break missingId;
      }

      id = R.id.chat_panels_container;
      KeyBroadLayout chatPanelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatPanelsContainer == null) {
        break missingId;
      }

      id = R.id.chat_record;
      ConstraintLayout chatRecord = ViewBindings.findChildViewById(rootView, id);
      if (chatRecord == null) {
        break missingId;
      }

      id = R.id.container_apply;
      ConstraintLayout containerApply = ViewBindings.findChildViewById(rootView, id);
      if (containerApply == null) {
        break missingId;
      }

      id = R.id.edit_text_input;
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.img_input_emoji;
      ImageView imgInputEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgInputEmoji == null) {
        break missingId;
      }

      id = R.id.img_input_record;
      ImageView imgInputRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgInputRecord == null) {
        break missingId;
      }

      id = R.id.img_topbar_back;
      ImageView imgTopbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgTopbarBack == null) {
        break missingId;
      }

      id = R.id.img_topbar_more;
      ImageView imgTopbarMore = ViewBindings.findChildViewById(rootView, id);
      if (imgTopbarMore == null) {
        break missingId;
      }

      id = R.id.img_topbar_share;
      ImageView imgTopbarShare = ViewBindings.findChildViewById(rootView, id);
      if (imgTopbarShare == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, after imgTopbarShare. A root of the wrong
      // type throws ClassCastException only when the first fourteen lookups succeeded, and earlier
      // misses report a missing ID instead.
      KeyBroadMatchingSupporterLayout mainContainer = (KeyBroadMatchingSupporterLayout) rootView;

      id = R.id.rv_chat_list;
      ImChatListview rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_apply_handle;
      TextView tvApplyHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyHandle == null) {
        break missingId;
      }

      id = R.id.tv_apply_tip;
      TextView tvApplyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTip == null) {
        break missingId;
      }

      id = R.id.tv_topbar_title;
      TextView tvTopbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_topbar_unreadnum;
      TextView tvTopbarUnreadnum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarUnreadnum == null) {
        break missingId;
      }

      // rootView is cast again here, and this cannot fail, since the same cast already succeeded
      // for mainContainer.
      return new BizImGroupBinding((KeyBroadMatchingSupporterLayout) rootView, btnTextSend,
          chatInputBar, chatInputContainer, chatListContainer, chatMorePanel, chatPanelsContainer,
          chatRecord, containerApply, editTextInput, imgInputEmoji, imgInputRecord, imgTopbarBack,
          imgTopbarMore, imgTopbarShare, mainContainer, rvChatList, topBar, tvApplyHandle,
          tvApplyTip, tvTopbarTitle, tvTopbarUnreadnum);
    }
    // For example, a layout without rv_chat_list leaves id at R.id.rv_chat_list, and the message
    // ends with its resource name.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

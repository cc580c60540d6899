/*
 * Gives typed access to the views of the activity_chat_setting layout: a top bar plus audio, video
 * and private-chat entries with their text, image, container and line views. inflate builds the
 * view tree and passes it to bind. bind resolves all 15 children by id and returns a binding only
 * if every one exists; otherwise it reports the first missing id by its resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

/**
 * Every field is final and set once in the private constructor, so a binding never changes which
 * views it refers to.
 */
public final class ActivityChatSettingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Ids in this layout mix camelCase (audioChatTV) and snake_case (item_audio_price); bind must
   * use each exact R.id name, while every field name is camelCase.
   */
  @NonNull
  public final TextView audioChatTV;

  @NonNull
  public final TextView audioPriceContentTV;

  @NonNull
  public final ConstraintLayout itemAudioPrice;

  @NonNull
  public final ConstraintLayout itemPrivateChat;

  @NonNull
  public final ConstraintLayout itemVideoPrice;

  @NonNull
  public final ImageView ivAudioRight;

  @NonNull
  public final ImageView ivPrivateChatRight;

  @NonNull
  public final ImageView ivVideoRight;

  @NonNull
  public final TextView privateChatContentTV;

  @NonNull
  public final View privateChatLine;

  @NonNull
  public final TextView privateChatTV;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final TextView videoChatTV;

  @NonNull
  public final View videoLine;

  @NonNull
  public final TextView videoPriceContentTV;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the arguments is null.
   */
  private ActivityChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioChatTV, @NonNull TextView audioPriceContentTV,
      @NonNull ConstraintLayout itemAudioPrice, @NonNull ConstraintLayout itemPrivateChat,
      @NonNull ConstraintLayout itemVideoPrice, @NonNull ImageView ivAudioRight,
      @NonNull ImageView ivPrivateChatRight, @NonNull ImageView ivVideoRight,
      @NonNull TextView privateChatContentTV, @NonNull View privateChatLine,
      @NonNull TextView privateChatTV, @NonNull TopBarView topBar, @NonNull TextView videoChatTV,
      @NonNull View videoLine, @NonNull TextView videoPriceContentTV) {
    this.rootView = rootView;
    this.audioChatTV = audioChatTV;
    this.audioPriceContentTV = audioPriceContentTV;
    this.itemAudioPrice = itemAudioPrice;
    this.itemPrivateChat = itemPrivateChat;
    this.itemVideoPrice = itemVideoPrice;
    this.ivAudioRight = ivAudioRight;
    this.ivPrivateChatRight = ivPrivateChatRight;
    this.ivVideoRight = ivVideoRight;
    this.privateChatContentTV = privateChatContentTV;
    this.privateChatLine = privateChatLine;
    this.privateChatTV = privateChatTV;
    this.topBar = topBar;
    this.videoChatTV = videoChatTV;
    this.videoLine = videoLine;
    this.videoPriceContentTV = videoPriceContentTV;
  }

  /**
   * After inflate with attachToParent false, the caller must attach this view itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It is passed to the inflater with
   * attachToRoot false, so it only generates LayoutParams, and addView then attaches the root.
   */
  @NonNull
  public static ActivityChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; e.g. if item_private_chat is absent, id is
    // R.id.item_private_chat when the block is left, and that name appears in the error.
    int id;
    // Every failed null check breaks out of this block to the error path below; success returns
    // from inside it.
    missingId: {
      id = R.id.audioChatTV;
      // findChildViewById returns the requested type through an unchecked cast, so a view of a
      // different class under this id fails with ClassCastException at the assignment.
      TextView audioChatTV = ViewBindings.findChildViewById(rootView, R.id.audioChatTV);
      if (audioChatTV == null) {
        break missingId;
      }

      id = R.id.audioPriceContentTV;
      TextView audioPriceContentTV = ViewBindings.findChildViewById(rootView, R.id.audioPriceContentTV);
      if (audioPriceContentTV == null) {
        break missingId;
      }

      id = R.id.item_audio_price;
      ConstraintLayout itemAudioPrice = ViewBindings.findChildViewById(rootView, R.id.item_audio_price);
      if (itemAudioPrice == null) {
        break missingId;
      }

      id = R.id.item_private_chat;
      ConstraintLayout itemPrivateChat = ViewBindings.findChildViewById(rootView, R.id.item_private_chat);
      if (itemPrivateChat == null) {
        break missingId;
      }

      id = R.id.item_video_price;
      ConstraintLayout itemVideoPrice = ViewBindings.findChildViewById(rootView, R.id.item_video_price);
      if (itemVideoPrice == null) {
        break missingId;
      }

      id = R.id.iv_audio_right;
      ImageView ivAudioRight = ViewBindings.findChildViewById(rootView, R.id.iv_audio_right);
      if (ivAudioRight == null) {
        break missingId;
      }

      id = R.id.iv_private_chat_right;
      ImageView ivPrivateChatRight = ViewBindings.findChildViewById(rootView, R.id.iv_private_chat_right);
      if (ivPrivateChatRight == null) {
        break missingId;
      }

      id = R.id.iv_video_right;
      ImageView ivVideoRight = ViewBindings.findChildViewById(rootView, R.id.iv_video_right);
      if (ivVideoRight == null) {
        break missingId;
      }

      id = R.id.privateChatContentTV;
      TextView privateChatContentTV = ViewBindings.findChildViewById(rootView, R.id.privateChatContentTV);
      if (privateChatContentTV == null) {
        break missingId;
      }

      id = R.id.privateChatLine;
      View privateChatLine = ViewBindings.findChildViewById(rootView, R.id.privateChatLine);
      if (privateChatLine == null) {
        break missingId;
      }

      id = R.id.privateChatTV;
      TextView privateChatTV = ViewBindings.findChildViewById(rootView, R.id.privateChatTV);
      if (privateChatTV == null) {
        break missingId;
      }

      // The search is limited to views under rootView, so it finds this layout's own top bar even
      // though other layouts can use the same top_bar id.
      id = R.id.top_bar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.videoChatTV;
      TextView videoChatTV = ViewBindings.findChildViewById(rootView, R.id.videoChatTV);
      if (videoChatTV == null) {
        break missingId;
      }

      id = R.id.videoLine;
      View videoLine = ViewBindings.findChildViewById(rootView, R.id.videoLine);
      if (videoLine == null) {
        break missingId;
      }

      id = R.id.videoPriceContentTV;
      TextView videoPriceContentTV = ViewBindings.findChildViewById(rootView, R.id.videoPriceContentTV);
      if (videoPriceContentTV == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root fails
      // here, after every child was found.
      return new ActivityChatSettingBinding((ConstraintLayout) rootView, audioChatTV,
          audioPriceContentTV, itemAudioPrice, itemPrivateChat, itemVideoPrice, ivAudioRight,
          ivPrivateChatRight, ivVideoRight, privateChatContentTV, privateChatLine, privateChatTV,
          topBar, videoChatTV, videoLine, videoPriceContentTV);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, so the message
    // names the missing view, for example id/videoLine.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting goes through ThrowHelperAdapter.throwNullPointer; as that is a plain method call,
    // Java still requires the return statement that follows.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

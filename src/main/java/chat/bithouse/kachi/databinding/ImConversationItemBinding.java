/*
 * Holds typed references to the views of the conversation-list row layout im_conversation_item, so
 * callers read named fields instead of repeating id lookups. Both inflate methods end in bind, and
 * bind can also be called on a row that is already inflated. bind looks up fourteen child views
 * one after another and uses the root itself as container. It builds the binding only when every
 * lookup succeeds; otherwise it reports the first id it could not find. The binding keeps no state
 * beyond the final view references fixed at construction.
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
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class ImConversationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLiving;

  /**
   * Not looked up by id: bind fills it with the root view itself, so container and getRoot()
   * return the same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleImageView imgConversationAvatar;

  @NonNull
  public final ImageView imgMsgEmoji;

  @NonNull
  public final LivePowerRoundedView ivLiving;

  @NonNull
  public final ConstraintLayout profileNameView;

  @NonNull
  public final TextView remarkTV;

  @NonNull
  public final View spaceUnreadNumPosition;

  @NonNull
  public final TextView tvConversationNickname;

  @NonNull
  public final TextView tvConversationSnippet;

  @NonNull
  public final TextView tvConversationTime;

  @NonNull
  public final TextView tvConversationUnreadNum;

  @NonNull
  public final View vConversationNicknamePlaceholder;

  @NonNull
  public final View vNotificationUnreadDot;

  @NonNull
  public final View vOnlineStatus;

  /**
   * Only bind calls this private constructor, after it has checked each lookup; the constructor
   * itself stores the references without any null or type checks.
   */
  private ImConversationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLiving, @NonNull ConstraintLayout container,
      @NonNull CircleImageView imgConversationAvatar, @NonNull ImageView imgMsgEmoji,
      @NonNull LivePowerRoundedView ivLiving, @NonNull ConstraintLayout profileNameView,
      @NonNull TextView remarkTV, @NonNull View spaceUnreadNumPosition,
      @NonNull TextView tvConversationNickname, @NonNull TextView tvConversationSnippet,
      @NonNull TextView tvConversationTime, @NonNull TextView tvConversationUnreadNum,
      @NonNull View vConversationNicknamePlaceholder, @NonNull View vNotificationUnreadDot,
      @NonNull View vOnlineStatus) {
    this.rootView = rootView;
    this.animLiving = animLiving;
    this.container = container;
    this.imgConversationAvatar = imgConversationAvatar;
    this.imgMsgEmoji = imgMsgEmoji;
    this.ivLiving = ivLiving;
    this.profileNameView = profileNameView;
    this.remarkTV = remarkTV;
    this.spaceUnreadNumPosition = spaceUnreadNumPosition;
    this.tvConversationNickname = tvConversationNickname;
    this.tvConversationSnippet = tvConversationSnippet;
    this.tvConversationTime = tvConversationTime;
    this.tvConversationUnreadNum = tvConversationUnreadNum;
    this.vConversationNicknamePlaceholder = vConversationNicknamePlaceholder;
    this.vNotificationUnreadDot = vNotificationUnreadDot;
    this.vOnlineStatus = vOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against a
   * container; inside a list or other ViewGroup, use the three-argument form.
   */
  public static ImConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root.
    // Attaching is done by hand below, so inflate returns the row root rather than the parent.
    View root = inflater.inflate(R.layout.im_conversation_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, such as a recycled row; it casts rootView to
   * ConstraintLayout, so a different root type throws ClassCastException.
   */
  public static ImConversationItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: any break skips the constructor call and falls
    // through to the error message below.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was missing;
      // because lookups run in this order, only the first absent id is reported, e.g.
      // img_msg_emoji even if later views are also missing.
      id = R.id.anim_living;
      // findChildViewById searches below rootView and returns null when nothing carries the id;
      // the cast assumes the layout declares this widget type under that id.
      LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.anim_living);
      if (animLiving == null) {
        break missingId;
      }

      // The root serves as container without any lookup, so this step cannot break out of the
      // block.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.img_conversation_avatar;
      CircleImageView imgConversationAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.img_conversation_avatar);
      if (imgConversationAvatar == null) {
        break missingId;
      }

      id = R.id.img_msg_emoji;
      ImageView imgMsgEmoji = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_msg_emoji);
      if (imgMsgEmoji == null) {
        break missingId;
      }

      id = R.id.iv_living;
      LivePowerRoundedView ivLiving = (LivePowerRoundedView) ViewBindings.findChildViewById(rootView, R.id.iv_living);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.profileNameView;
      ConstraintLayout profileNameView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.profileNameView);
      if (profileNameView == null) {
        break missingId;
      }

      id = R.id.remarkTV;
      TextView remarkTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.remarkTV);
      if (remarkTV == null) {
        break missingId;
      }

      id = R.id.space_unread_num_position;
      View spaceUnreadNumPosition = ViewBindings.findChildViewById(rootView, R.id.space_unread_num_position);
      if (spaceUnreadNumPosition == null) {
        break missingId;
      }

      id = R.id.tv_conversation_nickname;
      TextView tvConversationNickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_conversation_nickname);
      if (tvConversationNickname == null) {
        break missingId;
      }

      id = R.id.tv_conversation_snippet;
      TextView tvConversationSnippet = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_conversation_snippet);
      if (tvConversationSnippet == null) {
        break missingId;
      }

      id = R.id.tv_conversation_time;
      TextView tvConversationTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_conversation_time);
      if (tvConversationTime == null) {
        break missingId;
      }

      id = R.id.tv_conversation_unread_num;
      TextView tvConversationUnreadNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_conversation_unread_num);
      if (tvConversationUnreadNum == null) {
        break missingId;
      }

      id = R.id.v_conversation_nickname_placeholder;
      View vConversationNicknamePlaceholder = ViewBindings.findChildViewById(rootView, R.id.v_conversation_nickname_placeholder);
      if (vConversationNicknamePlaceholder == null) {
        break missingId;
      }

      id = R.id.v_notification_unread_dot;
      View vNotificationUnreadDot = ViewBindings.findChildViewById(rootView, R.id.v_notification_unread_dot);
      if (vNotificationUnreadDot == null) {
        break missingId;
      }

      id = R.id.v_online_status;
      View vOnlineStatus = ViewBindings.findChildViewById(rootView, R.id.v_online_status);
      if (vOnlineStatus == null) {
        break missingId;
      }

      return new ImConversationItemBinding((ConstraintLayout) rootView, animLiving, container,
          imgConversationAvatar, imgMsgEmoji, ivLiving, profileNameView, remarkTV,
          spaceUnreadNumPosition, tvConversationNickname, tvConversationSnippet, tvConversationTime,
          tvConversationUnreadNum, vConversationNicknamePlaceholder, vNotificationUnreadDot,
          vOnlineStatus);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry, so the
    // message names the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally; the caller then receives null instead of
    // a binding.
    return null;
  }
}

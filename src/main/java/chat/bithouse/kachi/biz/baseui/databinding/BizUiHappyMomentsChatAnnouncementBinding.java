/*
 * Gives typed access to the views of the biz_ui_happy_moments_chat_announcement layout, whose IDs
 * all use the chat prefix. inflate builds the tree and delegates to bind, which searches for seven
 * IDs in order. bind stops at the first one that is missing and reports it by resource name. When
 * all are present, it passes them with the root to the private constructor. ivChatAvatar and
 * ivChatIcon are both RoundRectImageView, so the layout must declare both IDs with that type for
 * the casts in bind to succeed.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class BizUiHappyMomentsChatAnnouncementBinding implements ViewBinding {
  /**
   * The root view given to bind; the cast in bind means it must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChatAnnouncement;

  @NonNull
  public final RoundRectImageView ivChatAvatar;

  @NonNull
  public final AppCompatImageView ivChatBg;

  @NonNull
  public final AppCompatImageView ivChatGiftIn;

  @NonNull
  public final RoundRectImageView ivChatIcon;

  @NonNull
  public final AppCompatTextView tvChatMsg;

  @NonNull
  public final AppCompatTextView tvChatName;

  /**
   * Reachable only from bind, so each field is non-null by the time an instance exists.
   */
  private BizUiHappyMomentsChatAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatAnnouncement, @NonNull RoundRectImageView ivChatAvatar,
      @NonNull AppCompatImageView ivChatBg, @NonNull AppCompatImageView ivChatGiftIn,
      @NonNull RoundRectImageView ivChatIcon, @NonNull AppCompatTextView tvChatMsg,
      @NonNull AppCompatTextView tvChatName) {
    this.rootView = rootView;
    this.clChatAnnouncement = clChatAnnouncement;
    this.ivChatAvatar = ivChatAvatar;
    this.ivChatBg = ivChatBg;
    this.ivChatGiftIn = ivChatGiftIn;
    this.ivChatIcon = ivChatIcon;
    this.tvChatMsg = tvChatMsg;
    this.tvChatName = tvChatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root without layout parameters from
   * a container.
   */
  @NonNull
  public static BizUiHappyMomentsChatAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUiHappyMomentsChatAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters here; attaching waits for addView
    // below, so a caller that sets attachToParent must also pass a parent.
    View root = inflater.inflate(R.layout.biz_ui_happy_moments_chat_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUiHappyMomentsChatAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block lets each null check jump straight to the error path with id naming the
    // view that failed. If tv_chat_name is the only missing ID, the first six lookups succeed and
    // id ends as R.id.tv_chat_name when the break occurs.
    missingId: {
      id = R.id.cl_chat_announcement;
      // findChildViewById looks among the descendants of rootView, so the root's own ID is never
      // matched here.
      ConstraintLayout clChatAnnouncement = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_chat_announcement);
      if (clChatAnnouncement == null) {
        break missingId;
      }

      id = R.id.iv_chat_avatar;
      RoundRectImageView ivChatAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_avatar);
      if (ivChatAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chat_bg;
      AppCompatImageView ivChatBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_bg);
      if (ivChatBg == null) {
        break missingId;
      }

      id = R.id.iv_chat_gift_in;
      AppCompatImageView ivChatGiftIn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_gift_in);
      if (ivChatGiftIn == null) {
        break missingId;
      }

      id = R.id.iv_chat_icon;
      RoundRectImageView ivChatIcon = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_icon);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = R.id.tv_chat_msg;
      AppCompatTextView tvChatMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_msg);
      if (tvChatMsg == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      AppCompatTextView tvChatName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_name);
      if (tvChatName == null) {
        break missingId;
      }

      return new BizUiHappyMomentsChatAnnouncementBinding((ConstraintLayout) rootView,
          clChatAnnouncement, ivChatAvatar, ivChatBg, ivChatGiftIn, ivChatIcon, tvChatMsg,
          tvChatName);
    }
    // The resource name, such as package:id/tv_chat_name, replaces the raw integer in the message
    // given to ThrowHelperAdapter.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

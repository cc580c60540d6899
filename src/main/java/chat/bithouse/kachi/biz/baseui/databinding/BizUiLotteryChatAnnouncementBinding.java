/*
 * Binds the biz_ui_lottery_chat_announcement layout and exposes its nine named child views as
 * final typed fields. inflate turns the layout into a view tree and passes the root to bind, which
 * fetches each child by id in a fixed order. A single missing child stops the process and is
 * reported by its resource name, while a complete set yields a binding that wraps the
 * ConstraintLayout root. Nothing is cached between calls, so each bind performs fresh lookups.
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
import chat.bithouse.kachi.biz.baseui.views.text.GradientRoundTextView;

import unnamed.ThrowHelperAdapter;

public final class BizUiLotteryChatAnnouncementBinding implements ViewBinding {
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

  /**
   * Shares the RoundRectImageView type with ivChatAvatar, so bind checks both only by id and
   * class; the cast alone cannot tell the two apart.
   */
  @NonNull
  public final RoundRectImageView ivChatIcon;

  @NonNull
  public final GradientRoundTextView tvChatGiftCount;

  @NonNull
  public final GradientRoundTextView tvChatGiftX;

  @NonNull
  public final AppCompatTextView tvChatMsg;

  @NonNull
  public final AppCompatTextView tvChatName;

  /**
   * Called only from bind, after all nine lookups returned non-null.
   */
  private BizUiLotteryChatAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatAnnouncement, @NonNull RoundRectImageView ivChatAvatar,
      @NonNull AppCompatImageView ivChatBg, @NonNull AppCompatImageView ivChatGiftIn,
      @NonNull RoundRectImageView ivChatIcon, @NonNull GradientRoundTextView tvChatGiftCount,
      @NonNull GradientRoundTextView tvChatGiftX, @NonNull AppCompatTextView tvChatMsg,
      @NonNull AppCompatTextView tvChatName) {
    this.rootView = rootView;
    this.clChatAnnouncement = clChatAnnouncement;
    this.ivChatAvatar = ivChatAvatar;
    this.ivChatBg = ivChatBg;
    this.ivChatGiftIn = ivChatGiftIn;
    this.ivChatIcon = ivChatIcon;
    this.tvChatGiftCount = tvChatGiftCount;
    this.tvChatGiftX = tvChatGiftX;
    this.tvChatMsg = tvChatMsg;
    this.tvChatName = tvChatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizUiLotteryChatAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUiLotteryChatAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always receives
    // the layout's own root rather than the parent, which inflate would return if it attached the
    // view itself.
    View root = inflater.inflate(R.layout.biz_ui_lottery_chat_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUiLotteryChatAnnouncementBinding bind(@NonNull View rootView) {
    // Remembers which id is being fetched so the failure path can name it.
    int id;
    // With iv_chat_icon absent, the first four lookups succeed and the fifth breaks with id set to
    // R.id.iv_chat_icon; the remaining four ids are never looked up.
    missingId: {
      id = R.id.cl_chat_announcement;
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
      id = R.id.tv_chat_gift_count;
      GradientRoundTextView tvChatGiftCount = (GradientRoundTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_gift_count);
      if (tvChatGiftCount == null) {
        break missingId;
      }
      id = R.id.tv_chat_gift_x;
      GradientRoundTextView tvChatGiftX = (GradientRoundTextView) ViewBindings.findChildViewById(rootView, R.id.tv_chat_gift_x);
      if (tvChatGiftX == null) {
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

      // rootView is cast to ConstraintLayout only after all children are found, so a layout with a
      // different root type fails here with ClassCastException rather than earlier.
      return new BizUiLotteryChatAnnouncementBinding((ConstraintLayout) rootView,
          clChatAnnouncement, ivChatAvatar, ivChatBg, ivChatGiftIn, ivChatIcon, tvChatGiftCount,
          tvChatGiftX, tvChatMsg, tvChatName);
    }
    // The message joins the fixed prefix with the id's full resource name, for example the
    // tv_chat_name id in its package:id/tv_chat_name form.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Present only because Java requires a return on every path and does not treat the helper call
    // as terminating.
    return null;
  }
}

/*
 * Binds the biz_ui_level_chat_announcement layout to typed fields for its six named child views.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * child in a fixed order and builds the binding only when all six are found; otherwise it reports
 * the first missing id by its resource name. The fields are final, so a binding always points at
 * the views found when it was made.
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

public final class BizUiLevelChatAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChatAnnouncement;

  @NonNull
  public final RoundRectImageView ivChatAvatar;

  @NonNull
  public final AppCompatImageView ivChatBg;

  @NonNull
  public final AppCompatImageView ivChatLevelIcon;

  @NonNull
  public final AppCompatTextView tvChatMsg;

  @NonNull
  public final AppCompatTextView tvChatName;

  private BizUiLevelChatAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatAnnouncement, @NonNull RoundRectImageView ivChatAvatar,
      @NonNull AppCompatImageView ivChatBg, @NonNull AppCompatImageView ivChatLevelIcon,
      @NonNull AppCompatTextView tvChatMsg, @NonNull AppCompatTextView tvChatName) {
    this.rootView = rootView;
    this.clChatAnnouncement = clChatAnnouncement;
    this.ivChatAvatar = ivChatAvatar;
    this.ivChatBg = ivChatBg;
    this.ivChatLevelIcon = ivChatLevelIcon;
    this.tvChatMsg = tvChatMsg;
    this.tvChatName = tvChatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizUiLevelChatAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizUiLevelChatAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is done by the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_ui_level_chat_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizUiLevelChatAnnouncementBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labeled block knows which view was
    // missing.
    int id;
    // A null lookup breaks out of this block, and the return inside it runs only when all six
    // views exist. If iv_chat_bg is absent, id still holds R.id.iv_chat_bg at the break, and the
    // message names that id.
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
      id = R.id.iv_chat_level_icon;
      AppCompatImageView ivChatLevelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_level_icon);
      if (ivChatLevelIcon == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BizUiLevelChatAnnouncementBinding((ConstraintLayout) rootView, clChatAnnouncement,
          ivChatAvatar, ivChatBg, ivChatLevelIcon, tvChatMsg, tvChatName);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Needed because the compiler does not treat the helper call above as ending the method.
    return null;
  }
}

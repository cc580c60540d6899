/*
 * Binds the layout for an incoming group image message: a rounded image, a circular avatar, a
 * FrameLayout, and name and time text views under a ConstraintLayout root. inflate builds the root
 * detached and passes it to bind, which needs all five children and stops at the first one it
 * cannot find.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ThrowHelperAdapter;

public final class BizImGroupLeftImageBinding implements ViewBinding {
  @NotNull
  private final ConstraintLayout rootView;

  /**
   * A RoundRectImageView from baseui, so corner rounding comes from that view rather than from the
   * image.
   */
  @NotNull
  public final RoundRectImageView imgChat;

  /**
   * A CircleImageView, which is a separate class from the RoundRectImageView used for the message
   * image.
   */
  @NotNull
  public final CircleImageView imgChatAvatar;

  /**
   * A FrameLayout, not an image view. The binding only exposes it as a container.
   */
  @NotNull
  public final FrameLayout imgCutAnimated;

  @NotNull
  public final TextView tvChatName;

  @NotNull
  public final TextView tvChatTime;

  private BizImGroupLeftImageBinding(@NotNull ConstraintLayout rootView,
      @NotNull RoundRectImageView imgChat, @NotNull CircleImageView imgChatAvatar,
      @NotNull FrameLayout imgCutAnimated, @NotNull TextView tvChatName,
      @NotNull TextView tvChatTime) {
    this.rootView = rootView;
    this.imgChat = imgChat;
    this.imgChatAvatar = imgChatAvatar;
    this.imgCutAnimated = imgCutAnimated;
    this.tvChatName = tvChatName;
    this.tvChatTime = tvChatTime;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BizImGroupLeftImageBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because attaching is done by hand, parent must be non-null when attachToParent is true, and
   * bind always gets the layout root.
   */
  public static BizImGroupLeftImageBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_im_group_left_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BizImGroupLeftImageBinding bind(@NotNull View rootView) {
    int id;
    // The lookup order decides which ID is reported: with img_chat and tv_chat_time both missing,
    // the message names img_chat.
    missingId: {
      id = R.id.img_chat;
      RoundRectImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.img_chat_avatar;
      CircleImageView imgChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgChatAvatar == null) {
        break missingId;
      }

      id = R.id.img_cut_animated;
      FrameLayout imgCutAnimated = ViewBindings.findChildViewById(rootView, id);
      if (imgCutAnimated == null) {
        break missingId;
      }

      id = R.id.tv_chat_name;
      TextView tvChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvChatName == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all five lookups, so a root of another type throws
      // ClassCastException only once every child is found.
      return new BizImGroupLeftImageBinding((ConstraintLayout) rootView, imgChat, imgChatAvatar,
          imgCutAnimated, tvChatName, tvChatTime);
    }
    // id holds the failed lookup's ID, and getResourceName expands it into a package:type/entry
    // name for the message.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

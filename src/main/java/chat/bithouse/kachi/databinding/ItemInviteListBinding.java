/*
 * Gives typed access to the item_invite_list layout: avatar, nickname, invite text, sex indicator,
 * online-status view and two live-status views. The root also appears as the container field. bind
 * resolves the children in a fixed order and builds the binding only when all seven ID lookups
 * succeed. Otherwise it reports the first missing ID by resource name through ThrowHelperAdapter.
 * Both inflate overloads route through bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class ItemInviteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLiving;

  @NonNull
  public final RoundRectImageView avatarIV;

  /**
   * container is the root itself, assigned in bind without an ID lookup, so it and getRoot() are
   * one object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView inviteTV;

  /**
   * ivLiving and animLiving are distinct views with distinct IDs, iv_living and anim_living, bound
   * independently.
   */
  @NonNull
  public final LivePowerRoundedView ivLiving;

  @NonNull
  public final TextView nickNameTV;

  @NonNull
  public final SexView sexView;

  @NonNull
  public final View vOnlineStatus;

  private ItemInviteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLiving, @NonNull RoundRectImageView avatarIV,
      @NonNull ConstraintLayout container, @NonNull TextView inviteTV,
      @NonNull LivePowerRoundedView ivLiving, @NonNull TextView nickNameTV,
      @NonNull SexView sexView, @NonNull View vOnlineStatus) {
    this.rootView = rootView;
    this.animLiving = animLiving;
    this.avatarIV = avatarIV;
    this.container = container;
    this.inviteTV = inviteTV;
    this.ivLiving = ivLiving;
    this.nickNameTV = nickNameTV;
    this.sexView = sexView;
    this.vOnlineStatus = vOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the explicit addView below keeps the returned
    // view the item root.
    View root = inflater.inflate(R.layout.item_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` keeps the one found missing.
    int id;
    missingId: {
      id = R.id.anim_living;
      // anim_living is looked up first, so when several views are missing it is the one named.
      LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.anim_living);
      if (animLiving == null) {
        break missingId;
      }

      id = R.id.avatarIV;
      RoundRectImageView avatarIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.avatarIV);
      if (avatarIV == null) {
        break missingId;
      }

      // This cast cannot take the missing-view path. If the root is not a ConstraintLayout, it
      // throws ClassCastException only after anim_living and avatarIV are found; if either of
      // those is absent, the missing-view report comes first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.inviteTV;
      TextView inviteTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.inviteTV);
      if (inviteTV == null) {
        break missingId;
      }

      id = R.id.iv_living;
      LivePowerRoundedView ivLiving = (LivePowerRoundedView) ViewBindings.findChildViewById(rootView, R.id.iv_living);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.nickNameTV;
      TextView nickNameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.nickNameTV);
      if (nickNameTV == null) {
        break missingId;
      }

      id = R.id.sexView;
      SexView sexView = (SexView) ViewBindings.findChildViewById(rootView, R.id.sexView);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.v_online_status;
      // vOnlineStatus is a plain View, so any view type with v_online_status is accepted.
      View vOnlineStatus = ViewBindings.findChildViewById(rootView, R.id.v_online_status);
      if (vOnlineStatus == null) {
        break missingId;
      }

      // The root is cast again here. It already passed the container cast above, so this cast
      // cannot fail, and the root is passed as both rootView and container.
      return new ItemInviteListBinding((ConstraintLayout) rootView, animLiving, avatarIV, container,
          inviteTV, ivLiving, nickNameTV, sexView, vOnlineStatus);
    }
    // Example: if sexView were absent, id holds R.id.sexView, and v_online_status is never looked
    // up, so only sexView appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

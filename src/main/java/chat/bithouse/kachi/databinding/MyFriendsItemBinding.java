/*
 * Binds the views of the my_friends_item layout, so callers get typed references instead of
 * repeating id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up
 * fifteen child views in a fixed order. Only when every one is found does it build a binding that
 * holds them in final fields next to the root ConstraintLayout. The first lookup that returns null
 * ends the sequence, and that id's resource name is passed to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class MyFriendsItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given root to
   * ConstraintLayout, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addFollowTV;

  @NonNull
  public final TextView addressTV;

  @NonNull
  public final LottieAnimationView animLiving;

  /**
   * A ConstraintLayout helper that positions other children. It is looked up like any other view
   * and must be present for bind to succeed.
   */
  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final TextView followStatusTV;

  @NonNull
  public final RoundRectImageView imgGroupAvatar;

  @NonNull
  public final LivePowerRoundedView imgUserAvatarLive;

  @NonNull
  public final AppCompatImageView ivCheckBox;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView remarkTV;

  @NonNull
  public final SexView sexView;

  /**
   * A nested ConstraintLayout found by id under the root; it is not the root itself.
   */
  @NonNull
  public final ConstraintLayout userNameView;

  @NonNull
  public final View vAddFollow;

  @NonNull
  public final View vFollowStatus;

  @NonNull
  public final View vOnlineStatus;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null as the
   * annotations state.
   */
  private MyFriendsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addFollowTV,
      @NonNull TextView addressTV, @NonNull LottieAnimationView animLiving,
      @NonNull Barrier barrierStart, @NonNull TextView followStatusTV,
      @NonNull RoundRectImageView imgGroupAvatar, @NonNull LivePowerRoundedView imgUserAvatarLive,
      @NonNull AppCompatImageView ivCheckBox, @NonNull TextView nameTV,
      @NonNull TextView remarkTV, @NonNull SexView sexView,
      @NonNull ConstraintLayout userNameView, @NonNull View vAddFollow, @NonNull View vFollowStatus,
      @NonNull View vOnlineStatus) {
    this.rootView = rootView;
    this.addFollowTV = addFollowTV;
    this.addressTV = addressTV;
    this.animLiving = animLiving;
    this.barrierStart = barrierStart;
    this.followStatusTV = followStatusTV;
    this.imgGroupAvatar = imgGroupAvatar;
    this.imgUserAvatarLive = imgUserAvatarLive;
    this.ivCheckBox = ivCheckBox;
    this.nameTV = nameTV;
    this.remarkTV = remarkTV;
    this.sexView = sexView;
    this.userNameView = userNameView;
    this.vAddFollow = vAddFollow;
    this.vFollowStatus = vFollowStatus;
    this.vOnlineStatus = vOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the layout's root element are not
   * resolved against any container and the view stays detached.
   */
  @NonNull
  public static MyFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so it can build matching layout parameters.
    // Attaching is done separately by addView when attachToParent is true, so the root is added
    // once, before binding.
    View root = inflater.inflate(R.layout.my_friends_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on any already inflated copy of this layout, such as a reused item view. Each
   * lookup goes through ViewBindings.findChildViewById on rootView, and a found view of the wrong
   * class raises ClassCastException at its cast.
   */
  @NonNull
  public static MyFriendsItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each break in this labeled block skips the return at its end and falls through to the error
    // path below. For example, if addFollowTV and addressTV are found but anim_living is not, the
    // block exits with id equal to R.id.anim_living, and no later view is looked up.
    missingId: {
      id = R.id.addFollowTV;
      TextView addFollowTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addFollowTV == null) {
        break missingId;
      }

      id = R.id.addressTV;
      TextView addressTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressTV == null) {
        break missingId;
      }

      id = R.id.anim_living;
      LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animLiving == null) {
        break missingId;
      }

      id = R.id.barrier_start;
      Barrier barrierStart = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.followStatusTV;
      TextView followStatusTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followStatusTV == null) {
        break missingId;
      }

      id = R.id.img_group_avatar;
      RoundRectImageView imgGroupAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGroupAvatar == null) {
        break missingId;
      }

      id = R.id.img_user_avatar_live;
      LivePowerRoundedView imgUserAvatarLive = (LivePowerRoundedView) ViewBindings.findChildViewById(rootView, id);
      if (imgUserAvatarLive == null) {
        break missingId;
      }

      id = R.id.iv_check_box;
      AppCompatImageView ivCheckBox = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.remarkTV;
      TextView remarkTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remarkTV == null) {
        break missingId;
      }

      id = R.id.sexView;
      SexView sexView = (SexView) ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.userNameView;
      ConstraintLayout userNameView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.v_addFollow;
      // The three v_ views are kept as plain View with no cast, so the layout may use any view
      // class for them.
      View vAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (vAddFollow == null) {
        break missingId;
      }

      id = R.id.v_followStatus;
      View vFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (vFollowStatus == null) {
        break missingId;
      }

      id = R.id.v_online_status;
      View vOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (vOnlineStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new MyFriendsItemBinding((ConstraintLayout) rootView, addFollowTV, addressTV,
          animLiving, barrierStart, followStatusTV, imgGroupAvatar, imgUserAvatarLive, ivCheckBox,
          nameTV, remarkTV, sexView, userNameView, vAddFollow, vFollowStatus, vOnlineStatus);
    }
    // Turns the numeric id of the first missing view into its full resource name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

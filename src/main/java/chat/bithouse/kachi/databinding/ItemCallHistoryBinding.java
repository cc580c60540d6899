/*
 * Binds the call-history row layout, item_call_history, to sixteen named child views plus its
 * ConstraintLayout root. The inflate overloads create the row and hand it to bind, and bind can
 * also be called on an already inflated or recycled row. bind resolves the ids strictly in the
 * order written. It constructs the binding only after every lookup returns a view; otherwise it
 * reports the first missing id by resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class ItemCallHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLiving;

  @NonNull
  public final View callBackView;

  @NonNull
  public final TextView callStatusTV;

  @NonNull
  public final ConstraintLayout decoView;

  /**
   * A ConstraintLayout Group is itself a view in the hierarchy, so it is found by id like the
   * other children and must exist.
   */
  @NonNull
  public final Group durationGroup;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final RoundRectImageView imgGroupAvatar;

  @NonNull
  public final LivePowerRoundedView imgUserAvatarLive;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView remarkTV;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView tvRecall;

  @NonNull
  public final ConstraintLayout userNameView;

  @NonNull
  public final View vOnlineStatus;

  @NonNull
  public final ImageView videoLogoIV;

  /**
   * Private; only bind calls it, passing views it has already checked for null.
   */
  private ItemCallHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLiving, @NonNull View callBackView,
      @NonNull TextView callStatusTV, @NonNull ConstraintLayout decoView,
      @NonNull Group durationGroup, @NonNull TextView durationTV,
      @NonNull RoundRectImageView imgGroupAvatar, @NonNull LivePowerRoundedView imgUserAvatarLive,
      @NonNull TextView nameTV, @NonNull TextView remarkTV, @NonNull View spaceView,
      @NonNull TextView timeTV, @NonNull TextView tvRecall, @NonNull ConstraintLayout userNameView,
      @NonNull View vOnlineStatus, @NonNull ImageView videoLogoIV) {
    this.rootView = rootView;
    this.animLiving = animLiving;
    this.callBackView = callBackView;
    this.callStatusTV = callStatusTV;
    this.decoView = decoView;
    this.durationGroup = durationGroup;
    this.durationTV = durationTV;
    this.imgGroupAvatar = imgGroupAvatar;
    this.imgUserAvatarLive = imgUserAvatarLive;
    this.nameTV = nameTV;
    this.remarkTV = remarkTV;
    this.spaceView = spaceView;
    this.timeTV = timeTV;
    this.tvRecall = tvRecall;
    this.userNameView = userNameView;
    this.vOnlineStatus = vOnlineStatus;
    this.videoLogoIV = videoLogoIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attach.
   */
  public static ItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout parameters from it while
    // keeping the row root as the return value. The manual addView then attaches the row when
    // asked.
    View root = inflater.inflate(R.layout.item_call_history, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All sixteen ids are required; one absent view makes the whole bind fail rather than yielding a
   * partial binding.
   */
  public static ItemCallHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and lands on the error report; completing
    // the block returns directly.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched, so after a
      // break it identifies the failed one. For example, if tv_recall is missing, twelve views
      // have already matched, id equals R.id.tv_recall, and the message names tv_recall.
      id = R.id.anim_living;
      // The cast trusts the layout to declare this id as a LottieAnimationView; a different widget
      // type with the same id throws ClassCastException here rather than breaking.
      LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.anim_living);
      if (animLiving == null) {
        break missingId;
      }

      id = R.id.callBackView;
      View callBackView = ViewBindings.findChildViewById(rootView, R.id.callBackView);
      if (callBackView == null) {
        break missingId;
      }

      id = R.id.callStatusTV;
      TextView callStatusTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.callStatusTV);
      if (callStatusTV == null) {
        break missingId;
      }

      id = R.id.decoView;
      ConstraintLayout decoView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.decoView);
      if (decoView == null) {
        break missingId;
      }

      id = R.id.durationGroup;
      Group durationGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.durationGroup);
      if (durationGroup == null) {
        break missingId;
      }

      id = R.id.durationTV;
      TextView durationTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.durationTV);
      if (durationTV == null) {
        break missingId;
      }

      id = R.id.img_group_avatar;
      RoundRectImageView imgGroupAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.img_group_avatar);
      if (imgGroupAvatar == null) {
        break missingId;
      }

      id = R.id.img_user_avatar_live;
      LivePowerRoundedView imgUserAvatarLive = (LivePowerRoundedView) ViewBindings.findChildViewById(rootView, R.id.img_user_avatar_live);
      if (imgUserAvatarLive == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameTV);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.remarkTV;
      TextView remarkTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.remarkTV);
      if (remarkTV == null) {
        break missingId;
      }

      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, R.id.spaceView);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeTV);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.tv_recall;
      TextView tvRecall = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recall);
      if (tvRecall == null) {
        break missingId;
      }

      id = R.id.userNameView;
      ConstraintLayout userNameView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.userNameView);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.v_online_status;
      View vOnlineStatus = ViewBindings.findChildViewById(rootView, R.id.v_online_status);
      if (vOnlineStatus == null) {
        break missingId;
      }

      id = R.id.videoLogoIV;
      ImageView videoLogoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.videoLogoIV);
      if (videoLogoIV == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups have succeeded.
      return new ItemCallHistoryBinding((ConstraintLayout) rootView, animLiving, callBackView,
          callStatusTV, decoView, durationGroup, durationTV, imgGroupAvatar, imgUserAvatarLive,
          nameTV, remarkTV, spaceView, timeTV, tvRecall, userNameView, vOnlineStatus, videoLogoIV);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/tv_recall for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns instead of throwing; the caller then gets null.
    return null;
  }
}

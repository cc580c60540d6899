/*
 * Binds the views of layout_video_call_user_info to typed final fields, so callers never look them
 * up themselves. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * fourteen children by id, casts each one and hands them, with the root cast to ConstraintLayout,
 * to the private constructor. bind is the only path to an instance, so every field holds a found
 * view once a binding exists.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;
import chat.bithouse.kachi.main.my.views.ImgPagerView;

import com.google.android.flexbox.FlexboxLayout;

import unnamed.ThrowHelperAdapter;

public final class LayoutVideoCallUserInfoBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. The ConstraintLayout cast in bind means a layout
   * whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once from the matching lookup in bind and never reassigned.
   */
  @NonNull
  public final CardView cardCallUserInfo;

  @NonNull
  public final RoundRectFrameLayout cardUserWall;

  @NonNull
  public final FlexboxLayout flexContainer;

  @NonNull
  public final RoundRectImageView ivCallAvatar;

  @NonNull
  public final AppCompatImageView ivCallReal;

  @NonNull
  public final AppCompatImageView ivLevelCharm;

  @NonNull
  public final AppCompatImageView ivLevelWealth;

  @NonNull
  public final AppCompatImageView ivMedal;

  @NonNull
  public final AppCompatImageView ivSvip;

  @NonNull
  public final SexView sexViewCall;

  @NonNull
  public final Space spaceCall30;

  @NonNull
  public final Space spaceInfo30;

  @NonNull
  public final AppCompatTextView tvCallName;

  @NonNull
  public final ImgPagerView vpPhoto;

  /**
   * Only stores its arguments. The order must match the call in bind: five parameters share the
   * type AppCompatImageView, so swapping two of them would still compile but bind the wrong views.
   */
  private LayoutVideoCallUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCallUserInfo, @NonNull RoundRectFrameLayout cardUserWall,
      @NonNull FlexboxLayout flexContainer, @NonNull RoundRectImageView ivCallAvatar,
      @NonNull AppCompatImageView ivCallReal, @NonNull AppCompatImageView ivLevelCharm,
      @NonNull AppCompatImageView ivLevelWealth, @NonNull AppCompatImageView ivMedal,
      @NonNull AppCompatImageView ivSvip, @NonNull SexView sexViewCall,
      @NonNull Space spaceCall30, @NonNull Space spaceInfo30, @NonNull AppCompatTextView tvCallName,
      @NonNull ImgPagerView vpPhoto) {
    this.rootView = rootView;
    this.cardCallUserInfo = cardCallUserInfo;
    this.cardUserWall = cardUserWall;
    this.flexContainer = flexContainer;
    this.ivCallAvatar = ivCallAvatar;
    this.ivCallReal = ivCallReal;
    this.ivLevelCharm = ivLevelCharm;
    this.ivLevelWealth = ivLevelWealth;
    this.ivMedal = ivMedal;
    this.ivSvip = ivSvip;
    this.sexViewCall = sexViewCall;
    this.spaceCall30 = spaceCall30;
    this.spaceInfo30 = spaceInfo30;
    this.tvCallName = tvCallName;
    this.vpPhoto = vpPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static LayoutVideoCallUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCallUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent. Parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_video_call_user_info, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here. If attachToParent is true and parent is null, this call
      // fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCallUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives every failure one exit. Each lookup writes its id before searching,
    // so after a break, id is the one not found. Example: if the first two views are found but
    // flex_container is not, the third break leaves id equal to R.id.flex_container.
    missingId: {
      id = R.id.card_call_user_info;
      // The cast throws ClassCastException if the view with this id has another class. That
      // failure is separate from the null path.
      CardView cardCallUserInfo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCallUserInfo == null) {
        break missingId;
      }

      id = R.id.card_user_wall;
      RoundRectFrameLayout cardUserWall = (RoundRectFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardUserWall == null) {
        break missingId;
      }

      id = R.id.flex_container;
      FlexboxLayout flexContainer = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
      if (flexContainer == null) {
        break missingId;
      }

      id = R.id.iv_call_avatar;
      RoundRectImageView ivCallAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCallAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call_real;
      AppCompatImageView ivCallReal = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCallReal == null) {
        break missingId;
      }

      id = R.id.iv_level_charm;
      AppCompatImageView ivLevelCharm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelCharm == null) {
        break missingId;
      }

      id = R.id.iv_level_wealth;
      AppCompatImageView ivLevelWealth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevelWealth == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      AppCompatImageView ivMedal = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_svip;
      AppCompatImageView ivSvip = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSvip == null) {
        break missingId;
      }

      id = R.id.sexView_call;
      SexView sexViewCall = (SexView) ViewBindings.findChildViewById(rootView, id);
      if (sexViewCall == null) {
        break missingId;
      }

      id = R.id.space_call_30;
      Space spaceCall30 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceCall30 == null) {
        break missingId;
      }

      id = R.id.space_info_30;
      Space spaceInfo30 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceInfo30 == null) {
        break missingId;
      }

      id = R.id.tv_call_name;
      AppCompatTextView tvCallName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallName == null) {
        break missingId;
      }

      id = R.id.vp_photo;
      ImgPagerView vpPhoto = (ImgPagerView) ViewBindings.findChildViewById(rootView, id);
      if (vpPhoto == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups are non-null. The root cast runs last, so a missing
      // child is reported before a wrong root class.
      return new LayoutVideoCallUserInfoBinding((ConstraintLayout) rootView, cardCallUserInfo,
          cardUserWall, flexContainer, ivCallAvatar, ivCallReal, ivLevelCharm, ivLevelWealth,
          ivMedal, ivSvip, sexViewCall, spaceCall30, spaceInfo30, tvCallName, vpPhoto);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call returns normally.
    return null;
  }
}

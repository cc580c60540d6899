/*
 * Wraps the discover_user_item layout so callers get its 20 required child views as typed final
 * fields instead of looking them up one by one. Both inflate overloads end in bind, which finds
 * every child by id and then builds the binding through the private constructor. If a child is
 * missing, bind builds no binding and passes a message naming the first missing id to
 * ThrowHelperAdapter.throwNullPointer. The root must be a ConstraintLayout because bind casts it.
 * All fields are set once and never reassigned.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView;
import chat.bithouse.kachi.biz.baseui.widget.main.MainPartyTagView;
import chat.bithouse.kachi.biz.baseui.widget.main.SayHiView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

/**
 * Instances come only from bind because the constructor is private; each one refers to the views
 * of exactly one inflated tree.
 */
public final class DiscoverUserItemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLiving;

  /**
   * The four barriers are layout helpers, yet bind still requires each of them, so removing one
   * from the XML makes bind fail.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final Barrier barrierTop;

  /**
   * Changing the visibility of a ConstraintLayout Group applies to every view it references, so
   * callers can show or hide those views together.
   */
  @NonNull
  public final Group groupParty;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCertification;

  @NonNull
  public final SayHiView ivHi;

  @NonNull
  public final LivePowerRoundedView ivLiving;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final SexView sexView;

  /**
   * A Space draws nothing, but it is bound like the others and bind fails if it is absent.
   */
  @NonNull
  public final Space space12;

  @NonNull
  public final MainPartyTagView tagView;

  @NonNull
  public final GradientTextView tvParty;

  @NonNull
  public final AppCompatTextView tvUserMsg;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View userItemBg;

  @NonNull
  public final View vOnlineStatus;

  @NonNull
  public final View vPartyBg;

  /**
   * Stores the references without checking them; bind is the only caller and passes a non-null
   * value for each argument.
   */
  private DiscoverUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLiving, @NonNull Barrier barrierBottom,
      @NonNull Barrier barrierEnd, @NonNull Barrier barrierStart, @NonNull Barrier barrierTop,
      @NonNull Group groupParty, @NonNull CircleImageView ivAvatar,
      @NonNull AppCompatImageView ivCertification, @NonNull SayHiView ivHi,
      @NonNull LivePowerRoundedView ivLiving, @NonNull TextView locationTV,
      @NonNull SexView sexView, @NonNull Space space12, @NonNull MainPartyTagView tagView,
      @NonNull GradientTextView tvParty, @NonNull AppCompatTextView tvUserMsg,
      @NonNull TextView tvUserName, @NonNull View userItemBg, @NonNull View vOnlineStatus,
      @NonNull View vPartyBg) {
    this.rootView = rootView;
    this.animLiving = animLiving;
    this.barrierBottom = barrierBottom;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.barrierTop = barrierTop;
    this.groupParty = groupParty;
    this.ivAvatar = ivAvatar;
    this.ivCertification = ivCertification;
    this.ivHi = ivHi;
    this.ivLiving = ivLiving;
    this.locationTV = locationTV;
    this.sexView = sexView;
    this.space12 = space12;
    this.tagView = tagView;
    this.tvParty = tvParty;
    this.tvUserMsg = tvUserMsg;
    this.tvUserName = tvUserName;
    this.userItemBg = userItemBg;
    this.vOnlineStatus = vOnlineStatus;
    this.vPartyBg = vPartyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching; attaching is done below, at most once.
    View root = inflater.inflate(R.layout.discover_user_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverUserItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Every successful lookup falls through to the return at the end of the block; a break skips
    // it and carries on after the block with id still holding the failed lookup.
    missingId: {
      id = R.id.anim_living;
      // ViewBindings.findChildViewById searches only below rootView, not rootView itself; a view
      // found under an id but of another type fails the cast with ClassCastException.
      LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animLiving == null) {
        break missingId;
      }

      id = R.id.barrier_bottom;
      Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrier_end;
      Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrier_start;
      Barrier barrierStart = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.group_party;
      Group groupParty = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupParty == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_certification;
      AppCompatImageView ivCertification = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      SayHiView ivHi = (SayHiView) ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_living;
      LivePowerRoundedView ivLiving = (LivePowerRoundedView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.locationTV;
      TextView locationTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.sex_view;
      SexView sexView = (SexView) ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.space_12;
      Space space12 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space12 == null) {
        break missingId;
      }

      id = R.id.tag_view;
      MainPartyTagView tagView = (MainPartyTagView) ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_party;
      GradientTextView tvParty = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      id = R.id.tv_user_msg;
      AppCompatTextView tvUserMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserMsg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_item_bg;
      View userItemBg = ViewBindings.findChildViewById(rootView, id);
      if (userItemBg == null) {
        break missingId;
      }

      id = R.id.v_online_status;
      View vOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (vOnlineStatus == null) {
        break missingId;
      }

      id = R.id.v_party_bg;
      View vPartyBg = ViewBindings.findChildViewById(rootView, id);
      if (vPartyBg == null) {
        break missingId;
      }

      // The root is cast and not looked up, so a layout whose root is not a ConstraintLayout fails
      // here even when every child exists.
      return new DiscoverUserItemBinding((ConstraintLayout) rootView, animLiving, barrierBottom,
          barrierEnd, barrierStart, barrierTop, groupParty, ivAvatar, ivCertification, ivHi,
          ivLiving, locationTV, sexView, space12, tagView, tvParty, tvUserMsg, tvUserName, userItemBg,
          vOnlineStatus, vPartyBg);
    }
    // For example, if every lookup up to tv_party succeeds and tv_party returns null, id holds
    // R.id.tv_party and the message ends with the full resource name, whose entry part is
    // id/tv_party; later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, and then callers receive null despite the
    // NonNull annotation.
    return null;
  }
}

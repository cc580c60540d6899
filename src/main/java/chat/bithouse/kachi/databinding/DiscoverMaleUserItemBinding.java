/*
 * Gives typed access to the eighteen child views of the discover_male_user_item layout. These
 * include a Lottie animation view, two nested ConstraintLayouts, image and text views, two custom
 * widgets from the app's main widget package, a Space and three plain views. Inflation always goes
 * through bind, which looks up each child in a fixed order and either builds the binding or
 * reports the first id it could not find. No binding is ever constructed with a null field, and
 * the fields are final, so the view references stay valid for the binding's whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.main.MainRoomTagView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class DiscoverMaleUserItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the received view to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLiving;

  @NonNull
  public final ConstraintLayout clSexMsg;

  @NonNull
  public final ConstraintLayout clUserOnline;

  @NonNull
  public final AppCompatImageView ivBgImage;

  @NonNull
  public final AppCompatImageView ivBgImagePlaceholder;

  @NonNull
  public final AppCompatImageView ivBgImagePlaceholderImage;

  @NonNull
  public final AppCompatImageView ivCertification;

  @NonNull
  public final AppCompatImageView ivChatIcon;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final SexView sexView;

  @NonNull
  public final Space spaceEnd8;

  @NonNull
  public final MainRoomTagView tagView;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvPartyMsg;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final View vBottomHeight;

  @NonNull
  public final View vMaskTop;

  @NonNull
  public final View vOnlineStatus;

  /**
   * Private, so only bind creates instances, and it passes the eighteen children in the order of
   * these parameters.
   */
  private DiscoverMaleUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLiving, @NonNull ConstraintLayout clSexMsg,
      @NonNull ConstraintLayout clUserOnline, @NonNull AppCompatImageView ivBgImage,
      @NonNull AppCompatImageView ivBgImagePlaceholder,
      @NonNull AppCompatImageView ivBgImagePlaceholderImage,
      @NonNull AppCompatImageView ivCertification, @NonNull AppCompatImageView ivChatIcon,
      @NonNull TextView locationTV, @NonNull SexView sexView, @NonNull Space spaceEnd8,
      @NonNull MainRoomTagView tagView, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvPartyMsg, @NonNull AppCompatTextView userName,
      @NonNull View vBottomHeight, @NonNull View vMaskTop, @NonNull View vOnlineStatus) {
    this.rootView = rootView;
    this.animLiving = animLiving;
    this.clSexMsg = clSexMsg;
    this.clUserOnline = clUserOnline;
    this.ivBgImage = ivBgImage;
    this.ivBgImagePlaceholder = ivBgImagePlaceholder;
    this.ivBgImagePlaceholderImage = ivBgImagePlaceholderImage;
    this.ivCertification = ivCertification;
    this.ivChatIcon = ivChatIcon;
    this.locationTV = locationTV;
    this.sexView = sexView;
    this.spaceEnd8 = spaceEnd8;
    this.tagView = tagView;
    this.tvCount = tvCount;
    this.tvPartyMsg = tvPartyMsg;
    this.userName = userName;
    this.vBottomHeight = vBottomHeight;
    this.vMaskTop = vMaskTop;
    this.vOnlineStatus = vOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no container layout params and stays detached.
   */
  @NonNull
  public static DiscoverMaleUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMaleUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the item root even when a parent is
    // given; the parent is used only to build layout params.
    View root = inflater.inflate(R.layout.discover_male_user_item, parent, false);
    if (attachToParent) {
      // Attaching is done manually; a null parent here throws a NullPointerException before bind
      // is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout or the closing cast throws ClassCastException;
   * it may come from inflate or from a layout inflated elsewhere.
   */
  @NonNull
  public static DiscoverMaleUserItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id always holds the id of the view being looked up, so after a break it still identifies
      // which one was missing. The order of these steps decides which id is reported when several
      // are absent: if both anim_living and tag_view are missing, anim_living is reported.
      id = R.id.anim_living;
      // findChildViewById searches beneath rootView and does not match rootView itself; the cast
      // requires the Lottie animation class.
      LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.anim_living);
      if (animLiving == null) {
        break missingId;
      }

      id = R.id.cl_sex_msg;
      // Both nested layouts are found under the root and are separate from it, since the root
      // itself is never matched.
      ConstraintLayout clSexMsg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_sex_msg);
      if (clSexMsg == null) {
        break missingId;
      }

      id = R.id.cl_user_online;
      ConstraintLayout clUserOnline = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_user_online);
      if (clUserOnline == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      AppCompatImageView ivBgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg_image);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_image_placeholder;
      AppCompatImageView ivBgImagePlaceholder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg_image_placeholder);
      if (ivBgImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_bg_image_placeholder_image;
      // The two placeholder image views use distinct ids, so each lookup is independent and either
      // one can be the id that gets reported.
      AppCompatImageView ivBgImagePlaceholderImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg_image_placeholder_image);
      if (ivBgImagePlaceholderImage == null) {
        break missingId;
      }

      id = R.id.iv_certification;
      AppCompatImageView ivCertification = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_certification);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.iv_chat_icon;
      AppCompatImageView ivChatIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_chat_icon);
      if (ivChatIcon == null) {
        break missingId;
      }

      // This id is mixed-case, so its reported resource name ends in locationTV rather than a
      // snake_case form.
      id = R.id.locationTV;
      TextView locationTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationTV);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.sex_view;
      // SexView and MainRoomTagView are app widgets; if the layout declares another class under
      // these ids, the cast throws ClassCastException.
      SexView sexView = (SexView) ViewBindings.findChildViewById(rootView, R.id.sex_view);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.space_end_8;
      Space spaceEnd8 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_end_8);
      if (spaceEnd8 == null) {
        break missingId;
      }

      id = R.id.tag_view;
      MainRoomTagView tagView = (MainRoomTagView) ViewBindings.findChildViewById(rootView, R.id.tag_view);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_party_msg;
      AppCompatTextView tvPartyMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_party_msg);
      if (tvPartyMsg == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      id = R.id.v_bottom_height;
      // The last three children are kept as plain View, so no cast is applied and any class with
      // these ids is accepted.
      View vBottomHeight = ViewBindings.findChildViewById(rootView, R.id.v_bottom_height);
      if (vBottomHeight == null) {
        break missingId;
      }

      id = R.id.v_mask_top;
      View vMaskTop = ViewBindings.findChildViewById(rootView, R.id.v_mask_top);
      if (vMaskTop == null) {
        break missingId;
      }

      id = R.id.v_online_status;
      View vOnlineStatus = ViewBindings.findChildViewById(rootView, R.id.v_online_status);
      if (vOnlineStatus == null) {
        break missingId;
      }

      // Reached only when all eighteen checks passed, so every field of the new binding is
      // non-null.
      return new DiscoverMaleUserItemBinding((ConstraintLayout) rootView, animLiving, clSexMsg,
          clUserOnline, ivBgImage, ivBgImagePlaceholder, ivBgImagePlaceholderImage, ivCertification,
          ivChatIcon, locationTV, sexView, spaceEnd8, tagView, tvCount, tvPartyMsg, userName,
          vBottomHeight, vMaskTop, vOnlineStatus);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message, so a
    // missing tag_view is reported by its name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

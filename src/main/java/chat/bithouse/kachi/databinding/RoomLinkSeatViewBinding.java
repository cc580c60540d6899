/*
 * Binds the room_link_seat_view layout, giving typed access to 23 required child views:
 * containers, images, animation views and text views. inflate creates the view tree and hands it
 * to bind, while bind alone attaches to a tree that already exists. bind walks the ids one by one
 * inside a labeled block, returns a fully built binding when all are present, and otherwise
 * reports the first missing id by name. The private constructor only stores what bind found, so a
 * binding never holds a partly filled set of views.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.room.view.gradual.views.SVGAPackage;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Several ids here, such as card_cover and img_anchor_avatar, also appear in
 * RoomLinkPkTopSeatViewBinding. Each bind searches only under its own root, so the shared names do
 * not clash.
 */
public final class RoomLinkSeatViewBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout. A different root type fails that
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout anchorGiftReceivedContainer;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final ConstraintLayout clSeatPos;

  @NonNull
  public final AppCompatImageView imgAnchorAvatar;

  /**
   * Declared as plain ImageView, so any ImageView subclass in the layout passes the cast. Fields
   * typed AppCompatImageView need that class or a subclass.
   */
  @NonNull
  public final ImageView imgAnchorGiftReceived;

  @NonNull
  public final AppCompatImageView imgAudioStatus;

  @NonNull
  public final AppCompatImageView imgEmoticon;

  @NonNull
  public final ImageView imgSudGameCaptain;

  @NonNull
  public final AppCompatImageView ivDiceResult;

  @NonNull
  public final AppCompatImageView ivEmptySeat;

  @NonNull
  public final AppCompatImageView ivMicPos;

  @NonNull
  public final AppCompatImageView ivRole;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final AppCompatImageView ivSlotResult1;

  @NonNull
  public final AppCompatImageView ivSlotResult2;

  /**
   * Uses the app's SVGAPackage type, so the id mSVGAImage has to resolve to that class in this
   * layout too.
   */
  @NonNull
  public final SVGAPackage mSVGAImage;

  @NonNull
  public final LottieAnimationView micRipple;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final SVGAImageView svgInteractive;

  /**
   * Plain TextView, unlike tvAnchorNickname and tvHostTag, which must be AppCompatTextView for
   * their casts in bind.
   */
  @NonNull
  public final TextView tvAnchorGiftReceived;

  @NonNull
  public final AppCompatTextView tvAnchorNickname;

  @NonNull
  public final AppCompatTextView tvHostTag;

  @NonNull
  public final TextView tvSudGameStatus;

  /**
   * Takes the 23 views in the exact order bind looks them up, alphabetical by id. Adding a view
   * means changing the field, this signature and the call in bind together.
   */
  private RoomLinkSeatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anchorGiftReceivedContainer, @NonNull CardView cardCover,
      @NonNull ConstraintLayout clSeatPos, @NonNull AppCompatImageView imgAnchorAvatar,
      @NonNull ImageView imgAnchorGiftReceived, @NonNull AppCompatImageView imgAudioStatus,
      @NonNull AppCompatImageView imgEmoticon, @NonNull ImageView imgSudGameCaptain,
      @NonNull AppCompatImageView ivDiceResult, @NonNull AppCompatImageView ivEmptySeat,
      @NonNull AppCompatImageView ivMicPos, @NonNull AppCompatImageView ivRole,
      @NonNull AppCompatImageView ivSex, @NonNull AppCompatImageView ivSlotResult1,
      @NonNull AppCompatImageView ivSlotResult2, @NonNull SVGAPackage mSVGAImage,
      @NonNull LottieAnimationView micRipple, @NonNull ConstraintLayout nameContainer,
      @NonNull SVGAImageView svgInteractive, @NonNull TextView tvAnchorGiftReceived,
      @NonNull AppCompatTextView tvAnchorNickname, @NonNull AppCompatTextView tvHostTag,
      @NonNull TextView tvSudGameStatus) {
    this.rootView = rootView;
    this.anchorGiftReceivedContainer = anchorGiftReceivedContainer;
    this.cardCover = cardCover;
    this.clSeatPos = clSeatPos;
    this.imgAnchorAvatar = imgAnchorAvatar;
    this.imgAnchorGiftReceived = imgAnchorGiftReceived;
    this.imgAudioStatus = imgAudioStatus;
    this.imgEmoticon = imgEmoticon;
    this.imgSudGameCaptain = imgSudGameCaptain;
    this.ivDiceResult = ivDiceResult;
    this.ivEmptySeat = ivEmptySeat;
    this.ivMicPos = ivMicPos;
    this.ivRole = ivRole;
    this.ivSex = ivSex;
    this.ivSlotResult1 = ivSlotResult1;
    this.ivSlotResult2 = ivSlotResult2;
    this.mSVGAImage = mSVGAImage;
    this.micRipple = micRipple;
    this.nameContainer = nameContainer;
    this.svgInteractive = svgInteractive;
    this.tvAnchorGiftReceived = tvAnchorGiftReceived;
    this.tvAnchorNickname = tvAnchorNickname;
    this.tvHostTag = tvHostTag;
    this.tvSudGameStatus = tvSudGameStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLinkSeatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLinkSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout
    // root itself rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.room_link_seat_view, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException, so
    // callers pass true only together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLinkSeatViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is declared outside the block so that, after a break, it still names the lookup that
    // failed.
    missingId: {
      // The first missing id wins. If name_container and tv_host_tag are both absent, only
      // name_container is reported, since it is checked earlier.
      id = R.id.anchor_gift_received_container;
      ConstraintLayout anchorGiftReceivedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (anchorGiftReceivedContainer == null) {
        break missingId;
      }

      id = R.id.card_cover;
      CardView cardCover = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.cl_seat_pos;
      ConstraintLayout clSeatPos = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSeatPos == null) {
        break missingId;
      }

      id = R.id.img_anchor_avatar;
      AppCompatImageView imgAnchorAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.img_anchor_gift_received;
      ImageView imgAnchorGiftReceived = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAnchorGiftReceived == null) {
        break missingId;
      }

      id = R.id.img_audio_status;
      AppCompatImageView imgAudioStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAudioStatus == null) {
        break missingId;
      }

      id = R.id.img_emoticon;
      AppCompatImageView imgEmoticon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmoticon == null) {
        break missingId;
      }

      id = R.id.img_sud_game_captain;
      ImageView imgSudGameCaptain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSudGameCaptain == null) {
        break missingId;
      }

      id = R.id.iv_dice_result;
      AppCompatImageView ivDiceResult = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiceResult == null) {
        break missingId;
      }

      id = R.id.iv_empty_seat;
      AppCompatImageView ivEmptySeat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptySeat == null) {
        break missingId;
      }

      id = R.id.iv_mic_pos;
      AppCompatImageView ivMicPos = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMicPos == null) {
        break missingId;
      }

      id = R.id.iv_role;
      AppCompatImageView ivRole = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_slot_result_1;
      AppCompatImageView ivSlotResult1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSlotResult1 == null) {
        break missingId;
      }

      id = R.id.iv_slot_result_2;
      AppCompatImageView ivSlotResult2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSlotResult2 == null) {
        break missingId;
      }

      id = R.id.mSVGAImage;
      // The cast runs before the null test, so a view of the wrong class under this id throws
      // ClassCastException instead of the missing-view message.
      SVGAPackage mSVGAImage = (SVGAPackage) ViewBindings.findChildViewById(rootView, id);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.mic_ripple;
      LottieAnimationView micRipple = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (micRipple == null) {
        break missingId;
      }

      id = R.id.name_container;
      ConstraintLayout nameContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.svg_interactive;
      SVGAImageView svgInteractive = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgInteractive == null) {
        break missingId;
      }

      id = R.id.tv_anchor_gift_received;
      TextView tvAnchorGiftReceived = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorGiftReceived == null) {
        break missingId;
      }

      id = R.id.tv_anchor_nickname;
      AppCompatTextView tvAnchorNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorNickname == null) {
        break missingId;
      }

      id = R.id.tv_host_tag;
      AppCompatTextView tvHostTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHostTag == null) {
        break missingId;
      }

      id = R.id.tv_sud_game_status;
      TextView tvSudGameStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSudGameStatus == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The root cast is the last check made.
      return new RoomLinkSeatViewBinding((ConstraintLayout) rootView, anchorGiftReceivedContainer,
          cardCover, clSeatPos, imgAnchorAvatar, imgAnchorGiftReceived, imgAudioStatus, imgEmoticon,
          imgSudGameCaptain, ivDiceResult, ivEmptySeat, ivMicPos, ivRole, ivSex, ivSlotResult1,
          ivSlotResult2, mSVGAImage, micRipple, nameContainer, svgInteractive,
          tvAnchorGiftReceived, tvAnchorNickname, tvHostTag, tvSudGameStatus);
    }
    // Resolves the failed id to its package:type/entry name, for example the entry
    // tv_sud_game_status when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only present because the compiler needs a return on this path. The line above is not known
    // to it as always throwing.
    return null;
  }
}

/*
 * Binds the room_link_couple_seat_view layout to a typed holder of 22 child views plus the root.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to a parent,
 * and then delegate to bind. bind looks up every child by resource ID in a fixed sequence and
 * calls the private constructor only when all are present. If any lookup comes back null, it stops
 * at that ID and builds an error message naming it. The returned binding is immutable, so one
 * instance serves for the lifetime of the inflated view tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.room.view.gradual.views.SVGAPackage;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class RoomLinkCoupleSeatViewBinding implements ViewBinding {
  /**
   * Returns the same root View that bind received, typed as ConstraintLayout because bind casts it
   * before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private backing field for getRoot(). Every public view below lives somewhere under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor. Since bind constructs only
   * after all 22 lookups are non-null, a caller never sees a null field on an existing instance.
   */
  @NonNull
  public final ConstraintLayout anchorGiftReceivedContainer;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final AppCompatImageView imgAnchorAvatar;

  @NonNull
  public final ImageView imgAnchorGiftReceived;

  @NonNull
  public final AppCompatImageView imgAudioStatus;

  @NonNull
  public final ImageView imgEmoticon;

  /**
   * imgSiteBox, imgSudGameCaptain, ivEmptySeat and tvSudGameStatus are required here, so this
   * layout must declare each of those IDs or bind will refuse it.
   */
  @NonNull
  public final ImageView imgSiteBox;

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

  @NonNull
  public final SVGAPackage mSVGAImage;

  @NonNull
  public final LottieAnimationView micRipple;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final SVGAImageView svgInteractive;

  @NonNull
  public final TextView tvAnchorGiftReceived;

  @NonNull
  public final TextView tvAnchorNickname;

  @NonNull
  public final TextView tvSudGameStatus;

  /**
   * Called only from bind. Parameters are positional and many share a type, so adding or
   * reordering a view must change this signature and the call in bind together.
   */
  private RoomLinkCoupleSeatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anchorGiftReceivedContainer, @NonNull CardView cardCover,
      @NonNull AppCompatImageView imgAnchorAvatar, @NonNull ImageView imgAnchorGiftReceived,
      @NonNull AppCompatImageView imgAudioStatus, @NonNull ImageView imgEmoticon,
      @NonNull ImageView imgSiteBox, @NonNull ImageView imgSudGameCaptain,
      @NonNull AppCompatImageView ivDiceResult, @NonNull AppCompatImageView ivEmptySeat,
      @NonNull AppCompatImageView ivMicPos, @NonNull AppCompatImageView ivRole,
      @NonNull AppCompatImageView ivSex, @NonNull AppCompatImageView ivSlotResult1,
      @NonNull AppCompatImageView ivSlotResult2, @NonNull SVGAPackage mSVGAImage,
      @NonNull LottieAnimationView micRipple, @NonNull ConstraintLayout nameContainer,
      @NonNull SVGAImageView svgInteractive, @NonNull TextView tvAnchorGiftReceived,
      @NonNull TextView tvAnchorNickname, @NonNull TextView tvSudGameStatus) {
    this.rootView = rootView;
    this.anchorGiftReceivedContainer = anchorGiftReceivedContainer;
    this.cardCover = cardCover;
    this.imgAnchorAvatar = imgAnchorAvatar;
    this.imgAnchorGiftReceived = imgAnchorGiftReceived;
    this.imgAudioStatus = imgAudioStatus;
    this.imgEmoticon = imgEmoticon;
    this.imgSiteBox = imgSiteBox;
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
    this.tvSudGameStatus = tvSudGameStatus;
  }

  /**
   * Convenience overload: no parent is supplied, so the root gets no parent-derived layout params
   * and is left detached.
   */
  @NonNull
  public static RoomLinkCoupleSeatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call below dereferences
   * null.
   */
  @NonNull
  public static RoomLinkCoupleSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout params
    // while still returning the layout's own root view.
    View root = inflater.inflate(R.layout.room_link_couple_seat_view, parent, false);
    // The view is added to the parent before bind runs, so a bind failure leaves it attached
    // anyway.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View but requires it to be a ConstraintLayout whose descendants carry all 22 IDs
   * below. The cast of the root happens only at construction, after the lookups.
   */
  @NonNull
  public static RoomLinkCoupleSeatViewBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the error path can read which ID was being looked up when
    // the break happened.
    int id;
    // A break from any null check skips construction and lands on the error lines after the block.
    // Falling off the end of the block cannot happen because it ends in a return.
    missingId: {
      // The IDs are checked in this order. If, for example, both img_site_box and
      // tv_sud_game_status were absent, only img_site_box would be reported because it is reached
      // first.
      id = R.id.anchor_gift_received_container;
      // findChildViewById looks in the descendants of rootView, not at rootView itself. A view
      // found under an ID but of another class raises ClassCastException at the cast instead of
      // taking the missing-ID path.
      ConstraintLayout anchorGiftReceivedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (anchorGiftReceivedContainer == null) {
        break missingId;
      }

      id = R.id.card_cover;
      CardView cardCover = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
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
      ImageView imgEmoticon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmoticon == null) {
        break missingId;
      }

      id = R.id.img_site_box;
      ImageView imgSiteBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSiteBox == null) {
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

      // Requires the app's own SVGAPackage type under this ID; a plain SVGAImageView here would
      // fail the cast.
      id = R.id.mSVGAImage;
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
      TextView tvAnchorNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorNickname == null) {
        break missingId;
      }

      id = R.id.tv_sud_game_status;
      TextView tvSudGameStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSudGameStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null. The root's
      // cast to ConstraintLayout can still fail here.
      return new RoomLinkCoupleSeatViewBinding((ConstraintLayout) rootView,
          anchorGiftReceivedContainer, cardCover, imgAnchorAvatar, imgAnchorGiftReceived,
          imgAudioStatus, imgEmoticon, imgSiteBox, imgSudGameCaptain, ivDiceResult, ivEmptySeat,
          ivMicPos, ivRole, ivSex, ivSlotResult1, ivSlotResult2, mSVGAImage, micRipple,
          nameContainer, svgInteractive, tvAnchorGiftReceived, tvAnchorNickname, tvSudGameStatus);
    }
    // The ID of the first failed lookup is resolved to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The complete message, prefixed with "Missing required view with ID: ", is passed to
    // ThrowHelperAdapter.throwNullPointer.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the helper returns. This return exists because the compiler does not know
    // the helper ends execution.
    return null;
  }
}

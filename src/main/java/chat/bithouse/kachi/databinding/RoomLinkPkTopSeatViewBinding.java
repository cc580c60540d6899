/*
 * Wraps the inflated room_link_pk_top_seat_view layout and holds typed references to its eleven
 * required child views. Both inflate methods end in bind, and bind can also be called on a view
 * that already exists. bind looks up each child by id in a fixed order and builds the binding only
 * when all of them are found. Otherwise it reports the resource name of the first id that came
 * back null. Each reference is final and set once in the private constructor.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class RoomLinkPkTopSeatViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so the layout's top
   * element must be one or a ClassCastException follows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final AppCompatImageView imgAnchorAvatar;

  @NonNull
  public final AppCompatImageView imgAudioStatus;

  @NonNull
  public final AppCompatImageView imgEmoticon;

  @NonNull
  public final AppCompatImageView ivDiceResult;

  @NonNull
  public final AppCompatImageView ivEmptySeat;

  @NonNull
  public final AppCompatImageView ivSlotResult1;

  @NonNull
  public final AppCompatImageView ivSlotResult2;

  /**
   * Typed as the app's own SVGAPackage, so the view with id mSVGAImage must be that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final SVGAPackage mSVGAImage;

  @NonNull
  public final LottieAnimationView micRipple;

  @NonNull
  public final SVGAImageView svgInteractive;

  /**
   * Private so that bind is the only way to create an instance, and bind calls it only after every
   * lookup returned a view. The arguments arrive in the same order as the lookups.
   */
  private RoomLinkPkTopSeatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCover, @NonNull AppCompatImageView imgAnchorAvatar,
      @NonNull AppCompatImageView imgAudioStatus, @NonNull AppCompatImageView imgEmoticon,
      @NonNull AppCompatImageView ivDiceResult, @NonNull AppCompatImageView ivEmptySeat,
      @NonNull AppCompatImageView ivSlotResult1, @NonNull AppCompatImageView ivSlotResult2,
      @NonNull SVGAPackage mSVGAImage, @NonNull LottieAnimationView micRipple,
      @NonNull SVGAImageView svgInteractive) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.imgAnchorAvatar = imgAnchorAvatar;
    this.imgAudioStatus = imgAudioStatus;
    this.imgEmoticon = imgEmoticon;
    this.ivDiceResult = ivDiceResult;
    this.ivEmptySeat = ivEmptySeat;
    this.ivSlotResult1 = ivSlotResult1;
    this.ivSlotResult2 = ivSlotResult2;
    this.mSVGAImage = mSVGAImage;
    this.micRipple = micRipple;
    this.svgInteractive = svgInteractive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLinkPkTopSeatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLinkPkTopSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the root gets layout params for
    // it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.room_link_pk_top_seat_view, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and a NullPointerException follows.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLinkPkTopSeatViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On success the return inside the block leaves the method. Any break lands after the block
    // with id still holding the id that was being looked up.
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing. If
      // card_cover and mic_ripple are both absent, only card_cover is named.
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
      SVGAPackage mSVGAImage = (SVGAPackage) ViewBindings.findChildViewById(rootView, id);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.mic_ripple;
      LottieAnimationView micRipple = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (micRipple == null) {
        break missingId;
      }

      id = R.id.svg_interactive;
      SVGAImageView svgInteractive = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgInteractive == null) {
        break missingId;
      }

      return new RoomLinkPkTopSeatViewBinding((ConstraintLayout) rootView, cardCover,
          imgAnchorAvatar, imgAudioStatus, imgEmoticon, ivDiceResult, ivEmptySeat, ivSlotResult1,
          ivSlotResult2, mSVGAImage, micRipple, svgInteractive);
    }
    // getResourceName turns the int id back into its package:type/entry text, so a missing
    // card_cover is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java still needs a return on this path, because the compiler cannot see that the call above
    // never comes back.
    return null;
  }
}

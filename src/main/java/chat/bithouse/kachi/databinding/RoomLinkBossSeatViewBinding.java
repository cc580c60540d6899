/*
 * Gives typed access to the views of the room_link_boss_seat_view layout. Control runs from either
 * inflate overload into bind, which looks up 21 child views by resource ID in a fixed order. It
 * then hands them, with the root, to the private constructor. The resulting object holds only
 * final references, so a caller inflates or binds once and then reads the public fields or
 * getRoot(). A layout that lacks any of these IDs never yields an instance; bind instead reports
 * the first missing ID it reached.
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

public final class RoomLinkBossSeatViewBinding implements ViewBinding {
  /**
   * Returns the root captured in bind, which is the View that was inflated or passed in, cast to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Kept private and exposed through getRoot() to satisfy the ViewBinding contract. All the public
   * fields below are descendants of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once in the constructor. Because bind only constructs
   * after all 21 lookups succeed, none of them is null on a built instance.
   */
  @NonNull
  public final ConstraintLayout anchorGiftReceivedContainer;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final ConstraintLayout clSeatPos;

  @NonNull
  public final AppCompatImageView imgAnchorAvatar;

  @NonNull
  public final ImageView imgAnchorGiftReceived;

  @NonNull
  public final AppCompatImageView imgAudioStatus;

  @NonNull
  public final ImageView imgEmoticon;

  @NonNull
  public final AppCompatImageView ivBossSeat;

  @NonNull
  public final AppCompatImageView ivDiceResult;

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
  public final AppCompatTextView tvHostTag;

  /**
   * Only bind calls this. The argument order must match the call in bind exactly, since many
   * parameters share a type and a swap would still compile.
   */
  private RoomLinkBossSeatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anchorGiftReceivedContainer, @NonNull CardView cardCover,
      @NonNull ConstraintLayout clSeatPos, @NonNull AppCompatImageView imgAnchorAvatar,
      @NonNull ImageView imgAnchorGiftReceived, @NonNull AppCompatImageView imgAudioStatus,
      @NonNull ImageView imgEmoticon, @NonNull AppCompatImageView ivBossSeat,
      @NonNull AppCompatImageView ivDiceResult, @NonNull AppCompatImageView ivMicPos,
      @NonNull AppCompatImageView ivRole, @NonNull AppCompatImageView ivSex,
      @NonNull AppCompatImageView ivSlotResult1, @NonNull AppCompatImageView ivSlotResult2,
      @NonNull SVGAPackage mSVGAImage, @NonNull LottieAnimationView micRipple,
      @NonNull ConstraintLayout nameContainer, @NonNull SVGAImageView svgInteractive,
      @NonNull TextView tvAnchorGiftReceived, @NonNull TextView tvAnchorNickname,
      @NonNull AppCompatTextView tvHostTag) {
    this.rootView = rootView;
    this.anchorGiftReceivedContainer = anchorGiftReceivedContainer;
    this.cardCover = cardCover;
    this.clSeatPos = clSeatPos;
    this.imgAnchorAvatar = imgAnchorAvatar;
    this.imgAnchorGiftReceived = imgAnchorGiftReceived;
    this.imgAudioStatus = imgAudioStatus;
    this.imgEmoticon = imgEmoticon;
    this.ivBossSeat = ivBossSeat;
    this.ivDiceResult = ivDiceResult;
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
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and the caller must
   * add it to a hierarchy itself.
   */
  @NonNull
  public static RoomLinkBossSeatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static RoomLinkBossSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, while attachToRoot is false
    // so the inflater returns the layout root itself rather than the parent. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.room_link_boss_seat_view, parent, false);
    // Attaching after inflation and before bind means the views are in the parent even if bind
    // later fails on a missing ID.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for an inflated layout and for an already-attached view tree, such as an included
   * layout. rootView must be a ConstraintLayout, or the cast at construction time fails after
   * every lookup has passed.
   */
  @NonNull
  public static RoomLinkBossSeatViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last attempted ID after a break.
    // That ID is the first one, in lookup order, that was not found.
    int id;
    // Any failed lookup breaks out to the error path; falling through the whole block is
    // impossible because it ends in a return.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, so an ID carried by the
      // root view itself would not be found here. Each cast throws ClassCastException if the view
      // with that ID has a different class than declared.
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
      ImageView imgEmoticon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmoticon == null) {
        break missingId;
      }

      id = R.id.iv_boss_seat;
      AppCompatImageView ivBossSeat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBossSeat == null) {
        break missingId;
      }

      id = R.id.iv_dice_result;
      AppCompatImageView ivDiceResult = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDiceResult == null) {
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

      // The view is cast to the app's own SVGAPackage class, so the XML element with this ID must
      // be that class or a subclass.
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

      id = R.id.tv_host_tag;
      AppCompatTextView tvHostTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHostTag == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null views. rootView is cast here, not
      // checked earlier, so a non-ConstraintLayout root fails only at this point.
      return new RoomLinkBossSeatViewBinding((ConstraintLayout) rootView,
          anchorGiftReceivedContainer, cardCover, clSeatPos, imgAnchorAvatar,
          imgAnchorGiftReceived, imgAudioStatus, imgEmoticon, ivBossSeat, ivDiceResult, ivMicPos,
          ivRole, ivSex, ivSlotResult1, ivSlotResult2, mSVGAImage, micRipple, nameContainer,
          svgInteractive, tvAnchorGiftReceived, tvAnchorNickname, tvHostTag);
    }
    // Turns the numeric ID into its full resource name, so the message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is handed to ThrowHelperAdapter.throwNullPointer. The caller gets an instance
    // only through the return inside the labeled block.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call returns normally. The compiler needs a return here because
    // it cannot see that the helper ends the method.
    return null;
  }
}

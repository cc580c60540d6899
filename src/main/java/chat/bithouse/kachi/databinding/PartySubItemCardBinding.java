/*
 * Binds the party_sub_item_card layout, whose root is a SquareConstraintLayout, exposing sixteen
 * children as typed final fields. Callers get an instance either from an inflate overload or from
 * bind called directly on an inflated root. The inflate overloads inflate without attaching, add
 * the root to the parent when asked, and then call bind. bind searches the children in a fixed
 * order and builds the binding only when all sixteen are present. The first missing one ends the
 * search, and its resource name is given to ThrowHelperAdapter.throwNullPointer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.main.MainRoomTagView;
import chat.bithouse.kachi.biz.baseui.widget.main.SquareConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class PartySubItemCardBinding implements ViewBinding {
  /**
   * getRoot returns this with its SquareConstraintLayout type, so callers need no cast; bind
   * enforces that type with its own cast.
   */
  @NonNull
  private final SquareConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animLiving;

  /**
   * A CardView child found by id; the root itself is not a card in this layout.
   */
  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatImageView ivBgImage;

  @NonNull
  public final AppCompatImageView ivBgImagePlaceholder;

  @NonNull
  public final AppCompatImageView ivBgImagePlaceholderImage;

  @NonNull
  public final AppCompatImageView ivPkStateBg;

  @NonNull
  public final SVGAImageView mSVGAImage;

  /**
   * Despite the IV suffix, this is bound as a LottieAnimationView, as are partyRedPacketIV and
   * animLiving.
   */
  @NonNull
  public final LottieAnimationView partyLuckyBagIV;

  @NonNull
  public final AppCompatTextView partyName;

  @NonNull
  public final LottieAnimationView partyRedPacketIV;

  /**
   * A Space view draws nothing, but it still has to exist under this id for bind to succeed.
   */
  @NonNull
  public final Space spaceTop4;

  @NonNull
  public final SVGAImageView svgaPkState;

  @NonNull
  public final MainRoomTagView tagView;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vMaskTop;

  /**
   * Called only from bind, after all sixteen lookups have returned non-null views.
   */
  private PartySubItemCardBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull LottieAnimationView animLiving, @NonNull CardView cardContent,
      @NonNull AppCompatImageView ivBgImage, @NonNull AppCompatImageView ivBgImagePlaceholder,
      @NonNull AppCompatImageView ivBgImagePlaceholderImage,
      @NonNull AppCompatImageView ivPkStateBg, @NonNull SVGAImageView mSVGAImage,
      @NonNull LottieAnimationView partyLuckyBagIV, @NonNull AppCompatTextView partyName,
      @NonNull LottieAnimationView partyRedPacketIV, @NonNull Space spaceTop4,
      @NonNull SVGAImageView svgaPkState, @NonNull MainRoomTagView tagView,
      @NonNull AppCompatTextView tvCount, @NonNull View vMask, @NonNull View vMaskTop) {
    this.rootView = rootView;
    this.animLiving = animLiving;
    this.cardContent = cardContent;
    this.ivBgImage = ivBgImage;
    this.ivBgImagePlaceholder = ivBgImagePlaceholder;
    this.ivBgImagePlaceholderImage = ivBgImagePlaceholderImage;
    this.ivPkStateBg = ivPkStateBg;
    this.mSVGAImage = mSVGAImage;
    this.partyLuckyBagIV = partyLuckyBagIV;
    this.partyName = partyName;
    this.partyRedPacketIV = partyRedPacketIV;
    this.spaceTop4 = spaceTop4;
    this.svgaPkState = svgaPkState;
    this.tagView = tagView;
    this.tvCount = tvCount;
    this.vMask = vMask;
    this.vMaskTop = vMaskTop;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartySubItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartySubItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView when
    // attachToParent is true, so the root is added once, before bind runs.
    View root = inflater.inflate(R.layout.party_sub_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartySubItemCardBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so after a break it names the first missing view.
    int id;
    // Each break jumps past the constructor call to the error path below. For example, if
    // anim_living and card_content are found but iv_bg_image is not, id is R.id.iv_bg_image at the
    // break and the thirteen later lookups are skipped.
    missingId: {
      id = R.id.anim_living;
      LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animLiving == null) {
        break missingId;
      }

      id = R.id.card_content;
      CardView cardContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.iv_bg_image;
      AppCompatImageView ivBgImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_image_placeholder;
      AppCompatImageView ivBgImagePlaceholder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_bg_image_placeholder_image;
      AppCompatImageView ivBgImagePlaceholderImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBgImagePlaceholderImage == null) {
        break missingId;
      }

      id = R.id.iv_pk_state_bg;
      AppCompatImageView ivPkStateBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPkStateBg == null) {
        break missingId;
      }

      id = R.id.mSVGAImage;
      // Each cast assumes the layout declares the matching class for this id; a view of another
      // class raises ClassCastException here instead of a null result.
      SVGAImageView mSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.partyLuckyBagIV;
      LottieAnimationView partyLuckyBagIV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (partyLuckyBagIV == null) {
        break missingId;
      }

      id = R.id.party_name;
      AppCompatTextView partyName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (partyName == null) {
        break missingId;
      }

      id = R.id.partyRedPacketIV;
      LottieAnimationView partyRedPacketIV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (partyRedPacketIV == null) {
        break missingId;
      }

      id = R.id.space_top_4;
      Space spaceTop4 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceTop4 == null) {
        break missingId;
      }

      id = R.id.svga_pk_state;
      SVGAImageView svgaPkState = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaPkState == null) {
        break missingId;
      }

      id = R.id.tag_view;
      MainRoomTagView tagView = (MainRoomTagView) ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.v_mask;
      // vMask and vMaskTop are kept as plain View with no cast, so any view class is accepted for
      // those ids.
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_mask_top;
      View vMaskTop = ViewBindings.findChildViewById(rootView, id);
      if (vMaskTop == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast fails with
      // ClassCastException unless the root is a SquareConstraintLayout.
      return new PartySubItemCardBinding((SquareConstraintLayout) rootView, animLiving, cardContent,
          ivBgImage, ivBgImagePlaceholder, ivBgImagePlaceholderImage, ivPkStateBg, mSVGAImage,
          partyLuckyBagIV, partyName, partyRedPacketIV, spaceTop4, svgaPkState, tagView, tvCount,
          vMask, vMaskTop);
    }
    // Converts the numeric id of the first missing view into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

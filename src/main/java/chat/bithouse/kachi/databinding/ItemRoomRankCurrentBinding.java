/*
 * Binds fifteen views of R.layout.item_room_rank_current: a Lottie animation, a spacer view, rank
 * images and numbers, name, tag, description and count texts, and the root container. inflate
 * creates the tree and hands it to bind. bind looks up fourteen children by id in declaration
 * order, takes container from the root itself, and constructs the binding only when every lookup
 * succeeds. Several fields use specific classes (LottieAnimationView, RoundRectImageView,
 * GradientTextView), so the layout must declare those types for these ids.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class ItemRoomRankCurrentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Lottie's animation view; bind only requires it to exist and does not start or configure it.
   */
  @NonNull
  public final LottieAnimationView animLiving;

  @NonNull
  public final View bottomSpace;

  /**
   * Same object as rootView, cast rather than searched, so it never sets id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final AppCompatImageView giftIconIV;

  @NonNull
  public final AppCompatTextView hotCountTV;

  /**
   * Typed as RoundRectImageView, so the view with id iconIV must be that class or a subclass for
   * the cast in bind to work.
   */
  @NonNull
  public final RoundRectImageView iconIV;

  @NonNull
  public final AppCompatTextView nameTV;

  @NonNull
  public final ImageView numIV;

  @NonNull
  public final AppCompatTextView numTV;

  @NonNull
  public final ImageView rankBgIV;

  @NonNull
  public final ImageView tagIconIV;

  @NonNull
  public final TextView tagTV;

  @NonNull
  public final TextView topNameTV;

  /**
   * Typed as GradientTextView; the cast in bind expects that class for the topTV id.
   */
  @NonNull
  public final GradientTextView topTV;

  private ItemRoomRankCurrentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLiving, @NonNull View bottomSpace,
      @NonNull ConstraintLayout container, @NonNull TextView descTV,
      @NonNull AppCompatImageView giftIconIV, @NonNull AppCompatTextView hotCountTV,
      @NonNull RoundRectImageView iconIV, @NonNull AppCompatTextView nameTV,
      @NonNull ImageView numIV, @NonNull AppCompatTextView numTV, @NonNull ImageView rankBgIV,
      @NonNull ImageView tagIconIV, @NonNull TextView tagTV, @NonNull TextView topNameTV,
      @NonNull GradientTextView topTV) {
    this.rootView = rootView;
    this.animLiving = animLiving;
    this.bottomSpace = bottomSpace;
    this.container = container;
    this.descTV = descTV;
    this.giftIconIV = giftIconIV;
    this.hotCountTV = hotCountTV;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
    this.numIV = numIV;
    this.numTV = numTV;
    this.rankBgIV = rankBgIV;
    this.tagIconIV = tagIconIV;
    this.tagTV = tagTV;
    this.topNameTV = topNameTV;
    this.topTV = topTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomRankCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params apply, then attaches with addView only if
   * asked; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ItemRoomRankCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_rank_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the fourteen lookups sets id first and breaks on null, so the message names the
   * earliest missing view in this order. Example: with tagTV and topTV both absent, the tagIconIV
   * check passes, tagTV fails, the message names tagTV, and topTV is never searched.
   */
  public static ItemRoomRankCurrentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animLiving;
      LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animLiving);
      if (animLiving == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, R.id.bottomSpace);
      if (bottomSpace == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, between the bottomSpace and descTV checks; it needs
      // no id and cannot cause the break.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.descTV;
      TextView descTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.descTV);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.giftIconIV;
      AppCompatImageView giftIconIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.giftIconIV);
      if (giftIconIV == null) {
        break missingId;
      }

      id = R.id.hotCountTV;
      AppCompatTextView hotCountTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.hotCountTV);
      if (hotCountTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      RoundRectImageView iconIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iconIV);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nameTV);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.numIV;
      ImageView numIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.numIV);
      if (numIV == null) {
        break missingId;
      }

      id = R.id.numTV;
      AppCompatTextView numTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.numTV);
      if (numTV == null) {
        break missingId;
      }

      id = R.id.rankBgIV;
      ImageView rankBgIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rankBgIV);
      if (rankBgIV == null) {
        break missingId;
      }

      id = R.id.tagIconIV;
      ImageView tagIconIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tagIconIV);
      if (tagIconIV == null) {
        break missingId;
      }

      id = R.id.tagTV;
      TextView tagTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.tagTV);
      if (tagTV == null) {
        break missingId;
      }

      id = R.id.topNameTV;
      TextView topNameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.topNameTV);
      if (topNameTV == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, all fourteen children are present and the constructor runs.
      id = R.id.topTV;
      GradientTextView topTV = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.topTV);
      if (topTV == null) {
        break missingId;
      }

      return new ItemRoomRankCurrentBinding((ConstraintLayout) rootView, animLiving, bottomSpace,
          container, descTV, giftIconIV, hotCountTV, iconIV, nameTV, numIV, numTV, rankBgIV,
          tagIconIV, tagTV, topNameTV, topTV);
    }
    // The failing id is converted to its resource name only here, after the block has been left.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

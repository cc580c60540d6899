/*
 * Binds the views of the biz_gift_item layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind, which
 * looks up every required child by id, casts it to its declared type and hands them all to the
 * private constructor. bind can also be called directly on a view tree inflated elsewhere. The
 * finished object only holds references, so its fields point at the live views and a change made
 * through them shows in the layout. Lookups run in a fixed order and stop at the first id that is
 * not found.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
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
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Instances can only be made through bind, since the constructor is private, so each binding has
 * passed the full set of lookups, and every field is final and set once.
 */
public final class BizGiftItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as clGiftRoot, because bind
   * fills both from the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTag;

  @NonNull
  public final CardView cardTagB;

  @NonNull
  public final CardView cardTagSelect;

  /**
   * Not looked up among the children: bind casts the root itself to fill this field, so it and
   * getRoot return the same layout.
   */
  @NonNull
  public final ConstraintLayout clGiftRoot;

  @NonNull
  public final ConstraintLayout giftSelectedContainer;

  @NonNull
  public final ConstraintLayout giftUnselectedContainer;

  @NonNull
  public final ConstraintLayout giftUnselectedContainerB;

  @NonNull
  public final RoundRectImageView imgGiftIcon;

  @NonNull
  public final RoundRectImageView imgGiftIconB;

  @NonNull
  public final RoundRectImageView imgGiftIconSelected;

  @NonNull
  public final AppCompatImageView ivBlueDiamond;

  @NonNull
  public final AppCompatImageView ivBlueDiamondB;

  @NonNull
  public final AppCompatImageView ivBlueDiamondSelect;

  @NonNull
  public final AppCompatImageView ivGiftLove;

  @NonNull
  public final AppCompatImageView ivGiftLoveB;

  @NonNull
  public final AppCompatImageView ivGiftLoveLock;

  @NonNull
  public final AppCompatImageView ivGiftLoveLockB;

  @NonNull
  public final AppCompatTextView ivTagName;

  @NonNull
  public final AppCompatTextView ivTagNameB;

  @NonNull
  public final AppCompatTextView ivTagNameSelect;

  @NonNull
  public final AppCompatImageView ivTimeIcon;

  @NonNull
  public final AppCompatImageView ivTimeIconB;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvGiftCount;

  @NonNull
  public final AppCompatTextView tvGiftLoveCount;

  @NonNull
  public final AppCompatTextView tvGiftLoveCountB;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNameB;

  @NonNull
  public final TextView tvGiftSend;

  @NonNull
  public final TextView tvGiftStar;

  @NonNull
  public final TextView tvGiftStarB;

  @NonNull
  public final TextView tvGiftStarSelected;

  @NonNull
  public final TextView tvTimeStar;

  @NonNull
  public final TextView tvTimeStarB;

  /**
   * Declared as plain View, like vGiftBg below, so bind applies no cast and any view type carrying
   * this id is accepted.
   */
  @NonNull
  public final View vBlueDiamondPlaceholder;

  @NonNull
  public final View vGiftBg;

  /**
   * Stores the views that bind has found and cast; it adds no checks of its own and is reached
   * only from bind.
   */
  private BizGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardTag,
      @NonNull CardView cardTagB, @NonNull CardView cardTagSelect,
      @NonNull ConstraintLayout clGiftRoot, @NonNull ConstraintLayout giftSelectedContainer,
      @NonNull ConstraintLayout giftUnselectedContainer,
      @NonNull ConstraintLayout giftUnselectedContainerB, @NonNull RoundRectImageView imgGiftIcon,
      @NonNull RoundRectImageView imgGiftIconB,
      @NonNull RoundRectImageView imgGiftIconSelected, @NonNull AppCompatImageView ivBlueDiamond,
      @NonNull AppCompatImageView ivBlueDiamondB, @NonNull AppCompatImageView ivBlueDiamondSelect,
      @NonNull AppCompatImageView ivGiftLove, @NonNull AppCompatImageView ivGiftLoveB,
      @NonNull AppCompatImageView ivGiftLoveLock, @NonNull AppCompatImageView ivGiftLoveLockB,
      @NonNull AppCompatTextView ivTagName, @NonNull AppCompatTextView ivTagNameB,
      @NonNull AppCompatTextView ivTagNameSelect, @NonNull AppCompatImageView ivTimeIcon,
      @NonNull AppCompatImageView ivTimeIconB, @NonNull Space space,
      @NonNull AppCompatTextView tvGiftCount, @NonNull AppCompatTextView tvGiftLoveCount,
      @NonNull AppCompatTextView tvGiftLoveCountB, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftNameB, @NonNull TextView tvGiftSend, @NonNull TextView tvGiftStar,
      @NonNull TextView tvGiftStarB, @NonNull TextView tvGiftStarSelected,
      @NonNull TextView tvTimeStar, @NonNull TextView tvTimeStarB,
      @NonNull View vBlueDiamondPlaceholder, @NonNull View vGiftBg) {
    this.rootView = rootView;
    this.cardTag = cardTag;
    this.cardTagB = cardTagB;
    this.cardTagSelect = cardTagSelect;
    this.clGiftRoot = clGiftRoot;
    this.giftSelectedContainer = giftSelectedContainer;
    this.giftUnselectedContainer = giftUnselectedContainer;
    this.giftUnselectedContainerB = giftUnselectedContainerB;
    this.imgGiftIcon = imgGiftIcon;
    this.imgGiftIconB = imgGiftIconB;
    this.imgGiftIconSelected = imgGiftIconSelected;
    this.ivBlueDiamond = ivBlueDiamond;
    this.ivBlueDiamondB = ivBlueDiamondB;
    this.ivBlueDiamondSelect = ivBlueDiamondSelect;
    this.ivGiftLove = ivGiftLove;
    this.ivGiftLoveB = ivGiftLoveB;
    this.ivGiftLoveLock = ivGiftLoveLock;
    this.ivGiftLoveLockB = ivGiftLoveLockB;
    this.ivTagName = ivTagName;
    this.ivTagNameB = ivTagNameB;
    this.ivTagNameSelect = ivTagNameSelect;
    this.ivTimeIcon = ivTimeIcon;
    this.ivTimeIconB = ivTimeIconB;
    this.space = space;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftLoveCount = tvGiftLoveCount;
    this.tvGiftLoveCountB = tvGiftLoveCountB;
    this.tvGiftName = tvGiftName;
    this.tvGiftNameB = tvGiftNameB;
    this.tvGiftSend = tvGiftSend;
    this.tvGiftStar = tvGiftStar;
    this.tvGiftStarB = tvGiftStarB;
    this.tvGiftStarSelected = tvGiftStarSelected;
    this.tvTimeStar = tvTimeStar;
    this.tvTimeStarB = tvTimeStarB;
    this.vBlueDiamondPlaceholder = vBlueDiamondPlaceholder;
    this.vGiftBg = vGiftBg;
  }

  /**
   * Returns the root passed to bind; when inflate ran with attachToParent false, this view is not
   * yet in any parent and the caller must add it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes have no parent to be turned
   * into layout params, and the view is left detached.
   */
  @NonNull
  public static BizGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is added with parent.addView; a
   * null parent fails there with a NullPointerException before bind runs.
   */
  @NonNull
  public static BizGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching: parent is used only to build
    // fitting layout params, and the returned view is the layout root itself rather than the
    // parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.biz_gift_item, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout, and addView
    // keeps the layout params built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with every required id among its descendants; a view of
   * the wrong type under a right id fails its cast with ClassCastException, while a missing id
   * leads to the report after the block.
   */
  @NonNull
  public static BizGiftItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Success returns from inside this block, so the code after it runs only when some check has
    // broken out.
    missingId: {
      // Each step first writes the id it is about to look up into id, so at any break the variable
      // names exactly the missing view; if card_tag and card_tag_b are found but card_tag_select
      // is not, id holds R.id.card_tag_select when the block is left.
      id = R.id.card_tag;
      CardView cardTag = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTag == null) {
        break missingId;
      }

      id = R.id.card_tag_b;
      CardView cardTagB = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTagB == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing, since
      // only the first missing one in this sequence is named.
      id = R.id.card_tag_select;
      CardView cardTagSelect = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardTagSelect == null) {
        break missingId;
      }

      // No lookup for the root: findChildViewById searches only below rootView, so the root's own
      // id would never match, and the root is cast instead. This cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout clGiftRoot = (ConstraintLayout) rootView;

      id = R.id.gift_selected_container;
      ConstraintLayout giftSelectedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftSelectedContainer == null) {
        break missingId;
      }

      id = R.id.gift_unselected_container;
      ConstraintLayout giftUnselectedContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftUnselectedContainer == null) {
        break missingId;
      }

      id = R.id.gift_unselected_container_b;
      ConstraintLayout giftUnselectedContainerB = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftUnselectedContainerB == null) {
        break missingId;
      }

      id = R.id.img_gift_icon;
      RoundRectImageView imgGiftIcon = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.img_gift_icon_b;
      RoundRectImageView imgGiftIconB = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIconB == null) {
        break missingId;
      }

      id = R.id.img_gift_icon_selected;
      RoundRectImageView imgGiftIconSelected = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGiftIconSelected == null) {
        break missingId;
      }

      id = R.id.iv_blue_diamond;
      AppCompatImageView ivBlueDiamond = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlueDiamond == null) {
        break missingId;
      }

      id = R.id.iv_blue_diamond_b;
      AppCompatImageView ivBlueDiamondB = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlueDiamondB == null) {
        break missingId;
      }

      id = R.id.iv_blue_diamond_select;
      AppCompatImageView ivBlueDiamondSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBlueDiamondSelect == null) {
        break missingId;
      }

      id = R.id.iv_gift_love;
      AppCompatImageView ivGiftLove = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftLove == null) {
        break missingId;
      }

      id = R.id.iv_gift_love_b;
      AppCompatImageView ivGiftLoveB = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftLoveB == null) {
        break missingId;
      }

      id = R.id.iv_gift_love_lock;
      AppCompatImageView ivGiftLoveLock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftLoveLock == null) {
        break missingId;
      }

      id = R.id.iv_gift_love_lock_b;
      AppCompatImageView ivGiftLoveLockB = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftLoveLockB == null) {
        break missingId;
      }

      id = R.id.iv_tag_name;
      AppCompatTextView ivTagName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivTagName == null) {
        break missingId;
      }

      id = R.id.iv_tag_name_b;
      AppCompatTextView ivTagNameB = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivTagNameB == null) {
        break missingId;
      }

      id = R.id.iv_tag_name_select;
      AppCompatTextView ivTagNameSelect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivTagNameSelect == null) {
        break missingId;
      }

      id = R.id.iv_time_icon;
      AppCompatImageView ivTimeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_time_icon_b;
      AppCompatImageView ivTimeIconB = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIconB == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      AppCompatTextView tvGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_love_count;
      AppCompatTextView tvGiftLoveCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_love_count_b;
      AppCompatTextView tvGiftLoveCountB = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftLoveCountB == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_name_b;
      TextView tvGiftNameB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNameB == null) {
        break missingId;
      }

      id = R.id.tv_gift_send;
      TextView tvGiftSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSend == null) {
        break missingId;
      }

      id = R.id.tv_gift_star;
      TextView tvGiftStar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftStar == null) {
        break missingId;
      }

      id = R.id.tv_gift_star_b;
      TextView tvGiftStarB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftStarB == null) {
        break missingId;
      }

      id = R.id.tv_gift_star_selected;
      TextView tvGiftStarSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftStarSelected == null) {
        break missingId;
      }

      id = R.id.tv_time_star;
      TextView tvTimeStar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStar == null) {
        break missingId;
      }

      id = R.id.tv_time_star_b;
      TextView tvTimeStarB = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStarB == null) {
        break missingId;
      }

      id = R.id.v_blue_diamond_placeholder;
      // The result is used without a cast, as the field is typed View.
      View vBlueDiamondPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vBlueDiamondPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_gift_bg;
      View vGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (vGiftBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the private
      // root and once as clGiftRoot.
      return new BizGiftItemBinding((ConstraintLayout) rootView, cardTag, cardTagB, cardTagSelect,
          clGiftRoot, giftSelectedContainer, giftUnselectedContainer, giftUnselectedContainerB,
          imgGiftIcon, imgGiftIconB, imgGiftIconSelected, ivBlueDiamond, ivBlueDiamondB,
          ivBlueDiamondSelect, ivGiftLove, ivGiftLoveB, ivGiftLoveLock, ivGiftLoveLockB, ivTagName,
          ivTagNameB, ivTagNameSelect, ivTimeIcon, ivTimeIconB, space, tvGiftCount, tvGiftLoveCount,
          tvGiftLoveCountB, tvGiftName, tvGiftNameB, tvGiftSend, tvGiftStar, tvGiftStarB,
          tvGiftStarSelected, tvTimeStar, tvTimeStarB, vBlueDiamondPlaceholder, vGiftBg);
    }
    // Reached only through a break; getResourceName turns the saved id into its full resource
    // name, so the message names the view rather than a bare number.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Java requires every path to return a value, and nothing here marks the call above as ending
    // the method; if that call returns, bind returns null.
    return null;
  }
}

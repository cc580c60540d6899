/*
 * Holds typed references to the views of the activity_my_coins layout, so callers can reach them
 * without doing their own lookups. Instances come only from bind, which both inflate overloads
 * call after inflating the layout. bind looks up each required id under the root in a fixed order
 * and stops at the first one that is missing, reporting that id by its resource name. The root
 * must be a ConstraintLayout, and the gift-bag area is exposed as a nested binding rather than a
 * plain view. All fields are final and set once, so a binding stays tied to the one view tree it
 * was built from.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class ActivityMyCoinsBinding implements ViewBinding {
  /**
   * Layout root handed to bind. It is kept private and exposed through getRoot, and because bind
   * casts it, the root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding object for the included gift-bag layout, built from the view found under R.id.giftBag,
   * rather than that view itself.
   */
  @NonNull
  public final LayoutSuperGiftBagBinding giftBag;

  @NonNull
  public final Group groupSvip;

  @NonNull
  public final Group groupTab;

  @NonNull
  public final ImageView imgMbeanIcon;

  @NonNull
  public final AppCompatImageView ivSvipBg;

  @NonNull
  public final AppCompatImageView ivSvipCurrency;

  @NonNull
  public final AppCompatImageView ivSvipLevel;

  @NonNull
  public final AppCompatImageView ivTabLeft;

  @NonNull
  public final AppCompatImageView ivTabRight;

  @NonNull
  public final ConstraintLayout mbeanContainer;

  @NonNull
  public final Space spaceRight6;

  @NonNull
  public final Space spaceTab;

  @NonNull
  public final Space spaceTop1;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final GradientTextView tvMbeanValue;

  @NonNull
  public final AppCompatTextView tvSvipNextLevel;

  @NonNull
  public final AppCompatTextView tvSvipNextLevelCount;

  @NonNull
  public final AppCompatTextView tvSvipRecharge;

  @NonNull
  public final AppCompatImageView tvSvipRightArrow;

  @NonNull
  public final AppCompatTextView tvTabLeft;

  @NonNull
  public final AppCompatTextView tvTabRight;

  @NonNull
  public final AppCompatTextView tvTabRightPlaceholder;

  /**
   * These three click and dot entries are typed as plain View, so bind applies no cast and any
   * view class with the matching id is accepted.
   */
  @NonNull
  public final View vClickLeft;

  @NonNull
  public final View vClickRight;

  @NonNull
  public final View vSuperGiftDot;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityMyCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSuperGiftBagBinding giftBag, @NonNull Group groupSvip, @NonNull Group groupTab,
      @NonNull ImageView imgMbeanIcon, @NonNull AppCompatImageView ivSvipBg,
      @NonNull AppCompatImageView ivSvipCurrency, @NonNull AppCompatImageView ivSvipLevel,
      @NonNull AppCompatImageView ivTabLeft, @NonNull AppCompatImageView ivTabRight,
      @NonNull ConstraintLayout mbeanContainer, @NonNull Space spaceRight6, @NonNull Space spaceTab,
      @NonNull Space spaceTop1, @NonNull TextView titleTV, @NonNull TopBarView topBar,
      @NonNull GradientTextView tvMbeanValue, @NonNull AppCompatTextView tvSvipNextLevel,
      @NonNull AppCompatTextView tvSvipNextLevelCount, @NonNull AppCompatTextView tvSvipRecharge,
      @NonNull AppCompatImageView tvSvipRightArrow, @NonNull AppCompatTextView tvTabLeft,
      @NonNull AppCompatTextView tvTabRight, @NonNull AppCompatTextView tvTabRightPlaceholder,
      @NonNull View vClickLeft, @NonNull View vClickRight, @NonNull View vSuperGiftDot,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.giftBag = giftBag;
    this.groupSvip = groupSvip;
    this.groupTab = groupTab;
    this.imgMbeanIcon = imgMbeanIcon;
    this.ivSvipBg = ivSvipBg;
    this.ivSvipCurrency = ivSvipCurrency;
    this.ivSvipLevel = ivSvipLevel;
    this.ivTabLeft = ivTabLeft;
    this.ivTabRight = ivTabRight;
    this.mbeanContainer = mbeanContainer;
    this.spaceRight6 = spaceRight6;
    this.spaceTab = spaceTab;
    this.spaceTop1 = spaceTop1;
    this.titleTV = titleTV;
    this.topBar = topBar;
    this.tvMbeanValue = tvMbeanValue;
    this.tvSvipNextLevel = tvSvipNextLevel;
    this.tvSvipNextLevelCount = tvSvipNextLevelCount;
    this.tvSvipRecharge = tvSvipRecharge;
    this.tvSvipRightArrow = tvSvipRightArrow;
    this.tvTabLeft = tvTabLeft;
    this.tvTabRight = tvTabRight;
    this.tvTabRightPlaceholder = tvTabRightPlaceholder;
    this.vClickLeft = vClickLeft;
    this.vClickRight = vClickRight;
    this.vSuperGiftDot = vSuperGiftDot;
    this.vpContent = vpContent;
  }

  /**
   * Returns the same root view that bind received, without any new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and does not attach, so the caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityMyCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityMyCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is always
    // false here. With false, inflate returns the layout's own root rather than the parent, so
    // bind receives the right view in both cases.
    View root = inflater.inflate(R.layout.activity_my_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view fails here even though the root may already
    // be added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoinsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the error.
    int id;
    // Labelled block: each failed lookup breaks out past the constructor call to the error path,
    // with id still holding the id that was not found. The success path returns from inside the
    // block.
    missingId: {
      id = R.id.giftBag;
      // findChildViewById searches below rootView, so these ids must belong to descendants, not to
      // the root itself.
      View giftBag = ViewBindings.findChildViewById(rootView, id);
      if (giftBag == null) {
        break missingId;
      }
      // The included view is bound with its own binding class right away, before any of the
      // remaining ids are checked.
      LayoutSuperGiftBagBinding binding_giftBag = LayoutSuperGiftBagBinding.bind(giftBag);

      id = R.id.group_svip;
      // A view with this id but of another class fails the cast with ClassCastException rather
      // than taking the missing-id path. A null result passes the cast and is caught by the check.
      Group groupSvip = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSvip == null) {
        break missingId;
      }

      id = R.id.group_tab;
      Group groupTab = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTab == null) {
        break missingId;
      }

      id = R.id.img_mbean_icon;
      ImageView imgMbeanIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMbeanIcon == null) {
        break missingId;
      }

      id = R.id.iv_svip_bg;
      AppCompatImageView ivSvipBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSvipBg == null) {
        break missingId;
      }

      id = R.id.iv_svip_currency;
      AppCompatImageView ivSvipCurrency = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSvipCurrency == null) {
        break missingId;
      }

      id = R.id.iv_svip_level;
      AppCompatImageView ivSvipLevel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSvipLevel == null) {
        break missingId;
      }

      id = R.id.iv_tab_left;
      AppCompatImageView ivTabLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTabLeft == null) {
        break missingId;
      }

      id = R.id.iv_tab_right;
      AppCompatImageView ivTabRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTabRight == null) {
        break missingId;
      }

      id = R.id.mbean_container;
      ConstraintLayout mbeanContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mbeanContainer == null) {
        break missingId;
      }

      id = R.id.space_right_6;
      Space spaceRight6 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceRight6 == null) {
        break missingId;
      }

      id = R.id.space_tab;
      Space spaceTab = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceTab == null) {
        break missingId;
      }

      id = R.id.space_top_1;
      Space spaceTop1 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceTop1 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // TopBarView and GradientTextView are project view classes, so the layout must declare these
      // classes or subclasses of them for the casts to succeed.
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_mbean_value;
      GradientTextView tvMbeanValue = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMbeanValue == null) {
        break missingId;
      }

      id = R.id.tv_svip_next_level;
      AppCompatTextView tvSvipNextLevel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSvipNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_svip_next_level_count;
      AppCompatTextView tvSvipNextLevelCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSvipNextLevelCount == null) {
        break missingId;
      }

      id = R.id.tv_svip_recharge;
      AppCompatTextView tvSvipRecharge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSvipRecharge == null) {
        break missingId;
      }

      id = R.id.tv_svip_right_arrow;
      AppCompatImageView tvSvipRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvSvipRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_tab_left;
      AppCompatTextView tvTabLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabLeft == null) {
        break missingId;
      }

      id = R.id.tv_tab_right;
      AppCompatTextView tvTabRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabRight == null) {
        break missingId;
      }

      id = R.id.tv_tab_right_placeholder;
      AppCompatTextView tvTabRightPlaceholder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabRightPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_click_left;
      View vClickLeft = ViewBindings.findChildViewById(rootView, id);
      if (vClickLeft == null) {
        break missingId;
      }

      id = R.id.v_click_right;
      View vClickRight = ViewBindings.findChildViewById(rootView, id);
      if (vClickRight == null) {
        break missingId;
      }

      id = R.id.v_super_gift_dot;
      View vSuperGiftDot = ViewBindings.findChildViewById(rootView, id);
      if (vSuperGiftDot == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // This is the last lookup; reaching the constructor means all 27 child ids were found.
      ViewPager2 vpContent = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException at this point even when every child is present.
      return new ActivityMyCoinsBinding((ConstraintLayout) rootView, binding_giftBag, groupSvip,
          groupTab, imgMbeanIcon, ivSvipBg, ivSvipCurrency, ivSvipLevel, ivTabLeft, ivTabRight,
          mbeanContainer, spaceRight6, spaceTab, spaceTop1, titleTV, topBar, tvMbeanValue,
          tvSvipNextLevel, tvSvipNextLevelCount, tvSvipRecharge, tvSvipRightArrow, tvTabLeft,
          tvTabRight, tvTabRightPlaceholder, vClickLeft, vClickRight, vSuperGiftDot, vpContent);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so a missing
    // group_tab, for example, is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java requires a return here because the compiler treats the helper call as one that may
    // complete normally.
    return null;
  }
}

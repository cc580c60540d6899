/*
 * Gives typed access to the views of the biz_gift_item_1 layout, whose root is a ConstraintLayout.
 * Either inflate overload inflates that layout and passes the root to bind, while bind on its own
 * wraps a view inflated elsewhere. bind looks up eighteen children in a fixed order, stops at the
 * first one that is absent and reports it by resource name. The private constructor stores them
 * only when all are present, so the public fields never hold null. The root is kept both as
 * rootView and as clGiftItem.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizGiftItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions against the views it references
   * and draws nothing itself.
   */
  @NonNull
  public final Barrier bizBarrierGiftIcon;

  /**
   * The three Space fields are empty spacer views, but they are bound like the rest, so removing
   * one from the layout makes bind fail.
   */
  @NonNull
  public final Space bizSpaceBigIcon;

  @NonNull
  public final Space bizSpaceGiftName;

  @NonNull
  public final Space bizSpaceIcon;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View bizVGiftBg;

  /**
   * Not a child view: bind sets it to the cast root, so it is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout clGiftItem;

  @NonNull
  public final AppCompatImageView imgGiftIcon;

  @NonNull
  public final AppCompatImageView imgGiftSelectBigIcon;

  @NonNull
  public final AppCompatImageView ivBlueDiamond;

  @NonNull
  public final AppCompatImageView ivGiftLove;

  @NonNull
  public final AppCompatImageView ivGiftLoveLock;

  /**
   * Holds an AppCompatTextView, not an image view, so text setters apply to it.
   */
  @NonNull
  public final AppCompatTextView ivTagName;

  @NonNull
  public final AppCompatImageView ivTimeIcon;

  @NonNull
  public final AppCompatTextView tvGiftCount;

  @NonNull
  public final AppCompatTextView tvGiftLoveCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftSend;

  @NonNull
  public final TextView tvGiftStar;

  @NonNull
  public final AppCompatTextView tvTimeStar;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private BizGiftItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bizBarrierGiftIcon, @NonNull Space bizSpaceBigIcon,
      @NonNull Space bizSpaceGiftName, @NonNull Space bizSpaceIcon, @NonNull View bizVGiftBg,
      @NonNull ConstraintLayout clGiftItem, @NonNull AppCompatImageView imgGiftIcon,
      @NonNull AppCompatImageView imgGiftSelectBigIcon, @NonNull AppCompatImageView ivBlueDiamond,
      @NonNull AppCompatImageView ivGiftLove, @NonNull AppCompatImageView ivGiftLoveLock,
      @NonNull AppCompatTextView ivTagName, @NonNull AppCompatImageView ivTimeIcon,
      @NonNull AppCompatTextView tvGiftCount, @NonNull AppCompatTextView tvGiftLoveCount,
      @NonNull TextView tvGiftName, @NonNull TextView tvGiftSend, @NonNull TextView tvGiftStar,
      @NonNull AppCompatTextView tvTimeStar) {
    this.rootView = rootView;
    this.bizBarrierGiftIcon = bizBarrierGiftIcon;
    this.bizSpaceBigIcon = bizSpaceBigIcon;
    this.bizSpaceGiftName = bizSpaceGiftName;
    this.bizSpaceIcon = bizSpaceIcon;
    this.bizVGiftBg = bizVGiftBg;
    this.clGiftItem = clGiftItem;
    this.imgGiftIcon = imgGiftIcon;
    this.imgGiftSelectBigIcon = imgGiftSelectBigIcon;
    this.ivBlueDiamond = ivBlueDiamond;
    this.ivGiftLove = ivGiftLove;
    this.ivGiftLoveLock = ivGiftLoveLock;
    this.ivTagName = ivTagName;
    this.ivTimeIcon = ivTimeIcon;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftLoveCount = tvGiftLoveCount;
    this.tvGiftName = tvGiftName;
    this.tvGiftSend = tvGiftSend;
    this.tvGiftStar = tvGiftStar;
    this.tvTimeStar = tvTimeStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizGiftItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizGiftItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params, and the
    // explicit addView below does any attaching. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.biz_gift_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with the
    // view already inside parent.
    return bind(root);
  }

  @NonNull
  public static BizGiftItem1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id naming that view, so the first absent
    // view in this order is reported. For example, if both tv_gift_count and tv_time_star are
    // missing, only tv_gift_count is reported.
    missingId: {
      id = R.id.biz_barrier_gift_icon;
      // findChildViewById searches beneath rootView, not rootView itself, and gives null when
      // nothing there has the id.
      Barrier bizBarrierGiftIcon = ViewBindings.findChildViewById(rootView, R.id.biz_barrier_gift_icon);
      if (bizBarrierGiftIcon == null) {
        break missingId;
      }

      id = R.id.biz_space_big_icon;
      Space bizSpaceBigIcon = ViewBindings.findChildViewById(rootView, R.id.biz_space_big_icon);
      if (bizSpaceBigIcon == null) {
        break missingId;
      }

      id = R.id.biz_space_gift_name;
      Space bizSpaceGiftName = ViewBindings.findChildViewById(rootView, R.id.biz_space_gift_name);
      if (bizSpaceGiftName == null) {
        break missingId;
      }

      id = R.id.biz_space_icon;
      Space bizSpaceIcon = ViewBindings.findChildViewById(rootView, R.id.biz_space_icon);
      if (bizSpaceIcon == null) {
        break missingId;
      }

      id = R.id.biz_v_gift_bg;
      View bizVGiftBg = ViewBindings.findChildViewById(rootView, R.id.biz_v_gift_bg);
      if (bizVGiftBg == null) {
        break missingId;
      }

      // The cast of the root is unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first five lookups have succeeded.
      ConstraintLayout clGiftItem = (ConstraintLayout) rootView;

      id = R.id.img_gift_icon;
      AppCompatImageView imgGiftIcon = ViewBindings.findChildViewById(rootView, R.id.img_gift_icon);
      if (imgGiftIcon == null) {
        break missingId;
      }

      id = R.id.img_gift_select_big_icon;
      AppCompatImageView imgGiftSelectBigIcon = ViewBindings.findChildViewById(rootView, R.id.img_gift_select_big_icon);
      if (imgGiftSelectBigIcon == null) {
        break missingId;
      }

      id = R.id.iv_blue_diamond;
      AppCompatImageView ivBlueDiamond = ViewBindings.findChildViewById(rootView, R.id.iv_blue_diamond);
      if (ivBlueDiamond == null) {
        break missingId;
      }

      id = R.id.iv_gift_love;
      AppCompatImageView ivGiftLove = ViewBindings.findChildViewById(rootView, R.id.iv_gift_love);
      if (ivGiftLove == null) {
        break missingId;
      }

      id = R.id.iv_gift_love_lock;
      AppCompatImageView ivGiftLoveLock = ViewBindings.findChildViewById(rootView, R.id.iv_gift_love_lock);
      if (ivGiftLoveLock == null) {
        break missingId;
      }

      id = R.id.iv_tag_name;
      AppCompatTextView ivTagName = ViewBindings.findChildViewById(rootView, R.id.iv_tag_name);
      if (ivTagName == null) {
        break missingId;
      }

      id = R.id.iv_time_icon;
      AppCompatImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_time_icon);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      AppCompatTextView tvGiftCount = ViewBindings.findChildViewById(rootView, R.id.tv_gift_count);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_love_count;
      AppCompatTextView tvGiftLoveCount = ViewBindings.findChildViewById(rootView, R.id.tv_gift_love_count);
      if (tvGiftLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, R.id.tv_gift_name);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_send;
      TextView tvGiftSend = ViewBindings.findChildViewById(rootView, R.id.tv_gift_send);
      if (tvGiftSend == null) {
        break missingId;
      }

      id = R.id.tv_gift_star;
      TextView tvGiftStar = ViewBindings.findChildViewById(rootView, R.id.tv_gift_star);
      if (tvGiftStar == null) {
        break missingId;
      }

      id = R.id.tv_time_star;
      AppCompatTextView tvTimeStar = ViewBindings.findChildViewById(rootView, R.id.tv_time_star);
      if (tvTimeStar == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, so both this argument and clGiftItem refer to
      // the root.
      return new BizGiftItem1Binding((ConstraintLayout) rootView, bizBarrierGiftIcon,
          bizSpaceBigIcon, bizSpaceGiftName, bizSpaceIcon, bizVGiftBg, clGiftItem, imgGiftIcon,
          imgGiftSelectBigIcon, ivBlueDiamond, ivGiftLove, ivGiftLoveLock, ivTagName, ivTimeIcon,
          tvGiftCount, tvGiftLoveCount, tvGiftName, tvGiftSend, tvGiftStar, tvTimeStar);
    }
    // getResourceName gives the package:type/entry form, so an absent iv_time_icon yields a
    // message ending in id/iv_time_icon.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}

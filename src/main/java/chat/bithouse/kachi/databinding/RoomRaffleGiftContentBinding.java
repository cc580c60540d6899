/*
 * Binds the views of the room_raffle_gift_content layout to typed fields so callers can reach them
 * without their own lookups. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each required child by id in a fixed order and builds the object only when every
 * lookup finds a view. The first id that finds nothing is turned into a "Missing required view
 * with ID" message built from its resource name. Fields are final and set once in the private
 * constructor, so a binding always refers to the views of one inflated tree.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class RoomRaffleGiftContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout object as rootView: bind passes the root view into both slots, so
   * this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRaffleGiftContent;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivGiftIcon;

  @NonNull
  public final AppCompatImageView ivGoldIcon;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvGiftGold;

  @NonNull
  public final GradientTextView tvGoldCount;

  @NonNull
  public final AppCompatTextView tvNickname;

  private RoomRaffleGiftContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRaffleGiftContent,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivGiftIcon,
      @NonNull AppCompatImageView ivGoldIcon, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvGiftGold, @NonNull GradientTextView tvGoldCount,
      @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRaffleGiftContent = clRaffleGiftContent;
    this.ivBg = ivBg;
    this.ivGiftIcon = ivGiftIcon;
    this.ivGoldIcon = ivGoldIcon;
    this.tvContent = tvContent;
    this.tvGiftGold = tvGiftGold;
    this.tvGoldCount = tvGoldCount;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRaffleGiftContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRaffleGiftContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for the root from parent, while the returned view stays the layout root rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.room_raffle_gift_content, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRaffleGiftContentBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // The root itself stands for cl_content, so it is not looked up; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException before any child is checked.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Each step stores the id before the lookup, so when a lookup returns null the value left in
      // id is the one that was missing; with two missing views only the earlier one in this order
      // is reported.
      id = R.id.cl_raffle_gift_content;
      // findChildViewById searches the views below rootView, so a view nested deeper than a direct
      // child still counts; the cast throws ClassCastException if the view under that id has
      // another type.
      ConstraintLayout clRaffleGiftContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRaffleGiftContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      AppCompatImageView ivGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_gold_icon;
      AppCompatImageView ivGoldIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoldIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_gold;
      AppCompatTextView tvGiftGold = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_count;
      GradientTextView tvGoldCount = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so every @NonNull field gets a
      // non-null value.
      return new RoomRaffleGiftContentBinding((ConstraintLayout) rootView, clContent,
          clRaffleGiftContent, ivBg, ivGiftIcon, ivGoldIcon, tvContent, tvGiftGold, tvGoldCount,
          tvNickname);
    }
    // getResourceName turns the numeric id into its resource name, so a missing tv_nickname is
    // reported by name rather than as an integer.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Java requires a return after the helper call, as it does not treat a method call as ending
    // the path; the null is returned only if that call comes back normally.
    return null;
  }
}

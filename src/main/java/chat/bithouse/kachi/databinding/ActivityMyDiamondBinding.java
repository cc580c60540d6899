/*
 * Holds typed references to the views of the activity_my_diamond layout; bind builds it after
 * either inflate overload inflates that layout. bind checks twelve child ids in a fixed order and
 * goes to the error path at the first missing one, naming it by resource name. clDiamondRoot is
 * the root view itself rather than a looked-up child. So the root must be a ConstraintLayout, and
 * it is reachable both through getRoot and through that field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityMyDiamondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root without any lookup.
   */
  @NonNull
  public final ConstraintLayout clDiamondRoot;

  @NonNull
  public final AppCompatTextView diamondTV;

  @NonNull
  public final AppCompatTextView diamondTVPlaceholder;

  @NonNull
  public final Group groupWithdraw;

  @NonNull
  public final ImageView imgMbeanIcon;

  @NonNull
  public final AppCompatImageView ivWithdrawRightArrow;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final Space spaceWithdrawLeft;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final AppCompatTextView tvWithdraw;

  @NonNull
  public final ConstraintLayout ucoinContainer;

  @NonNull
  public final View vWithdrawBg;

  /**
   * Only bind calls this, and it passes the root twice: once as the private rootView and once as
   * clDiamondRoot.
   */
  private ActivityMyDiamondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDiamondRoot, @NonNull AppCompatTextView diamondTV,
      @NonNull AppCompatTextView diamondTVPlaceholder, @NonNull Group groupWithdraw,
      @NonNull ImageView imgMbeanIcon, @NonNull AppCompatImageView ivWithdrawRightArrow,
      @NonNull RecyclerView mList, @NonNull Space spaceWithdrawLeft, @NonNull TextView titleTV,
      @NonNull TopBarView topBar, @NonNull AppCompatTextView tvWithdraw,
      @NonNull ConstraintLayout ucoinContainer, @NonNull View vWithdrawBg) {
    this.rootView = rootView;
    this.clDiamondRoot = clDiamondRoot;
    this.diamondTV = diamondTV;
    this.diamondTVPlaceholder = diamondTVPlaceholder;
    this.groupWithdraw = groupWithdraw;
    this.imgMbeanIcon = imgMbeanIcon;
    this.ivWithdrawRightArrow = ivWithdrawRightArrow;
    this.mList = mList;
    this.spaceWithdrawLeft = spaceWithdrawLeft;
    this.titleTV = titleTV;
    this.topBar = topBar;
    this.tvWithdraw = tvWithdraw;
    this.ucoinContainer = ucoinContainer;
    this.vWithdrawBg = vWithdrawBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that inflate returns the layout's own root rather than parent.
    // Attaching, if requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDiamondBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the error.
    int id;
    // On any failed lookup, the break skips the return below and leaves id set to the missing
    // view's id.
    missingId: {
      // This cast happens before any lookup, so a root of another class fails with
      // ClassCastException before any missing child is reported. This entry can never take the
      // missing-id path.
      ConstraintLayout clDiamondRoot = (ConstraintLayout) rootView;

      id = R.id.diamondTV;
      AppCompatTextView diamondTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (diamondTV == null) {
        break missingId;
      }

      id = R.id.diamondTVPlaceholder;
      AppCompatTextView diamondTVPlaceholder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (diamondTVPlaceholder == null) {
        break missingId;
      }

      id = R.id.group_withdraw;
      Group groupWithdraw = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupWithdraw == null) {
        break missingId;
      }

      id = R.id.img_mbean_icon;
      ImageView imgMbeanIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMbeanIcon == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_right_arrow;
      AppCompatImageView ivWithdrawRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWithdrawRightArrow == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      id = R.id.space_withdraw_left;
      Space spaceWithdrawLeft = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceWithdrawLeft == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // R.id.tv_Withdraw must match the layout's id spelling exactly, including the capital W,
      // even though the field is named tvWithdraw.
      id = R.id.tv_Withdraw;
      AppCompatTextView tvWithdraw = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.ucoin_container;
      ConstraintLayout ucoinContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ucoinContainer == null) {
        break missingId;
      }

      id = R.id.v_withdraw_bg;
      View vWithdrawBg = ViewBindings.findChildViewById(rootView, id);
      if (vWithdrawBg == null) {
        break missingId;
      }

      return new ActivityMyDiamondBinding((ConstraintLayout) rootView, clDiamondRoot, diamondTV,
          diamondTVPlaceholder, groupWithdraw, imgMbeanIcon, ivWithdrawRightArrow, mList,
          spaceWithdrawLeft, titleTV, topBar, tvWithdraw, ucoinContainer, vWithdrawBg);
    }
    // Reached only through a break, so id always holds one of the ids looked up above when its
    // resource name is fetched for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Needed because the compiler treats the helper call as one that may complete normally.
    return null;
  }
}

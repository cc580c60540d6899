/*
 * View binding for one anchor row in the gift panel. It holds the portrait image, a select icon
 * and a selected-state view. The inflate overloads create the row, optionally attach it, and pass
 * it to bind. bind resolves three child IDs in order and stops at the first one absent, naming it
 * in the failure message.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class BizGiftAnchorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView imgPortrait;

  @NonNull
  public final AppCompatImageView ivAnchorSelect;

  @NonNull
  public final View vAnchorSelected;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null.
   */
  private BizGiftAnchorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView imgPortrait, @NonNull AppCompatImageView ivAnchorSelect,
      @NonNull View vAnchorSelected) {
    this.rootView = rootView;
    this.imgPortrait = imgPortrait;
    this.ivAnchorSelect = ivAnchorSelect;
    this.vAnchorSelected = vAnchorSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizGiftAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizGiftAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the row itself. Adding it to parent afterwards has
    // the same effect as attaching, but bind still gets the row.
    View root = inflater.inflate(R.layout.biz_gift_anchor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizGiftAnchorItemBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, and id then records which view was missing.
    missingId: {
      id = R.id.img_portrait;
      // The cast expects the img_portrait element to be a RoundRectImageView.
      RoundRectImageView imgPortrait = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPortrait == null) {
        break missingId;
      }

      id = R.id.iv_anchor_select;
      AppCompatImageView ivAnchorSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorSelect == null) {
        break missingId;
      }

      // Third and last lookup. Reaching the return below means all three were found.
      id = R.id.v_anchor_selected;
      View vAnchorSelected = ViewBindings.findChildViewById(rootView, id);
      if (vAnchorSelected == null) {
        break missingId;
      }

      // The row root is cast to ConstraintLayout.
      return new BizGiftAnchorItemBinding((ConstraintLayout) rootView, imgPortrait,
          ivAnchorSelect, vAnchorSelected);
    }
    // getResourceName gives a readable name for the missing ID, which goes into the message passed
    // to throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

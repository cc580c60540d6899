/*
 * Bundles the root of the dialog_no_reached_wealth layout with six required child views. bind
 * checks the same IDs as DialogNoReachedSvipBinding except tv_svip_title, so one layout may share
 * those entries with the other. inflate builds the tree, and bind looks up every child, returning
 * a binding only when all six are present. The fields are final and point into the single view
 * tree passed to bind.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogNoReachedWealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSvipContent;

  @NonNull
  public final AppCompatImageView ivContentTopBg;

  @NonNull
  public final AppCompatImageView ivNoReachedClose;

  @NonNull
  public final AppCompatImageView ivSvipMedal;

  @NonNull
  public final AppCompatTextView tvJumpSvip;

  @NonNull
  public final AppCompatTextView tvSvipMsg;

  private DialogNoReachedWealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSvipContent, @NonNull AppCompatImageView ivContentTopBg,
      @NonNull AppCompatImageView ivNoReachedClose, @NonNull AppCompatImageView ivSvipMedal,
      @NonNull AppCompatTextView tvJumpSvip, @NonNull AppCompatTextView tvSvipMsg) {
    this.rootView = rootView;
    this.cardSvipContent = cardSvipContent;
    this.ivContentTopBg = ivContentTopBg;
    this.ivNoReachedClose = ivNoReachedClose;
    this.ivSvipMedal = ivSvipMedal;
    this.tvJumpSvip = tvJumpSvip;
    this.tvSvipMsg = tvSvipMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoReachedWealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoReachedWealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView runs only for attachToParent true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_no_reached_wealth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoReachedWealthBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves the block with id naming that view. Because checks run from
    // card_svip_content to tv_svip_msg, the first absent view in that order is the one reported.
    missingId: {
      id = R.id.card_svip_content;
      CardView cardSvipContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSvipContent == null) {
        break missingId;
      }

      id = R.id.iv_content_top_bg;
      // The cast assumes the layout declares an AppCompatImageView under this ID; another class
      // fails with ClassCastException before the null check runs.
      AppCompatImageView ivContentTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContentTopBg == null) {
        break missingId;
      }

      id = R.id.iv_no_reached_close;
      AppCompatImageView ivNoReachedClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoReachedClose == null) {
        break missingId;
      }

      id = R.id.iv_svip_medal;
      AppCompatImageView ivSvipMedal = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSvipMedal == null) {
        break missingId;
      }

      id = R.id.tv_jump_svip;
      AppCompatTextView tvJumpSvip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJumpSvip == null) {
        break missingId;
      }

      id = R.id.tv_svip_msg;
      AppCompatTextView tvSvipMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSvipMsg == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root must be a ConstraintLayout for
      // this cast.
      return new DialogNoReachedWealthBinding((ConstraintLayout) rootView, cardSvipContent,
          ivContentTopBg, ivNoReachedClose, ivSvipMedal, tvJumpSvip, tvSvipMsg);
    }
    // The numeric ID is turned into its resource name, so the message shows a readable identifier
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

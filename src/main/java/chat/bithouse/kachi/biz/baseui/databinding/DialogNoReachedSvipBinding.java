/*
 * Bundles the root of the dialog_no_reached_svip layout with seven required child views: a
 * CardView, three AppCompatImageViews, two AppCompatTextViews and one plain TextView. inflate
 * builds the layout and hands the root to bind. bind looks up each child in a fixed order and
 * either returns a filled binding or reports the first ID it could not find. All fields are final,
 * and getRoot returns the same ConstraintLayout that bind was given.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import unnamed.ThrowHelperAdapter;

public final class DialogNoReachedSvipBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvSvipTitle;

  private DialogNoReachedSvipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSvipContent, @NonNull AppCompatImageView ivContentTopBg,
      @NonNull AppCompatImageView ivNoReachedClose, @NonNull AppCompatImageView ivSvipMedal,
      @NonNull AppCompatTextView tvJumpSvip, @NonNull AppCompatTextView tvSvipMsg,
      @NonNull TextView tvSvipTitle) {
    this.rootView = rootView;
    this.cardSvipContent = cardSvipContent;
    this.ivContentTopBg = ivContentTopBg;
    this.ivNoReachedClose = ivNoReachedClose;
    this.ivSvipMedal = ivSvipMedal;
    this.tvJumpSvip = tvJumpSvip;
    this.tvSvipMsg = tvSvipMsg;
    this.tvSvipTitle = tvSvipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoReachedSvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoReachedSvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true. In
    // that case parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.dialog_no_reached_svip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoReachedSvipBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early is the only route to the error below. id is updated before
    // every lookup, so it always names the view that failed.
    missingId: {
      id = R.id.card_svip_content;
      CardView cardSvipContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSvipContent == null) {
        break missingId;
      }

      id = R.id.iv_content_top_bg;
      // A view under this ID that is not an AppCompatImageView throws ClassCastException here.
      // That is a different failure from the null check that follows.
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

      id = R.id.tv_svip_title;
      TextView tvSvipTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSvipTitle == null) {
        break missingId;
      }

      // Runs only after all seven children were found; a root of a type other than
      // ConstraintLayout throws ClassCastException at this cast.
      return new DialogNoReachedSvipBinding((ConstraintLayout) rootView, cardSvipContent,
          ivContentTopBg, ivNoReachedClose, ivSvipMedal, tvJumpSvip, tvSvipMsg, tvSvipTitle);
    }
    // For example, if card_svip_content is found but iv_content_top_bg is absent, id still holds
    // R.id.iv_content_top_bg here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

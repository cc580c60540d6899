/*
 * Gives typed access to the sixteen children of the dialog_deco_avatar layout under its
 * RelativeLayout root. These are eight TextViews, a CircleImageView, an ImageView, two
 * LinearLayouts, two ConstraintLayouts, an SVGAImageView from the svgaplayer library and one plain
 * View. Building goes inflate, then bind, then the private constructor; bind checks the children
 * one at a time in id-name order and stops at the first absent one. A binding is created only when
 * all sixteen are present, so callers can use the public fields without null checks. The tree must
 * match both the ids and the declared view types, because lookup results are cast.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class DialogDecoAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avatarFrameNameTV;

  /**
   * CircleImageView comes from the project's round package; bind casts to it, so the layout must
   * declare avatarIV with that class or a subclass.
   */
  @NonNull
  public final CircleImageView avatarIV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView coinsDescTV;

  @NonNull
  public final TextView coinsTV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final LinearLayout contentLL;

  /**
   * Typed as the svgaplayer SVGAImageView; a plain ImageView under mSVGAImage would fail the cast
   * in bind.
   */
  @NonNull
  public final SVGAImageView mSVGAImage;

  /**
   * Declared as View, so bind accepts any view type under preView without a cast.
   */
  @NonNull
  public final View preView;

  /**
   * A ConstraintLayout, not a LinearLayout; the cast in bind depends on this type.
   */
  @NonNull
  public final ConstraintLayout priceLL;

  @NonNull
  public final LinearLayout topLL;

  @NonNull
  public final TextView validityDescTV;

  @NonNull
  public final TextView validityTV;

  @NonNull
  public final TextView wayDescTV;

  @NonNull
  public final ConstraintLayout wayLL;

  @NonNull
  public final TextView wayTV;

  /**
   * Parameters follow the field order, which is by id name. Adding a child means changing the
   * field, this list, the lookup in bind and the constructor call there, keeping positions
   * aligned.
   */
  private DialogDecoAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avatarFrameNameTV, @NonNull CircleImageView avatarIV,
      @NonNull ImageView closeIV, @NonNull TextView coinsDescTV, @NonNull TextView coinsTV,
      @NonNull TextView confirmTV, @NonNull LinearLayout contentLL, @NonNull SVGAImageView mSVGAImage,
      @NonNull View preView, @NonNull ConstraintLayout priceLL, @NonNull LinearLayout topLL,
      @NonNull TextView validityDescTV, @NonNull TextView validityTV, @NonNull TextView wayDescTV,
      @NonNull ConstraintLayout wayLL, @NonNull TextView wayTV) {
    this.rootView = rootView;
    this.avatarFrameNameTV = avatarFrameNameTV;
    this.avatarIV = avatarIV;
    this.closeIV = closeIV;
    this.coinsDescTV = coinsDescTV;
    this.coinsTV = coinsTV;
    this.confirmTV = confirmTV;
    this.contentLL = contentLL;
    this.mSVGAImage = mSVGAImage;
    this.preView = preView;
    this.priceLL = priceLL;
    this.topLL = topLL;
    this.validityDescTV = validityDescTV;
    this.validityTV = validityTV;
    this.wayDescTV = wayDescTV;
    this.wayLL = wayLL;
    this.wayTV = wayTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogDecoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDecoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attachToRoot false, which only shapes the root's
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_deco_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The sixteen lookups run in declaration order, so when closeIV and wayTV are both missing,
   * closeIV is the one reported.
   */
  public static DialogDecoAvatarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Assigning id before the lookup keeps it pointing at the child whose check triggered the
      // break.
      id = R.id.avatarFrameNameTV;
      TextView avatarFrameNameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.avatarFrameNameTV);
      if (avatarFrameNameTV == null) {
        break missingId;
      }

      id = R.id.avatarIV;
      CircleImageView avatarIV = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatarIV);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.coinsDescTV;
      TextView coinsDescTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.coinsDescTV);
      if (coinsDescTV == null) {
        break missingId;
      }

      id = R.id.coinsTV;
      TextView coinsTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.coinsTV);
      if (coinsTV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirmTV);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentLL;
      LinearLayout contentLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentLL);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.mSVGAImage;
      SVGAImageView mSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.mSVGAImage);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.preView;
      View preView = ViewBindings.findChildViewById(rootView, R.id.preView);
      if (preView == null) {
        break missingId;
      }

      id = R.id.priceLL;
      ConstraintLayout priceLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.priceLL);
      if (priceLL == null) {
        break missingId;
      }

      id = R.id.topLL;
      LinearLayout topLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.topLL);
      if (topLL == null) {
        break missingId;
      }

      id = R.id.validityDescTV;
      TextView validityDescTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.validityDescTV);
      if (validityDescTV == null) {
        break missingId;
      }

      id = R.id.validityTV;
      TextView validityTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.validityTV);
      if (validityTV == null) {
        break missingId;
      }

      id = R.id.wayDescTV;
      TextView wayDescTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.wayDescTV);
      if (wayDescTV == null) {
        break missingId;
      }

      id = R.id.wayLL;
      ConstraintLayout wayLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.wayLL);
      if (wayLL == null) {
        break missingId;
      }

      id = R.id.wayTV;
      TextView wayTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.wayTV);
      if (wayTV == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException.
      return new DialogDecoAvatarBinding((RelativeLayout) rootView, avatarFrameNameTV, avatarIV,
          closeIV, coinsDescTV, coinsTV, confirmTV, contentLL, mSVGAImage, preView, priceLL, topLL,
          validityDescTV, validityTV, wayDescTV, wayLL, wayTV);
    }
    // A layout without mSVGAImage yields "Missing required view with ID: <package>:id/mSVGAImage",
    // since getResourceName returns package:type/entry.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Java requires a return statement on this path; the compiler does not look into the helper
    // call.
    return null;
  }
}

/*
 * Binds the dialog_deco_bubble layout: a RelativeLayout root with sixteen required children. These
 * are eight TextViews, two ImageViews, two LinearLayouts, two ConstraintLayouts, one svgaplayer
 * SVGAImageView and one untyped View. Either inflate overload builds the tree and hands it to
 * bind. bind tests the children in the same id-name order as the fields and returns a binding from
 * the private constructor only after none came back null. A failure stops at the first absent id,
 * so later children are not looked up, and the final public fields tie a binding to the single
 * tree it was built from.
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

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class DialogDecoBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avatarFrameNameTV;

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
   * A plain ImageView; bind casts to ImageView, so a subclass in the layout also fits.
   */
  @NonNull
  public final ImageView iconIV;

  /**
   * Typed as the svgaplayer SVGAImageView, so the layout must use that class under mSVGAImage for
   * the cast in bind.
   */
  @NonNull
  public final SVGAImageView mSVGAImage;

  /**
   * Declared as View, so any view class carrying the preView id is accepted.
   */
  @NonNull
  public final View preView;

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

  /**
   * A ConstraintLayout, not a LinearLayout; the cast in bind depends on this type.
   */
  @NonNull
  public final ConstraintLayout wayLL;

  @NonNull
  public final TextView wayTV;

  /**
   * Parameters follow the field order, which is by id name. Adding a child means changing the
   * field, this list, the lookup in bind and the constructor call there, keeping positions
   * aligned.
   */
  private DialogDecoBubbleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avatarFrameNameTV, @NonNull ImageView closeIV,
      @NonNull TextView coinsDescTV, @NonNull TextView coinsTV, @NonNull TextView confirmTV,
      @NonNull LinearLayout contentLL, @NonNull ImageView iconIV, @NonNull SVGAImageView mSVGAImage,
      @NonNull View preView, @NonNull ConstraintLayout priceLL, @NonNull LinearLayout topLL,
      @NonNull TextView validityDescTV, @NonNull TextView validityTV, @NonNull TextView wayDescTV,
      @NonNull ConstraintLayout wayLL, @NonNull TextView wayTV) {
    this.rootView = rootView;
    this.avatarFrameNameTV = avatarFrameNameTV;
    this.closeIV = closeIV;
    this.coinsDescTV = coinsDescTV;
    this.coinsTV = coinsTV;
    this.confirmTV = confirmTV;
    this.contentLL = contentLL;
    this.iconIV = iconIV;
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

  public static DialogDecoBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false; the
    // root is then left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static DialogDecoBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent with attachToRoot false, so the parent only shapes the root's
    // layout params. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_deco_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because checks go in field order, a tree missing iconIV and validityTV reports iconIV.
   */
  public static DialogDecoBubbleBinding bind(@NonNull View rootView) {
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

      id = R.id.iconIV;
      ImageView iconIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconIV);
      if (iconIV == null) {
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
      return new DialogDecoBubbleBinding((RelativeLayout) rootView, avatarFrameNameTV, closeIV,
          coinsDescTV, coinsTV, confirmTV, contentLL, iconIV, mSVGAImage, preView, priceLL, topLL,
          validityDescTV, validityTV, wayDescTV, wayLL, wayTV);
    }
    // A layout without validityDescTV yields "Missing required view with ID:
    // <package>:id/validityDescTV", since getResourceName returns package:type/entry.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Java requires a return statement on this path; the compiler does not look into the helper
    // call.
    return null;
  }
}

/*
 * Binds the views of the dialog_gift_wall_desc layout to final fields. The inflate overloads
 * inflate the layout and call bind, which resolves ten ids in sequence. The first id that has no
 * match ends the process with a named error; otherwise one object carrying all the views is
 * returned, and it never changes afterward.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class DialogGiftWallDescBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top-level element has to be that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final ImageView coinsIV;

  @NonNull
  public final TextView coinsTV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final ImageView iconIV;

  /**
   * An SVGAImageView from the svgaplayer library. Only the view reference is bound here; nothing
   * in this class loads or starts any content in it.
   */
  @NonNull
  public final SVGAImageView mSVGAImage;

  @NonNull
  public final GradientTextView nameTV;

  /**
   * Plain View with no cast in bind, so any view type under this id satisfies the lookup.
   */
  @NonNull
  public final View preView;

  @NonNull
  public final TextView wayDescTV;

  /**
   * Private constructor that bind alone calls, after all ten lookups have returned non-null views.
   */
  private DialogGiftWallDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIV, @NonNull ImageView coinsIV, @NonNull TextView coinsTV,
      @NonNull TextView confirmTV, @NonNull LinearLayout contentLL, @NonNull ImageView iconIV,
      @NonNull SVGAImageView mSVGAImage, @NonNull GradientTextView nameTV, @NonNull View preView,
      @NonNull TextView wayDescTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.coinsIV = coinsIV;
    this.coinsTV = coinsTV;
    this.confirmTV = confirmTV;
    this.contentLL = contentLL;
    this.iconIV = iconIV;
    this.mSVGAImage = mSVGAImage;
    this.nameTV = nameTV;
    this.preView = preView;
    this.wayDescTV = wayDescTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftWallDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftWallDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. The optional
    // attaching happens below, so bind always receives the root.
    View root = inflater.inflate(R.layout.dialog_gift_wall_desc, parent, false);
    // A null parent is acceptable only while attachToParent is false, since addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftWallDescBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Breaking out of this block skips the construction and goes straight to the error report,
    // with id holding the id just tried. If coinsTV and nameTV are both missing, only coinsTV is
    // reported, because it is looked up first.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.coinsIV;
      ImageView coinsIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinsIV == null) {
        break missingId;
      }

      id = R.id.coinsTV;
      TextView coinsTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinsTV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentLL;
      LinearLayout contentLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.mSVGAImage;
      // The cast throws ClassCastException if the view under this id is not an SVGAImageView; that
      // case is not reported through the missing-view path.
      SVGAImageView mSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.nameTV;
      GradientTextView nameTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.preView;
      View preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.wayDescTV;
      TextView wayDescTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wayDescTV == null) {
        break missingId;
      }

      // All ten views were found; the arguments follow the constructor's parameter order.
      return new DialogGiftWallDescBinding((ConstraintLayout) rootView, closeIV, coinsIV, coinsTV,
          confirmTV, contentLL, iconIV, mSVGAImage, nameTV, preView, wayDescTV);
    }
    // Resolves the missing int id to its resource name through rootView's Resources for the error
    // message.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

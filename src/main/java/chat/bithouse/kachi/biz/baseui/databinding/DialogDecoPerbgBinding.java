/*
 * Binds the dialog_deco_perbg layout to final fields: a RelativeLayout root with eighteen required
 * children. These include a CardView, an AppCompatImageView, an SVGAImageView and two
 * ConstraintLayout groups. inflate creates the view tree and passes its root to bind. bind
 * searches for each child by id in a fixed order and builds the binding only after every search
 * succeeds. The first id that comes back empty ends the search and goes to the error report, so at
 * most one missing view is named per call.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class DialogDecoPerbgBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as RelativeLayout to match the cast bind
   * applies to the layout's root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avatarFrameNameTV;

  /**
   * Declared as plain View, so any view class under this id is accepted without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final CardView cardContent;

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
   * Declared as AppCompatImageView, unlike the plain ImageView iconIV in the medal and vehicle
   * bindings. The matching cast in bind throws ClassCastException if the layout puts a view of
   * another class under this id.
   */
  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final SVGAImageView mSVGAImage;

  @NonNull
  public final View preView;

  @NonNull
  public final ConstraintLayout priceLL;

  @NonNull
  public final FrameLayout topLL;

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

  private DialogDecoPerbgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView avatarFrameNameTV, @NonNull View bgView, @NonNull CardView cardContent,
      @NonNull ImageView closeIV, @NonNull TextView coinsDescTV, @NonNull TextView coinsTV,
      @NonNull TextView confirmTV, @NonNull LinearLayout contentLL,
      @NonNull AppCompatImageView iconIV, @NonNull SVGAImageView mSVGAImage, @NonNull View preView,
      @NonNull ConstraintLayout priceLL, @NonNull FrameLayout topLL,
      @NonNull TextView validityDescTV, @NonNull TextView validityTV,
      @NonNull TextView wayDescTV, @NonNull ConstraintLayout wayLL, @NonNull TextView wayTV) {
    this.rootView = rootView;
    this.avatarFrameNameTV = avatarFrameNameTV;
    this.bgView = bgView;
    this.cardContent = cardContent;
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

  @NonNull
  public static DialogDecoPerbgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the root gets layout parameters from parent but stays detached
   * until addView runs. That only happens when attachToParent is true, and then parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogDecoPerbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_deco_perbg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecoPerbgBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error report below.
    int id;
    // id is written before every search, so when a search returns null the break leaves id set to
    // the view that failed and skips all later searches.
    missingId: {
      id = R.id.avatarFrameNameTV;
      TextView avatarFrameNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameNameTV == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // This view is found under the resource id card_content, not an id spelled like the
      // cardContent field, so a search of the layout for cardContent will not find it.
      id = R.id.card_content;
      CardView cardContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.coinsDescTV;
      TextView coinsDescTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coinsDescTV == null) {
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
      // Casts to AppCompatImageView to match the field type.
      AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.mSVGAImage;
      SVGAImageView mSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.preView;
      View preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.priceLL;
      ConstraintLayout priceLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLL == null) {
        break missingId;
      }

      id = R.id.topLL;
      // Cast to FrameLayout here, while the vehicle binding casts its topLL to LinearLayout, so
      // each cast follows its own layout file.
      FrameLayout topLL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLL == null) {
        break missingId;
      }

      id = R.id.validityDescTV;
      TextView validityDescTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityDescTV == null) {
        break missingId;
      }

      id = R.id.validityTV;
      TextView validityTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityTV == null) {
        break missingId;
      }

      id = R.id.wayDescTV;
      TextView wayDescTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wayDescTV == null) {
        break missingId;
      }

      id = R.id.wayLL;
      ConstraintLayout wayLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wayLL == null) {
        break missingId;
      }

      id = R.id.wayTV;
      TextView wayTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wayTV == null) {
        break missingId;
      }

      // Reached only when all eighteen children were found. The argument order must match the
      // constructor's parameter order, since several neighbouring parameters share the TextView
      // type and a swap would still compile.
      return new DialogDecoPerbgBinding((RelativeLayout) rootView, avatarFrameNameTV, bgView,
          cardContent, closeIV, coinsDescTV, coinsTV, confirmTV, contentLL, iconIV, mSVGAImage,
          preView, priceLL, topLL, validityDescTV, validityTV, wayDescTV, wayLL, wayTV);
    }
    // Turns the failed id into its resource name for the message. With both coinsTV and wayTV
    // absent, coinsTV is searched first and is the only one named.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

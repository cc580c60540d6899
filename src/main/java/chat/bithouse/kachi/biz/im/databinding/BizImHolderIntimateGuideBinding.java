/*
 * Wraps the biz_im_holder_intimate_guide layout so callers reach its views through typed final
 * fields instead of repeated ID lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind resolves each required child by ID in a fixed order. The first child it cannot find
 * stops the lookup and is reported by resource name. Only when all are present does it call the
 * private constructor, so every field of a built instance refers to a real view.
 */
package chat.bithouse.kachi.biz.im.databinding;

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
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderIntimateGuideBinding implements ViewBinding {
  /**
   * The inflated top view of the layout. bind passes this same object as mainLayout, so getRoot()
   * and mainLayout refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chibangIV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SVGAImageView lineSVGAImage;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final SVGAImageView mainSVGAImage;

  @NonNull
  public final RoundRectImageView otherAvatarIV;

  @NonNull
  public final TextView otherNameTV;

  @NonNull
  public final ImageView otherSex;

  @NonNull
  public final RoundRectImageView selfAvatarIV;

  @NonNull
  public final LinearLayout selfNameLL;

  @NonNull
  public final TextView selfNameTV;

  @NonNull
  public final ImageView selfSex;

  @NonNull
  public final TextView titleTV;

  private BizImHolderIntimateGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chibangIV, @NonNull TextView confirmTV,
      @NonNull ConstraintLayout contentLayout, @NonNull SVGAImageView lineSVGAImage,
      @NonNull ConstraintLayout mainLayout, @NonNull SVGAImageView mainSVGAImage,
      @NonNull RoundRectImageView otherAvatarIV, @NonNull TextView otherNameTV,
      @NonNull ImageView otherSex, @NonNull RoundRectImageView selfAvatarIV,
      @NonNull LinearLayout selfNameLL, @NonNull TextView selfNameTV, @NonNull ImageView selfSex,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.chibangIV = chibangIV;
    this.confirmTV = confirmTV;
    this.contentLayout = contentLayout;
    this.lineSVGAImage = lineSVGAImage;
    this.mainLayout = mainLayout;
    this.mainSVGAImage = mainSVGAImage;
    this.otherAvatarIV = otherAvatarIV;
    this.otherNameTV = otherNameTV;
    this.otherSex = otherSex;
    this.selfAvatarIV = selfAvatarIV;
    this.selfNameLL = selfNameLL;
    this.selfNameTV = selfNameTV;
    this.selfSex = selfSex;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImHolderIntimateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImHolderIntimateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params for the root
    // while attaching is done below. When attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.biz_im_holder_intimate_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout that lacks a required ID fails during inflate
    // just as it would in a direct bind call.
    return bind(root);
  }

  @NonNull
  public static BizImHolderIntimateGuideBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup. When a lookup returns null and the block is left, id
    // still holds that missing view's resource ID for the message after the block.
    int id;
    missingId: {
      id = R.id.chibangIV;
      // findChildViewById searches the views below rootView and returns null when none has the ID.
      // The cast throws ClassCastException if a view with that ID has another type.
      ImageView chibangIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chibangIV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lineSVGAImage;
      SVGAImageView lineSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (lineSVGAImage == null) {
        break missingId;
      }

      // mainLayout is the root itself rather than a child, so it needs no lookup and no null
      // check. A root that is not a ConstraintLayout fails at this cast.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.mainSVGAImage;
      SVGAImageView mainSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainSVGAImage == null) {
        break missingId;
      }

      id = R.id.otherAvatarIV;
      RoundRectImageView otherAvatarIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (otherAvatarIV == null) {
        break missingId;
      }

      id = R.id.otherNameTV;
      TextView otherNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (otherNameTV == null) {
        break missingId;
      }

      id = R.id.otherSex;
      ImageView otherSex = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (otherSex == null) {
        break missingId;
      }

      id = R.id.selfAvatarIV;
      RoundRectImageView selfAvatarIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarIV == null) {
        break missingId;
      }

      id = R.id.selfNameLL;
      LinearLayout selfNameLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selfNameLL == null) {
        break missingId;
      }

      id = R.id.selfNameTV;
      TextView selfNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selfNameTV == null) {
        break missingId;
      }

      id = R.id.selfSex;
      ImageView selfSex = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selfSex == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new BizImHolderIntimateGuideBinding((ConstraintLayout) rootView, chibangIV,
          confirmTV, contentLayout, lineSVGAImage, mainLayout, mainSVGAImage, otherAvatarIV,
          otherNameTV, otherSex, selfAvatarIV, selfNameLL, selfNameTV, selfSex, titleTV);
    }
    // Reached only through a break. getResourceName turns the stored ID into its
    // package:type/entry form, so a missing titleTV yields a name ending in id/titleTV.
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are missing, only the first in lookup order is named. For example, with
    // both chibangIV and titleTV absent, the message names chibangIV.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the helper call returns normally. Java requires a return on this path because
    // the method declares a result.
    return null;
  }
}

/*
 * Binds the intimate success dialog layout: fifteen child views plus the ConstraintLayout root,
 * held in final public fields. The views include avatar, name and sex views for a self side and an
 * other side, a gradient title, a Lottie view, an SVGA view and a FrameLayout host. inflate always
 * builds the layout detached and then defers to bind. bind resolves the children one at a time and
 * fails on the first one that is absent.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ThrowHelperAdapter;

public final class BizImDialogIntimateSuccessBinding implements ViewBinding {
  @NotNull
  private final ConstraintLayout rootView;

  @NotNull
  public final ImageView closeIV;

  @NotNull
  public final ConstraintLayout contentLayout;

  /**
   * Although the name ends in IV, this is a LottieAnimationView, so animation calls apply to it
   * rather than plain ImageView ones.
   */
  @NotNull
  public final LottieAnimationView intimacyRelaIV;

  /**
   * An SVGAImageView from the svgaplayer library. The binding only holds it and does not load or
   * start anything.
   */
  @NotNull
  public final SVGAImageView mSVGAImage;

  @NotNull
  public final ConstraintLayout mainLayout;

  /**
   * A plain FrameLayout container. The binding holds no player view inside it.
   */
  @NotNull
  public final FrameLayout mp4AnimLayout;

  @NotNull
  public final RoundRectImageView otherAvatarIV;

  @NotNull
  public final TextView otherNameTV;

  @NotNull
  public final ImageView otherSex;

  @NotNull
  public final RoundRectImageView selfAvatarIV;

  /**
   * Only the self side has a name container field. The other side exposes just otherNameTV.
   */
  @NotNull
  public final LinearLayout selfNameLL;

  @NotNull
  public final TextView selfNameTV;

  @NotNull
  public final ImageView selfSex;

  @NotNull
  public final ConstraintLayout titleLayout;

  /**
   * A GradientTextView from baseui rather than a plain TextView, so its own setters are needed for
   * the gradient.
   */
  @NotNull
  public final GradientTextView titleTV;

  private BizImDialogIntimateSuccessBinding(@NotNull ConstraintLayout rootView,
      @NotNull ImageView closeIV, @NotNull ConstraintLayout contentLayout,
      @NotNull LottieAnimationView intimacyRelaIV, @NotNull SVGAImageView mSVGAImage,
      @NotNull ConstraintLayout mainLayout, @NotNull FrameLayout mp4AnimLayout,
      @NotNull RoundRectImageView otherAvatarIV, @NotNull TextView otherNameTV,
      @NotNull ImageView otherSex, @NotNull RoundRectImageView selfAvatarIV,
      @NotNull LinearLayout selfNameLL, @NotNull TextView selfNameTV, @NotNull ImageView selfSex,
      @NotNull ConstraintLayout titleLayout, @NotNull GradientTextView titleTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.contentLayout = contentLayout;
    this.intimacyRelaIV = intimacyRelaIV;
    this.mSVGAImage = mSVGAImage;
    this.mainLayout = mainLayout;
    this.mp4AnimLayout = mp4AnimLayout;
    this.otherAvatarIV = otherAvatarIV;
    this.otherNameTV = otherNameTV;
    this.otherSex = otherSex;
    this.selfAvatarIV = selfAvatarIV;
    this.selfNameLL = selfNameLL;
    this.selfNameTV = selfNameTV;
    this.selfSex = selfSex;
    this.titleLayout = titleLayout;
    this.titleTV = titleTV;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with default layout params.
   */
  public static BizImDialogIntimateSuccessBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BizImDialogIntimateSuccessBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below so that bind always receives the inflated layout
    // root. A null parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.biz_im_dialog_intimate_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BizImDialogIntimateSuccessBinding bind(@NotNull View rootView) {
    int id;
    // Lookups run in field order, and the first absent view ends the block. If both closeIV and
    // titleTV are missing, the message names closeIV.
    missingId: {
      id = R.id.closeIV;
      // findChildViewById searches below the root and returns null when nothing matches, instead
      // of throwing.
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.intimacyRelaIV;
      LottieAnimationView intimacyRelaIV = ViewBindings.findChildViewById(rootView, id);
      if (intimacyRelaIV == null) {
        break missingId;
      }

      id = R.id.mSVGAImage;
      SVGAImageView mSVGAImage = ViewBindings.findChildViewById(rootView, id);
      if (mSVGAImage == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mp4AnimLayout;
      FrameLayout mp4AnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (mp4AnimLayout == null) {
        break missingId;
      }

      id = R.id.otherAvatarIV;
      RoundRectImageView otherAvatarIV = ViewBindings.findChildViewById(rootView, id);
      if (otherAvatarIV == null) {
        break missingId;
      }

      id = R.id.otherNameTV;
      TextView otherNameTV = ViewBindings.findChildViewById(rootView, id);
      if (otherNameTV == null) {
        break missingId;
      }

      id = R.id.otherSex;
      ImageView otherSex = ViewBindings.findChildViewById(rootView, id);
      if (otherSex == null) {
        break missingId;
      }

      id = R.id.selfAvatarIV;
      RoundRectImageView selfAvatarIV = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarIV == null) {
        break missingId;
      }

      id = R.id.selfNameLL;
      LinearLayout selfNameLL = ViewBindings.findChildViewById(rootView, id);
      if (selfNameLL == null) {
        break missingId;
      }

      id = R.id.selfNameTV;
      TextView selfNameTV = ViewBindings.findChildViewById(rootView, id);
      if (selfNameTV == null) {
        break missingId;
      }

      id = R.id.selfSex;
      ImageView selfSex = ViewBindings.findChildViewById(rootView, id);
      if (selfSex == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      GradientTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a non-ConstraintLayout root
      // with every child present throws ClassCastException here.
      return new BizImDialogIntimateSuccessBinding((ConstraintLayout) rootView, closeIV,
          contentLayout, intimacyRelaIV, mSVGAImage, mainLayout, mp4AnimLayout, otherAvatarIV,
          otherNameTV, otherSex, selfAvatarIV, selfNameLL, selfNameTV, selfSex, titleLayout,
          titleTV);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // package:type/entry string for the message.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

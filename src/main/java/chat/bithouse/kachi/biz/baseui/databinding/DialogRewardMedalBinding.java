/*
 * Wraps the dialog_reward_medal layout, whose RelativeLayout root holds a close image, a confirm
 * text, a content LinearLayout, a gradient text, a circular icon, left and right images and an
 * SVGA animation view. inflate builds the tree with LayoutInflater and calls bind. bind resolves
 * the eight children by id in a fixed order and constructs the binding only when all of them are
 * present. Callers then reach the views through the public final fields, and the root through
 * getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Every instance comes from bind, so the eight view fields are never null when read.
 */
public final class DialogRewardMedalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final GradientTextView contentTV;

  @NonNull
  public final CircleImageView iconIV;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * The field keeps the layout id mSVGAImage as it stands, and bind looks it up with
   * R.id.mSVGAImage.
   */
  @NonNull
  public final SVGAImageView mSVGAImage;

  /**
   * Only bind calls this, after each lookup has returned a view.
   */
  private DialogRewardMedalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIV,
      @NonNull TextView confirmTV, @NonNull LinearLayout contentLL,
      @NonNull GradientTextView contentTV, @NonNull CircleImageView iconIV,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull SVGAImageView mSVGAImage) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.contentLL = contentLL;
    this.contentTV = contentTV;
    this.iconIV = iconIV;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.mSVGAImage = mSVGAImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from parent without adding
    // it; the explicit addView then attaches it when asked. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_reward_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardMedalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block turns each missing view into a jump to the failure path, with id holding
    // the one that failed; if both iv_left and iv_right are absent, iv_left is the id reported.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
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

      id = R.id.contentTV;
      GradientTextView contentTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      CircleImageView iconIV = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      // Layout ids with underscores (iv_left, iv_right) map to the camel-case fields ivLeft and
      // ivRight.
      id = R.id.iv_left;
      AppCompatImageView ivLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.mSVGAImage;
      SVGAImageView mSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (mSVGAImage == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a RelativeLayout; anything else throws
      // ClassCastException here.
      return new DialogRewardMedalBinding((RelativeLayout) rootView, closeIV, confirmTV, contentLL,
          contentTV, iconIV, ivLeft, ivRight, mSVGAImage);
    }
    // Builds the message from the resource name of the failing id and passes it to
    // ThrowHelperAdapter.throwNullPointer; for example, the name ends in id/contentLL when the
    // content LinearLayout is absent.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

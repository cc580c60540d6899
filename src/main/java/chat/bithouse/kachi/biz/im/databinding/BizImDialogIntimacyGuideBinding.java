/*
 * Binds the views of the intimacy guide dialog layout to typed final fields, so callers can reach
 * them without doing their own lookups. Both inflate overloads inflate the layout and pass the new
 * root to bind. A root inflated elsewhere can also be passed to bind directly. bind checks each
 * required child in a fixed order and builds the instance only when all of them are present.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ThrowHelperAdapter;

public final class BizImDialogIntimacyGuideBinding implements ViewBinding {
  @NotNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so container and getRoot() refer to one ConstraintLayout.
   */
  @NotNull
  public final ConstraintLayout container;

  @NotNull
  public final AppCompatImageView intimateSpaceIv;

  @NotNull
  public final AppCompatImageView ivGuideHand;

  @NotNull
  public final AppCompatImageView ivIntimacyGuideLine;

  @NotNull
  public final AppCompatTextView tvIntimacyGuideText;

  @NotNull
  public final View vMask;

  private BizImDialogIntimacyGuideBinding(@NotNull ConstraintLayout rootView,
      @NotNull ConstraintLayout container, @NotNull AppCompatImageView intimateSpaceIv,
      @NotNull AppCompatImageView ivGuideHand, @NotNull AppCompatImageView ivIntimacyGuideLine,
      @NotNull AppCompatTextView tvIntimacyGuideText, @NotNull View vMask) {
    this.rootView = rootView;
    this.container = container;
    this.intimateSpaceIv = intimateSpaceIv;
    this.ivGuideHand = ivGuideHand;
    this.ivIntimacyGuideLine = ivIntimacyGuideLine;
    this.tvIntimacyGuideText = tvIntimacyGuideText;
    this.vMask = vMask;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays detached.
   */
  public static BizImDialogIntimacyGuideBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BizImDialogIntimacyGuideBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because that would make it return the parent instead
    // of the layout root. Attaching is done below with addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.biz_im_dialog_intimacy_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BizImDialogIntimacyGuideBinding bind(@NotNull View rootView) {
    // id always holds the ID of the lookup in progress, so a break out of the labeled block leaves
    // the ID of the missing view here.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // children. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.intimate_space_iv;
      AppCompatImageView intimateSpaceIv = ViewBindings.findChildViewById(rootView, id);
      if (intimateSpaceIv == null) {
        break missingId;
      }

      id = R.id.iv_guide_hand;
      AppCompatImageView ivGuideHand = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideHand == null) {
        break missingId;
      }

      id = R.id.iv_intimacy_guide_line;
      AppCompatImageView ivIntimacyGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacyGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_guide_text;
      AppCompatTextView tvIntimacyGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyGuideText == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      return new BizImDialogIntimacyGuideBinding((ConstraintLayout) rootView, container,
          intimateSpaceIv, ivGuideHand, ivIntimacyGuideLine, tvIntimacyGuideText, vMask);
    }
    // This is reached only through a break. For example, a layout without tv_intimacy_guide_text
    // leaves id at R.id.tv_intimacy_guide_text, and the message ends with that resource's full
    // name.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

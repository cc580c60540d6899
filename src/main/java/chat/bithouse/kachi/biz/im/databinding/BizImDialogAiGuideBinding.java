/*
 * Binds the biz_im_dialog_ai_guide layout. inflate builds the tree and hands it to bind, which
 * uses the root itself as the container field and looks up five child views by id before
 * constructing the binding. A missing child is reported by its resource name. A root that is not a
 * ConstraintLayout fails at the first cast.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImDialogAiGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is always the same object as rootView, because bind takes it from the root rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivAiGuideLine;

  @NonNull
  public final AppCompatImageView ivChatAi;

  @NonNull
  public final AppCompatImageView ivGuideHand;

  @NonNull
  public final AppCompatTextView tvAiGuideText;

  @NonNull
  public final View vMask;

  private BizImDialogAiGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivAiGuideLine,
      @NonNull AppCompatImageView ivChatAi, @NonNull AppCompatImageView ivGuideHand,
      @NonNull AppCompatTextView tvAiGuideText, @NonNull View vMask) {
    this.rootView = rootView;
    this.container = container;
    this.ivAiGuideLine = ivAiGuideLine;
    this.ivChatAi = ivChatAi;
    this.ivGuideHand = ivGuideHand;
    this.tvAiGuideText = tvAiGuideText;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImDialogAiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImDialogAiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_im_dialog_ai_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImDialogAiGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      // The root is cast first. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before any lookup runs and before id is assigned, so it never reaches
      // the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The five lookups run in this order and stop at the first missing id. For example, if
      // tv_ai_guide_text is absent, id holds R.id.tv_ai_guide_text when the break leaves the
      // block.
      id = R.id.iv_ai_guide_line;
      AppCompatImageView ivAiGuideLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAiGuideLine == null) {
        break missingId;
      }

      id = R.id.iv_chat_ai;
      AppCompatImageView ivChatAi = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatAi == null) {
        break missingId;
      }

      id = R.id.iv_guide_hand;
      AppCompatImageView ivGuideHand = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuideHand == null) {
        break missingId;
      }

      id = R.id.tv_ai_guide_text;
      AppCompatTextView tvAiGuideText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAiGuideText == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Reached only after all five children were found. rootView and container are passed as the
      // same object.
      return new BizImDialogAiGuideBinding((ConstraintLayout) rootView, container, ivAiGuideLine,
          ivChatAi, ivGuideHand, tvAiGuideText, vMask);
    }
    // Turns the recorded id into its package:type/entry resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the AI chat item layout, exposing its edit icon and message text views as typed fields.
 * inflate creates the view tree and passes it to bind, which looks up both required children by id
 * and fails with the resource name of the first one missing.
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

public final class BizImAiItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemAiEdit;

  @NonNull
  public final AppCompatTextView tvItemAiMsg;

  private BizImAiItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemAiEdit, @NonNull AppCompatTextView tvItemAiMsg) {
    this.rootView = rootView;
    this.ivItemAiEdit = ivItemAiEdit;
    this.tvItemAiMsg = tvItemAiMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImAiItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImAiItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches here; attaching is done by hand
    // just below when requested.
    View root = inflater.inflate(R.layout.biz_im_ai_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImAiItemContentBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress, so the error after the labelled block names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.iv_item_ai_edit;
      AppCompatImageView ivItemAiEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_item_ai_edit);
      if (ivItemAiEdit == null) {
        break missingId;
      }

      id = R.id.tv_item_ai_msg;
      AppCompatTextView tvItemAiMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_item_ai_msg);
      if (tvItemAiMsg == null) {
        break missingId;
      }

      // Reached only when both children exist; the root is cast to ConstraintLayout, so bind must
      // receive this layout's root view.
      return new BizImAiItemContentBinding((ConstraintLayout) rootView, ivItemAiEdit, tvItemAiMsg);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

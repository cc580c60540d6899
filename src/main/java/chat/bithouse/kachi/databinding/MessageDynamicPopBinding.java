/*
 * Binds the message_dynamic_pop resource: a ConstraintLayout root containing an inner
 * ConstraintLayout, a RoundRectImageView and two AppCompatTextView views. inflate creates the tree
 * and calls bind. bind finds the four children by ID and constructs the binding only when none is
 * missing.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class MessageDynamicPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDynamicPopContent;

  /**
   * Typed as the custom RoundRectImageView, so the view under iv_pop_avatar must be of that class
   * for bind's cast to succeed.
   */
  @NonNull
  public final RoundRectImageView ivPopAvatar;

  @NonNull
  public final AppCompatTextView tvContentMsg;

  @NonNull
  public final AppCompatTextView tvPopView;

  private MessageDynamicPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDynamicPopContent, @NonNull RoundRectImageView ivPopAvatar,
      @NonNull AppCompatTextView tvContentMsg, @NonNull AppCompatTextView tvPopView) {
    this.rootView = rootView;
    this.clDynamicPopContent = clDynamicPopContent;
    this.ivPopAvatar = ivPopAvatar;
    this.tvContentMsg = tvContentMsg;
    this.tvPopView = tvPopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessageDynamicPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and receives no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static MessageDynamicPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes only layout params. When attachToParent is
    // true, the add below requires a non-null parent.
    View root = inflater.inflate(R.layout.message_dynamic_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageDynamicPopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The four IDs are checked in declaration order, with id set before each lookup. If
    // tv_content_msg is missing, id holds it at the break, and tv_pop_view is never searched.
    missingId: {
      id = R.id.cl_dynamic_pop_content;
      ConstraintLayout clDynamicPopContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDynamicPopContent == null) {
        break missingId;
      }

      id = R.id.iv_pop_avatar;
      RoundRectImageView ivPopAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPopAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content_msg;
      AppCompatTextView tvContentMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentMsg == null) {
        break missingId;
      }

      id = R.id.tv_pop_view;
      AppCompatTextView tvPopView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPopView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once every child was found. Another root type
      // fails here with ClassCastException.
      return new MessageDynamicPopBinding((ConstraintLayout) rootView, clDynamicPopContent,
          ivPopAvatar, tvContentMsg, tvPopView);
    }
    // The failing ID's full resource name is appended to the message. The null return is reached
    // only if the helper call returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

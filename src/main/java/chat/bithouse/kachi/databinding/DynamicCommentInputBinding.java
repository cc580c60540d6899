/*
 * Wraps the dynamic_comment_input layout: a ConstraintLayout root with an edit field, an input
 * bar, emoji and send icons and a mask view. Both inflate overloads end in bind. bind requires
 * five children by id, and it also exposes the root a second time as viewRoot. A missing child
 * makes bind pass the first missing id to ThrowHelperAdapter.throwNullPointer instead of building
 * the binding.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DynamicCommentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText contentET;

  @NonNull
  public final ConstraintLayout editInputBar;

  @NonNull
  public final ImageView emojiIV;

  @NonNull
  public final View etMask;

  @NonNull
  public final ImageView sendIV;

  /**
   * The same object as rootView, but public, so callers can reach the root under the name viewRoot
   * as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private DynamicCommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText contentET, @NonNull ConstraintLayout editInputBar,
      @NonNull ImageView emojiIV, @NonNull View etMask, @NonNull ImageView sendIV,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.contentET = contentET;
    this.editInputBar = editInputBar;
    this.emojiIV = emojiIV;
    this.etMask = etMask;
    this.sendIV = sendIV;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because the root is then added to
    // it directly.
    View root = inflater.inflate(R.layout.dynamic_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicCommentInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, contentET is reported before
      // the others.
      id = R.id.contentET;
      AppCompatEditText contentET = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (contentET == null) {
        break missingId;
      }

      id = R.id.edit_input_bar;
      ConstraintLayout editInputBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (editInputBar == null) {
        break missingId;
      }

      id = R.id.emojiIV;
      ImageView emojiIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emojiIV == null) {
        break missingId;
      }

      id = R.id.etMask;
      // Bound as a plain View with no cast, so any view type carrying the etMask id is accepted.
      View etMask = ViewBindings.findChildViewById(rootView, id);
      if (etMask == null) {
        break missingId;
      }

      id = R.id.sendIV;
      ImageView sendIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendIV == null) {
        break missingId;
      }

      // viewRoot is taken from rootView itself and not looked up, because findChildViewById
      // searches only below the root and would not find an id the root carries.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The same cast reference is passed twice, once as rootView and once as viewRoot.
      return new DynamicCommentInputBinding((ConstraintLayout) rootView, contentET, editInputBar,
          emojiIV, etMask, sendIV, viewRoot);
    }
    // The message names only the first id that failed, since the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

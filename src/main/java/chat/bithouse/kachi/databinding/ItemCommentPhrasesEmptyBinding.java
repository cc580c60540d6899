/*
 * Binds the item_comment_phrases_empty layout. inflate creates the view tree, and bind looks up
 * three child views by id, in the order cl_root, iv_add_image, tv_add_hit, before wrapping them
 * with the root. The first id that cannot be found ends the lookup and is named in the error
 * message, so a complete instance is built only when all three views exist.
 */
package chat.bithouse.kachi.databinding;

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

public final class ItemCommentPhrasesEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id as a child of the root, so it is a separate reference from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final AppCompatTextView tvAddHit;

  private ItemCommentPhrasesEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivAddImage,
      @NonNull AppCompatTextView tvAddHit) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAddImage = ivAddImage;
    this.tvAddHit = tvAddHit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPhrasesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPhrasesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below does the attach.
    View root = inflater.inflate(R.layout.item_comment_phrases_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPhrasesEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the failing lookup, so the message below reports that view. With
    // cl_root present but iv_add_image absent, id is R.id.iv_add_image.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      AppCompatImageView ivAddImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.tv_add_hit;
      AppCompatTextView tvAddHit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddHit == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new ItemCommentPhrasesEmptyBinding((ConstraintLayout) rootView, clRoot, ivAddImage,
          tvAddHit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

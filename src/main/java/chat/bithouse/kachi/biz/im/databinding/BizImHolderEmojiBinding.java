/*
 * Exposes a single AppCompatImageView inside a ConstraintLayout root, which is also published as
 * container. Both inflate overloads inflate the layout and call bind. Bind either finds emojiIV or
 * reports its id as missing.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView emojiIV;

  private BizImHolderEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView emojiIV) {
    this.rootView = rootView;
    this.container = container;
    this.emojiIV = emojiIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImHolderEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImHolderEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind, not the parent.
    View root = inflater.inflate(R.layout.biz_im_holder_emoji, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImHolderEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast before emojiIV is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // emojiIV is the only id that can be reported missing, since container needs no lookup.
      id = R.id.emojiIV;
      AppCompatImageView emojiIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emojiIV == null) {
        break missingId;
      }

      return new BizImHolderEmojiBinding((ConstraintLayout) rootView, container, emojiIV);
    }
    // Reached only when emojiIV is absent. Its resource name goes into the message passed to
    // ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Holds a ConstraintLayout root with a RoundRectImageView, a FrameLayout and an AppCompatTextView,
 * giving callers typed fields instead of id lookups. Both inflate overloads inflate the layout and
 * call bind. Bind searches the three ids in order, then builds the binding or reports the first
 * missing one.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other fields, assigned once from bind after a non-null lookup.
   */
  @NonNull
  public final RoundRectImageView imgChat;

  @NonNull
  public final FrameLayout imgCutAnimated;

  @NonNull
  public final AppCompatTextView tvFoldContent;

  /**
   * Private; bind is the only caller, so no field is ever null.
   */
  private BizImHolderImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView imgChat, @NonNull FrameLayout imgCutAnimated,
      @NonNull AppCompatTextView tvFoldContent) {
    this.rootView = rootView;
    this.imgChat = imgChat;
    this.imgCutAnimated = imgCutAnimated;
    this.tvFoldContent = tvFoldContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImHolderImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImHolderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the layout root; with true inflate would return
    // parent.
    View root = inflater.inflate(R.layout.biz_im_holder_image, parent, false);
    // Calls addView on parent, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImHolderImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so a break leaves it naming the view not found.
      id = R.id.img_chat;
      RoundRectImageView imgChat = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      // Example: if img_cut_animated is absent, id holds its value at the break, and
      // tv_fold_content is never searched.
      id = R.id.img_cut_animated;
      FrameLayout imgCutAnimated = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgCutAnimated == null) {
        break missingId;
      }

      id = R.id.tv_fold_content;
      AppCompatTextView tvFoldContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFoldContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Unlike the other layouts, this root is not published
      // as a separate field; it is reachable only through getRoot().
      return new BizImHolderImageBinding((ConstraintLayout) rootView, imgChat, imgCutAnimated,
          tvFoldContent);
    }
    // Only reached by a break; the stored id becomes a resource name in the message passed to
    // ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

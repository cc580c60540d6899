/*
 * Binds the biz_im_dialog_confession layout, whose only required child is the FrameLayout with id
 * mp4AnimLayout. inflate creates the tree and bind finds that child. If the child is absent, bind
 * fails with a message naming its resource id.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImDialogConfessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This must be a FrameLayout or a subclass in the layout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout mp4AnimLayout;

  private BizImDialogConfessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mp4AnimLayout) {
    this.rootView = rootView;
    this.mp4AnimLayout = mp4AnimLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImDialogConfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImDialogConfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because attaching is done by addView after
    // inflating detached.
    View root = inflater.inflate(R.layout.biz_im_dialog_confession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImDialogConfessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.mp4AnimLayout;
      FrameLayout mp4AnimLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mp4AnimLayout == null) {
        break missingId;
      }

      // The cast of the root runs only after the single lookup succeeds.
      return new BizImDialogConfessionBinding((ConstraintLayout) rootView, mp4AnimLayout);
    }
    // With only one lookup, id here is always R.id.mp4AnimLayout.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the room_sync_pull_debug_item layout, a ConstraintLayout root with one required
 * AppCompatTextView, tv_test. The public field rootView and the private rootView_ behind getRoot()
 * both hold the same root object. inflate creates the tree and defers to bind, which looks up
 * tv_test and reports its id if it is absent.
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

import unnamed.ThrowHelperAdapter;

public final class RoomSyncPullDebugItemBinding implements ViewBinding {
  /**
   * Backs getRoot(); bind sets it to the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Public handle on the root; a change made through it also shows through getRoot(), as both
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTest;

  private RoomSyncPullDebugItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTest) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RoomSyncPullDebugItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSyncPullDebugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_sync_pull_debug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSyncPullDebugItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    missingId: {
      // The root is cast once into rootView_; a root that is not a ConstraintLayout fails here
      // before tv_test is looked up.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_test;
      AppCompatTextView tvTest = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Passes rootView_ twice, which is why rootView and rootView_ on the returned binding are
      // the same object.
      return new RoomSyncPullDebugItemBinding(rootView_, rootView_, tvTest);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Binds the room_bottom_interactive_view layout. Its root is exposed both through getRoot and as
 * the public clRoot field, and its single required child is the rvInteractiveActions list. inflate
 * creates the tree and passes it to bind. bind builds the binding when the list is found;
 * otherwise it passes the missing id's resource name to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class RoomBottomInteractiveViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout instance as rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvInteractiveActions;

  private RoomBottomInteractiveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvInteractiveActions) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvInteractiveActions = rvInteractiveActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomBottomInteractiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBottomInteractiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.room_bottom_interactive_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBottomInteractiveViewBinding bind(@NonNull View rootView) {
    // The root itself serves as clRoot; the only required child is the actions list.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a non-ConstraintLayout root throws
    // ClassCastException even when the list exists.
    int id;
    missingId: {
      id = R.id.rv_interactive_actions;
      RecyclerView rvInteractiveActions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInteractiveActions == null) {
        break missingId;
      }

      return new RoomBottomInteractiveViewBinding((ConstraintLayout) rootView, clRoot,
          rvInteractiveActions);
    }
    // Reached only through the break, so id is always rv_interactive_actions here.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

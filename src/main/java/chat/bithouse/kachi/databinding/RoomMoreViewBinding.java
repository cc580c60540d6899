/*
 * Wraps the room_more_view layout so callers reach its ConstraintLayout root and the RecyclerView
 * with id rv_more_actions through typed fields instead of repeated lookups. Both inflate overloads
 * end in bind, which is the only place an instance is built, and bind builds one only after the
 * required RecyclerView has been found.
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

public final class RoomMoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMoreActions;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view gets no LayoutParams from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  private RoomMoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMoreActions) {
    this.rootView = rootView;
    this.rvMoreActions = rvMoreActions;
  }

  @NonNull
  public static RoomMoreViewBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.rv_more_actions;
      RecyclerView rvMoreActions = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_more_actions);
      if (rvMoreActions == null) {
        break missingId;
      }

      return new RoomMoreViewBinding((ConstraintLayout) view, rvMoreActions);
    }
    // Reached only through the break above, so id still holds R.id.rv_more_actions and the message
    // names that view; getResourceName turns the int id into its readable resource name.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static RoomMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_more_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the dynamic_topic_rooms layout, whose one required child is the rooms RecyclerView, below
 * a ConstraintLayout root. Inflation always goes through bind, and bind produces a binding only
 * when rv_rooms is found under the root. Otherwise the rv_rooms resource name is put into a
 * missing-view message for the helper.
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

public final class DynamicTopicRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRooms;

  private DynamicTopicRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRooms) {
    this.rootView = rootView;
    this.rvRooms = rvRooms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicTopicRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicTopicRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.dynamic_topic_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicTopicRoomsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, a break can only mean rv_rooms is absent, so id always holds
      // R.id.rv_rooms when the block exits.
      id = R.id.rv_rooms;
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, R.id.rv_rooms);
      if (rvRooms == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of any other type
      // throws ClassCastException at this point.
      return new DynamicTopicRoomsBinding((ConstraintLayout) rootView, rvRooms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

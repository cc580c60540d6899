/*
 * Binds the room_link_view_seat_free_15 layout, made of three included rows, each exposed as its
 * own RoomLinkViewSeatRow5Binding. bind finds each include root by id and passes it to
 * RoomLinkViewSeatRow5Binding.bind. It builds this binding from the three nested bindings once all
 * three roots are found. A missing include root is reported by its id's resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class RoomLinkViewSeatFree15Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding, not a raw view. Row views are reached through it, for example
   * includeSeatsRow0.getRoot().
   */
  @NonNull
  public final RoomLinkViewSeatRow5Binding includeSeatsRow0;

  @NonNull
  public final RoomLinkViewSeatRow5Binding includeSeatsRow1;

  @NonNull
  public final RoomLinkViewSeatRow5Binding includeSeatsRow2;

  private RoomLinkViewSeatFree15Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoomLinkViewSeatRow5Binding includeSeatsRow0,
      @NonNull RoomLinkViewSeatRow5Binding includeSeatsRow1,
      @NonNull RoomLinkViewSeatRow5Binding includeSeatsRow2) {
    this.rootView = rootView;
    this.includeSeatsRow0 = includeSeatsRow0;
    this.includeSeatsRow1 = includeSeatsRow1;
    this.includeSeatsRow2 = includeSeatsRow2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLinkViewSeatFree15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLinkViewSeatFree15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_link_view_seat_free_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLinkViewSeatFree15Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is the include tag's id in this layout, which replaces the included layout's own
      // root id on the inflated root.
      id = R.id.include_seats_row0;
      View includeSeatsRow0 = ViewBindings.findChildViewById(rootView, id);
      if (includeSeatsRow0 == null) {
        break missingId;
      }
      // Row 0 is bound here, before row 1 is searched, so any failure inside
      // RoomLinkViewSeatRow5Binding.bind surfaces ahead of a missing later row.
      RoomLinkViewSeatRow5Binding binding_includeSeatsRow0 = RoomLinkViewSeatRow5Binding.bind(includeSeatsRow0);

      id = R.id.include_seats_row1;
      View includeSeatsRow1 = ViewBindings.findChildViewById(rootView, id);
      if (includeSeatsRow1 == null) {
        break missingId;
      }
      RoomLinkViewSeatRow5Binding binding_includeSeatsRow1 = RoomLinkViewSeatRow5Binding.bind(includeSeatsRow1);

      id = R.id.include_seats_row2;
      View includeSeatsRow2 = ViewBindings.findChildViewById(rootView, id);
      if (includeSeatsRow2 == null) {
        break missingId;
      }
      RoomLinkViewSeatRow5Binding binding_includeSeatsRow2 = RoomLinkViewSeatRow5Binding.bind(includeSeatsRow2);

      // Receives the three nested bindings, not the found views. The root is cast to
      // ConstraintLayout as in the other bindings.
      return new RoomLinkViewSeatFree15Binding((ConstraintLayout) rootView,
          binding_includeSeatsRow0, binding_includeSeatsRow1, binding_includeSeatsRow2);
    }
    // Only a missing include root reaches here. For example, no include_seats_row2 reports that
    // entry's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

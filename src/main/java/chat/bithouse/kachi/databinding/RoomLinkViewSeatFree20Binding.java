/*
 * Binds the four seat-row includes of one ConstraintLayout-rooted layout into a single object,
 * wrapping each row in its own RoomLinkViewSeatRow5Binding. Callers either inflate the layout,
 * which passes the new root straight to bind, or call bind on a view they already hold. bind looks
 * up each include by id, binds it, and only runs the private constructor once all four were found,
 * so every public field is assigned exactly once in a finished instance.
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

public final class RoomLinkViewSeatFree20Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the four row fields holds the binding made from the view carrying the matching
   * include_seats_row id, row0 through row3.
   */
  @NonNull
  public final RoomLinkViewSeatRow5Binding includeSeatsRow0;

  @NonNull
  public final RoomLinkViewSeatRow5Binding includeSeatsRow1;

  @NonNull
  public final RoomLinkViewSeatRow5Binding includeSeatsRow2;

  @NonNull
  public final RoomLinkViewSeatRow5Binding includeSeatsRow3;

  /**
   * Private, and called only from bind, so an instance exists only after every row lookup
   * succeeded.
   */
  private RoomLinkViewSeatFree20Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoomLinkViewSeatRow5Binding includeSeatsRow0,
      @NonNull RoomLinkViewSeatRow5Binding includeSeatsRow1,
      @NonNull RoomLinkViewSeatRow5Binding includeSeatsRow2,
      @NonNull RoomLinkViewSeatRow5Binding includeSeatsRow3) {
    this.rootView = rootView;
    this.includeSeatsRow0 = includeSeatsRow0;
    this.includeSeatsRow1 = includeSeatsRow1;
    this.includeSeatsRow2 = includeSeatsRow2;
    this.includeSeatsRow3 = includeSeatsRow3;
  }

  /**
   * Returns the same object bind received, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLinkViewSeatFree20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false, so the parent only supplies layout
   * parameters, and the view is added by hand afterwards; passing true with a null parent fails at
   * parent.addView.
   */
  @NonNull
  public static RoomLinkViewSeatFree20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_link_view_seat_free_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLinkViewSeatFree20Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The rows are checked in the order row0, row1, row2, row3, and id is reassigned before each
    // lookup. So if row0 and row1 exist but row2 is missing, the message names include_seats_row2
    // and row3 is never searched.
    missingId: {
      id = R.id.include_seats_row0;
      View includeSeatsRow0 = ViewBindings.findChildViewById(rootView, id);
      if (includeSeatsRow0 == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, before the next row is looked up.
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

      id = R.id.include_seats_row3;
      View includeSeatsRow3 = ViewBindings.findChildViewById(rootView, id);
      if (includeSeatsRow3 == null) {
        break missingId;
      }
      RoomLinkViewSeatRow5Binding binding_includeSeatsRow3 = RoomLinkViewSeatRow5Binding.bind(includeSeatsRow3);

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new RoomLinkViewSeatFree20Binding((ConstraintLayout) rootView, binding_includeSeatsRow0,
          binding_includeSeatsRow1, binding_includeSeatsRow2, binding_includeSeatsRow3);
    }
    // Every path inside the block ends in a return or a break, so this code runs only after a
    // break; getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java requires a return here because, to the language, the helper call is an ordinary call
    // that may return.
    return null;
  }
}

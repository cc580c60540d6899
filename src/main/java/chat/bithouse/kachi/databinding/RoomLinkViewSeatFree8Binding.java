/*
 * Binds a layout holding two seat-row includes, each wrapped in a RoomLinkViewSeatRow4Binding,
 * whose own bind needs three cp lines, four seats and four spaces inside the include. inflate
 * creates the root and passes it to bind. bind checks both include ids in order, binds them, and
 * only then builds the instance through the private constructor.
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

public final class RoomLinkViewSeatFree8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the two row bindings carries four RoomLinkSeatView fields, giving eight seat views in
   * all through row0 and row1.
   */
  @NonNull
  public final RoomLinkViewSeatRow4Binding includeSeatsRow0;

  @NonNull
  public final RoomLinkViewSeatRow4Binding includeSeatsRow1;

  /**
   * Reached only from bind, after both rows were found and bound.
   */
  private RoomLinkViewSeatFree8Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoomLinkViewSeatRow4Binding includeSeatsRow0,
      @NonNull RoomLinkViewSeatRow4Binding includeSeatsRow1) {
    this.rootView = rootView;
    this.includeSeatsRow0 = includeSeatsRow0;
    this.includeSeatsRow1 = includeSeatsRow1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLinkViewSeatFree8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout parameters during inflation; the view is attached by addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static RoomLinkViewSeatFree8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_link_view_seat_free_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLinkViewSeatFree8Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run row0 then row1. If row0 is missing, id still holds include_seats_row0, so that
    // is the name reported, and row1 is never searched.
    missingId: {
      id = R.id.include_seats_row0;
      View includeSeatsRow0 = ViewBindings.findChildViewById(rootView, id);
      if (includeSeatsRow0 == null) {
        break missingId;
      }
      RoomLinkViewSeatRow4Binding binding_includeSeatsRow0 = RoomLinkViewSeatRow4Binding.bind(includeSeatsRow0);

      id = R.id.include_seats_row1;
      View includeSeatsRow1 = ViewBindings.findChildViewById(rootView, id);
      if (includeSeatsRow1 == null) {
        break missingId;
      }
      RoomLinkViewSeatRow4Binding binding_includeSeatsRow1 = RoomLinkViewSeatRow4Binding.bind(includeSeatsRow1);

      // Casting the root requires a ConstraintLayout; another root type throws ClassCastException
      // instead of reaching the missing-id message.
      return new RoomLinkViewSeatFree8Binding((ConstraintLayout) rootView, binding_includeSeatsRow0,
          binding_includeSeatsRow1);
    }
    // Runs only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the five-seat row layout room_link_view_seat_row_5 to typed view references. inflate
 * builds the view tree, and bind looks up fourteen required children by id and passes them, with
 * the ConstraintLayout root, to the private constructor. Lookups run in a fixed order, and the
 * first one that fails ends binding with a message naming that id. The constructor is reached only
 * after every lookup has found its view. The instance stores references and nothing else, and it
 * does not attach or detach views after construction.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.room.view.RoomCPSVGAImageView;
import chat.bithouse.kachi.room.view.RoomLinkSeatView;

import unnamed.ThrowHelperAdapter;

/**
 * Gives callers direct references to the row's views so they need no repeated findViewById calls.
 * Every field is final and is set once by the constructor.
 */
public final class RoomLinkViewSeatRow5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * There are four cpLine views and five seats. Where each one sits comes from the layout, not
   * from this class.
   */
  @NonNull
  public final RoomCPSVGAImageView cpLine1;

  @NonNull
  public final RoomCPSVGAImageView cpLine2;

  @NonNull
  public final RoomCPSVGAImageView cpLine3;

  @NonNull
  public final RoomCPSVGAImageView cpLine4;

  /**
   * Seat numbering matches across the id, the field name and the lookup order, so roomLink5Seat{n}
   * here is room_link_5_seat{n} in the layout.
   */
  @NonNull
  public final RoomLinkSeatView roomLink5Seat1;

  @NonNull
  public final RoomLinkSeatView roomLink5Seat2;

  @NonNull
  public final RoomLinkSeatView roomLink5Seat3;

  @NonNull
  public final RoomLinkSeatView roomLink5Seat4;

  @NonNull
  public final RoomLinkSeatView roomLink5Seat5;

  /**
   * The five Space views are required like the others even though a Space draws nothing. A layout
   * that lacks any one of them still fails binding.
   */
  @NonNull
  public final Space spaceCenter1;

  @NonNull
  public final Space spaceCenter2;

  @NonNull
  public final Space spaceCenter3;

  @NonNull
  public final Space spaceCenter4;

  @NonNull
  public final Space spaceCenter5;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private RoomLinkViewSeatRow5Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoomCPSVGAImageView cpLine1, @NonNull RoomCPSVGAImageView cpLine2,
      @NonNull RoomCPSVGAImageView cpLine3, @NonNull RoomCPSVGAImageView cpLine4,
      @NonNull RoomLinkSeatView roomLink5Seat1, @NonNull RoomLinkSeatView roomLink5Seat2,
      @NonNull RoomLinkSeatView roomLink5Seat3, @NonNull RoomLinkSeatView roomLink5Seat4,
      @NonNull RoomLinkSeatView roomLink5Seat5, @NonNull Space spaceCenter1,
      @NonNull Space spaceCenter2, @NonNull Space spaceCenter3, @NonNull Space spaceCenter4,
      @NonNull Space spaceCenter5) {
    this.rootView = rootView;
    this.cpLine1 = cpLine1;
    this.cpLine2 = cpLine2;
    this.cpLine3 = cpLine3;
    this.cpLine4 = cpLine4;
    this.roomLink5Seat1 = roomLink5Seat1;
    this.roomLink5Seat2 = roomLink5Seat2;
    this.roomLink5Seat3 = roomLink5Seat3;
    this.roomLink5Seat4 = roomLink5Seat4;
    this.roomLink5Seat5 = roomLink5Seat5;
    this.spaceCenter1 = spaceCenter1;
    this.spaceCenter2 = spaceCenter2;
    this.spaceCenter3 = spaceCenter3;
    this.spaceCenter4 = spaceCenter4;
    this.spaceCenter5 = spaceCenter5;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed as the layout's root class rather
   * than as a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static RoomLinkViewSeatRow5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static RoomLinkViewSeatRow5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater uses parent only to build LayoutParams for the root
    // and returns the row root itself. The attach is done by hand below, so bind never receives
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.room_link_view_seat_row_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that was already inflated elsewhere and checks that it has each required child.
   */
  @NonNull
  public static RoomLinkViewSeatRow5Binding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    // A break out of this labelled block skips the constructor and falls through to the error
    // path. The only normal exit is the return at the end of the block.
    missingId: {
      id = R.id.cp_line_1;
      // findChildViewById searches the children of rootView and their subtrees, and returns null
      // when none carries the id. The result is cast to the declared variable type, so a view of
      // another class under this id fails with a ClassCastException, not with the missing-id
      // message.
      RoomCPSVGAImageView cpLine1 = ViewBindings.findChildViewById(rootView, id);
      if (cpLine1 == null) {
        break missingId;
      }

      id = R.id.cp_line_2;
      RoomCPSVGAImageView cpLine2 = ViewBindings.findChildViewById(rootView, id);
      if (cpLine2 == null) {
        break missingId;
      }

      id = R.id.cp_line_3;
      RoomCPSVGAImageView cpLine3 = ViewBindings.findChildViewById(rootView, id);
      if (cpLine3 == null) {
        break missingId;
      }

      id = R.id.cp_line_4;
      RoomCPSVGAImageView cpLine4 = ViewBindings.findChildViewById(rootView, id);
      if (cpLine4 == null) {
        break missingId;
      }

      id = R.id.room_link_5_seat1;
      RoomLinkSeatView roomLink5Seat1 = ViewBindings.findChildViewById(rootView, id);
      if (roomLink5Seat1 == null) {
        break missingId;
      }

      id = R.id.room_link_5_seat2;
      RoomLinkSeatView roomLink5Seat2 = ViewBindings.findChildViewById(rootView, id);
      if (roomLink5Seat2 == null) {
        break missingId;
      }

      id = R.id.room_link_5_seat3;
      RoomLinkSeatView roomLink5Seat3 = ViewBindings.findChildViewById(rootView, id);
      if (roomLink5Seat3 == null) {
        break missingId;
      }

      id = R.id.room_link_5_seat4;
      RoomLinkSeatView roomLink5Seat4 = ViewBindings.findChildViewById(rootView, id);
      if (roomLink5Seat4 == null) {
        break missingId;
      }

      id = R.id.room_link_5_seat5;
      RoomLinkSeatView roomLink5Seat5 = ViewBindings.findChildViewById(rootView, id);
      if (roomLink5Seat5 == null) {
        break missingId;
      }

      id = R.id.space_center_1;
      Space spaceCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter1 == null) {
        break missingId;
      }

      id = R.id.space_center_2;
      Space spaceCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter2 == null) {
        break missingId;
      }

      id = R.id.space_center_3;
      Space spaceCenter3 = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter3 == null) {
        break missingId;
      }

      id = R.id.space_center_4;
      Space spaceCenter4 = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter4 == null) {
        break missingId;
      }

      id = R.id.space_center_5;
      Space spaceCenter5 = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter5 == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups succeed. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException rather than with the
      // missing-id message.
      return new RoomLinkViewSeatRow5Binding((ConstraintLayout) rootView, cpLine1, cpLine2, cpLine3,
          cpLine4, roomLink5Seat1, roomLink5Seat2, roomLink5Seat3, roomLink5Seat4, roomLink5Seat5,
          spaceCenter1, spaceCenter2, spaceCenter3, spaceCenter4, spaceCenter5);
    }
    // Worked case: if cp_line_1 and cp_line_2 are found but cp_line_3 is not, id still holds
    // R.id.cp_line_3. getResourceName then gives a full name of the form package:id/cp_line_3 for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Once one id is missing, the later ids are never checked, so the message reports only the
    // first absent view in lookup order.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java needs a value on this path, and this null is returned only if the helper call returns
    // normally.
    return null;
  }
}

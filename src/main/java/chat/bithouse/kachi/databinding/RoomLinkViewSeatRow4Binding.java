/*
 * Binds one seat-row layout: four RoomLinkSeatView seats, three RoomCPSVGAImageView cp lines and
 * four Space views under a ConstraintLayout root. The Free8, Host8 and Host12 bindings call its
 * bind on their include views, so every row they expose passes through here. bind looks up the
 * eleven ids in a fixed order and builds the instance only when all of them exist; otherwise it
 * falls to the missing-id message. inflate creates the root and hands it to bind.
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

public final class RoomLinkViewSeatRow4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * There are three cp line fields against four seats and four spaces; this class only holds them
   * and ties them together in no other way.
   */
  @NonNull
  public final RoomCPSVGAImageView cpLine1;

  @NonNull
  public final RoomCPSVGAImageView cpLine2;

  @NonNull
  public final RoomCPSVGAImageView cpLine3;

  /**
   * The four seat fields are the only RoomLinkSeatView references a row offers, and the outer
   * bindings reach every row seat through them.
   */
  @NonNull
  public final RoomLinkSeatView roomLinkSeat1;

  @NonNull
  public final RoomLinkSeatView roomLinkSeat2;

  @NonNull
  public final RoomLinkSeatView roomLinkSeat3;

  @NonNull
  public final RoomLinkSeatView roomLinkSeat4;

  /**
   * The Space fields are assigned and exposed but not otherwise used here.
   */
  @NonNull
  public final Space spaceCenter1;

  @NonNull
  public final Space spaceCenter2;

  @NonNull
  public final Space spaceCenter3;

  @NonNull
  public final Space spaceCenter4;

  /**
   * Private, and called only from bind after all eleven lookups succeeded.
   */
  private RoomLinkViewSeatRow4Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoomCPSVGAImageView cpLine1, @NonNull RoomCPSVGAImageView cpLine2,
      @NonNull RoomCPSVGAImageView cpLine3, @NonNull RoomLinkSeatView roomLinkSeat1,
      @NonNull RoomLinkSeatView roomLinkSeat2, @NonNull RoomLinkSeatView roomLinkSeat3,
      @NonNull RoomLinkSeatView roomLinkSeat4, @NonNull Space spaceCenter1,
      @NonNull Space spaceCenter2, @NonNull Space spaceCenter3, @NonNull Space spaceCenter4) {
    this.rootView = rootView;
    this.cpLine1 = cpLine1;
    this.cpLine2 = cpLine2;
    this.cpLine3 = cpLine3;
    this.roomLinkSeat1 = roomLinkSeat1;
    this.roomLinkSeat2 = roomLinkSeat2;
    this.roomLinkSeat3 = roomLinkSeat3;
    this.roomLinkSeat4 = roomLinkSeat4;
    this.spaceCenter1 = spaceCenter1;
    this.spaceCenter2 = spaceCenter2;
    this.spaceCenter3 = spaceCenter3;
    this.spaceCenter4 = spaceCenter4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLinkViewSeatRow4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout parameters during inflation; attachToParent true then adds the
   * view by hand and needs a non-null parent.
   */
  @NonNull
  public static RoomLinkViewSeatRow4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_link_view_seat_row_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLinkViewSeatRow4Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order is cp_line_1 to cp_line_3, then room_link_seat1 to room_link_seat4, then
    // space_center_1 to space_center_4. If room_link_seat3 is missing, the message names it and
    // the four spaces are never searched.
    missingId: {
      id = R.id.cp_line_1;
      // Each cast is checked at run time, so a view of another class under one of these ids throws
      // ClassCastException rather than producing the missing-id message.
      RoomCPSVGAImageView cpLine1 = (RoomCPSVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (cpLine1 == null) {
        break missingId;
      }

      id = R.id.cp_line_2;
      RoomCPSVGAImageView cpLine2 = (RoomCPSVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (cpLine2 == null) {
        break missingId;
      }

      id = R.id.cp_line_3;
      RoomCPSVGAImageView cpLine3 = (RoomCPSVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (cpLine3 == null) {
        break missingId;
      }

      id = R.id.room_link_seat1;
      RoomLinkSeatView roomLinkSeat1 = (RoomLinkSeatView) ViewBindings.findChildViewById(rootView, id);
      if (roomLinkSeat1 == null) {
        break missingId;
      }

      id = R.id.room_link_seat2;
      RoomLinkSeatView roomLinkSeat2 = (RoomLinkSeatView) ViewBindings.findChildViewById(rootView, id);
      if (roomLinkSeat2 == null) {
        break missingId;
      }

      id = R.id.room_link_seat3;
      RoomLinkSeatView roomLinkSeat3 = (RoomLinkSeatView) ViewBindings.findChildViewById(rootView, id);
      if (roomLinkSeat3 == null) {
        break missingId;
      }

      id = R.id.room_link_seat4;
      RoomLinkSeatView roomLinkSeat4 = (RoomLinkSeatView) ViewBindings.findChildViewById(rootView, id);
      if (roomLinkSeat4 == null) {
        break missingId;
      }

      id = R.id.space_center_1;
      Space spaceCenter1 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter1 == null) {
        break missingId;
      }

      id = R.id.space_center_2;
      Space spaceCenter2 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter2 == null) {
        break missingId;
      }

      id = R.id.space_center_3;
      Space spaceCenter3 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter3 == null) {
        break missingId;
      }

      id = R.id.space_center_4;
      Space spaceCenter4 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter4 == null) {
        break missingId;
      }

      // The outer bindings pass their include view in as rootView, so each included row's root
      // must itself be a ConstraintLayout for this cast to pass.
      return new RoomLinkViewSeatRow4Binding((ConstraintLayout) rootView, cpLine1, cpLine2, cpLine3,
          roomLinkSeat1, roomLinkSeat2, roomLinkSeat3, roomLinkSeat4, spaceCenter1, spaceCenter2,
          spaceCenter3, spaceCenter4);
    }
    // Runs only after a break; id still holds the failed lookup's id, which getResourceName turns
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java requires a return after the helper call, since to the language it is an ordinary call
    // that may return.
    return null;
  }
}

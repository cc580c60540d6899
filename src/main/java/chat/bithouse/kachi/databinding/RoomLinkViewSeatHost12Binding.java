/*
 * Binds a host-style seat layout under a ConstraintLayout root. It covers one RoomCPSVGAImageView,
 * three included rows each bound as RoomLinkViewSeatRow4Binding, a RoomLinkBossSeatView, a
 * RoomLinkSeatView for the host and two Space views. bind looks up these eight ids in a fixed
 * order, binding each row include as soon as it is found. It runs the private constructor only
 * after every lookup succeeds. inflate just creates the root and hands it to bind, and getRoot
 * returns that same root cast to ConstraintLayout.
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
import chat.bithouse.kachi.room.view.RoomLinkBossSeatView;
import chat.bithouse.kachi.room.view.RoomLinkSeatView;

import unnamed.ThrowHelperAdapter;

public final class RoomLinkViewSeatHost12Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomCPSVGAImageView cpLine1;

  /**
   * The three row bindings each hold four RoomLinkSeatView fields, so the rows expose twelve seat
   * views, and roomLinkHost and roomLinkBoss sit outside them.
   */
  @NonNull
  public final RoomLinkViewSeatRow4Binding includeSeatsRow0;

  @NonNull
  public final RoomLinkViewSeatRow4Binding includeSeatsRow1;

  @NonNull
  public final RoomLinkViewSeatRow4Binding includeSeatsRow2;

  /**
   * Unlike the row seats, this is looked up as a RoomLinkBossSeatView, so the view under
   * room_link_boss must be of that class.
   */
  @NonNull
  public final RoomLinkBossSeatView roomLinkBoss;

  @NonNull
  public final RoomLinkSeatView roomLinkHost;

  /**
   * The two Space fields are assigned here and not otherwise used by this class.
   */
  @NonNull
  public final Space spaceCenter1;

  @NonNull
  public final Space spaceCenter2;

  /**
   * Private, and called only at the end of bind, so no instance exists with an unset field.
   */
  private RoomLinkViewSeatHost12Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoomCPSVGAImageView cpLine1,
      @NonNull RoomLinkViewSeatRow4Binding includeSeatsRow0,
      @NonNull RoomLinkViewSeatRow4Binding includeSeatsRow1,
      @NonNull RoomLinkViewSeatRow4Binding includeSeatsRow2,
      @NonNull RoomLinkBossSeatView roomLinkBoss, @NonNull RoomLinkSeatView roomLinkHost,
      @NonNull Space spaceCenter1, @NonNull Space spaceCenter2) {
    this.rootView = rootView;
    this.cpLine1 = cpLine1;
    this.includeSeatsRow0 = includeSeatsRow0;
    this.includeSeatsRow1 = includeSeatsRow1;
    this.includeSeatsRow2 = includeSeatsRow2;
    this.roomLinkBoss = roomLinkBoss;
    this.roomLinkHost = roomLinkHost;
    this.spaceCenter1 = spaceCenter1;
    this.spaceCenter2 = spaceCenter2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLinkViewSeatHost12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout parameters; with attachToParent true the view is
   * then added by hand, which needs a non-null parent.
   */
  @NonNull
  public static RoomLinkViewSeatHost12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_link_view_seat_host_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLinkViewSeatHost12Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order is cp_line_1, the three row includes, room_link_boss, room_link_host,
    // space_center_1, then space_center_2. The first missing id is the one reported: if both
    // room_link_boss and room_link_host are absent, the message names room_link_boss, since it is
    // checked first.
    missingId: {
      id = R.id.cp_line_1;
      // The cast is checked only at run time: a view of another class under this id throws
      // ClassCastException rather than taking the missing-id path.
      RoomCPSVGAImageView cpLine1 = (RoomCPSVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (cpLine1 == null) {
        break missingId;
      }

      id = R.id.include_seats_row0;
      View includeSeatsRow0 = ViewBindings.findChildViewById(rootView, id);
      if (includeSeatsRow0 == null) {
        break missingId;
      }
      // Binding the include here runs the row's own lookups for cp lines, seats and spaces before
      // the next outer id is searched.
      RoomLinkViewSeatRow4Binding binding_includeSeatsRow0 = RoomLinkViewSeatRow4Binding.bind(includeSeatsRow0);

      id = R.id.include_seats_row1;
      View includeSeatsRow1 = ViewBindings.findChildViewById(rootView, id);
      if (includeSeatsRow1 == null) {
        break missingId;
      }
      RoomLinkViewSeatRow4Binding binding_includeSeatsRow1 = RoomLinkViewSeatRow4Binding.bind(includeSeatsRow1);

      id = R.id.include_seats_row2;
      View includeSeatsRow2 = ViewBindings.findChildViewById(rootView, id);
      if (includeSeatsRow2 == null) {
        break missingId;
      }
      RoomLinkViewSeatRow4Binding binding_includeSeatsRow2 = RoomLinkViewSeatRow4Binding.bind(includeSeatsRow2);

      id = R.id.room_link_boss;
      RoomLinkBossSeatView roomLinkBoss = (RoomLinkBossSeatView) ViewBindings.findChildViewById(rootView, id);
      if (roomLinkBoss == null) {
        break missingId;
      }

      id = R.id.room_link_host;
      RoomLinkSeatView roomLinkHost = (RoomLinkSeatView) ViewBindings.findChildViewById(rootView, id);
      if (roomLinkHost == null) {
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

      // Reached only when all eight lookups returned non-null; the root must also be a
      // ConstraintLayout for this cast to pass.
      return new RoomLinkViewSeatHost12Binding((ConstraintLayout) rootView, cpLine1,
          binding_includeSeatsRow0, binding_includeSeatsRow1, binding_includeSeatsRow2, roomLinkBoss,
          roomLinkHost, spaceCenter1, spaceCenter2);
    }
    // Runs only after a break; id holds the failed lookup's id, which getResourceName turns into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

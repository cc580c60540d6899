/*
 * Binds the room_link_view_seat_couple_2 layout, exposing two RoomLinkCoupleSeatView seats, two
 * Space guides, a background image and two SVGA animation views. inflate builds the tree and
 * passes it to bind, which checks seven ids in a fixed order. bind constructs the binding only
 * when every id resolves, and otherwise reports the first missing one by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.room.view.RoomLinkCoupleSeatView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

public final class RoomLinkViewSeatCouple2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoupleBg;

  /**
   * The seat is the app's RoomLinkCoupleSeatView, so the view under room_link_seat1 must be that
   * class for the cast in bind to succeed. roomLinkSeat2 follows the same rule.
   */
  @NonNull
  public final RoomLinkCoupleSeatView roomLinkSeat1;

  @NonNull
  public final RoomLinkCoupleSeatView roomLinkSeat2;

  /**
   * Space views draw nothing. They are still bound and required, so removing one from the layout
   * makes bind fail on its id.
   */
  @NonNull
  public final Space spaceCenter1;

  @NonNull
  public final Space spaceCenter2;

  @NonNull
  public final SVGAImageView svgaCoupleBg;

  @NonNull
  public final SVGAImageView svgaLink;

  private RoomLinkViewSeatCouple2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCoupleBg, @NonNull RoomLinkCoupleSeatView roomLinkSeat1,
      @NonNull RoomLinkCoupleSeatView roomLinkSeat2, @NonNull Space spaceCenter1,
      @NonNull Space spaceCenter2, @NonNull SVGAImageView svgaCoupleBg,
      @NonNull SVGAImageView svgaLink) {
    this.rootView = rootView;
    this.ivCoupleBg = ivCoupleBg;
    this.roomLinkSeat1 = roomLinkSeat1;
    this.roomLinkSeat2 = roomLinkSeat2;
    this.spaceCenter1 = spaceCenter1;
    this.spaceCenter2 = spaceCenter2;
    this.svgaCoupleBg = svgaCoupleBg;
    this.svgaLink = svgaLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLinkViewSeatCouple2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLinkViewSeatCouple2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.room_link_view_seat_couple_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLinkViewSeatCouple2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to that lookup's resource id. A full pass returns
    // from inside the block.
    missingId: {
      id = R.id.iv_couple_bg;
      AppCompatImageView ivCoupleBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoupleBg == null) {
        break missingId;
      }

      // Seats are checked after iv_couple_bg, so with both seats missing the reported id is
      // room_link_seat1.
      id = R.id.room_link_seat1;
      RoomLinkCoupleSeatView roomLinkSeat1 = (RoomLinkCoupleSeatView) ViewBindings.findChildViewById(rootView, id);
      if (roomLinkSeat1 == null) {
        break missingId;
      }

      id = R.id.room_link_seat2;
      RoomLinkCoupleSeatView roomLinkSeat2 = (RoomLinkCoupleSeatView) ViewBindings.findChildViewById(rootView, id);
      if (roomLinkSeat2 == null) {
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

      id = R.id.svga_couple_bg;
      SVGAImageView svgaCoupleBg = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaCoupleBg == null) {
        break missingId;
      }

      id = R.id.svga_link;
      SVGAImageView svgaLink = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaLink == null) {
        break missingId;
      }

      // The constructor receives the views in lookup order. The root must be a ConstraintLayout or
      // the cast throws.
      return new RoomLinkViewSeatCouple2Binding((ConstraintLayout) rootView, ivCoupleBg,
          roomLinkSeat1, roomLinkSeat2, spaceCenter1, spaceCenter2, svgaCoupleBg, svgaLink);
    }
    // Converts the failed id to its full resource name, so the message reads like "Missing
    // required view with ID: " followed by the package:id/svga_link form.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

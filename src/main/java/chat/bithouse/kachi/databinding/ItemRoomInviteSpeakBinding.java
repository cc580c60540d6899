/*
 * Gives typed access to a seat layout, two icons, a host tag text and a selection view inside
 * R.layout.item_room_invite_speak. The two inflate overloads lead into bind, which resolves the
 * five children in a fixed order. It constructs the binding only when none of them is missing.
 * bind on its own serves views that other code inflated.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemRoomInviteSpeakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from the root layout held in rootView.
   */
  @NonNull
  public final ConstraintLayout clSeatPos;

  @NonNull
  public final AppCompatImageView ivMicPos;

  @NonNull
  public final AppCompatImageView ivSeatIcon;

  @NonNull
  public final AppCompatTextView tvHostTag;

  @NonNull
  public final View vSelect;

  private ItemRoomInviteSpeakBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSeatPos, @NonNull AppCompatImageView ivMicPos,
      @NonNull AppCompatImageView ivSeatIcon, @NonNull AppCompatTextView tvHostTag,
      @NonNull View vSelect) {
    this.rootView = rootView;
    this.clSeatPos = clSeatPos;
    this.ivMicPos = ivMicPos;
    this.ivSeatIcon = ivSeatIcon;
    this.tvHostTag = tvHostTag;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build layout params for the root, so the layout_ attributes
   * set on the root element are not applied; the root is also left unattached.
   */
  @NonNull
  public static ItemRoomInviteSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomInviteSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_invite_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the constructor call casts it. The lookup order
   * decides which id is reported: with both iv_mic_pos and v_select absent, the block is left at
   * iv_mic_pos, and only that name reaches the message.
   */
  public static ItemRoomInviteSpeakBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_seat_pos;
      ConstraintLayout clSeatPos = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_seat_pos);
      if (clSeatPos == null) {
        break missingId;
      }

      id = R.id.iv_mic_pos;
      AppCompatImageView ivMicPos = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_mic_pos);
      if (ivMicPos == null) {
        break missingId;
      }

      id = R.id.iv_seat_icon;
      AppCompatImageView ivSeatIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_seat_icon);
      if (ivSeatIcon == null) {
        break missingId;
      }

      id = R.id.tv_host_tag;
      AppCompatTextView tvHostTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_host_tag);
      if (tvHostTag == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = ViewBindings.findChildViewById(rootView, R.id.v_select);
      if (vSelect == null) {
        break missingId;
      }

      return new ItemRoomInviteSpeakBinding((ConstraintLayout) rootView, clSeatPos, ivMicPos,
          ivSeatIcon, tvHostTag, vSelect);
    }
    // Reached only after a break, so id names the view whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

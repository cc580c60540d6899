/*
 * Inflates the dialog_room_gift layout and binds two required children to final fields on a
 * ConstraintLayout root: a BizGiftView panel and a plain View. Both inflate overloads feed the new
 * root to bind. bind either returns a full binding or reports the first missing id by name.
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
import chat.bithouse.kachi.biz.gift.BizGiftView;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup casts to BizGiftView, so the layout must declare that exact class, or a subclass,
   * under room_gift_panel, or bind throws ClassCastException.
   */
  @NonNull
  public final BizGiftView roomGiftPanel;

  /**
   * Bound as a plain View, so any widget type under v_click is accepted.
   */
  @NonNull
  public final View vClick;

  private DialogRoomGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull BizGiftView roomGiftPanel, @NonNull View vClick) {
    this.rootView = rootView;
    this.roomGiftPanel = roomGiftPanel;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params since attach is false; the manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomGiftBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // room_gift_panel is checked first, so if both views are absent the error names
    // room_gift_panel.
    missingId: {
      id = R.id.room_gift_panel;
      BizGiftView roomGiftPanel = (BizGiftView) ViewBindings.findChildViewById(rootView, id);
      if (roomGiftPanel == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      return new DialogRoomGiftBinding((ConstraintLayout) rootView, roomGiftPanel, vClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into package:id/name form for the message; the null below is
    // returned only if the helper does not throw.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

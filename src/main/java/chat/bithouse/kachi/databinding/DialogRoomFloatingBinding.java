/*
 * Inflates the dialog_room_floating layout and binds its four required AppCompatTextView children,
 * named cancel, msg, open and title, to final fields on a ConstraintLayout root. Both inflate
 * overloads pass the new root to bind. bind looks each view up in turn and builds the binding only
 * when all four are found. Otherwise it reports the first missing id by its resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomFloatingBinding implements ViewBinding {
  /**
   * Private root view; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRoomFloatingCancel;

  @NonNull
  public final AppCompatTextView tvRoomFloatingMsg;

  @NonNull
  public final AppCompatTextView tvRoomFloatingOpen;

  @NonNull
  public final AppCompatTextView tvRoomFloatingTitle;

  private DialogRoomFloatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRoomFloatingCancel,
      @NonNull AppCompatTextView tvRoomFloatingMsg,
      @NonNull AppCompatTextView tvRoomFloatingOpen,
      @NonNull AppCompatTextView tvRoomFloatingTitle) {
    this.rootView = rootView;
    this.tvRoomFloatingCancel = tvRoomFloatingCancel;
    this.tvRoomFloatingMsg = tvRoomFloatingMsg;
    this.tvRoomFloatingOpen = tvRoomFloatingOpen;
    this.tvRoomFloatingTitle = tvRoomFloatingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to derive layout params because attach is false here;
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_room_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomFloatingBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The order is cancel, msg, open, then title, and id is reassigned before each lookup. If
    // cancel and msg exist but open does not, the loop breaks with id on tv_room_floating_open,
    // and that name appears in the error.
    missingId: {
      id = R.id.tv_room_floating_cancel;
      // A view under this id of another type fails the cast with ClassCastException instead of
      // being reported as missing.
      AppCompatTextView tvRoomFloatingCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomFloatingCancel == null) {
        break missingId;
      }

      id = R.id.tv_room_floating_msg;
      AppCompatTextView tvRoomFloatingMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomFloatingMsg == null) {
        break missingId;
      }

      id = R.id.tv_room_floating_open;
      AppCompatTextView tvRoomFloatingOpen = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomFloatingOpen == null) {
        break missingId;
      }

      id = R.id.tv_room_floating_title;
      AppCompatTextView tvRoomFloatingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomFloatingTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups return non-null; the root cast requires the layout's top
      // view to be a ConstraintLayout.
      return new DialogRoomFloatingBinding((ConstraintLayout) rootView, tvRoomFloatingCancel,
          tvRoomFloatingMsg, tvRoomFloatingOpen, tvRoomFloatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Returned only if the helper comes back without throwing.
    return null;
  }
}

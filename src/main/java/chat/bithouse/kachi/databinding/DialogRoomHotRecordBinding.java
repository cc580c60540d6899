/*
 * Binds the six required child views of dialog_room_hot_record, whose root is a ConstraintLayout,
 * into public final fields. Both inflate overloads inflate the layout and delegate to bind. bind
 * checks the children one at a time in field order and builds the binding only when all six are
 * present; otherwise it raises an error naming the first id it could not find.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomHotRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final View recordBgView;

  @NonNull
  public final FrameLayout recordContainer;

  @NonNull
  public final ImageView titleBgView;

  @NonNull
  public final TextView titleLeftBtn;

  @NonNull
  public final TextView titleRightBtn;

  private DialogRoomHotRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIV, @NonNull View recordBgView,
      @NonNull FrameLayout recordContainer, @NonNull ImageView titleBgView,
      @NonNull TextView titleLeftBtn, @NonNull TextView titleRightBtn) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.recordBgView = recordBgView;
    this.recordContainer = recordContainer;
    this.titleBgView = titleBgView;
    this.titleLeftBtn = titleLeftBtn;
    this.titleRightBtn = titleRightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomHotRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomHotRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is left to the attachToParent branch,
    // which calls addView on parent and so needs it non-null when the flag is true.
    View root = inflater.inflate(R.layout.dialog_room_hot_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomHotRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.recordBgView;
      // recordBgView is taken as a plain View with no cast, so any widget type carrying this id is
      // accepted; the other lookups cast and would throw ClassCastException on a type mismatch
      // rather than take the missing-id path.
      View recordBgView = ViewBindings.findChildViewById(rootView, id);
      if (recordBgView == null) {
        break missingId;
      }

      id = R.id.recordContainer;
      FrameLayout recordContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordContainer == null) {
        break missingId;
      }

      id = R.id.titleBgView;
      ImageView titleBgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleBgView == null) {
        break missingId;
      }

      id = R.id.titleLeftBtn;
      TextView titleLeftBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.id.titleRightBtn;
      TextView titleRightBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
        break missingId;
      }

      return new DialogRoomHotRecordBinding((ConstraintLayout) rootView, closeIV, recordBgView,
          recordContainer, titleBgView, titleLeftBtn, titleRightBtn);
    }
    // Reached only by a break: id holds the last id tried, which getResourceName turns into a full
    // resource name for the message; the return null below is reached only if the helper call
    // comes back normally.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds room_pop_message_more, whose root is a LinearLayout rather than a ConstraintLayout, so
 * getRoot, the constructor and the root cast in bind all use LinearLayout. bind requires four
 * children, arrowIV, atTV, copyTV and topView, looked up in that order, and builds the binding
 * only when all four exist. The inflate overloads inflate the layout, optionally attach it, and
 * finish in bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class RoomPopMessageMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed with the framework ImageView and TextView classes, so the casts in bind also accept any
   * subclass of those classes in the layout.
   */
  @NonNull
  public final ImageView arrowIV;

  @NonNull
  public final TextView atTV;

  @NonNull
  public final TextView copyTV;

  /**
   * A LinearLayout found by searching inside the root, so it is a nested view and never rootView
   * itself.
   */
  @NonNull
  public final LinearLayout topView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPopMessageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private RoomPopMessageMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIV,
      @NonNull TextView atTV, @NonNull TextView copyTV, @NonNull LinearLayout topView) {
    this.rootView = rootView;
    this.arrowIV = arrowIV;
    this.atTV = atTV;
    this.copyTV = copyTV;
    this.topView = topView;
  }

  @NonNull
  public static RoomPopMessageMoreBinding bind(@NonNull View view) {
    // Set to each id before its lookup, so after a break it names the first missing view; for
    // example, if copyTV is absent, the message names copyTV and topView is never looked up.
    int id;
    missingId: {
      id = R.id.arrowIV;
      ImageView arrowIV = (ImageView) ViewBindings.findChildViewById(view, R.id.arrowIV);
      if (arrowIV == null) {
        break missingId;
      }

      id = R.id.atTV;
      TextView atTV = (TextView) ViewBindings.findChildViewById(view, R.id.atTV);
      if (atTV == null) {
        break missingId;
      }

      id = R.id.copyTV;
      TextView copyTV = (TextView) ViewBindings.findChildViewById(view, R.id.copyTV);
      if (copyTV == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.topView);
      if (topView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another class fails here with
      // a ClassCastException.
      return new RoomPopMessageMoreBinding((LinearLayout) view, arrowIV, atTV, copyTV, topView);
    }
    // getResourceName turns the int id into its readable resource name, which is appended to the
    // message handed to ThrowHelperAdapter.throwNullPointer.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static RoomPopMessageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_pop_message_more, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }
}

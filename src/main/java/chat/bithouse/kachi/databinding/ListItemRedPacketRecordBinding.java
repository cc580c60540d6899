/*
 * Binds the record-row layout to typed view references. Both inflate overloads turn the layout
 * resource into a view tree and pass it to bind. bind looks up six required children by ID and
 * builds an instance only if every one is found, so callers holding a binding can use each field
 * without null checks.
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

public final class ListItemRedPacketRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView moneyTV;

  @NonNull
  public final TextView receiveAmountTV;

  @NonNull
  public final LinearLayout receiveLL;

  @NonNull
  public final TextView timeTV;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private ListItemRedPacketRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIV,
      @NonNull TextView contentTV, @NonNull TextView moneyTV, @NonNull TextView receiveAmountTV,
      @NonNull LinearLayout receiveLL, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.arrowIV = arrowIV;
    this.contentTV = contentTV;
    this.moneyTV = moneyTV;
    this.receiveAmountTV = receiveAmountTV;
    this.receiveLL = receiveLL;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching, so
    // attachToParent set to true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_red_packet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRedPacketRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is set before each lookup so the failure path can name the view; if arrowIV and contentTV
    // resolve but moneyTV does not, id holds R.id.moneyTV on exit.
    missingId: {
      id = R.id.arrowIV;
      ImageView arrowIV = ViewBindings.findChildViewById(rootView, R.id.arrowIV);
      if (arrowIV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.moneyTV;
      TextView moneyTV = ViewBindings.findChildViewById(rootView, R.id.moneyTV);
      if (moneyTV == null) {
        break missingId;
      }

      id = R.id.receiveAmountTV;
      TextView receiveAmountTV = ViewBindings.findChildViewById(rootView, R.id.receiveAmountTV);
      if (receiveAmountTV == null) {
        break missingId;
      }

      id = R.id.receiveLL;
      LinearLayout receiveLL = ViewBindings.findChildViewById(rootView, R.id.receiveLL);
      if (receiveLL == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, R.id.timeTV);
      if (timeTV == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemRedPacketRecordBinding((LinearLayout) rootView, arrowIV, contentTV,
          moneyTV, receiveAmountTV, receiveLL, timeTV);
    }
    // Turns the numeric ID into its full resource name, ending in id/moneyTV for the case above,
    // so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

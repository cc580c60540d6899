/*
 * Binds the hot-record row layout, a LinearLayout root with ten required children such as coinsIV,
 * giftIconIV, rightArrowIV and rightLayout. Inflating and binding share one path. Both inflate
 * overloads build the tree and call bind. bind looks each child up by ID and either returns a
 * binding that holds all ten or reports the first missing ID.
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

public final class ListItemRoomHotRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coinsIV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView giftIconIV;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final TextView moneyTV;

  @NonNull
  public final TextView receiveAmountTV;

  @NonNull
  public final LinearLayout receiveLL;

  @NonNull
  public final ImageView rightArrowIV;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView timeTV;

  private ListItemRoomHotRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView coinsIV, @NonNull TextView contentTV, @NonNull ImageView giftIconIV,
      @NonNull ImageView logoIV, @NonNull TextView moneyTV, @NonNull TextView receiveAmountTV,
      @NonNull LinearLayout receiveLL, @NonNull ImageView rightArrowIV,
      @NonNull LinearLayout rightLayout, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.coinsIV = coinsIV;
    this.contentTV = contentTV;
    this.giftIconIV = giftIconIV;
    this.logoIV = logoIV;
    this.moneyTV = moneyTV;
    this.receiveAmountTV = receiveAmountTV;
    this.receiveLL = receiveLL;
    this.rightArrowIV = rightArrowIV;
    this.rightLayout = rightLayout;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomHotRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomHotRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only borrows parent's layout params and
    // the explicit addView below does the attaching; bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.list_item_room_hot_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomHotRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // For a tree missing only timeTV, all nine earlier lookups succeed and the break comes at the
    // last step, with id equal to R.id.timeTV.
    missingId: {
      id = R.id.coinsIV;
      ImageView coinsIV = ViewBindings.findChildViewById(rootView, R.id.coinsIV);
      if (coinsIV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.giftIconIV;
      ImageView giftIconIV = ViewBindings.findChildViewById(rootView, R.id.giftIconIV);
      if (giftIconIV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = ViewBindings.findChildViewById(rootView, R.id.logoIV);
      if (logoIV == null) {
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

      id = R.id.rightArrowIV;
      ImageView rightArrowIV = ViewBindings.findChildViewById(rootView, R.id.rightArrowIV);
      if (rightArrowIV == null) {
        break missingId;
      }

      // Both rightArrowIV and rightLayout are required, so a tree lacking either one cannot be
      // bound.
      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, R.id.rightLayout);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = ViewBindings.findChildViewById(rootView, R.id.timeTV);
      if (timeTV == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, which lists the views in
      // the same order as the lookups above.
      return new ListItemRoomHotRecordBinding((LinearLayout) rootView, coinsIV, contentTV,
          giftIconIV, logoIV, moneyTV, receiveAmountTV, receiveLL, rightArrowIV, rightLayout,
          timeTV);
    }
    // Builds the message from the resource name of the failed ID rather than its number, so it
    // reads as the layout's own ID name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the list_item_planting_record layout, a LinearLayout root with three required children, to
 * typed fields. The inflate overloads build the view tree and hand its root to bind. bind resolves
 * contentTV, logoIV and timeTV in that order and returns a binding only when all three exist.
 * Otherwise it reports the first missing one by its resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class ListItemPlantingRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTV;

  /**
   * Declared as RoundRectImageView, so bind casts the found view to that class; the layout must
   * use it or a subclass for logoIV.
   */
  @NonNull
  public final RoundRectImageView logoIV;

  @NonNull
  public final TextView timeTV;

  /**
   * Private; bind passes only views it has confirmed non-null.
   */
  private ListItemPlantingRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTV, @NonNull RoundRectImageView logoIV, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.logoIV = logoIV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlantingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlantingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root for bind; a requested attach needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.list_item_planting_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlantingRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // The first failed lookup ends the block: with contentTV present but logoIV and timeTV absent,
    // id is R.id.logoIV when the break happens.
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      RoundRectImageView logoIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.logoIV);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeTV);
      if (timeTV == null) {
        break missingId;
      }

      // Reached only with all three children found; the cast requires a LinearLayout root.
      return new ListItemPlantingRecordBinding((LinearLayout) rootView, contentTV, logoIV, timeTV);
    }
    // getResourceName expands the recorded id to package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Wraps the dt_layout_date_picker_birthday layout, a LinearLayout holding three NumberPicker views
 * for day, month and year. Both inflate overloads end in bind. bind looks the pickers up in the
 * order day, month, year and builds the binding only when all three are present; otherwise it
 * passes the first missing id to ThrowHelperAdapter.throwNullPointer. The picker fields are final,
 * so they always point at the views found during that one bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import unnamed.ThrowHelperAdapter;

public final class DtLayoutDatePickerBirthdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npDatetimeDay;

  @NonNull
  public final NumberPicker npDatetimeMonth;

  @NonNull
  public final NumberPicker npDatetimeYear;

  /**
   * Only bind calls this; it has already checked each picker for null.
   */
  private DtLayoutDatePickerBirthdayBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npDatetimeDay, @NonNull NumberPicker npDatetimeMonth,
      @NonNull NumberPicker npDatetimeYear) {
    this.rootView = rootView;
    this.npDatetimeDay = npDatetimeDay;
    this.npDatetimeMonth = npDatetimeMonth;
    this.npDatetimeYear = npDatetimeYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtLayoutDatePickerBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtLayoutDatePickerBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the root is added to it depends on
    // attachToParent below.
    View root = inflater.inflate(R.layout.dt_layout_date_picker_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtLayoutDatePickerBirthdayBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // For example, if the day and month pickers exist but the year picker does not, the block
    // breaks with id set to R.id.np_datetime_year, and the message names that id.
    missingId: {
      id = R.id.np_datetime_day;
      NumberPicker npDatetimeDay = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeDay == null) {
        break missingId;
      }

      id = R.id.np_datetime_month;
      NumberPicker npDatetimeMonth = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMonth == null) {
        break missingId;
      }

      id = R.id.np_datetime_year;
      NumberPicker npDatetimeYear = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeYear == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of any other type fails with ClassCastException, even
      // after all three pickers were found.
      return new DtLayoutDatePickerBirthdayBinding((LinearLayout) rootView, npDatetimeDay,
          npDatetimeMonth, npDatetimeYear);
    }
    // getResourceName turns the numeric id into a package:type/entry name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

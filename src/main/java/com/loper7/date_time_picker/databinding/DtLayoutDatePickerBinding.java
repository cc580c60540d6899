/*
 * Binds the six NumberPickers of dt_layout_date_picker to typed final fields. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks the pickers up in the order
 * day, hour, minute, month, second, year, not in the order a date is read. It builds the binding
 * only when all six exist, and otherwise reports the first missing ID through
 * ThrowHelperAdapter.throwNullPointer.
 */
package com.loper7.date_time_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loper7.date_time_picker.R;
import com.loper7.date_time_picker.number_picker.NumberPicker;

import unnamed.ThrowHelperAdapter;

public final class DtLayoutDatePickerBinding implements ViewBinding{
  /**
   * Root of the layout; bind casts it to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final NumberPicker npDatetimeDay;
  @NonNull
  public final NumberPicker npDatetimeHour;
  @NonNull
  public final NumberPicker npDatetimeMinute;
  @NonNull
  public final NumberPicker npDatetimeMonth;
  @NonNull
  public final NumberPicker npDatetimeSecond;
  @NonNull
  public final NumberPicker npDatetimeYear;
  private DtLayoutDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npDatetimeDay,
      @NonNull NumberPicker npDatetimeHour,
      @NonNull NumberPicker npDatetimeMinute,
      @NonNull NumberPicker npDatetimeMonth,
      @NonNull NumberPicker npDatetimeSecond,
      @NonNull NumberPicker npDatetimeYear) {
    this.rootView = rootView;
    this.npDatetimeDay = npDatetimeDay;
    this.npDatetimeHour = npDatetimeHour;
    this.npDatetimeMinute = npDatetimeMinute;
    this.npDatetimeMonth = npDatetimeMonth;
    this.npDatetimeSecond = npDatetimeSecond;
    this.npDatetimeYear = npDatetimeYear;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied.
   */
  @NonNull
  public static DtLayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static DtLayoutDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the result is the layout root, which is added to parent by
    // hand below when requested.
    View root = inflater.inflate(R.layout.dt_layout_date_picker, parent, false);
    // parent is dereferenced when attachToParent is true, so it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  /**
   * Checks each of the six pickers in turn and constructs the binding only if none is missing.
   */
  public static DtLayoutDatePickerBinding bind(@NonNull View rootView) {
    // Left holding the ID of the lookup that failed, for the message.
    int id;
    // Any null lookup breaks out of this block and skips the constructor.
    missingId: {
      id = R.id.np_datetime_day;
      NumberPicker npDatetimeDay = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeDay == null) {
        break missingId;
      }
      // If both the hour and year pickers are missing, the loop stops here first, so hour is the
      // ID reported, not year.
      id = R.id.np_datetime_hour;
      NumberPicker npDatetimeHour = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeHour == null) {
        break missingId;
      }
      id = R.id.np_datetime_minute;
      NumberPicker npDatetimeMinute = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMinute == null) {
        break missingId;
      }
      id = R.id.np_datetime_month;
      NumberPicker npDatetimeMonth = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeMonth == null) {
        break missingId;
      }
      id = R.id.np_datetime_second;
      NumberPicker npDatetimeSecond = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeSecond == null) {
        break missingId;
      }
      id = R.id.np_datetime_year;
      NumberPicker npDatetimeYear = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npDatetimeYear == null) {
        break missingId;
      }
      // Reached only when all six lookups succeeded.
      return new DtLayoutDatePickerBinding((LinearLayout) rootView, npDatetimeDay, npDatetimeHour,
          npDatetimeMinute, npDatetimeMonth, npDatetimeSecond, npDatetimeYear);
    }
    // Builds the message from the full resource name of the first missing ID.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Satisfies the required return on this path; callers get null only if the call above returns
    // normally.
    return null;
  }
}

/*
 * Binds the date picker dialog layout: three WheelViews for day, month and year, plus cancel and
 * confirm texts, under a FrameLayout root. inflate builds the tree and bind finds each child by id
 * in the order day, month, year, cancel, confirm. The first child that is not found ends the
 * search. Its id's resource name then goes into the error message, and no binding is made.
 */
package com.galbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbedex.R;

import com.galbedex.widget.dialog.picker.wheel.WheelView;

import unnamed.ThrowHelperAdapter;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WheelView pickerDay;

  @NonNull
  public final WheelView pickerMonth;

  @NonNull
  public final WheelView pickerYear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfim;

  private DialogDatePickerBinding(@NonNull FrameLayout rootView, @NonNull WheelView pickerDay,
      @NonNull WheelView pickerMonth, @NonNull WheelView pickerYear, @NonNull TextView tvCancel,
      @NonNull TextView tvConfim) {
    this.rootView = rootView;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.tvCancel = tvCancel;
    this.tvConfim = tvConfim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Example: if picker_day and picker_month are found but picker_year is not, id still holds
    // R.id.picker_year at the break. That name is reported, and tv_cancel and tv_confim are never
    // looked up.
    missingId: {
      id = R.id.picker_day;
      WheelView pickerDay = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.picker_month;
      WheelView pickerMonth = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.picker_year;
      WheelView pickerYear = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The id is spelled tv_confim, and the layout must use exactly that id for the lookup to
      // succeed.
      id = R.id.tv_confim;
      TextView tvConfim = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfim == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new DialogDatePickerBinding((FrameLayout) rootView, pickerDay, pickerMonth, pickerYear,
          tvCancel, tvConfim);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
		            .concat(rootView.getResources().getResourceName(id)));
        return null;
  }
}

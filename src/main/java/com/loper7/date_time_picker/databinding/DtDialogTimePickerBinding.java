/*
 * Binds the views of the dt_dialog_time_picker layout to typed final fields. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each of twelve child IDs
 * in a fixed order and builds the binding only when every one is found. On the first missing ID it
 * stops and passes that ID's resource name to ThrowHelperAdapter.throwNullPointer.
 */
package com.loper7.date_time_picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loper7.date_time_picker.DateTimePicker;
import com.loper7.date_time_picker.R;

import unnamed.ThrowHelperAdapter;

public final class DtDialogTimePickerBinding implements ViewBinding{
  /**
   * Root of the layout; bind casts it to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView btnToday;
  @NonNull
  public final DateTimePicker dateTimePicker;
  @NonNull
  public final TextView dialogCancel;
  @NonNull
  public final View dialogSelectBorder;
  @NonNull
  public final TextView dialogSubmit;
  @NonNull
  public final View dividerBottom;
  @NonNull
  public final View dividerTop;
  @NonNull
  public final LinearLayout linearBg;
  @NonNull
  public final LinearLayout linearNow;
  @NonNull
  public final TextView tvChooseDate;
  @NonNull
  public final TextView tvGoBack;
  @NonNull
  public final TextView tvTitle;
  private DtDialogTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnToday,
      @NonNull DateTimePicker dateTimePicker,
      @NonNull TextView dialogCancel,
      @NonNull View dialogSelectBorder,
      @NonNull TextView dialogSubmit,
      @NonNull View dividerBottom,
      @NonNull View dividerTop,
      @NonNull LinearLayout linearBg,
      @NonNull LinearLayout linearNow,
      @NonNull TextView tvChooseDate,
      @NonNull TextView tvGoBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnToday = btnToday;
    this.dateTimePicker = dateTimePicker;
    this.dialogCancel = dialogCancel;
    this.dialogSelectBorder = dialogSelectBorder;
    this.dialogSubmit = dialogSubmit;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.linearBg = linearBg;
    this.linearNow = linearNow;
    this.tvChooseDate = tvChooseDate;
    this.tvGoBack = tvGoBack;
    this.tvTitle = tvTitle;
  }
  /**
   * Returns the same root view that bind received, as ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static DtDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  @NonNull
  public static DtDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the returned view is the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.dt_dialog_time_picker, parent, false);
    // parent is dereferenced when attachToParent is true, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  /**
   * Finds every required child under rootView and builds the binding only if all twelve exist; a
   * rootView that is not a LinearLayout fails at the final cast.
   */
  public static DtDialogTimePickerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and reaching the error
    // path.
    missingId: {
      id = R.id.btn_today;
      TextView btnToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }
      // If btn_today is found but this lookup fails, id still holds R.id.dateTimePicker at the
      // break, so that is the name reported.
      id = R.id.dateTimePicker;
      DateTimePicker dateTimePicker = (DateTimePicker) ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }
      id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }
      id = R.id.dialog_select_border;
      // Looked up as a plain View with no cast, so any view type with this ID is accepted.
      View dialogSelectBorder = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectBorder == null) {
        break missingId;
      }
      id = R.id.dialog_submit;
      TextView dialogSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogSubmit == null) {
        break missingId;
      }
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      id = R.id.linear_bg;
      LinearLayout linearBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearBg == null) {
        break missingId;
      }
      id = R.id.linear_now;
      LinearLayout linearNow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearNow == null) {
        break missingId;
      }
      id = R.id.tv_choose_date;
      TextView tvChooseDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChooseDate == null) {
        break missingId;
      }
      id = R.id.tv_go_back;
      TextView tvGoBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when all twelve lookups returned a view.
      return new DtDialogTimePickerBinding((LinearLayout) rootView, btnToday, dateTimePicker,
          dialogCancel, dialogSelectBorder, dialogSubmit, dividerBottom, dividerTop, linearBg,
          linearNow, tvChooseDate, tvGoBack, tvTitle);
    }
    // getResourceName turns the last tried id into its full resource name for the message.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Gives this path a return value as the language requires; callers see null only if the call
    // above returns normally.
    return null;
  }
}

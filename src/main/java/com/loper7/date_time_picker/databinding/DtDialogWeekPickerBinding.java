/*
 * Binds the seven child views of dt_dialog_week_picker, among them the npWeek NumberPicker, to
 * typed final fields. The inflate overloads inflate the layout and hand its root to bind, which
 * checks each ID in turn. The binding is built only when all seven are found; otherwise the first
 * missing ID's resource name goes to ThrowHelperAdapter.throwNullPointer.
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

import com.loper7.date_time_picker.R;
import com.loper7.date_time_picker.number_picker.NumberPicker;

import unnamed.ThrowHelperAdapter;

public final class DtDialogWeekPickerBinding implements ViewBinding{
  /**
   * Root of the layout; bind casts it to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView dialogCancel;
  @NonNull
  public final View dialogSelectBorder;
  @NonNull
  public final TextView dialogSubmit;
  @NonNull
  public final View dividerBottom;
  @NonNull
  public final LinearLayout linearBg;
  @NonNull
  public final NumberPicker npWeek;
  @NonNull
  public final TextView tvTitle;
  private DtDialogWeekPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancel,
      @NonNull View dialogSelectBorder,
      @NonNull TextView dialogSubmit,
      @NonNull View dividerBottom,
      @NonNull LinearLayout linearBg,
      @NonNull NumberPicker npWeek,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogSelectBorder = dialogSelectBorder;
    this.dialogSubmit = dialogSubmit;
    this.dividerBottom = dividerBottom;
    this.linearBg = linearBg;
    this.npWeek = npWeek;
    this.tvTitle = tvTitle;
  }
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  @NonNull
  public static DtDialogWeekPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params reach the root.
    return inflate(inflater, null, false);
  }
  @NonNull
  public static DtDialogWeekPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root, then attaches
    // manually below if asked.
    View root = inflater.inflate(R.layout.dt_dialog_week_picker, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  /**
   * Looks up all seven children in a fixed order; the first one absent decides which ID is
   * reported.
   */
  public static DtDialogWeekPickerBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error path can name the missing view.
    int id;
    // A failed lookup breaks out here, skipping construction and reaching the error path below.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }
      // Fetched as a plain View without a cast, so any view type with this ID is accepted.
      id = R.id.dialog_select_border;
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
      id = R.id.linear_bg;
      LinearLayout linearBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearBg == null) {
        break missingId;
      }
      // If dialog_cancel through linear_bg are present but np_week is not, id holds R.id.np_week
      // at the break and that name is reported.
      id = R.id.np_week;
      NumberPicker npWeek = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (npWeek == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when every lookup found its view.
      return new DtDialogWeekPickerBinding((LinearLayout) rootView, dialogCancel, dialogSelectBorder,
          dialogSubmit, dividerBottom, linearBg, npWeek, tvTitle);
    }
    // The resource name of the last tried id forms the message passed to throwNullPointer.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Needed so this path returns a value; null reaches callers only if the call above returns
    // normally.
    return null;
  }
}

/*
 * Gives typed access to the four required children of the room_feature_settings_view layout: a
 * ConstraintLayout, a Switch, a TextView and an AppCompatTextView. The inflate overloads create
 * the layout and pass its root to bind. bind looks the children up in a fixed order and stops at
 * the first one missing, reporting its resource name through the throw helper.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class RoomFeatureSettingsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by ID and distinct from rootView; bind never assigns the root
   * here.
   */
  @NonNull
  public final ConstraintLayout earMonitoringSwitch;

  /**
   * Declared as the framework Switch, so a different widget class under img_ear_monitoring_switch
   * makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final Switch imgEarMonitoringSwitch;

  @NonNull
  public final TextView tvEarMonitoringSwitch;

  @NonNull
  public final AppCompatTextView tvMicSettingTitle;

  private RoomFeatureSettingsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout earMonitoringSwitch, @NonNull Switch imgEarMonitoringSwitch,
      @NonNull TextView tvEarMonitoringSwitch, @NonNull AppCompatTextView tvMicSettingTitle) {
    this.rootView = rootView;
    this.earMonitoringSwitch = earMonitoringSwitch;
    this.imgEarMonitoringSwitch = imgEarMonitoringSwitch;
    this.tvEarMonitoringSwitch = tvEarMonitoringSwitch;
    this.tvMicSettingTitle = tvMicSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFeatureSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFeatureSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root.
    View root = inflater.inflate(R.layout.room_feature_settings_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFeatureSettingsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written; if a layout is missing both tv_ear_monitoring_switch and
    // tv_mic_setting_title, id stops at the first and only that one is reported.
    missingId: {
      id = R.id.ear_monitoring_switch;
      ConstraintLayout earMonitoringSwitch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ear_monitoring_switch);
      if (earMonitoringSwitch == null) {
        break missingId;
      }

      id = R.id.img_ear_monitoring_switch;
      Switch imgEarMonitoringSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.img_ear_monitoring_switch);
      if (imgEarMonitoringSwitch == null) {
        break missingId;
      }

      id = R.id.tv_ear_monitoring_switch;
      TextView tvEarMonitoringSwitch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ear_monitoring_switch);
      if (tvEarMonitoringSwitch == null) {
        break missingId;
      }

      id = R.id.tv_mic_setting_title;
      AppCompatTextView tvMicSettingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_mic_setting_title);
      if (tvMicSettingTitle == null) {
        break missingId;
      }

      // Reached only once all four lookups have returned non-null; the root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new RoomFeatureSettingsViewBinding((ConstraintLayout) rootView, earMonitoringSwitch,
          imgEarMonitoringSwitch, tvEarMonitoringSwitch, tvMicSettingTitle);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Only reached if the throw helper returns normally.
    return null;
  }
}

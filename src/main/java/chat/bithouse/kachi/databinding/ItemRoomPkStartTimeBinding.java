/*
 * Binds the check icon, time text and background view of R.layout.item_room_pk_start_time. inflate
 * builds the view tree, and bind fills the three fields plus the ConstraintLayout root. bind does
 * not build the object if any of the three ids is absent.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemRoomPkStartTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPkTimeCheck;

  @NonNull
  public final AppCompatTextView tvPkTime;

  /**
   * Typed as a plain View, so the lookup result is stored without a cast.
   */
  @NonNull
  public final View vPkTimeBg;

  private ItemRoomPkStartTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPkTimeCheck, @NonNull AppCompatTextView tvPkTime,
      @NonNull View vPkTimeBg) {
    this.rootView = rootView;
    this.ivPkTimeCheck = ivPkTimeCheck;
    this.tvPkTime = tvPkTime;
    this.vPkTimeBg = vPkTimeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, which leaves the root
   * without layout params from a parent.
   */
  @NonNull
  public static ItemRoomPkStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomPkStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_pk_start_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run iv_pk_time_check, then tv_pk_time, then v_pk_time_bg, and the first null ends the
   * block. Example: with the time text missing, id is R.id.tv_pk_time and v_pk_time_bg is never
   * searched.
   */
  public static ItemRoomPkStartTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pk_time_check;
      AppCompatImageView ivPkTimeCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pk_time_check);
      if (ivPkTimeCheck == null) {
        break missingId;
      }

      id = R.id.tv_pk_time;
      AppCompatTextView tvPkTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_pk_time);
      if (tvPkTime == null) {
        break missingId;
      }

      id = R.id.v_pk_time_bg;
      View vPkTimeBg = ViewBindings.findChildViewById(rootView, R.id.v_pk_time_bg);
      if (vPkTimeBg == null) {
        break missingId;
      }

      return new ItemRoomPkStartTimeBinding((ConstraintLayout) rootView, ivPkTimeCheck, tvPkTime,
          vPkTimeBg);
    }
    // Turns the failing id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

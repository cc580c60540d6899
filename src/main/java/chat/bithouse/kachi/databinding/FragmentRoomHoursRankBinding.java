/*
 * Binds the fragment_room_hours_rank layout to typed fields: a content FrameLayout, two
 * AppCompatTextView children, two ImageViews and a plain spacer view. Inflation always ends in
 * bind. bind looks up the six ids in order and builds the binding only when every lookup succeeds.
 * Otherwise it reports the first missing id by name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentRoomHoursRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFL;

  @NonNull
  public final AppCompatTextView currentHours;

  @NonNull
  public final ImageView helpIV;

  @NonNull
  public final AppCompatTextView lastHours;

  @NonNull
  public final ImageView refreshIV;

  /**
   * Typed as plain View, so any view class under this id binds without a cast.
   */
  @NonNull
  public final View spaceView;

  private FragmentRoomHoursRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFL, @NonNull AppCompatTextView currentHours,
      @NonNull ImageView helpIV, @NonNull AppCompatTextView lastHours, @NonNull ImageView refreshIV,
      @NonNull View spaceView) {
    this.rootView = rootView;
    this.contentFL = contentFL;
    this.currentHours = currentHours;
    this.helpIV = helpIV;
    this.lastHours = lastHours;
    this.refreshIV = refreshIV;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomHoursRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomHoursRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the return value. addView
    // then attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_hours_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomHoursRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the break leaves it naming the failed view. If helpIV and
      // spaceView were both missing, helpIV is reported because it is checked earlier.
      id = R.id.contentFL;
      // findChildViewById looks only among the root's descendants and returns null for an absent
      // id.
      FrameLayout contentFL = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.contentFL);
      if (contentFL == null) {
        break missingId;
      }

      id = R.id.currentHours;
      AppCompatTextView currentHours = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.currentHours);
      if (currentHours == null) {
        break missingId;
      }

      id = R.id.helpIV;
      ImageView helpIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.helpIV);
      if (helpIV == null) {
        break missingId;
      }

      id = R.id.lastHours;
      AppCompatTextView lastHours = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lastHours);
      if (lastHours == null) {
        break missingId;
      }

      id = R.id.refreshIV;
      ImageView refreshIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.refreshIV);
      if (refreshIV == null) {
        break missingId;
      }

      id = R.id.spaceView;
      // No cast, unlike the earlier lookups, so only a missing id can fail this step.
      View spaceView = ViewBindings.findChildViewById(rootView, R.id.spaceView);
      if (spaceView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new FragmentRoomHoursRankBinding((ConstraintLayout) rootView, contentFL, currentHours,
          helpIV, lastHours, refreshIV, spaceView);
    }
    // getResourceName converts the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

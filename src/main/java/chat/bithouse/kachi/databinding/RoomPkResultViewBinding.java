/*
 * Binds room_pk_result_view, whose only required child is the view with id include_result; bind
 * finds that view, turns it into a RoomLinkViewSeatPkBinding and stores that nested binding.
 * Callers then reach the included views through includeResult rather than through the raw view.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class RoomPkResultViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a View; its root is the view found under include_result.
   */
  @NonNull
  public final RoomLinkViewSeatPkBinding includeResult;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPkResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private RoomPkResultViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomLinkViewSeatPkBinding includeResult) {
    this.rootView = rootView;
    this.includeResult = includeResult;
  }

  @NonNull
  public static RoomPkResultViewBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.include_result;
      View includeResult = ViewBindings.findChildViewById(view, R.id.include_result);
      if (includeResult == null) {
        break missingId;
      }
      // The found view is passed to RoomLinkViewSeatPkBinding.bind without a cast; only the
      // include_result lookup itself is checked in this method.
      RoomLinkViewSeatPkBinding binding_includeResult = RoomLinkViewSeatPkBinding.bind(includeResult);

      return new RoomPkResultViewBinding((ConstraintLayout) view, binding_includeResult);
    }
    // Only the include_result lookup can break out, so the message always names that id.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  @NonNull
  public static RoomPkResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_pk_result_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly;
    // inflating with attachToRoot false still lets parent supply LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the fragment_room_gift_tab layout, a content FrameLayout and two AppCompatTextView
 * children, to typed fields. The inflate overloads create the view tree and pass its root to bind.
 * bind checks the three ids in a fixed order and builds the binding only when every one is found.
 * Otherwise it reports the first missing id by its resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentRoomGiftTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGiftContent;

  @NonNull
  public final AppCompatTextView tvGiftCurrentWeek;

  @NonNull
  public final AppCompatTextView tvGiftLastWeek;

  private FragmentRoomGiftTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGiftContent, @NonNull AppCompatTextView tvGiftCurrentWeek,
      @NonNull AppCompatTextView tvGiftLastWeek) {
    this.rootView = rootView;
    this.flGiftContent = flGiftContent;
    this.tvGiftCurrentWeek = tvGiftCurrentWeek;
    this.tvGiftLastWeek = tvGiftLastWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGiftTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. It is attached afterwards only if
    // the caller asked.
    View root = inflater.inflate(R.layout.fragment_room_gift_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGiftTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id first means a break reports exactly this view. Checks run top to bottom, so
      // only the first absent view is named.
      id = R.id.fl_gift_content;
      // A view with this id that is not a FrameLayout fails at the cast with a ClassCastException,
      // not through the missing-view message.
      FrameLayout flGiftContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_gift_content);
      if (flGiftContent == null) {
        break missingId;
      }

      id = R.id.tv_gift_current_week;
      AppCompatTextView tvGiftCurrentWeek = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_current_week);
      if (tvGiftCurrentWeek == null) {
        break missingId;
      }

      id = R.id.tv_gift_last_week;
      AppCompatTextView tvGiftLastWeek = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_last_week);
      if (tvGiftLastWeek == null) {
        break missingId;
      }

      // All three children were found, so every @NonNull field receives a real view.
      return new FragmentRoomGiftTabBinding((ConstraintLayout) rootView, flGiftContent,
          tvGiftCurrentWeek, tvGiftLastWeek);
    }
    // Only reached by a break. The id still holds the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

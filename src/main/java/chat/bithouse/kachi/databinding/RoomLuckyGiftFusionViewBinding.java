/*
 * Wraps the LinearLayoutCompat root of room_lucky_gift_fusion_view and holds no child references,
 * because bind looks up no ids. The only check bind makes is that rootView is not null before it
 * is cast.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class RoomLuckyGiftFusionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private RoomLuckyGiftFusionViewBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLuckyGiftFusionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLuckyGiftFusionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_lucky_gift_fusion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This binder has no missing-id path. A root that is not a LinearLayoutCompat fails at the cast
   * instead.
   */
  @NonNull
  public static RoomLuckyGiftFusionViewBinding bind(@NonNull View rootView) {
    if (rootView != null) {
      return new RoomLuckyGiftFusionViewBinding((LinearLayoutCompat) rootView);
    }
    // The literal text rootView is passed as the message instead of a resource name, because there
    // is no id to report.
    ThrowHelperAdapter.throwNullPointer("rootView");
    return null;
  }
}

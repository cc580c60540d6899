/*
 * Binds room_lucky_gift_fusion_attach_view, whose single required child is a RoomLuckyGiftView
 * with the id lucky_view under a ConstraintLayout root. inflate builds the tree and optionally
 * attaches it to the parent. bind then either wraps the root and child together or reports the
 * missing id.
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
import chat.bithouse.kachi.room.view.gradual.views.RoomLuckyGiftView;

import unnamed.ThrowHelperAdapter;

public final class RoomLuckyGiftFusionAttachViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomLuckyGiftView luckyView;

  private RoomLuckyGiftFusionAttachViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomLuckyGiftView luckyView) {
    this.rootView = rootView;
    this.luckyView = luckyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLuckyGiftFusionAttachViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLuckyGiftFusionAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.room_lucky_gift_fusion_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLuckyGiftFusionAttachViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the id on the error path can only be R.id.lucky_view.
      id = R.id.lucky_view;
      RoomLuckyGiftView luckyView = ViewBindings.findChildViewById(rootView, id);
      if (luckyView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookup, so a root of another type fails with
      // a ClassCastException rather than with the missing-id message.
      return new RoomLuckyGiftFusionAttachViewBinding((ConstraintLayout) rootView, luckyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

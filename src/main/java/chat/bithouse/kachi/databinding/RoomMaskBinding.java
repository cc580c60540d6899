/*
 * Binds the room_mask layout, a ConstraintLayout root holding one required child, v_mask. inflate
 * builds the tree and passes it to bind, which builds the binding only if v_mask is found.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * {@link ViewBinding} for room_mask.xml
 */
public final class RoomMaskBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View vMask;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RoomMaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private RoomMaskBinding(ConstraintLayout rootView, View vMask) {
    this.rootView = rootView;
    this.vMask = vMask;
  }

  /**
   * parent must be non-null when attachToParent is true; the root is added after inflation so bind
   * receives it.
   */
  public static RoomMaskBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomMaskBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a missing v_mask is reported before a wrong
      // root type.
      return new RoomMaskBinding((ConstraintLayout) rootView, vMask);
    }
    // id can only be R.id.v_mask here. If throwNullPointer returns, null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

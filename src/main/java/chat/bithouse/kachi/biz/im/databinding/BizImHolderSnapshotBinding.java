/*
 * Binds the snapshot message layout: one image, one text view, and the root container. The inflate
 * overloads inflate the layout and call bind on the result. bind finds both children by id and
 * returns a binding only if both are present. Otherwise it builds an error message from the id of
 * the failed search. roomInviteContainer is the root itself, so it and getRoot refer to one view.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderSnapshotBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivSnapshot;

  public final ConstraintLayout roomInviteContainer;

  public final AppCompatTextView tvSnapshotMsg;

  private BizImHolderSnapshotBinding(ConstraintLayout rootView,
      AppCompatImageView ivSnapshot, ConstraintLayout roomInviteContainer,
      AppCompatTextView tvSnapshotMsg) {
    this.rootView = rootView;
    this.ivSnapshot = ivSnapshot;
    this.roomInviteContainer = roomInviteContainer;
    this.tvSnapshotMsg = tvSnapshotMsg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BizImHolderSnapshotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view the layout root, which bind needs.
   * The later addView assumes parent is non-null when attachToParent is true.
   */
  public static BizImHolderSnapshotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_im_holder_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if iv_snapshot is found but tv_snapshot_msg is not, id ends as R.id.tv_snapshot_msg
   * and the message names that view.
   */
  public static BizImHolderSnapshotBinding bind(View rootView) {
    int id;
    // Leaving this block means the view with the last assigned id is missing.
    missingId: {
      id = R.id.iv_snapshot;
      AppCompatImageView ivSnapshot = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshot == null) {
        break missingId;
      }

      // Cast, not searched, because findChildViewById never matches rootView itself. The cast
      // throws if the root is not a ConstraintLayout.
      ConstraintLayout roomInviteContainer = (ConstraintLayout) rootView;

      id = R.id.tv_snapshot_msg;
      AppCompatTextView tvSnapshotMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshotMsg == null) {
        break missingId;
      }

      return new BizImHolderSnapshotBinding((ConstraintLayout) rootView, ivSnapshot,
          roomInviteContainer, tvSnapshotMsg);
    }
    // getResourceName converts the last tried id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the helper call above returns.
    return null;
  }
}

/*
 * Binds the notification-permission tip row, im_conversation_notify_permission_item, to four named
 * views: two images and two text views. inflate creates the row and delegates to bind, which looks
 * up the four ids in order and returns a binding only when all are present.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ImConversationNotifyPermissionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCloseTip;

  @NonNull
  public final ImageView imgPermissionTip;

  @NonNull
  public final TextView tvOpenPermission;

  @NonNull
  public final TextView tvPermissionTip;

  /**
   * Private; reached only through bind, once each lookup has returned a view.
   */
  private ImConversationNotifyPermissionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCloseTip, @NonNull ImageView imgPermissionTip,
      @NonNull TextView tvOpenPermission, @NonNull TextView tvPermissionTip) {
    this.rootView = rootView;
    this.imgCloseTip = imgCloseTip;
    this.imgPermissionTip = imgPermissionTip;
    this.tvOpenPermission = tvOpenPermission;
    this.tvPermissionTip = tvPermissionTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImConversationNotifyPermissionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImConversationNotifyPermissionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the returned view is always
    // the row root; a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.im_conversation_notify_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImConversationNotifyPermissionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null. A row missing both tv_open_permission and
    // tv_permission_tip is therefore reported as missing tv_open_permission, the earlier one.
    missingId: {
      id = R.id.img_close_tip;
      ImageView imgCloseTip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_close_tip);
      if (imgCloseTip == null) {
        break missingId;
      }

      id = R.id.img_permission_tip;
      ImageView imgPermissionTip = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_permission_tip);
      if (imgPermissionTip == null) {
        break missingId;
      }

      id = R.id.tv_open_permission;
      TextView tvOpenPermission = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_open_permission);
      if (tvOpenPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_tip;
      TextView tvPermissionTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_permission_tip);
      if (tvPermissionTip == null) {
        break missingId;
      }

      // Unlike the children, the root is cast without a lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ImConversationNotifyPermissionItemBinding((ConstraintLayout) rootView, imgCloseTip,
          imgPermissionTip, tvOpenPermission, tvPermissionTip);
    }
    // Builds the error text from the resource name of the last id tried, which is the one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

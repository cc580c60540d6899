/*
 * Binds the room-invite message layout to seven typed view fields. The inflate overloads create
 * the view tree and hand its root to bind. bind checks six required children in order and stops at
 * the first one that is missing. The seventh field, roomInviteContainer, is the root view itself,
 * cast rather than looked up, so it is always the same object that getRoot returns. A missing
 * child causes the resource name of the failed id to be passed to ThrowHelperAdapter.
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
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderRoomInviteBinding implements ViewBinding {
  /**
   * Set once in the constructor, together with the other fields, from bind's single call.
   */
  private final ConstraintLayout rootView;

  public final RoundRectImageView ivRoomCover;

  public final AppCompatTextView ivRoomName;

  public final AppCompatImageView ivTagIcon;

  public final ConstraintLayout roomInviteContainer;

  public final AppCompatTextView tvEnterRoom;

  public final AppCompatTextView tvInviteDesc;

  public final AppCompatTextView tvTagName;

  private BizImHolderRoomInviteBinding(ConstraintLayout rootView,
      RoundRectImageView ivRoomCover, AppCompatTextView ivRoomName,
      AppCompatImageView ivTagIcon, ConstraintLayout roomInviteContainer,
      AppCompatTextView tvEnterRoom, AppCompatTextView tvInviteDesc,
      AppCompatTextView tvTagName) {
    this.rootView = rootView;
    this.ivRoomCover = ivRoomCover;
    this.ivRoomName = ivRoomName;
    this.ivTagIcon = ivTagIcon;
    this.roomInviteContainer = roomInviteContainer;
    this.tvEnterRoom = tvEnterRoom;
    this.tvInviteDesc = tvInviteDesc;
    this.tvTagName = tvTagName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching.
   */
  public static BizImHolderRoomInviteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater but attaching is left off. This keeps the returned view
   * the layout root for bind while still letting the root's layout attributes resolve against the
   * container. addView is then called by hand, which requires a non-null parent.
   */
  public static BizImHolderRoomInviteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_im_holder_room_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in layout-field order, and each one reassigns id before it searches. Example:
   * if iv_room_cover, iv_room_name and iv_tag_icon are present but tv_enter_room is absent, the
   * break leaves id at R.id.tv_enter_room. The error then names that view, not the ones found
   * earlier.
   */
  public static BizImHolderRoomInviteBinding bind(View rootView) {
    int id;
    // Leaving this block means the view with the last assigned id is missing.
    missingId: {
      id = R.id.iv_room_cover;
      RoundRectImageView ivRoomCover = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomCover == null) {
        break missingId;
      }

      id = R.id.iv_room_name;
      AppCompatTextView ivRoomName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoomName == null) {
        break missingId;
      }

      id = R.id.iv_tag_icon;
      AppCompatImageView ivTagIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which looks only at descendants, so it is
      // cast directly. A non-ConstraintLayout root makes this throw ClassCastException instead of
      // reaching the missing-id path.
      ConstraintLayout roomInviteContainer = (ConstraintLayout) rootView;

      id = R.id.tv_enter_room;
      AppCompatTextView tvEnterRoom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnterRoom == null) {
        break missingId;
      }

      id = R.id.tv_invite_desc;
      AppCompatTextView tvInviteDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      AppCompatTextView tvTagName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The root appears twice in the arguments: once as rootView and once as roomInviteContainer.
      return new BizImHolderRoomInviteBinding((ConstraintLayout) rootView, ivRoomCover, ivRoomName,
          ivTagIcon, roomInviteContainer, tvEnterRoom, tvInviteDesc, tvTagName);
    }
    // Only a break lands here, so id always holds an id that was actually searched for.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the helper call above returns.
    return null;
  }
}

/*
 * Binds the views of the room_manage_admin_item layout into typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload creates the view tree and passes its root
 * to bind. bind looks up each required child by id in a fixed order and builds the binding only
 * when every lookup succeeds. The root ConstraintLayout fills both rootView and clManagerRoot, so
 * those two fields hold the same object.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import unnamed.ThrowHelperAdapter;

/**
 * {@link ViewBinding} for room_manage_admin_item.xml
 */
public final class RoomManageAdminItemBinding implements ViewBinding {
  /**
   * Same object as clManagerRoot; getRoot returns it.
   */
  private final ConstraintLayout rootView;

  public final SexView adminRoomSex;

  public final TextView btnAdminUndo;

  public final ConstraintLayout clManagerRoot;

  public final Barrier endBarrier;

  public final RoundRectImageView imgAdminAvatar;

  public final AppCompatImageView ivAdminArrow;

  public final TextView tvAdminAppointTime;

  public final TextView tvAdminNickname;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout parameters from a
   * parent.
   */
  public static RoomManageAdminItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private RoomManageAdminItemBinding(ConstraintLayout rootView, SexView adminRoomSex,
      TextView btnAdminUndo, ConstraintLayout clManagerRoot, Barrier endBarrier,
      RoundRectImageView imgAdminAvatar, AppCompatImageView ivAdminArrow,
      TextView tvAdminAppointTime, TextView tvAdminNickname) {
    this.rootView = rootView;
    this.adminRoomSex = adminRoomSex;
    this.btnAdminUndo = btnAdminUndo;
    this.clManagerRoot = clManagerRoot;
    this.endBarrier = endBarrier;
    this.imgAdminAvatar = imgAdminAvatar;
    this.ivAdminArrow = ivAdminArrow;
    this.tvAdminAppointTime = tvAdminAppointTime;
    this.tvAdminNickname = tvAdminNickname;
  }

  /**
   * Inflates with attach set to false and adds the root by hand, so bind receives the layout root
   * and not the parent, while parent still supplies layout parameters. When attachToParent is
   * true, parent must be non-null.
   */
  public static RoomManageAdminItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_manage_admin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the lookup in progress, so a break leaves it naming the first
   * missing child. For example, if btn_admin_undo is absent, the message names that id and the
   * later lookups never run. Each found view is cast unchecked, so a child of another type fails
   * with a ClassCastException instead.
   */
  public static RoomManageAdminItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.admin_room_sex;
      SexView adminRoomSex = (SexView) ViewBindings.findChildViewById(rootView, id);
      if (adminRoomSex == null) {
        break missingId;
      }

      id = R.id.btn_admin_undo;
      TextView btnAdminUndo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAdminUndo == null) {
        break missingId;
      }

      // Not looked up: this is the root itself, cast unchecked, so a root that is not a
      // ConstraintLayout fails here.
      ConstraintLayout clManagerRoot = (ConstraintLayout) rootView;

      id = R.id.end_barrier;
      Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.img_admin_avatar;
      RoundRectImageView imgAdminAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAdminAvatar == null) {
        break missingId;
      }

      id = R.id.iv_admin_arrow;
      AppCompatImageView ivAdminArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdminArrow == null) {
        break missingId;
      }

      id = R.id.tv_admin_appoint_time;
      TextView tvAdminAppointTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdminAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_admin_nickname;
      TextView tvAdminNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdminNickname == null) {
        break missingId;
      }

      return new RoomManageAdminItemBinding(clManagerRoot, adminRoomSex, btnAdminUndo,
          clManagerRoot, endBarrier, imgAdminAvatar, ivAdminArrow, tvAdminAppointTime, tvAdminNickname);
    }
    // Reached only through a break. If throwNullPointer returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

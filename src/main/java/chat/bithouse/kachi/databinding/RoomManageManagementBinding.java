/*
 * Binds the room_manage_management layout into typed fields: lock tips, add-admin controls, the
 * admins list and its count. The inflate overloads create the view tree and pass its root to bind.
 * bind finds nine children by id in a fixed order and builds the binding only if each is present.
 * The SmartRefreshLayout root is stored twice, as rootView and managementPullrefresh.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

/**
 * {@link ViewBinding} for room_manage_management.xml
 */
public final class RoomManageManagementBinding implements ViewBinding {
  /**
   * Same object as managementPullrefresh.
   */
  private final SmartRefreshLayout rootView;

  public final ConstraintLayout clLockTips;

  public final AppCompatImageView ivAddAdmin;

  public final AppCompatImageView ivRightArrow;

  public final ConstraintLayout manageAdminsContainer;

  public final SmartRefreshLayout managementPullrefresh;

  public final RecyclerView rvAdmins;

  public final AppCompatTextView tvAddAdmin;

  public final AppCompatTextView tvAdminCount;

  public final AppCompatTextView tvLockTips;

  /**
   * Kept as a plain View, so any view type carrying v_click_add passes the lookup.
   */
  public final View vClickAdd;

  @Override
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is neither attached nor given parent layout parameters.
   */
  public static RoomManageManagementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private RoomManageManagementBinding(SmartRefreshLayout rootView, ConstraintLayout clLockTips,
      AppCompatImageView ivAddAdmin, AppCompatImageView ivRightArrow,
      ConstraintLayout manageAdminsContainer, SmartRefreshLayout managementPullrefresh,
      RecyclerView rvAdmins, AppCompatTextView tvAddAdmin, AppCompatTextView tvAdminCount,
      AppCompatTextView tvLockTips, View vClickAdd) {
    this.rootView = rootView;
    this.clLockTips = clLockTips;
    this.ivAddAdmin = ivAddAdmin;
    this.ivRightArrow = ivRightArrow;
    this.manageAdminsContainer = manageAdminsContainer;
    this.managementPullrefresh = managementPullrefresh;
    this.rvAdmins = rvAdmins;
    this.tvAddAdmin = tvAddAdmin;
    this.tvAdminCount = tvAdminCount;
    this.tvLockTips = tvLockTips;
    this.vClickAdd = vClickAdd;
  }

  /**
   * Inflates without attaching, so the result is the layout root and not the parent. A true
   * attachToParent requires a non-null parent for the later addView.
   */
  public static RoomManageManagementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_manage_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the current lookup, so the first missing child decides the error message. For
   * example, if iv_right_arrow is absent, manage_admins_container and every later id are never
   * looked up. Found views are cast unchecked to their field types.
   */
  public static RoomManageManagementBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cl_lock_tips;
      ConstraintLayout clLockTips = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLockTips == null) {
        break missingId;
      }

      id = R.id.iv_add_admin;
      AppCompatImageView ivAddAdmin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddAdmin == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      AppCompatImageView ivRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.manage_admins_container;
      ConstraintLayout manageAdminsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (manageAdminsContainer == null) {
        break missingId;
      }

      // The root cast comes after four lookups, so a missing child among those four is reported
      // before a root of the wrong type can fail with a ClassCastException.
      SmartRefreshLayout managementPullrefresh = (SmartRefreshLayout) rootView;

      id = R.id.rv_admins;
      RecyclerView rvAdmins = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAdmins == null) {
        break missingId;
      }

      id = R.id.tv_add_admin;
      AppCompatTextView tvAddAdmin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddAdmin == null) {
        break missingId;
      }

      id = R.id.tv_admin_count;
      AppCompatTextView tvAdminCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdminCount == null) {
        break missingId;
      }

      id = R.id.tv_lock_tips;
      AppCompatTextView tvLockTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLockTips == null) {
        break missingId;
      }

      id = R.id.v_click_add;
      // No cast here, matching the plain View field.
      View vClickAdd = ViewBindings.findChildViewById(rootView, id);
      if (vClickAdd == null) {
        break missingId;
      }

      // The root is passed both as rootView and as managementPullrefresh.
      return new RoomManageManagementBinding(managementPullrefresh, clLockTips, ivAddAdmin,
          ivRightArrow, manageAdminsContainer, managementPullrefresh, rvAdmins, tvAddAdmin,
          tvAdminCount, tvLockTips, vClickAdd);
    }
    // Reached only by a break. If throwNullPointer returns, bind returns null.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the room_manage_view layout: a divider, a tab strip and a ViewPager under a
 * ConstraintLayout root. The inflate overloads produce the view tree and hand its root to bind.
 * bind looks up the three children by id and builds the binding only when all are found.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.RoomManagerPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;

/**
 * {@link ViewBinding} for room_manage_view.xml
 */
public final class RoomManageViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View manageTabsDivider;

  public final RoomManagerPagerSlidingTabStrip manageTabsIndicator;

  public final ViewPager vpManageTabs;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Supplies no parent, so the root is left detached and gets no parent layout parameters.
   */
  public static RoomManageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private RoomManageViewBinding(ConstraintLayout rootView, View manageTabsDivider,
      RoomManagerPagerSlidingTabStrip manageTabsIndicator, ViewPager vpManageTabs) {
    this.rootView = rootView;
    this.manageTabsDivider = manageTabsDivider;
    this.manageTabsIndicator = manageTabsIndicator;
    this.vpManageTabs = vpManageTabs;
  }

  /**
   * The root is added by hand after inflation, so bind sees the layout root. parent must be
   * non-null when attachToParent is true.
   */
  public static RoomManageViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_manage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoomManageViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.manage_tabs_divider;
      // Left as a plain View, so any view type with this id passes.
      View manageTabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (manageTabsDivider == null) {
        break missingId;
      }

      id = R.id.manage_tabs_indicator;
      RoomManagerPagerSlidingTabStrip manageTabsIndicator =
          (RoomManagerPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
      if (manageTabsIndicator == null) {
        break missingId;
      }

      id = R.id.vp_manage_tabs;
      ViewPager vpManageTabs = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpManageTabs == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // ahead of a wrong root type.
      return new RoomManageViewBinding((ConstraintLayout) rootView, manageTabsDivider,
          manageTabsIndicator, vpManageTabs);
    }
    // The message names the first id that was not found. If throwNullPointer returns, the method
    // yields null.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

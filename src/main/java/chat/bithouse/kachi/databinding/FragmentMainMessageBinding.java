/*
 * Wraps the view tree of the fragment_main_message layout in an object with a final field per
 * child view. Both inflate overloads build the tree and pass its root to bind. bind looks up seven
 * children by ID in a fixed order, casts each, and builds the binding only once all are found;
 * otherwise it reports the first missing ID. The root ConstraintLayout is exposed twice, through
 * getRoot and through the messageTabsContainer field.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.MarqueeTextView;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;

public final class FragmentMainMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearIV;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final MainPagerSlidingTabStrip mTabLayout;

  /**
   * Same object as rootView: bind casts the root into this field instead of finding a child, so it
   * cannot be missing.
   */
  @NonNull
  public final ConstraintLayout messageTabsContainer;

  @NonNull
  public final LinearLayout riskTipContentContainer;

  @NonNull
  public final ImageView topView;

  @NonNull
  public final MarqueeTextView tvRiskTip;

  @NonNull
  public final ViewPager2 vpMessageTabs;

  /**
   * Private and stores references unchecked; bind is the only caller and supplies non-null views.
   */
  private FragmentMainMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearIV, @NonNull ImageView ivGroup,
      @NonNull MainPagerSlidingTabStrip mTabLayout,
      @NonNull ConstraintLayout messageTabsContainer,
      @NonNull LinearLayout riskTipContentContainer, @NonNull ImageView topView,
      @NonNull MarqueeTextView tvRiskTip, @NonNull ViewPager2 vpMessageTabs) {
    this.rootView = rootView;
    this.clearIV = clearIV;
    this.ivGroup = ivGroup;
    this.mTabLayout = mTabLayout;
    this.messageTabsContainer = messageTabsContainer;
    this.riskTipContentContainer = riskTipContentContainer;
    this.topView = topView;
    this.tvRiskTip = tvRiskTip;
    this.vpMessageTabs = vpMessageTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is then called.
   */
  public static FragmentMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's ConstraintLayout, not the parent, which bind
    // requires; the parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_main_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMainMessageBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block at the first one that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view. For example,
    // with clearIV and topView both absent, clearIV is reported.
    missingId: {
      id = R.id.clearIV;
      ImageView clearIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIV == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      MainPagerSlidingTabStrip mTabLayout = (MainPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      // This cast runs between the mTabLayout and risk_tip_content_container lookups, so a root of
      // the wrong type fails with ClassCastException before any later ID is checked.
      ConstraintLayout messageTabsContainer = (ConstraintLayout) rootView;

      id = R.id.risk_tip_content_container;
      LinearLayout riskTipContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (riskTipContentContainer == null) {
        break missingId;
      }

      id = R.id.topView;
      ImageView topView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_risk_tip;
      MarqueeTextView tvRiskTip = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTip == null) {
        break missingId;
      }

      id = R.id.vp_message_tabs;
      ViewPager2 vpMessageTabs = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpMessageTabs == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as messageTabsContainer.
      return new FragmentMainMessageBinding((ConstraintLayout) rootView, clearIV, ivGroup,
          mTabLayout, messageTabsContainer, riskTipContentContainer, topView, tvRiskTip,
          vpMessageTabs);
    }
    // getResourceName expands the ID to its package:id/entry name for the message. The null return
    // is reached only if the helper call returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds activity_medal_wall. inflate creates the tree, and bind gathers the root plus eleven
 * required children before the private constructor stores them. As in ActivityMainBinding, the
 * root doubles as the public clRoot, taken by cast rather than by lookup. A missing child stops
 * bind with its id's resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityMedalWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final AppCompatTextView tvLabelTab;

  @NonNull
  public final AppCompatTextView tvMedalTab;

  /**
   * This field and the two tab-click fields after it are plain Views, so bind stores their lookup
   * results without a cast.
   */
  @NonNull
  public final View vLabelRedDot;

  @NonNull
  public final View vLabelTabClick;

  @NonNull
  public final View vMedalTabClick;

  @NonNull
  public final AppCompatImageView vSelectLabelTab;

  @NonNull
  public final AppCompatImageView vSelectMedalTab;

  @NonNull
  public final View vTopPlaceholder;

  @NonNull
  public final ViewPager2 vpMedalWallContent;

  /**
   * Parameters are assigned in order. Several share a type (View, AppCompatImageView,
   * AppCompatTextView), so a swapped argument in bind would compile and still bind the wrong view.
   */
  private ActivityMedalWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTab,
      @NonNull TopBarView topBar, @NonNull AppCompatTextView tvLabelTab,
      @NonNull AppCompatTextView tvMedalTab, @NonNull View vLabelRedDot,
      @NonNull View vLabelTabClick, @NonNull View vMedalTabClick,
      @NonNull AppCompatImageView vSelectLabelTab, @NonNull AppCompatImageView vSelectMedalTab,
      @NonNull View vTopPlaceholder, @NonNull ViewPager2 vpMedalWallContent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTab = clTab;
    this.topBar = topBar;
    this.tvLabelTab = tvLabelTab;
    this.tvMedalTab = tvMedalTab;
    this.vLabelRedDot = vLabelRedDot;
    this.vLabelTabClick = vLabelTabClick;
    this.vMedalTabClick = vMedalTabClick;
    this.vSelectLabelTab = vSelectLabelTab;
    this.vSelectMedalTab = vSelectMedalTab;
    this.vTopPlaceholder = vTopPlaceholder;
    this.vpMedalWallContent = vpMedalWallContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is added before bind, so a
   * failed bind leaves it attached.
   */
  public static ActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_medal_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so after a break, id names the first required child, in field
   * order, that was not found.
   */
  public static ActivityMedalWallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast because findChildViewById does not match rootView's own id. A
      // root of any other class throws ClassCastException before any lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_tab;
      ConstraintLayout clTab = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      // Looks up R.id.top_bar, while the login profile binding uses R.id.topBar for its
      // TopBarView. Each id must match the id in its own layout.
      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_label_tab;
      AppCompatTextView tvLabelTab = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTab == null) {
        break missingId;
      }

      id = R.id.tv_medal_tab;
      AppCompatTextView tvMedalTab = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMedalTab == null) {
        break missingId;
      }

      id = R.id.v_label_red_dot;
      View vLabelRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vLabelRedDot == null) {
        break missingId;
      }

      id = R.id.v_label_tab_click;
      View vLabelTabClick = ViewBindings.findChildViewById(rootView, id);
      if (vLabelTabClick == null) {
        break missingId;
      }

      id = R.id.v_medal_tab_click;
      View vMedalTabClick = ViewBindings.findChildViewById(rootView, id);
      if (vMedalTabClick == null) {
        break missingId;
      }

      id = R.id.v_select_label_tab;
      AppCompatImageView vSelectLabelTab = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vSelectLabelTab == null) {
        break missingId;
      }

      id = R.id.v_select_medal_tab;
      AppCompatImageView vSelectMedalTab = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vSelectMedalTab == null) {
        break missingId;
      }

      id = R.id.v_top_placeholder;
      View vTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vTopPlaceholder == null) {
        break missingId;
      }

      id = R.id.vp_medal_wall_content;
      // The cast requires the view with this id to be a ViewPager2 widget.
      ViewPager2 vpMedalWallContent = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpMedalWallContent == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView is cast again here for the private
      // root, the same object as clRoot.
      return new ActivityMedalWallBinding((ConstraintLayout) rootView, clRoot, clTab, topBar,
          tvLabelTab, tvMedalTab, vLabelRedDot, vLabelTabClick, vMedalTabClick, vSelectLabelTab,
          vSelectMedalTab, vTopPlaceholder, vpMedalWallContent);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Passes the message to ThrowHelperAdapter.throwNullPointer so no partial binding is returned.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper returns normally.
    return null;
  }
}

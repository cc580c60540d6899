/*
 * Binds the activity_main layout. inflate builds the view tree, bind resolves eleven required
 * children plus the root, and the private constructor stores them in final fields. The root
 * ConstraintLayout appears twice: as the private root that getRoot returns and as the public
 * clRoot, because bind takes clRoot from the root itself instead of searching for it. A missing
 * child id sends bind to its error path with that id's resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.main.MainTabView;

import unnamed.ThrowHelperAdapter;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activeContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A ViewStub removes itself from its parent when inflated, so this field keeps pointing at the
   * stub, not at the view it expands into.
   */
  @NonNull
  public final ViewStub clVideoGuide;

  @NonNull
  public final RecyclerView homeShellPlaceholder;

  @NonNull
  public final ViewStub includeRoomGuide;

  @NonNull
  public final AppCompatImageView ivHomeShellTopBackground;

  @NonNull
  public final MainTabView mainBottomTab;

  @NonNull
  public final View mainContentBackground;

  @NonNull
  public final FragmentContainerView mainFragmentId;

  @NonNull
  public final TextView socketLogTV;

  @NonNull
  public final View statusBarTopView;

  @NonNull
  public final View vDivider;

  /**
   * clRoot and rootView receive the same object from bind. Keeping both lets callers use the
   * public name while getRoot meets the ViewBinding contract.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activeContainer, @NonNull ConstraintLayout clRoot,
      @NonNull ViewStub clVideoGuide, @NonNull RecyclerView homeShellPlaceholder,
      @NonNull ViewStub includeRoomGuide, @NonNull AppCompatImageView ivHomeShellTopBackground,
      @NonNull MainTabView mainBottomTab, @NonNull View mainContentBackground,
      @NonNull FragmentContainerView mainFragmentId, @NonNull TextView socketLogTV,
      @NonNull View statusBarTopView, @NonNull View vDivider) {
    this.rootView = rootView;
    this.activeContainer = activeContainer;
    this.clRoot = clRoot;
    this.clVideoGuide = clVideoGuide;
    this.homeShellPlaceholder = homeShellPlaceholder;
    this.includeRoomGuide = includeRoomGuide;
    this.ivHomeShellTopBackground = ivHomeShellTopBackground;
    this.mainBottomTab = mainBottomTab;
    this.mainContentBackground = mainContentBackground;
    this.mainFragmentId = mainFragmentId;
    this.socketLogTV = socketLogTV;
    this.statusBarTopView = statusBarTopView;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the one-argument form, the inflater never attaches. A true attachToParent needs a
   * non-null parent, since parent is used directly.
   */
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and each records its id first, so the first absent view is the one
   * reported.
   */
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activeContainer;
      FrameLayout activeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (activeContainer == null) {
        break missingId;
      }

      // No lookup or null check here. findChildViewById searches only beneath rootView, so the
      // root's own id would never match. The root is cast and reused instead, and a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The stub must still be in the tree when bind runs, because a required id that is not found
      // ends bind.
      id = R.id.cl_video_guide;
      ViewStub clVideoGuide = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (clVideoGuide == null) {
        break missingId;
      }

      id = R.id.home_shell_placeholder;
      RecyclerView homeShellPlaceholder = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeShellPlaceholder == null) {
        break missingId;
      }

      id = R.id.include_room_guide;
      ViewStub includeRoomGuide = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (includeRoomGuide == null) {
        break missingId;
      }

      id = R.id.iv_home_shell_top_background;
      AppCompatImageView ivHomeShellTopBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHomeShellTopBackground == null) {
        break missingId;
      }

      id = R.id.main_bottom_tab;
      MainTabView mainBottomTab = (MainTabView) ViewBindings.findChildViewById(rootView, id);
      if (mainBottomTab == null) {
        break missingId;
      }

      id = R.id.main_content_background;
      // Stored as plain View without a cast, as are status_bar_top_view and v_divider below.
      View mainContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainContentBackground == null) {
        break missingId;
      }

      id = R.id.main_fragment_id;
      FragmentContainerView mainFragmentId = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentId == null) {
        break missingId;
      }

      id = R.id.socketLogTV;
      TextView socketLogTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (socketLogTV == null) {
        break missingId;
      }

      id = R.id.status_bar_top_view;
      View statusBarTopView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarTopView == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root reaches the constructor twice: cast here as rootView, and as the clRoot obtained
      // earlier.
      return new ActivityMainBinding((ConstraintLayout) rootView, activeContainer, clRoot,
          clVideoGuide, homeShellPlaceholder, includeRoomGuide, ivHomeShellTopBackground,
          mainBottomTab, mainContentBackground, mainFragmentId, socketLogTV, statusBarTopView, vDivider);
    }
    // Uses the id left by the failed lookup to build a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Hands the message to ThrowHelperAdapter.throwNullPointer instead of building a partial
    // binding.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper returns normally.
    return null;
  }
}

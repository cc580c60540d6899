/*
 * Binds the main category layout. The root ConstraintLayout is exposed both as getRoot() and as
 * categoryFragmentsContainer, alongside a PartyCategoryPagerSlidingTabStrip and a ViewPager found
 * by id. inflate builds the tree from R.layout.fragment_main_category and passes its root to bind.
 * bind searches the tab strip first, then the pager, and stops at the first one absent. Only bind
 * can call the private constructor, so a returned binding always has both views.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.PartyCategoryPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;

public final class FragmentMainCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout categoryFragmentsContainer;

  @NonNull
  public final PartyCategoryPagerSlidingTabStrip pagerTabstripFragment;

  @NonNull
  public final ViewPager vpFragments;

  private FragmentMainCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categoryFragmentsContainer,
      @NonNull PartyCategoryPagerSlidingTabStrip pagerTabstripFragment,
      @NonNull ViewPager vpFragments) {
    this.rootView = rootView;
    this.categoryFragmentsContainer = categoryFragmentsContainer;
    this.pagerTabstripFragment = pagerTabstripFragment;
    this.vpFragments = vpFragments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through the addView below.
    // That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the root cast before any id is assigned. It equals getRoot(), and a
      // root of another type fails here with ClassCastException.
      ConstraintLayout categoryFragmentsContainer = (ConstraintLayout) rootView;

      // The tab strip is looked up before the pager. If both are missing, the message names
      // pager_tabstrip_fragment and vp_fragments is never searched.
      id = R.id.pager_tabstrip_fragment;
      PartyCategoryPagerSlidingTabStrip pagerTabstripFragment =
          (PartyCategoryPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
      if (pagerTabstripFragment == null) {
        break missingId;
      }

      id = R.id.vp_fragments;
      // The cast is to the androidx ViewPager class, so the layout element must be that class or a
      // subclass of it.
      ViewPager vpFragments = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpFragments == null) {
        break missingId;
      }

      // The arguments follow the constructor's order of root, container, tab strip and pager. The
      // root is passed twice, once as rootView and once as categoryFragmentsContainer.
      return new FragmentMainCategoryBinding((ConstraintLayout) rootView,
          categoryFragmentsContainer, pagerTabstripFragment, vpFragments);
    }
    // id holds whichever of the two ids failed, and its resource name goes into the message. The
    // return null only covers the path where the helper call returns.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
.concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

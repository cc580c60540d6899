/*
 * Wraps the view tree of the fragment_main_discover_second layout, whose root is a
 * CoordinatorLayout, in one object with a final field per child view. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up ten children by ID in a fixed order, casts
 * each, and builds the binding only if all are found; otherwise it reports the first missing ID.
 * The fields come in pairs, llTab/llTabStick, tvTab1/tvTab1Stick and tvTab2/tvTab2Stick, and each
 * member is looked up separately.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;

import com.google.android.material.appbar.AppBarLayout;
import com.zhpan.bannerview.BannerViewPager;

import unnamed.ThrowHelperAdapter;

public final class FragmentMainDiscoverSecondBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final CardView cardBanner;

  /**
   * Not a child lookup: bind casts rootView itself into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coRoot;

  @NonNull
  public final LinearLayoutCompat llTab;

  @NonNull
  public final LinearLayoutCompat llTabStick;

  @NonNull
  public final AppCompatTextView tvTab1;

  @NonNull
  public final AppCompatTextView tvTab1Stick;

  @NonNull
  public final AppCompatTextView tvTab2;

  @NonNull
  public final AppCompatTextView tvTab2Stick;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so bind is the only way in; references are stored unchecked, relying on bind's
   * lookups.
   */
  private FragmentMainDiscoverSecondBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BannerViewPager banner,
      @NonNull CardView cardBanner, @NonNull CoordinatorLayout coRoot,
      @NonNull LinearLayoutCompat llTab, @NonNull LinearLayoutCompat llTabStick,
      @NonNull AppCompatTextView tvTab1, @NonNull AppCompatTextView tvTab1Stick,
      @NonNull AppCompatTextView tvTab2, @NonNull AppCompatTextView tvTab2Stick,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.cardBanner = cardBanner;
    this.coRoot = coRoot;
    this.llTab = llTab;
    this.llTabStick = llTabStick;
    this.tvTab1 = tvTab1;
    this.tvTab1Stick = tvTab1Stick;
    this.tvTab2 = tvTab2;
    this.tvTab2Stick = tvTab2Stick;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentMainDiscoverSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called.
   */
  public static FragmentMainDiscoverSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root, not the parent, so bind gets the
    // CoordinatorLayout; the parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_main_discover_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A rootView that is not a CoordinatorLayout, or a found child whose class differs from its
   * field's, ends in ClassCastException.
   */
  public static FragmentMainDiscoverSecondBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block at the first one that is missing.
    int id;
    // id is reassigned before every lookup, so at a break it holds the failed ID. For example, if
    // ll_tab and viewPager2 are both absent, ll_tab is the one reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_banner;
      CardView cardBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      // This cast happens before ll_tab is looked up, so a wrong root type fails here even when
      // later IDs are absent.
      CoordinatorLayout coRoot = (CoordinatorLayout) rootView;

      id = R.id.ll_tab;
      LinearLayoutCompat llTab = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tab_stick;
      LinearLayoutCompat llTabStick = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llTabStick == null) {
        break missingId;
      }

      id = R.id.tv_tab_1;
      AppCompatTextView tvTab1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_1_stick;
      AppCompatTextView tvTab1Stick = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Stick == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      AppCompatTextView tvTab2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2_stick;
      AppCompatTextView tvTab2Stick = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTab2Stick == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new FragmentMainDiscoverSecondBinding((CoordinatorLayout) rootView, appBarLayout,
          banner, cardBanner, coRoot, llTab, llTabStick, tvTab1, tvTab1Stick, tvTab2, tvTab2Stick,
          viewPager2);
    }
    // getResourceName expands the numeric ID to its full package:id/entry name for the message.
    // bind returns null only if the helper call returns.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

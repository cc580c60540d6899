/*
 * Wraps the view tree of the fragment_main_discover layout in one object with a typed, final field
 * per child view, so callers reach each widget without their own lookups. Both inflate overloads
 * build the tree from that layout and hand its root to bind. bind finds each child by ID in a
 * fixed order, casts it, and passes all of them to the private constructor. A binding is returned
 * only when all 21 lookups succeed; otherwise the first missing ID is reported by name. Fields are
 * set once and never changed afterwards.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.DynamicPbView;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import com.google.android.material.appbar.AppBarLayout;
import com.zhpan.bannerview.BannerViewPager;

import unnamed.ThrowHelperAdapter;

/**
 * Every field is final and assigned only in the constructor, so a binding always points at the one
 * tree it was built from, and a newly inflated tree needs a new binding.
 */
public final class FragmentMainDiscoverBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot. bind casts the same rootView into the public
   * root field as well, so both refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BannerViewPager banner;

  /**
   * Declared as plain View with no cast in bind, so any view class carrying this ID is accepted;
   * the same holds for vTopPlaceholder.
   */
  @NonNull
  public final View bannerPlaceholder;

  @NonNull
  public final Barrier barrierRightIcon;

  @NonNull
  public final CardView cardBanner;

  @NonNull
  public final ConstraintLayout clVideoDynamic;

  @NonNull
  public final DynamicPbView dynamicPb;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final AppCompatImageView ivBigImage;

  @NonNull
  public final RoundRectImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDynamicPost;

  @NonNull
  public final AppCompatImageView ivSendFail;

  @NonNull
  public final AppCompatImageView ivSmallImage;

  /**
   * Not a looked-up child but the root itself, identical to getRoot(), so it can never cause a
   * missing-view report.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView searchIV;

  @NonNull
  public final MainPagerSlidingTabStrip tabLayout;

  @NonNull
  public final AppCompatImageView tvCloseUpload;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvUploadFail;

  @NonNull
  public final AppCompatTextView tvUploadText;

  @NonNull
  public final View vTopPlaceholder;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build a binding. It stores references without checking
   * them, so the non-null annotations hold only because bind rejects missing views first.
   */
  private FragmentMainDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BannerViewPager banner,
      @NonNull View bannerPlaceholder, @NonNull Barrier barrierRightIcon,
      @NonNull CardView cardBanner, @NonNull ConstraintLayout clVideoDynamic,
      @NonNull DynamicPbView dynamicPb, @NonNull FrameLayout flContent,
      @NonNull AppCompatImageView ivBigImage, @NonNull RoundRectImageView ivCover,
      @NonNull AppCompatImageView ivDynamicPost, @NonNull AppCompatImageView ivSendFail,
      @NonNull AppCompatImageView ivSmallImage, @NonNull ConstraintLayout root,
      @NonNull ImageView searchIV, @NonNull MainPagerSlidingTabStrip tabLayout,
      @NonNull AppCompatImageView tvCloseUpload, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvUploadFail, @NonNull AppCompatTextView tvUploadText,
      @NonNull View vTopPlaceholder, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.bannerPlaceholder = bannerPlaceholder;
    this.barrierRightIcon = barrierRightIcon;
    this.cardBanner = cardBanner;
    this.clVideoDynamic = clVideoDynamic;
    this.dynamicPb = dynamicPb;
    this.flContent = flContent;
    this.ivBigImage = ivBigImage;
    this.ivCover = ivCover;
    this.ivDynamicPost = ivDynamicPost;
    this.ivSendFail = ivSendFail;
    this.ivSmallImage = ivSmallImage;
    this.root = root;
    this.searchIV = searchIV;
    this.tabLayout = tabLayout;
    this.tvCloseUpload = tvCloseUpload;
    this.tvProgress = tvProgress;
    this.tvUploadFail = tvUploadFail;
    this.tvUploadText = tvUploadText;
    this.vTopPlaceholder = vTopPlaceholder;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type bind required of the
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is then called on it.
   */
  public static FragmentMainDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, so bind
    // always receives the ConstraintLayout. The parent still supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_main_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The casts throw ClassCastException when rootView is not a ConstraintLayout or when a found
   * child has a different class than its field.
   */
  public static FragmentMainDiscoverBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block at the first one that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that failed. For
    // example, with both banner and view_pager absent, the search stops at banner, and only banner
    // is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the descendants of rootView and yields null when none has this
      // ID.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_placeholder;
      View bannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bannerPlaceholder == null) {
        break missingId;
      }

      id = R.id.barrier_right_icon;
      Barrier barrierRightIcon = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierRightIcon == null) {
        break missingId;
      }

      id = R.id.card_banner;
      CardView cardBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBanner == null) {
        break missingId;
      }

      id = R.id.cl_video_dynamic;
      ConstraintLayout clVideoDynamic = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clVideoDynamic == null) {
        break missingId;
      }

      id = R.id.dynamic_pb;
      DynamicPbView dynamicPb = (DynamicPbView) ViewBindings.findChildViewById(rootView, id);
      if (dynamicPb == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_big_image;
      AppCompatImageView ivBigImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBigImage == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundRectImageView ivCover = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_post;
      AppCompatImageView ivDynamicPost = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicPost == null) {
        break missingId;
      }

      id = R.id.iv_send_fail;
      AppCompatImageView ivSendFail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSendFail == null) {
        break missingId;
      }

      id = R.id.iv_small_image;
      AppCompatImageView ivSmallImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSmallImage == null) {
        break missingId;
      }

      // root needs no lookup, but this cast runs before searchIV's lookup. A root of the wrong
      // type therefore ends bind with a ClassCastException even if later views are missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.searchIV;
      ImageView searchIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIV == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MainPagerSlidingTabStrip tabLayout = (MainPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_close_upload;
      AppCompatImageView tvCloseUpload = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloseUpload == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_upload_fail;
      AppCompatTextView tvUploadFail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFail == null) {
        break missingId;
      }

      id = R.id.tv_upload_text;
      AppCompatTextView tvUploadText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      id = R.id.v_top_placeholder;
      View vTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vTopPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast twice, once for the private rootView and once for the public root field,
      // giving the same object in both.
      return new FragmentMainDiscoverBinding((ConstraintLayout) rootView, appBarLayout, banner,
          bannerPlaceholder, barrierRightIcon, cardBanner, clVideoDynamic, dynamicPb, flContent,
          ivBigImage, ivCover, ivDynamicPost, ivSendFail, ivSmallImage, root, searchIV, tabLayout,
          tvCloseUpload, tvProgress, tvUploadFail, tvUploadText, vTopPlaceholder, viewPager);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, so
    // the message names the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally; callers then get null instead of a
    // binding.
    return null;
  }
}

/*
 * Gives typed access to the views of the biz_gift layout, including the anchor list, tab list,
 * content pager and three included sections. inflate builds the layout without attaching it, adds
 * it to the parent if asked, and then hands the root to bind. bind looks up each required child by
 * resource ID in a fixed order and stops at the first one that is absent. Each included section is
 * wrapped in its own binding through that binding's bind method. A finished instance only holds
 * the references it was given.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.gift.authorlist.BizGiftAnchorsView;

import unnamed.ThrowHelperAdapter;

/**
 * A view binding class for the biz_gift.xml layout file.
 *
 * @see ViewBinding
 */
public final class BizGiftBinding implements ViewBinding {
  /** Root view of the layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /** Anchor list view. */
  @NonNull
  public final BizGiftAnchorsView anchorList;

  /** Background view for gift sheet. */
  @NonNull
  public final View bizGiftVBg;

  /** Icon for gift backpack entrance. */
  @NonNull
  public final AppCompatImageView bizIvGiftBackpack;

  /** Loading image for gift layout. */
  @NonNull
  public final AppCompatImageView bizIvGiftLoading;

  /** Root container for all gift content; the same view as the root. */
  @NonNull
  public final ConstraintLayout clGiftRootContent;

  /** Top container. */
  @NonNull
  public final ConstraintLayout clTop;

  /** Included bottom action bar. */
  @NonNull
  public final BizGiftBottomActionBinding giftBottomAction;

  /** Included top banner. */
  @NonNull
  public final BizGiftTopBannerBinding includeTopBanner;

  /** Included top level section. */
  @NonNull
  public final BizGiftTopLevelBinding includeTopLevel;

  /** Loading indicator for gift content data. */
  @NonNull
  public final ProgressBar pbLoading;

  /** Tab list. */
  @NonNull
  public final RecyclerView rvTab;

  /** Divider line for the anchor list. */
  @NonNull
  public final View vAnchorListLine;

  /** Divider line for backpack section. */
  @NonNull
  public final View vBackpackLine;

  /** Bottom shadow view. */
  @NonNull
  public final View vBottomShadow;

  /** Content view pager. */
  @NonNull
  public final ViewPager2 vpContent;

  /** Returns the root view of this binding class. */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /** Creates a new instance of BizGiftBinding. */
  public static BizGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent.
    // Callers that need either must use the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Private, so only bind creates instances. Four parameters are plain Views and three are
   * ConstraintLayouts, counting the root. An argument swapped in the call at the end of bind would
   * still compile but bind the wrong view, so keep that call in step with this list.
   */
  private BizGiftBinding(@NonNull ConstraintLayout rootView, @NonNull BizGiftAnchorsView anchorList,
      @NonNull View bizGiftVBg, @NonNull AppCompatImageView bizIvGiftBackpack,
      @NonNull AppCompatImageView bizIvGiftLoading,
      @NonNull ConstraintLayout clGiftRootContent, @NonNull ConstraintLayout clTop,
      @NonNull BizGiftBottomActionBinding giftBottomAction,
      @NonNull BizGiftTopBannerBinding includeTopBanner,
      @NonNull BizGiftTopLevelBinding includeTopLevel, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvTab, @NonNull View vAnchorListLine, @NonNull View vBackpackLine,
      @NonNull View vBottomShadow, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.anchorList = anchorList;
    this.bizGiftVBg = bizGiftVBg;
    this.bizIvGiftBackpack = bizIvGiftBackpack;
    this.bizIvGiftLoading = bizIvGiftLoading;
    this.clGiftRootContent = clGiftRootContent;
    this.clTop = clTop;
    this.giftBottomAction = giftBottomAction;
    this.includeTopBanner = includeTopBanner;
    this.includeTopLevel = includeTopLevel;
    this.pbLoading = pbLoading;
    this.rvTab = rvTab;
    this.vAnchorListLine = vAnchorListLine;
    this.vBackpackLine = vBackpackLine;
    this.vBottomShadow = vBottomShadow;
    this.vpContent = vpContent;
  }

  /** Binds views from the root view. */
  public static BizGiftBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A null lookup breaks out of this labeled block to the failure path below. Lookups run in the
    // order written, so when several views are absent only the earliest one in this order is
    // reported.
    missingId: {
      id = R.id.anchor_list;
      // If a view of another type carries this ID, the cast fails with ClassCastException rather
      // than going through the missing-ID path.
      BizGiftAnchorsView anchorList = (BizGiftAnchorsView) ViewBindings.findChildViewById(rootView, id);
      if (anchorList == null) {
        break missingId;
      }

      id = R.id.biz_gift_v_bg;
      View bizGiftVBg = ViewBindings.findChildViewById(rootView, id);
      if (bizGiftVBg == null) {
        break missingId;
      }

      id = R.id.biz_iv_gift_backpack;
      AppCompatImageView bizIvGiftBackpack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bizIvGiftBackpack == null) {
        break missingId;
      }

      id = R.id.biz_iv_gift_loading;
      AppCompatImageView bizIvGiftLoading = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bizIvGiftLoading == null) {
        break missingId;
      }

      // The root itself serves as clGiftRootContent and is not looked up by ID. This cast needs
      // the layout root to be a ConstraintLayout and throws ClassCastException before any later
      // lookup runs if it is not.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.gift_bottom_action;
      View giftBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (giftBottomAction == null) {
        break missingId;
      }
      // The include's root gets its own binding. That bind checks the include's children and casts
      // this view to ConstraintLayout, so a fault inside the include is reported there with the
      // child's ID.
      BizGiftBottomActionBinding binding_giftBottomAction = BizGiftBottomActionBinding.bind(giftBottomAction);

      id = R.id.include_top_banner;
      View includeTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBanner == null) {
        break missingId;
      }
      BizGiftTopBannerBinding binding_includeTopBanner = BizGiftTopBannerBinding.bind(includeTopBanner);

      id = R.id.include_top_level;
      View includeTopLevel = ViewBindings.findChildViewById(rootView, id);
      if (includeTopLevel == null) {
        break missingId;
      }
      BizGiftTopLevelBinding binding_includeTopLevel = BizGiftTopLevelBinding.bind(includeTopLevel);

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.v_anchor_list_line;
      View vAnchorListLine = ViewBindings.findChildViewById(rootView, id);
      if (vAnchorListLine == null) {
        break missingId;
      }

      id = R.id.v_backpack_line;
      View vBackpackLine = ViewBindings.findChildViewById(rootView, id);
      if (vBackpackLine == null) {
        break missingId;
      }

      id = R.id.v_bottom_shadow;
      View vBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vBottomShadow == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The same root object goes in twice, as rootView and as rootLayout for clGiftRootContent.
      return new BizGiftBinding((ConstraintLayout) rootView, anchorList, bizGiftVBg, bizIvGiftBackpack,
          bizIvGiftLoading, rootLayout, clTop, binding_giftBottomAction, binding_includeTopBanner,
          binding_includeTopLevel, pbLoading, rvTab, vAnchorListLine, vBackpackLine, vBottomShadow,
          vpContent);
    }
    // id still holds the ID of the failed lookup. getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns; it gives this path the return the compiler requires.
    return null;
  }

  /**
   * Creates and inflates a new instance of BizGiftBinding.
   *
   * @param inflater The LayoutInflater to use
   * @param parent The parent view group
   * @param attachToParent Whether to attach the inflated view to the parent
   * @return A new instance of BizGiftBinding
   */
  @NonNull
  public static BizGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.biz_gift, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the root has already been added to
    // the parent when the failure is reported.
    return bind(root);
  }
}

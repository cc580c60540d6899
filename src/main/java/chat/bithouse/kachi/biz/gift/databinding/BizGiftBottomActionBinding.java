/*
 * Gives typed access to the views of the biz_gift_bottom_action layout: the balance view, an SVGA
 * gift image, and two number-selection areas with their arrows, texts, spaces and click views.
 * Instances come either from this class's own inflate, which inflates, optionally attaches and
 * then binds, or from BizGiftBinding.bind, which passes in the root of the included layout. bind
 * resolves eighteen children by ID in one fixed order and gives up at the first missing one,
 * reporting its ID. The finished object only keeps the references.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.gift.view.BizGiftBalanceView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

/**
 * A view binding class for the biz_gift_bottom_action.xml layout file.
 *
 * @see ViewBinding
 */
public final class BizGiftBottomActionBinding implements ViewBinding {
  /** Root view of the layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /** SVGA image view for the gift. */
  @NonNull
  public final SVGAImageView bizGiftIvGift;

  /** Container for gift number selection panel. */
  @NonNull
  public final ConstraintLayout clGiftSelectNum;

  /** Alternative container for gift number selection. */
  @NonNull
  public final ConstraintLayout clGiftSelectNumB;

  /** Balance view. */
  @NonNull
  public final BizGiftBalanceView giftBalance;

  /** Group containing gift number list elements. */
  @NonNull
  public final Group groupGiftNumList;

  /** Arrow icon for number selection. */
  @NonNull
  public final AppCompatImageView ivNumSelectArrow;

  /** RecyclerView for gift number selection list. */
  @NonNull
  public final RecyclerView rvGiftNumList;

  /** List bottom space view. */
  @NonNull
  public final Space spaceListBottom;

  /** Space at the end of the alternative list. */
  @NonNull
  public final Space spaceListEndB;

  /** Top space view. */
  @NonNull
  public final Space spaceTop40;

  /** Arrow icon for primary selector. */
  @NonNull
  public final AppCompatImageView tvArrow;

  /** Arrow icon for alternative selector. */
  @NonNull
  public final AppCompatImageView tvArrowB;

  /** Send gift button text. */
  @NonNull
  public final AppCompatTextView tvGiftSendB;

  /** Text view for selected gift number. */
  @NonNull
  public final AppCompatTextView tvSelectGiftNum;

  /** Text view for alternative selected gift number. */
  @NonNull
  public final AppCompatTextView tvSelectGiftNumB;

  /** Bottom placeholder view. */
  @NonNull
  public final View vBottomPlaceholder;

  /** Click area for alternative gift selection. */
  @NonNull
  public final View vGiftSelectBClick;

  /** Click area for gift number selection. */
  @NonNull
  public final View vGiftSelectNum;

  /** Returns the root view of this binding class. */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /** Creates a new instance of BizGiftBottomActionBinding. */
  public static BizGiftBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Private; only bind constructs it. The parameters include three ConstraintLayouts (counting the
   * root), three AppCompatImageViews, three Spaces, three AppCompatTextViews and three plain
   * Views. The call at the end of bind must therefore follow this exact order, or views land in
   * the wrong fields with no compile error.
   */
  private BizGiftBottomActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView bizGiftIvGift, @NonNull ConstraintLayout clGiftSelectNum,
      @NonNull ConstraintLayout clGiftSelectNumB, @NonNull BizGiftBalanceView giftBalance,
      @NonNull Group groupGiftNumList, @NonNull AppCompatImageView ivNumSelectArrow,
      @NonNull RecyclerView rvGiftNumList, @NonNull Space spaceListBottom,
      @NonNull Space spaceListEndB, @NonNull Space spaceTop40,
      @NonNull AppCompatImageView tvArrow, @NonNull AppCompatImageView tvArrowB,
      @NonNull AppCompatTextView tvGiftSendB, @NonNull AppCompatTextView tvSelectGiftNum,
      @NonNull AppCompatTextView tvSelectGiftNumB, @NonNull View vBottomPlaceholder,
      @NonNull View vGiftSelectBClick, @NonNull View vGiftSelectNum) {
    this.rootView = rootView;
    this.bizGiftIvGift = bizGiftIvGift;
    this.clGiftSelectNum = clGiftSelectNum;
    this.clGiftSelectNumB = clGiftSelectNumB;
    this.giftBalance = giftBalance;
    this.groupGiftNumList = groupGiftNumList;
    this.ivNumSelectArrow = ivNumSelectArrow;
    this.rvGiftNumList = rvGiftNumList;
    this.spaceListBottom = spaceListBottom;
    this.spaceListEndB = spaceListEndB;
    this.spaceTop40 = spaceTop40;
    this.tvArrow = tvArrow;
    this.tvArrowB = tvArrowB;
    this.tvGiftSendB = tvGiftSendB;
    this.tvSelectGiftNum = tvSelectGiftNum;
    this.tvSelectGiftNumB = tvSelectGiftNumB;
    this.vBottomPlaceholder = vBottomPlaceholder;
    this.vGiftSelectBClick = vGiftSelectBClick;
    this.vGiftSelectNum = vGiftSelectNum;
  }

  /** Binds views from the root view. */
  public static BizGiftBottomActionBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the failure path can name the view that was not found.
    int id;
    // Any null lookup breaks out to the code after this block. When several views are absent, only
    // the first one in this order is reported.
    missingId: {
      id = R.id.biz_gift_iv_gift;
      // The cast needs an SVGAImageView at this ID. Any other widget type there fails with
      // ClassCastException instead of the missing-ID report.
      SVGAImageView bizGiftIvGift = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (bizGiftIvGift == null) {
        break missingId;
      }

      id = R.id.cl_gift_select_num;
      ConstraintLayout clGiftSelectNum = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGiftSelectNum == null) {
        break missingId;
      }

      id = R.id.cl_gift_select_num_b;
      ConstraintLayout clGiftSelectNumB = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGiftSelectNumB == null) {
        break missingId;
      }

      id = R.id.gift_balance;
      // The layout must declare the app's BizGiftBalanceView at this ID, or the cast fails.
      BizGiftBalanceView giftBalance = (BizGiftBalanceView) ViewBindings.findChildViewById(rootView, id);
      if (giftBalance == null) {
        break missingId;
      }

      id = R.id.group_gift_num_list;
      // A ConstraintLayout Group is itself a View in the hierarchy, so it is found by ID like the
      // other widgets.
      Group groupGiftNumList = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupGiftNumList == null) {
        break missingId;
      }

      id = R.id.iv_num_select_arrow;
      AppCompatImageView ivNumSelectArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNumSelectArrow == null) {
        break missingId;
      }

      id = R.id.rv_gift_num_list;
      RecyclerView rvGiftNumList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGiftNumList == null) {
        break missingId;
      }

      id = R.id.space_list_bottom;
      // Space widgets are real child views here, so each must be present under its ID like any
      // visible widget.
      Space spaceListBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceListBottom == null) {
        break missingId;
      }

      id = R.id.space_list_end_b;
      Space spaceListEndB = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceListEndB == null) {
        break missingId;
      }

      id = R.id.space_top_40;
      Space spaceTop40 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceTop40 == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      // Cast to AppCompatImageView, so the layout must declare an image view at this ID.
      AppCompatImageView tvArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_arrow_b;
      AppCompatImageView tvArrowB = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrowB == null) {
        break missingId;
      }

      id = R.id.tv_gift_send_b;
      AppCompatTextView tvGiftSendB = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSendB == null) {
        break missingId;
      }

      id = R.id.tv_select_gift_num;
      AppCompatTextView tvSelectGiftNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_select_gift_num_b;
      AppCompatTextView tvSelectGiftNumB = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGiftNumB == null) {
        break missingId;
      }

      id = R.id.v_bottom_placeholder;
      View vBottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vBottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_gift_select_b_click;
      View vGiftSelectBClick = ViewBindings.findChildViewById(rootView, id);
      if (vGiftSelectBClick == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all eighteen views were found.
      id = R.id.v_gift_select_num;
      View vGiftSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (vGiftSelectNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup has passed. A root of
      // another type therefore fails with ClassCastException at this point, including when
      // BizGiftBinding binds the included layout.
      return new BizGiftBottomActionBinding((ConstraintLayout) rootView, bizGiftIvGift,
          clGiftSelectNum, clGiftSelectNumB, giftBalance, groupGiftNumList, ivNumSelectArrow,
          rvGiftNumList, spaceListBottom, spaceListEndB, spaceTop40, tvArrow, tvArrowB,
          tvGiftSendB, tvSelectGiftNum, tvSelectGiftNumB, vBottomPlaceholder, vGiftSelectBClick,
          vGiftSelectNum);
    }
    // id still holds the failed lookup's ID. getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns; it gives this path the return the compiler requires.
    return null;
  }

  /**
   * Creates and inflates a new instance of BizGiftBottomActionBinding.
   *
   * @param inflater The LayoutInflater to use
   * @param parent The parent view group
   * @param attachToParent Whether to attach the inflated view to the parent
   * @return A new instance of BizGiftBottomActionBinding
   */
  @NonNull
  public static BizGiftBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so any parent only supplies layout params. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.biz_gift_bottom_action, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required view is missing, the root stays added to the parent
    // when the failure is reported.
    return bind(root);
  }
}

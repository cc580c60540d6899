/*
 * Binds the fragment_room_rank_list layout to typed fields. The layout holds several
 * ConstraintLayout sections, image and text views, a RecyclerView inside a SmartRefreshLayout, and
 * an included current-item layout wrapped in a nested binding. The inflate overloads build the
 * tree and pass its root to bind. bind resolves eleven required ids in a fixed order and builds
 * the binding only when all are present. Otherwise it reports the first missing one by resource
 * name. Instances hold only these final references.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentRoomRankListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so the layout root must be
   * of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bonusPoolView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView coinsIV;

  /**
   * Declared as GradientTextView, so the view under coinsTV must be that class or the cast in bind
   * fails.
   */
  @NonNull
  public final GradientTextView coinsTV;

  @NonNull
  public final ImageView huojianIV;

  /**
   * Views of the included layout are reached through this nested binding rather than as fields
   * here.
   */
  @NonNull
  public final ItemRoomRankCurrentBinding includeCurrentItem;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private FragmentRoomRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bonusPoolView, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView coinsIV, @NonNull GradientTextView coinsTV, @NonNull ImageView huojianIV,
      @NonNull ItemRoomRankCurrentBinding includeCurrentItem,
      @NonNull ConstraintLayout listContainer, @NonNull ConstraintLayout loadingView,
      @NonNull RecyclerView mList, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bonusPoolView = bonusPoolView;
    this.clBottom = clBottom;
    this.coinsIV = coinsIV;
    this.coinsTV = coinsTV;
    this.huojianIV = huojianIV;
    this.includeCurrentItem = includeCurrentItem;
    this.listContainer = listContainer;
    this.loadingView = loadingView;
    this.mList = mList;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root. The optional parent only
    // shapes its layout params. With attachToParent true, the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_room_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so a break reports exactly that view. Order matters:
      // with both bonusPoolView and titleTV missing, only bonusPoolView is named.
      id = R.id.bonusPoolView;
      // findChildViewById searches under the root, not the root itself, and yields null when the
      // id is absent.
      ConstraintLayout bonusPoolView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bonusPoolView);
      if (bonusPoolView == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.coinsIV;
      ImageView coinsIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.coinsIV);
      if (coinsIV == null) {
        break missingId;
      }

      id = R.id.coinsTV;
      GradientTextView coinsTV = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.coinsTV);
      if (coinsTV == null) {
        break missingId;
      }

      id = R.id.huojianIV;
      ImageView huojianIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.huojianIV);
      if (huojianIV == null) {
        break missingId;
      }

      id = R.id.include_current_item;
      // The include is fetched as a plain View because it is handed to its own binding rather than
      // cast.
      View includeCurrentItem = ViewBindings.findChildViewById(rootView, R.id.include_current_item);
      if (includeCurrentItem == null) {
        break missingId;
      }
      // The nested bind runs before listContainer and the later views are checked.
      ItemRoomRankCurrentBinding binding_includeCurrentItem = ItemRoomRankCurrentBinding.bind(includeCurrentItem);

      id = R.id.listContainer;
      ConstraintLayout listContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.listContainer);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ConstraintLayout loadingView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.mList);
      if (mList == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.mSmartRefreshLayout);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTV);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every field is non-null.
      return new FragmentRoomRankListBinding((ConstraintLayout) rootView, bonusPoolView, clBottom,
          coinsIV, coinsTV, huojianIV, binding_includeCurrentItem, listContainer, loadingView,
          mList, mSmartRefreshLayout, titleTV);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the helper call returns.
    return null;
  }
}

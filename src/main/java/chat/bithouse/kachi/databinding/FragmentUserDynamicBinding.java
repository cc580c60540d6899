/*
 * Binds the fragment_user_dynamic layout to typed fields. The root ConstraintLayout holds a
 * SmartRefreshLayout, a loading section, a RecyclerView and an AppCompatTextView. The inflate
 * overloads build the tree and pass its root to bind. bind takes the root as container and
 * resolves four required children in order, building the binding only when every one is found.
 * Otherwise it reports the first missing id by name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentUserDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SmartRefreshLayout dynamicPullrefresh;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final RecyclerView rvDynamics;

  /**
   * Required like every other child: bind fails if the layout lacks tv_hide_info.
   */
  @NonNull
  public final AppCompatTextView tvHideInfo;

  private FragmentUserDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SmartRefreshLayout dynamicPullrefresh,
      @NonNull ConstraintLayout loadingView, @NonNull RecyclerView rvDynamics,
      @NonNull AppCompatTextView tvHideInfo) {
    this.rootView = rootView;
    this.container = container;
    this.dynamicPullrefresh = dynamicPullrefresh;
    this.loadingView = loadingView;
    this.rvDynamics = rvDynamics;
    this.tvHideInfo = tvHideInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, and the parent only
    // supplies layout params. Attaching with addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root rather than looked up, because findChildViewById never matches the
      // root itself. A root of another class fails at this cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so the break names the view that was not found. With
      // both dynamic_pullrefresh and tv_hide_info missing, dynamic_pullrefresh is reported because
      // it is checked first.
      id = R.id.dynamic_pullrefresh;
      // A view under this id that is not a SmartRefreshLayout fails at the cast, not through the
      // missing-view message.
      SmartRefreshLayout dynamicPullrefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.dynamic_pullrefresh);
      if (dynamicPullrefresh == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ConstraintLayout loadingView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_dynamics;
      RecyclerView rvDynamics = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_dynamics);
      if (rvDynamics == null) {
        break missingId;
      }

      id = R.id.tv_hide_info;
      AppCompatTextView tvHideInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_hide_info);
      if (tvHideInfo == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. container and rootView are the same
      // instance.
      return new FragmentUserDynamicBinding((ConstraintLayout) rootView, container,
          dynamicPullrefresh, loadingView, rvDynamics, tvHideInfo);
    }
    // Only reached through a break. getResourceName converts the stored id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Only reached if the helper call returns normally.
    return null;
  }
}

/*
 * Binds the fragment_dynamic layout. Its ConstraintLayout root contains a SmartRefreshLayout, a
 * CoordinatorLayout, a guide FrameLayout, a publish ImageView, a RecyclerView, a title
 * ConstraintLayout and a tab-name TextView. inflate builds that tree and hands its root to bind.
 * bind resolves the seven id-based children in order, casts the root itself into the root field
 * partway through, and constructs the binding only if no lookup returns null; otherwise it reports
 * the first missing id by name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentDynamicBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same cast root here and in the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout dynamicPullrefresh;

  @NonNull
  public final CoordinatorLayout dynamicResultContainer;

  @NonNull
  public final FrameLayout guideLayout;

  @NonNull
  public final ImageView imgPublishDynamic;

  /**
   * Shares its instance with rootView, since bind fills both from one cast of the root view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvDynamics;

  @NonNull
  public final ConstraintLayout titleContainerMain;

  @NonNull
  public final TextView tvTabName;

  /**
   * Private, so every instance has passed bind's null checks on all seven looked-up views.
   */
  private FragmentDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout dynamicPullrefresh,
      @NonNull CoordinatorLayout dynamicResultContainer, @NonNull FrameLayout guideLayout,
      @NonNull ImageView imgPublishDynamic, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvDynamics, @NonNull ConstraintLayout titleContainerMain,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.dynamicPullrefresh = dynamicPullrefresh;
    this.dynamicResultContainer = dynamicResultContainer;
    this.guideLayout = guideLayout;
    this.imgPublishDynamic = imgPublishDynamic;
    this.root = root;
    this.rvDynamics = rvDynamics;
    this.titleContainerMain = titleContainerMain;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached.
   */
  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the later addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path names the view that could not be found.
    int id;
    missingId: {
      id = R.id.dynamic_pullrefresh;
      // Each lookup that returns null breaks out of missingId; if guideLayout is missing, id is
      // R.id.guideLayout and the remaining four lookups and the root cast are skipped.
      SmartRefreshLayout dynamicPullrefresh = ViewBindings.findChildViewById(rootView, R.id.dynamic_pullrefresh);
      if (dynamicPullrefresh == null) {
        break missingId;
      }

      id = R.id.dynamic_result_container;
      CoordinatorLayout dynamicResultContainer = ViewBindings.findChildViewById(rootView, R.id.dynamic_result_container);
      if (dynamicResultContainer == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      FrameLayout guideLayout = ViewBindings.findChildViewById(rootView, R.id.guideLayout);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.img_publish_dynamic;
      ImageView imgPublishDynamic = ViewBindings.findChildViewById(rootView, R.id.img_publish_dynamic);
      if (imgPublishDynamic == null) {
        break missingId;
      }

      // The cast comes after four lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once dynamic_pullrefresh through img_publish_dynamic have all been
      // found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_dynamics;
      RecyclerView rvDynamics = ViewBindings.findChildViewById(rootView, R.id.rv_dynamics);
      if (rvDynamics == null) {
        break missingId;
      }

      id = R.id.title_container_main;
      ConstraintLayout titleContainerMain = ViewBindings.findChildViewById(rootView, R.id.title_container_main);
      if (titleContainerMain == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, R.id.tv_tab_name);
      if (tvTabName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast root is passed twice, as rootView
      // and as root.
      return new FragmentDynamicBinding((ConstraintLayout) rootView, dynamicPullrefresh,
          dynamicResultContainer, guideLayout, imgPublishDynamic, root, rvDynamics, titleContainerMain,
          tvTabName);
    }
    // Turns the id left by the failed lookup into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

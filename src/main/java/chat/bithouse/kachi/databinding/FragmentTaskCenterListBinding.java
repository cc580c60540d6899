/*
 * Binds the fragment_task_center_list layout, a ConstraintLayout root holding a RecyclerView, to
 * typed fields. The inflate overloads build the tree and hand its root to bind. bind resolves the
 * one required child and, if it is absent, reports its id by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentTaskCenterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView. The layout's root carries an id, so it is also exposed as a
   * public field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvTaskList;

  private FragmentTaskCenterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvTaskList) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvTaskList = rvTaskList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. addView attaches it only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast from the root itself since findChildViewById only searches descendants. A
      // non-ConstraintLayout root fails here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Assigned before the lookup, so the only break always leaves a defined id.
      id = R.id.rv_task_list;
      RecyclerView rvTaskList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_task_list);
      if (rvTaskList == null) {
        break missingId;
      }

      // Both root arguments are the same object.
      return new FragmentTaskCenterListBinding((ConstraintLayout) rootView, clRoot, rvTaskList);
    }
    // Only reached when rv_task_list is absent. getResourceName supplies its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

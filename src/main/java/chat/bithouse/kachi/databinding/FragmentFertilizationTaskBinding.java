/*
 * Binds the fertilization task layout, whose ConstraintLayout root is also exposed as container.
 * The only view found by id is the RecyclerView mList. inflate builds the tree from
 * R.layout.fragment_fertilization_task and hands its root to bind. bind either returns the holder
 * or passes the missing id's resource name to ThrowHelperAdapter.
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

public final class FragmentFertilizationTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView mList;

  private FragmentFertilizationTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView mList) {
    this.rootView = rootView;
    this.container = container;
    this.mList = mList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFertilizationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFertilizationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is done by the addView call
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fertilization_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFertilizationTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the cast root, not a child found by id, so container and getRoot()
      // return the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mList;
      // The search covers the root's child views, so an mList id placed on the root itself would
      // not be found.
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      return new FragmentFertilizationTaskBinding((ConstraintLayout) rootView, container, mList);
    }
    // Only mList is searched, so on this path id always holds R.id.mList, and the message names
    // that resource.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
.concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

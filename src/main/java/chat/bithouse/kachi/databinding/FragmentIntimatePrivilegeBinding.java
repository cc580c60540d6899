/*
 * Binds the intimate privilege layout. The root ConstraintLayout is exposed both as getRoot() and
 * as container, and the RecyclerView mList is found by id. inflate builds the view tree from
 * R.layout.fragment_intimate_privilege, optionally attaches it by hand, then calls bind. bind
 * returns the holder, or passes a message naming mList's resource to ThrowHelperAdapter when that
 * view is absent.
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

public final class FragmentIntimatePrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView mList;

  private FragmentIntimatePrivilegeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentIntimatePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntimatePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below. A null parent combined with
    // attachToParent set to true would fail at that call.
    View root = inflater.inflate(R.layout.fragment_intimate_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntimatePrivilegeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is looked up for container; it is the root cast. A root that is not a
      // ConstraintLayout fails with ClassCastException at this line.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mList;
      // mList is the single required child. The break path is taken only when no child view
      // carries R.id.mList.
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      return new FragmentIntimatePrivilegeBinding((ConstraintLayout) rootView, container, mList);
    }
    // Only one id is searched, so id always names mList here. The return null exists only for the
    // path where the helper call returns.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
.concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Binds the label wall layout. Its root is a SmartRefreshLayout, exposed both through getRoot()
 * and as the labelPullrefresh field, so both point to one object. inflate builds the tree from
 * R.layout.fragment_label_wall and passes its root to bind. bind finds the ConstraintLayout clRoot
 * and the RecyclerView labelList among the root's children. If either is missing, bind hands a
 * message naming it to ThrowHelperAdapter instead of building the holder.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentLabelWallBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final SmartRefreshLayout labelPullrefresh;

  private FragmentLabelWallBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView labelList,
      @NonNull SmartRefreshLayout labelPullrefresh) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.labelList = labelList;
    this.labelPullrefresh = labelPullrefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params, and the manual addView
    // does the attaching. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_label_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelWallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is searched first. If both views are missing, the message names cl_root, because
      // the break happens before label_list is looked up.
      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.label_list;
      RecyclerView labelList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      // labelPullrefresh is the root cast, not a lookup. A root of another class ends in
      // ClassCastException instead of the missing-view path.
      SmartRefreshLayout labelPullrefresh = (SmartRefreshLayout) rootView;

      return new FragmentLabelWallBinding((SmartRefreshLayout) rootView, clRoot, labelList,
          labelPullrefresh);
    }
    // The message is built from the resource name of the last id assigned, either cl_root or
    // label_list. The return null that follows only covers the path where the helper call returns.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
.concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Binds a layout whose views are inflated straight into a caller's parent, so the binding's root
 * is that parent rather than a view of its own. inflate needs a non-null parent. bind requires a
 * GradualRecycleView with ID gradual_list somewhere under the root.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.gradual.GradualRecycleView;

import unnamed.ThrowHelperAdapter;

public final class GradualLayoutBinding implements ViewBinding {
  /**
   * Plain View because it holds whatever parent was given to inflate, or whatever view was given
   * to bind.
   */
  private final View rootView;

  public final GradualRecycleView gradualList;

  private GradualLayoutBinding(View rootView,
      GradualRecycleView gradualList) {
    this.rootView = rootView;
    this.gradualList = gradualList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GradualLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected before inflating, since the views are attached to it and bind then
    // searches it.
    if (parent == null) {
      ThrowHelperAdapter.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the new views to parent, which is why bind receives parent
    // and not a separate inflated root.
    inflater.inflate(R.layout.gradual_layout, parent);
    return bind(parent);
  }

  public static GradualLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.gradual_list;
      GradualRecycleView gradualList = (GradualRecycleView) ViewBindings.findChildViewById(rootView, R.id.gradual_list);
      if (gradualList == null) {
        break missingId;
      }

      return new GradualLayoutBinding(rootView, gradualList);
    }
    // id can only be R.id.gradual_list here, the single lookup this bind performs.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the user label list layout. inflate builds R.layout.fragment_user_label_list and hands it
 * to bind, which needs an ImageView and a RecyclerView under a ConstraintLayout root and reports
 * the first missing ID by name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentUserLabelListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns rather than a
   * separate child.
   */
  public final ConstraintLayout feedLivesContainer;

  public final ImageView ivIcon;

  public final RecyclerView rvTabItems;

  private FragmentUserLabelListBinding(ConstraintLayout rootView,
      ConstraintLayout feedLivesContainer, ImageView ivIcon,
      RecyclerView rvTabItems) {
    this.rootView = rootView;
    this.feedLivesContainer = feedLivesContainer;
    this.ivIcon = ivIcon;
    this.rvTabItems = rvTabItems;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentUserLabelListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, and the root is added to it before bind runs.
   */
  public static FragmentUserLabelListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUserLabelListBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast first and used as feedLivesContainer with no ID lookup, so a root that is
      // not a ConstraintLayout fails with ClassCastException before any child is searched.
      ConstraintLayout feedLivesContainer = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rv_tab_items;
      RecyclerView rvTabItems = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_tab_items);
      if (rvTabItems == null) {
        break missingId;
      }

      return new FragmentUserLabelListBinding((ConstraintLayout) rootView, feedLivesContainer,
          ivIcon, rvTabItems);
    }
    // id holds R.id.iv_icon or R.id.rv_tab_items, whichever lookup returned null first, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

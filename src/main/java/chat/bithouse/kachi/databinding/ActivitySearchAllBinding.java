/*
 * Binds the activity_search_all layout to typed view references. inflate builds the tree from that
 * layout, attaching it to a parent only when asked, then hands it to bind. bind finds four
 * required descendants by id and passes them, with the ConstraintLayout root, to the private
 * constructor, which stores them in final fields. If any of them is missing, the lookup stops and
 * its resource name goes to ThrowHelperAdapter.throwNullPointer instead of a binding being built.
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
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class ActivitySearchAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SmartRefreshLayout searchPullrefresh;

  @NonNull
  public final ConstraintLayout searchResultContainer;

  @NonNull
  public final TopBarView topBar;

  private ActivitySearchAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSearchResult, @NonNull SmartRefreshLayout searchPullrefresh,
      @NonNull ConstraintLayout searchResultContainer, @NonNull TopBarView topBar) {
    this.rootView = rootView;
    this.rvSearchResult = rvSearchResult;
    this.searchPullrefresh = searchPullrefresh;
    this.searchResultContainer = searchResultContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is done by hand below, so attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchAllBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    // Lookups follow id-name order, so if both rv_search_result and top_bar are absent, only
    // rv_search_result is reported.
    missingId: {
      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.search_pullrefresh;
      SmartRefreshLayout searchPullrefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchPullrefresh == null) {
        break missingId;
      }

      id = R.id.search_result_container;
      ConstraintLayout searchResultContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivitySearchAllBinding((ConstraintLayout) rootView, rvSearchResult,
          searchPullrefresh, searchResultContainer, topBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/top_bar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally.
    return null;
  }
}

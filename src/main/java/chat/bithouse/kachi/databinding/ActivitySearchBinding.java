/*
 * Binds the activity_search layout, a ConstraintLayout root with ten required descendants, to
 * typed public fields. The inflate overloads build the tree and pass it to bind. bind looks up
 * each child by id, casts it, and calls the private constructor only when all ten are present;
 * otherwise it reports the first absent id through ThrowHelperAdapter.throwNullPointer. The
 * finished binding holds plain references and does no further lookups.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.main.search.view.SearchHistoryView;

import unnamed.ThrowHelperAdapter;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText editKeyword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClearKeyword;

  @NonNull
  public final ImageView imgSearchIcon;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final SearchHistoryView searchHistory;

  @NonNull
  public final ConstraintLayout searchResultContainer;

  @NonNull
  public final View vBack;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSearch,
      @NonNull EditText editKeyword, @NonNull ImageView imgBack,
      @NonNull ImageView imgClearKeyword, @NonNull ImageView imgSearchIcon,
      @NonNull RecyclerView rvSearchResult, @NonNull ConstraintLayout searchBar,
      @NonNull SearchHistoryView searchHistory, @NonNull ConstraintLayout searchResultContainer,
      @NonNull View vBack) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.editKeyword = editKeyword;
    this.imgBack = imgBack;
    this.imgClearKeyword = imgClearKeyword;
    this.imgSearchIcon = imgSearchIcon;
    this.rvSearchResult = rvSearchResult;
    this.searchBar = searchBar;
    this.searchHistory = searchHistory;
    this.searchResultContainer = searchResultContainer;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become layout params suited to that
    // parent. false defers attachment to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its field type. An id that names an unrelated widget class
   * therefore throws ClassCastException here rather than taking the missing-id path. A TextView
   * cast, as for btn_search, also accepts subclasses such as Button or EditText.
   */
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break leaves id naming the failed lookup. If both search_bar and v_back were absent, only
    // search_bar is reported, because v_back is never tried.
    missingId: {
      id = R.id.btn_search;
      TextView btnSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edit_keyword;
      EditText editKeyword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_clear_keyword;
      ImageView imgClearKeyword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClearKeyword == null) {
        break missingId;
      }

      id = R.id.img_search_icon;
      ImageView imgSearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSearchIcon == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_history;
      SearchHistoryView searchHistory = (SearchHistoryView) ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_result_container;
      ConstraintLayout searchResultContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = R.id.v_back;
      // This is the only lookup here with no cast: vBack is a plain View, so any widget carrying
      // v_back satisfies it.
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root's own id never matches. The
      // root itself must be a ConstraintLayout, or this cast throws.
      return new ActivitySearchBinding((ConstraintLayout) rootView, btnSearch, editKeyword, imgBack,
          imgClearKeyword, imgSearchIcon, rvSearchResult, searchBar, searchHistory,
          searchResultContainer, vBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example the prefix plus a
    // name ending in id/search_history.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

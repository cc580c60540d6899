/*
 * Turns the search_history layout into a typed holder for its root view and its one RecyclerView.
 * Both inflate overloads build or attach the view tree and then hand it to bind, so every binding
 * is created through the same lookup and the same error path for a missing view.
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

public final class SearchHistoryBinding implements ViewBinding {
	
	/**
	 * The top view of the layout. getRoot returns it, and bind fills it by casting the view it is
	 * given.
	 */
	private final ConstraintLayout rootView;
	
	@NonNull
	public final RecyclerView rvSearchHistory;
	
	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	private SearchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSearchHistory) {
        this.rootView = rootView;
        this.rvSearchHistory = rvSearchHistory;
    }
	
	@NonNull
    public static SearchHistoryBinding bind(@NonNull View view) {
        // findChildViewById searches the descendants of view, so the RecyclerView has to sit below
        // the root and cannot be the root itself. The root is then cast to ConstraintLayout, so
        // the layout's top element must be of that type.
        RecyclerView rvSearchHistory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_search_history);
        if (rvSearchHistory != null) {
            return new SearchHistoryBinding((ConstraintLayout) view, rvSearchHistory);
        }
        // This runs only when the child was not found. The resource name turns the numeric ID into
        // a readable entry for the message given to ThrowHelperAdapter.throwNullPointer. The null
        // return is reached only if that call returns.
        String missingId = view.getResources().getResourceName(R.id.rv_search_history);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
	
	@NonNull
    public static SearchHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parendElement, boolean attachToParent) {
        @NonNull
        View view = inflater.inflate(R.layout.search_history, parendElement, false);
        if (attachToParent) {
            parendElement.addView(view);
        }
        return bind(view);
    }
}

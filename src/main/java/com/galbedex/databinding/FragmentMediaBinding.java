/*
 * Binds the media fragment layout: a FrameLayout root with a loading ProgressBar and a
 * RecyclerView list. inflate creates the tree and bind looks up pbLoading and then rvList by id.
 * It builds the binding only when both are found. Otherwise, the resource name of the first
 * missing id is put into the error message.
 */
package com.galbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbedex.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentMediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvList;

  private FragmentMediaBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The view is attached below
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    int id;
    // If pbLoading is missing, id holds R.id.pbLoading and rvList is never looked up. If only
    // rvList is missing, id holds R.id.rvList.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentMediaBinding((FrameLayout) rootView, pbLoading, rvList);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
		            .concat(rootView.getResources().getResourceName(id)));
        return null;
  }
}

/*
 * Binds the loading dialog layout, a FrameLayout root holding one required GLoadingView. inflate
 * builds the view tree and bind finds the loading view by id. bind then wraps the root and the
 * loading view. If the loading view is absent, the message names its id's resource name and no
 * binding is built.
 */
package com.galbedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbedex.R;

import com.galbedex.widget.GLoadingView;

import unnamed.ThrowHelperAdapter;

public final class DialogDLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GLoadingView gLoadView;

  private DialogDLoadingBinding(@NonNull FrameLayout rootView, @NonNull GLoadingView gLoadView) {
    this.rootView = rootView;
    this.gLoadView = gLoadView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent supply layout params without attaching. The
    // explicit addView below attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_d_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gLoadView;
      GLoadingView gLoadView = (GLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (gLoadView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogDLoadingBinding((FrameLayout) rootView, gLoadView);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
		            .concat(rootView.getResources().getResourceName(id)));
        return null;
  }
}

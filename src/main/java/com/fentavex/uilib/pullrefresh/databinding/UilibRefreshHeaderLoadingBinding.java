/*
 * Binds the pull-to-refresh header layout to typed fields: inflate builds the view tree, then bind
 * looks up the Lottie child by ID and wraps it with the root, failing fast when it is absent.
 */
package com.fentavex.uilib.pullrefresh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

public final class UilibRefreshHeaderLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView imgHeaderLoading;

  private UilibRefreshHeaderLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgHeaderLoading) {
    this.rootView = rootView;
    this.imgHeaderLoading = imgHeaderLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibRefreshHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibRefreshHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root; attaching is done by hand
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_refresh_header_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibRefreshHeaderLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the return and reach the shared error path with
    // id still set.
    missingId:
    {
      id = R.id.img_header_loading;
      LottieAnimationView imgHeaderLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new UilibRefreshHeaderLoadingBinding((ConstraintLayout) rootView, imgHeaderLoading);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

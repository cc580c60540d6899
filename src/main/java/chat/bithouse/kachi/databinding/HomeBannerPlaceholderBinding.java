/*
 * Binds home_banner_placeholder, a layout with no required children whose root is a
 * HomePlaceholderView; bind only checks and casts that root.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.main.discover.views.HomePlaceholderView;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;

public final class HomeBannerPlaceholderBinding implements ViewBinding {
  @NonNull
  private final HomePlaceholderView rootView;

  private HomeBannerPlaceholderBinding(@NonNull HomePlaceholderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HomePlaceholderView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent's layout params; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.home_banner_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerPlaceholderBinding bind(@NonNull View rootView) {
    // This is the only check here, since there are no child IDs; the message is just the parameter
    // name.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // Throws ClassCastException if the layout root is not a HomePlaceholderView.
    return new HomeBannerPlaceholderBinding((HomePlaceholderView) rootView);
  }
}

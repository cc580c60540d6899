/*
 * Wraps a layout whose root is itself a single AppCompatTextView, so the binding holds no child
 * fields and needs no ID lookups.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentMainDiscoverTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private FragmentMainDiscoverTabBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static FragmentMainDiscoverTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMainDiscoverTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the text view itself rather than the parent.
    // Attaching, which needs a non-null parent, happens below.
    View root = inflater.inflate(R.layout.fragment_main_discover_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only null is rejected; any non-null view is cast directly, so a view of another class throws
   * ClassCastException.
   */
  public static FragmentMainDiscoverTabBinding bind(View rootView) {
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    return new FragmentMainDiscoverTabBinding((AppCompatTextView) rootView);
  }
}

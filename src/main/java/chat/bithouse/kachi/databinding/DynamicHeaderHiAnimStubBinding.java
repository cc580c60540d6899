/*
 * Wraps the dynamic_header_hi_anim_stub layout, whose root is itself a SayHiView, so the binding
 * holds only that root and looks up no children. Both inflate overloads end in bind, which checks
 * for null and casts the root.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.main.SayHiView;

import unnamed.ThrowHelperAdapter;

public final class DynamicHeaderHiAnimStubBinding implements ViewBinding {
  @NonNull
  private final SayHiView rootView;

  private DynamicHeaderHiAnimStubBinding(@NonNull SayHiView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SayHiView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicHeaderHiAnimStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicHeaderHiAnimStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_header_hi_anim_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicHeaderHiAnimStubBinding bind(@NonNull View rootView) {
    // An explicit check against a null root despite the NonNull annotation; the null return is
    // reached only if throwNullPointer returns.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // Any root that is not a SayHiView fails this cast with ClassCastException.
    return new DynamicHeaderHiAnimStubBinding((SayHiView) rootView);
  }
}

/*
 * Wraps the dynamic_header_live_avatar_stub layout, whose root is a LivePowerRoundedView, so the
 * binding holds only that root and looks up no children. Both inflate overloads end in bind, which
 * checks for null and casts. getRoot returns the root already typed as LivePowerRoundedView, so
 * callers need no cast.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView;

import unnamed.ThrowHelperAdapter;

public final class DynamicHeaderLiveAvatarStubBinding implements ViewBinding {
  @NonNull
  private final LivePowerRoundedView rootView;

  private DynamicHeaderLiveAvatarStubBinding(@NonNull LivePowerRoundedView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LivePowerRoundedView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicHeaderLiveAvatarStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicHeaderLiveAvatarStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_header_live_avatar_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicHeaderLiveAvatarStubBinding bind(@NonNull View rootView) {
    // Guards against a null root even though the parameter is marked NonNull; the null return
    // after the call is reached only if throwNullPointer returns.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // A root of any other type fails this cast with ClassCastException.
    return new DynamicHeaderLiveAvatarStubBinding((LivePowerRoundedView) rootView);
  }
}

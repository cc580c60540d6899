/*
 * Binds layout_discover_voice_tip, a LinearLayout holding one AppCompatTextView; bind finds that
 * text view by ID and pairs it with the root.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDiscoverVoiceTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvVoiceTip;

  private LayoutDiscoverVoiceTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvVoiceTip) {
    this.rootView = rootView;
    this.tvVoiceTip = tvVoiceTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscoverVoiceTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscoverVoiceTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_discover_voice_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscoverVoiceTipBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup for tv_voice_tip is the single exit from this block, and the ID is recorded
    // before break for the report below.
    missingId: {
      AppCompatTextView tvVoiceTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_voice_tip);
      if (tvVoiceTip == null) {
        id = R.id.tv_voice_tip;
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new LayoutDiscoverVoiceTipBinding((LinearLayout) rootView, tvVoiceTip);
    }
    // Converts the recorded ID to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

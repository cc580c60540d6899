/*
 * Binds the biz_dialog_uploading layout, whose root is a RelativeLayout holding a LinearLayout and
 * a ProgressBar. inflate builds the tree and passes its root to bind, which finds both children by
 * ID and reports the first one that is absent.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizDialogUploadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ProgressBar loadingBar;

  private BizDialogUploadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loading, @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizDialogUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizDialogUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards, so bind receives the new
    // root and not the parent. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_dialog_uploading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizDialogUploadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing child. loading is checked
    // first, so if both children are absent the message reports R.id.loading.
    missingId: {
      id = R.id.loading;
      LinearLayout loading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The cast fails unless the layout's top element is a RelativeLayout.
      return new BizDialogUploadingBinding((RelativeLayout) rootView, loading, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

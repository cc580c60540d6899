/*
 * Binds the dialog_cer_cancel layout, a LinearLayout root with cancelTV, llActions and tvCancelCer
 * below it. bind fetches those three by id, reuses the root itself as clContent, and builds the
 * object or reports the first id it could not find.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogCerCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTV;

  /**
   * Refers to the same LinearLayout object as rootView, so changes through either field affect the
   * same view.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final TextView tvCancelCer;

  private DialogCerCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTV,
      @NonNull LinearLayout clContent, @NonNull LinearLayout llActions,
      @NonNull TextView tvCancelCer) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.clContent = clContent;
    this.llActions = llActions;
    this.tvCancelCer = tvCancelCer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCerCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCerCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cer_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout: it is cast once for clContent and again for the root field.
   * findChildViewById only looks below it, which is why clContent is not fetched by id.
   */
  @NonNull
  public static DialogCerCancelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancelTV, ll_actions, then tv_cancel_cer; taking clContent from the root cannot
    // fail, so only those three ids can appear in the error.
    missingId: {
      id = R.id.cancelTV;
      TextView cancelTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      // The root view itself serves as clContent.
      LinearLayout clContent = (LinearLayout) rootView;

      id = R.id.ll_actions;
      LinearLayout llActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.tv_cancel_cer;
      TextView tvCancelCer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelCer == null) {
        break missingId;
      }

      return new DialogCerCancelBinding((LinearLayout) rootView, cancelTV, clContent, llActions,
          tvCancelCer);
    }
    // The labelled block is left only by a break, so this runs once per failed bind with id naming
    // the absent view.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

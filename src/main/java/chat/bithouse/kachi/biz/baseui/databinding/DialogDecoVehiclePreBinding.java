/*
 * Binds the dialog_deco_vehicle_pre layout to final fields: a FrameLayout root holding a close
 * ImageView and a FrameLayout named mainLayout. inflate builds the views and passes the root to
 * bind. bind searches for the two children by id, reuses the root as container, and constructs the
 * binding only when both searches succeed.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogDecoVehiclePreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout mainLayout;

  private DialogDecoVehiclePreBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIV,
      @NonNull FrameLayout container, @NonNull FrameLayout mainLayout) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.container = container;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecoVehiclePreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only supplies layout parameters, then adds the root when
   * attachToParent is true. A null parent in that case makes addView throw a NullPointerException.
   */
  @NonNull
  public static DialogDecoVehiclePreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_deco_vehicle_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecoVehiclePreBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error report below.
    int id;
    // id is set before each search, so a failed search breaks out with id naming that view.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      // The root itself is the container, so container and getRoot() return the same view. This
      // step has no search and cannot break out; only closeIV and mainLayout can be reported.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.mainLayout;
      FrameLayout mainLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new DialogDecoVehiclePreBinding((FrameLayout) rootView, closeIV, container,
          mainLayout);
    }
    // Resolves the failing id to its resource name. closeIV is searched first, so when both
    // children are missing only closeIV is named.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

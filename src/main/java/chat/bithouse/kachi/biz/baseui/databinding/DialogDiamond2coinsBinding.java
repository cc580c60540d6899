/*
 * Binds the dialog_diamond2coins layout to final fields: a FrameLayout root with cancel, close,
 * confirm and content views. inflate builds the view tree and hands its root to bind. bind looks
 * up all four children by id and constructs the binding only when none is missing; otherwise it
 * reports the first absent id.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogDiamond2coinsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final TextView contentTV;

  private DialogDiamond2coinsBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTV,
      @NonNull ImageView closeIV, @NonNull TextView confirmTV, @NonNull TextView contentTV) {
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.contentTV = contentTV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiamond2coinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so parent contributes only layout parameters, then added by
   * hand when attachToParent is true. That path needs a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogDiamond2coinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_diamond2coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiamond2coinsBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error report below.
    int id;
    // Each step writes id before searching, so a null result leaves id naming the view that failed
    // and skips the remaining searches.
    missingId: {
      id = R.id.cancelTV;
      TextView cancelTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout. Three of the arguments are TextViews, so their order
      // must follow the constructor to land in the right fields.
      return new DialogDiamond2coinsBinding((FrameLayout) rootView, cancelTV, closeIV, confirmTV,
          contentTV);
    }
    // Converts the failing id to its resource name for the message. With cancelTV and contentTV
    // both missing, cancelTV is searched first and is the only one named.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

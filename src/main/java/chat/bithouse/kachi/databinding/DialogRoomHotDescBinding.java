/*
 * Inflates the dialog_room_hot_desc layout and binds five required children to final fields.
 * Unlike the sibling bindings, its root is a LinearLayout. Both inflate overloads hand the new
 * root to bind. bind looks up each camelCase id in order and either builds the binding or reports
 * the first missing id by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomHotDescBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, and getRoot returns it with that narrowed type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a LinearLayout found beneath the root, not the root itself.
   */
  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final TextView currentHotTV;

  @NonNull
  public final ImageView hotRecordIV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView totalHotTV;

  private DialogRoomHotDescBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLL, @NonNull TextView currentHotTV,
      @NonNull ImageView hotRecordIV, @NonNull ProgressBar progressBar,
      @NonNull TextView totalHotTV) {
    this.rootView = rootView;
    this.contentLL = contentLL;
    this.currentHotTV = currentHotTV;
    this.hotRecordIV = hotRecordIV;
    this.progressBar = progressBar;
    this.totalHotTV = totalHotTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomHotDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomHotDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params because attach is false; the addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_hot_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomHotDescBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run contentLL, currentHotTV, hotRecordIV, progressBar, then totalHotTV. If
    // progressBar is absent, the first three succeed, id is left on progressBar and the error
    // names it.
    missingId: {
      id = R.id.contentLL;
      LinearLayout contentLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.currentHotTV;
      TextView currentHotTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentHotTV == null) {
        break missingId;
      }

      id = R.id.hotRecordIV;
      ImageView hotRecordIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (hotRecordIV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The cast needs a ProgressBar or a subclass under this id; any other view type throws
      // ClassCastException here.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.totalHotTV;
      TextView totalHotTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalHotTV == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; a ConstraintLayout root,
      // as used by the sibling layouts, would fail here.
      return new DialogRoomHotDescBinding((LinearLayout) rootView, contentLL, currentHotTV,
          hotRecordIV, progressBar, totalHotTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing id in package:id/name form; the null after it is returned only if
    // the helper does not throw.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

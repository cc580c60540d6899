/*
 * Binds the six views of the dialog_weight_select layout to typed fields: two text views, a nested
 * ConstraintLayout, a NumberPicker from the date-time picker library and two plain views. inflate
 * builds the layout and defers to bind, which checks the children in a fixed order and constructs
 * the binding only when all are present; otherwise it reports the first missing id.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import unnamed.ThrowHelperAdapter;

public final class DialogWeightSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final View topBar;

  @NonNull
  public final View vBlank;

  /**
   * Reached only from bind, which passes the root cast to ConstraintLayout along with six views
   * already checked for null.
   */
  private DialogWeightSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull ConstraintLayout content, @NonNull NumberPicker picker,
      @NonNull View topBar, @NonNull View vBlank) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.picker = picker;
    this.topBar = topBar;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by hand below, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_weight_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast; each child must match its declared
   * class.
   */
  @NonNull
  public static DialogWeightSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Setting id before each lookup keeps the missing view's id available once the block is
      // left.
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      // Because findChildViewById skips the root, content must be a separate ConstraintLayout
      // nested inside it, never the root itself.
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      // A view with this id that is not this library's NumberPicker makes the cast throw
      // ClassCastException.
      id = R.id.picker;
      NumberPicker picker = (NumberPicker) ViewBindings.findChildViewById(rootView, R.id.picker);
      if (picker == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, R.id.v_blank);
      if (vBlank == null) {
        break missingId;
      }

      // All six lookups succeeded at this point.
      return new DialogWeightSelectBinding((ConstraintLayout) rootView, cancel, confirm, content,
          picker, topBar, vBlank);
    }
    // Converts the id into its resource name so the report shows the layout id, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

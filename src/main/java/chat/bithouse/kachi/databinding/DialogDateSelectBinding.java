/*
 * Binds the date-select dialog layout: inflate creates the tree from dialog_date_select, and bind
 * finds the six required children under its root ConstraintLayout. The binding is returned only
 * when all six are present; otherwise the first missing id is reported by name.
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

import com.loper7.date_time_picker.DateTimePicker;

import unnamed.ThrowHelperAdapter;

/**
 * datePicker comes from the com.loper7 date_time_picker library, so the date_picker id in the
 * layout must be on a DateTimePicker for the cast in bind to succeed.
 */
public final class DialogDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DateTimePicker datePicker;

  @NonNull
  public final View topBar;

  @NonNull
  public final View vBlank;

  /**
   * Private: bind creates instances only after all six lookups succeed, so no field is null.
   */
  private DialogDateSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull ConstraintLayout content,
      @NonNull DateTimePicker datePicker, @NonNull View topBar, @NonNull View vBlank) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.datePicker = datePicker;
    this.topBar = topBar;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; addView runs afterwards so bind sees this layout's
   * root. A true attachToParent with a null parent throws NullPointerException.
   */
  @NonNull
  public static DialogDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from cancel to v_blank, and the first absent child stops them. topBar and vBlank
   * are plain Views and are not cast.
   */
  @NonNull
  public static DialogDateSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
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
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DateTimePicker datePicker = (DateTimePicker) ViewBindings.findChildViewById(rootView, R.id.date_picker);
      if (datePicker == null) {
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

      // The root cast comes last and throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DialogDateSelectBinding((ConstraintLayout) rootView, cancel, confirm, content,
          datePicker, topBar, vBlank);
    }
    // Example: if top_bar is absent, four lookups pass, id holds R.id.top_bar, and the message
    // carries its name in package:id/top_bar form; null is returned only if throwNullPointer
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

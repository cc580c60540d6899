/*
 * Exposes the button, edit field, count label and title of the dialog_bottom_input layout as typed
 * fields. Callers inflate through either overload, which inflates detached, attaches by hand if
 * asked and calls bind, or they call bind on a root they already hold. bind resolves the four
 * children in order and stops at the first missing one, so no instance is built with a missing
 * field.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogBottomInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Only the reference is held; the binding sets no text, listeners or limits on this field or on
   * the count label.
   */
  @NonNull
  public final EditText editReportContent;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomInputBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText editReportContent, @NonNull TextView tvInputCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editReportContent = editReportContent;
    this.tvInputCount = tvInputCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomInputBinding bind(@NonNull View rootView) {
    // Records the id before each lookup; if btn_confirm and edit_report_content resolve but
    // tv_input_count does not, the message names tv_input_count.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edit_report_content;
      EditText editReportContent = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_report_content);
      if (editReportContent == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_input_count);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The four children are passed in field order, and the root cast requires a
      // ConstraintLayout.
      return new DialogBottomInputBinding((ConstraintLayout) rootView, btnConfirm, editReportContent,
          tvInputCount, tvTitle);
    }
    // Names the missing child by its full resource name, taken from rootView's resources.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

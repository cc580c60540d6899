/*
 * Binds the dialog_room_report layout, a ConstraintLayout root with a FrameLayout at
 * fl_report_content and an AppCompatTextView at tv_report_title, to typed fields. Both inflate
 * overloads end in bind, which requires both ids to be present and reports the first missing one
 * by resource name. Unlike the red packet bindings, it has no container field that aliases the
 * root.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names here are camel-case forms of the snake_case layout ids they are bound from.
   */
  @NonNull
  public final FrameLayout flReportContent;

  @NonNull
  public final AppCompatTextView tvReportTitle;

  private DialogRoomReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flReportContent, @NonNull AppCompatTextView tvReportTitle) {
    this.rootView = rootView;
    this.flReportContent = flReportContent;
    this.tvReportTitle = tvReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the layout root is returned; the addView below then requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // fl_report_content is checked first, so if both views are absent, the message names it.
    missingId: {
      id = R.id.fl_report_content;
      FrameLayout flReportContent = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_report_content);
      if (flReportContent == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      AppCompatTextView tvReportTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_report_title);
      if (tvReportTitle == null) {
        break missingId;
      }

      // The root is only cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after both lookups succeed.
      return new DialogRoomReportBinding((ConstraintLayout) rootView, flReportContent, tvReportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

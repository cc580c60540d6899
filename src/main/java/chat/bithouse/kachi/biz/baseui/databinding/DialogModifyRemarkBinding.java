/*
 * Binds the views of the dialog_modify_remark layout, whose root is a LinearLayout, to final
 * fields. inflate inflates the layout and calls bind. bind looks up four views by id, and takes
 * the fifth, llContent, from the root itself. A missing id aborts with its resource name;
 * otherwise one object holds all the references.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogModifyRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final EditText contentET;

  /**
   * Holds the same object as rootView, because bind assigns the root to it instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView sizeTV;

  private DialogModifyRemarkBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTV,
      @NonNull TextView confirmTV, @NonNull EditText contentET, @NonNull LinearLayout llContent,
      @NonNull TextView sizeTV) {
    // rootView and llContent are both assigned from the same LinearLayout when bind constructs the
    // object.
    this.rootView = rootView;
    this.cancelTV = cancelTV;
    this.confirmTV = confirmTV;
    this.contentET = contentET;
    this.llContent = llContent;
    this.sizeTV = sizeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not the parent, is what bind receives; any attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.dialog_modify_remark, parent, false);
    // When attachToParent is true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyRemarkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.cancelTV;
      TextView cancelTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentET;
      EditText contentET = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (contentET == null) {
        break missingId;
      }

      // There is no lookup or null check because findChildViewById searches only below the root
      // and would not match the root's own id. The cast requires the layout's top-level element to
      // be a LinearLayout.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.sizeTV;
      TextView sizeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeTV == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as llContent, so a change made through either field
      // affects the same view.
      return new DialogModifyRemarkBinding((LinearLayout) rootView, cancelTV, confirmTV, contentET,
          llContent, sizeTV);
    }
    // The message names the missing id through rootView's Resources. llContent can never be the
    // reported view, since it is never looked up.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Wraps the dialog_user_detail_more layout in a holder of typed fields for blackTV, cancelTV,
 * followContainer, followTV, llActions, remarkTV and reportTV. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id in a fixed order and builds
 * the holder only when every lookup succeeds. All fields are final, so a holder stays tied to the
 * one tree it was built from.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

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

public final class DialogUserDetailMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blackTV;

  @NonNull
  public final TextView cancelTV;

  /**
   * Not looked up by id: bind stores the root LinearLayout itself here, so clBottomAction and
   * getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout clBottomAction;

  @NonNull
  public final LinearLayout followContainer;

  @NonNull
  public final TextView followTV;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final TextView remarkTV;

  @NonNull
  public final TextView reportTV;

  private DialogUserDetailMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView blackTV,
      @NonNull TextView cancelTV, @NonNull LinearLayout clBottomAction,
      @NonNull LinearLayout followContainer, @NonNull TextView followTV,
      @NonNull LinearLayout llActions, @NonNull TextView remarkTV, @NonNull TextView reportTV) {
    this.rootView = rootView;
    this.blackTV = blackTV;
    this.cancelTV = cancelTV;
    this.clBottomAction = clBottomAction;
    this.followContainer = followContainer;
    this.followTV = followTV;
    this.llActions = llActions;
    this.remarkTV = remarkTV;
    this.reportTV = reportTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserDetailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static DialogUserDetailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params that
    // fit parent, while the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_user_detail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDetailMoreBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and goes to the error report, and id
    // keeps the last id tried. For example, if blackTV is found but cancelTV is not, id stays
    // R.id.cancelTV and the later lookups never run.
    missingId: {
      id = R.id.blackTV;
      TextView blackTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blackTV == null) {
        break missingId;
      }

      id = R.id.cancelTV;
      TextView cancelTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelTV == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById searches only below
      // rootView. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout clBottomAction = (LinearLayout) rootView;

      id = R.id.followContainer;
      LinearLayout followContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (followContainer == null) {
        break missingId;
      }

      id = R.id.followTV;
      TextView followTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followTV == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.remarkTV;
      TextView remarkTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remarkTV == null) {
        break missingId;
      }

      id = R.id.reportTV;
      TextView reportTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportTV == null) {
        break missingId;
      }

      return new DialogUserDetailMoreBinding((LinearLayout) rootView, blackTV, cancelTV,
          clBottomAction, followContainer, followTV, llActions, remarkTV, reportTV);
    }
    // getResourceName turns the kept id into its package:type/entry text, so in the example above
    // the message ends in id/cancelTV.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

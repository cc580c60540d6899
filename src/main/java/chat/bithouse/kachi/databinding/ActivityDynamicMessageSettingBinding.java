/*
 * Binds the activity_dynamic_message_setting layout. inflate builds the tree and hands its root to
 * bind. bind looks up a Switch, a TopBarView and a title text view by id and keeps them with the
 * root in a holder whose fields are final. The lookups go in order and stop at the first null
 * result, and that view's resource name goes into the error message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityDynamicMessageSettingBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another
   * class fails there.
   */
  private final ConstraintLayout rootView;

  /**
   * The framework Switch class. bind casts to it, so a view of another switch class with this id
   * throws ClassCastException.
   */
  public final Switch messageSwitch;

  public final TopBarView topBar;

  public final AppCompatTextView tvSettingTitle;

  private ActivityDynamicMessageSettingBinding(ConstraintLayout rootView,
      Switch messageSwitch, TopBarView topBar,
      AppCompatTextView tvSettingTitle) {
    this.rootView = rootView;
    this.messageSwitch = messageSwitch;
    this.topBar = topBar;
    this.tvSettingTitle = tvSettingTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDynamicMessageSettingBinding inflate(LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityDynamicMessageSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDynamicMessageSettingBinding bind(View rootView) {
    // id holds the view that was looked up last, so a failed lookup can be reported
    int id;
    // Each null lookup breaks out with id set to the view that was not found. Reaching the return
    // means all three exist.
    missingId: {
      id = R.id.messageSwitch;
      Switch messageSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (messageSwitch == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up by top_bar, not topBar.
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_setting_title;
      AppCompatTextView tvSettingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      return new ActivityDynamicMessageSettingBinding((ConstraintLayout) rootView, messageSwitch,
          topBar, tvSettingTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call returns, in which case the caller gets null.
    return null;
  }
}

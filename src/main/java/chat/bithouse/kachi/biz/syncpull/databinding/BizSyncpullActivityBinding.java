/*
 * View binding for the sync pull layout. inflate builds the layout without attaching it, adds it
 * to the parent when asked, then hands the root to bind, which looks up the single TextView and
 * casts the root to RelativeLayout.
 */
package chat.bithouse.kachi.biz.syncpull.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizSyncpullActivityBinding implements ViewBinding {
  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  private final RelativeLayout rootView;

  public final TextView syncpullData;

  public static BizSyncpullActivityBinding inflate(
      LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is standalone.
    return inflate(inflater, null, false);
  }

  private BizSyncpullActivityBinding(RelativeLayout rootView, TextView syncpullData) {
    this.rootView = rootView;
    this.syncpullData = syncpullData;
  }

  public static BizSyncpullActivityBinding bind(View view) {

    TextView syncpullData = (TextView) ViewBindings.findChildViewById(view, R.id.syncpull_data);
    if (syncpullData == null) {
      // Reports the missing view by its resource name; the following return is reached only if
      // that call returns.
      ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
          .concat(view.getResources().getResourceName(R.id.syncpull_data)));
      return null;
    }

    return new BizSyncpullActivityBinding((RelativeLayout) view, syncpullData);
  }

  public static BizSyncpullActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so attaching happens only through addView below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.biz_syncpull_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}

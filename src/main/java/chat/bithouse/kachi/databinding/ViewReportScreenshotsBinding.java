/*
 * Binds the view_report_screenshots layout, a LinearLayout root with a nested LinearLayout for
 * screenshots and a TextView title, into typed fields. inflate creates the layout detached and may
 * add it to the given parent before calling bind. bind looks up each child by ID in turn and, on
 * the first miss, reports that ID's resource name through the throw helper.
 */
package chat.bithouse.kachi.databinding;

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

public final class ViewReportScreenshotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout screenshotList;

  @NonNull
  public final TextView tvScreenshotTitle;

  private ViewReportScreenshotsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout screenshotList, @NonNull TextView tvScreenshotTitle) {
    this.rootView = rootView;
    this.screenshotList = screenshotList;
    this.tvScreenshotTitle = tvScreenshotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportScreenshotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportScreenshotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_report_screenshots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportScreenshotsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, screenshot_list then tv_screenshot_title, and id is reassigned
    // before each, so after a break it names exactly the view that failed; if both are absent only
    // screenshot_list is reported.
    missingId: {
      id = R.id.screenshot_list;
      LinearLayout screenshotList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (screenshotList == null) {
        break missingId;
      }

      id = R.id.tv_screenshot_title;
      TextView tvScreenshotTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshotTitle == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new ViewReportScreenshotsBinding((LinearLayout) rootView, screenshotList,
          tvScreenshotTitle);
    }
    // getResourceName turns the integer ID into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

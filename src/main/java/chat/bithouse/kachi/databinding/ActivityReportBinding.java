/*
 * Binds the report screen's layout, whose ConstraintLayout root holds one required FrameLayout,
 * fl_report_content. inflate expands R.layout.activity_report unattached, optionally adds it to
 * the parent, then calls bind. bind returns a binding only when that view is found, and otherwise
 * reports its resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ActivityReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flReportContent;

    private ActivityReportBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull FrameLayout flReportContent) {
        this.rootView = rootView;
        this.flReportContent = flReportContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching. Any parent still shapes the root's layout
        // params, and attaching is left to the check below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.fl_report_content;
            FrameLayout flReportContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flReportContent == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout here, so binding a tree with another root class
            // throws ClassCastException.
            return new ActivityReportBinding((ConstraintLayout) rootView, flReportContent);
        }
        // Reached only when fl_report_content is absent, so the message always ends in
        // id/fl_report_content.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

/*
 * Binds the report screen layout, a ConstraintLayout root holding a report list, the app's
 * TopBarView, a reason text and a submit text, to typed fields. inflate inflates
 * R.layout.fragment_report and hands the root to bind, which finds the four children in order and
 * builds the binding only when all exist. A missing child stops the lookups and is named in the
 * error.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class FragmentReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvReportList;

    /**
     * Typed as the app's TopBarView, so the view with ID top_bar must be that class for the cast
     * in bind to succeed.
     */
    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final AppCompatTextView tvReportReason;

    @NonNull
    public final AppCompatTextView tvSubmitReport;

    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root instead of the parent; the
        // parent, when given, only shapes the layout params, and attachToParent true requires one.
        View root = inflater.inflate(R.layout.fragment_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReportBinding bind(@NonNull View rootView) {
        // Lookups run list, top bar, reason, submit; the first one that returns null ends the
        // chain, so later IDs are never searched.
        int id = R.id.rv_report_list;
        RecyclerView rvReportList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rvReportList != null) {
            id = R.id.top_bar;
            TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
            if (topBar != null) {
                id = R.id.tv_report_reason;
                AppCompatTextView tvReportReason = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvReportReason != null) {
                    id = R.id.tv_submit_report;
                    AppCompatTextView tvSubmitReport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvSubmitReport != null) {
                        // The root is cast to ConstraintLayout only here, after all four children
                        // have been found.
                        return new FragmentReportBinding((ConstraintLayout) rootView, rvReportList, topBar,
                                tvReportReason, tvSubmitReport);
                    }
                }
            }
        }
        // Example: with rv_report_list and top_bar present but no tv_report_reason, id was last
        // set to R.id.tv_report_reason, and that resource name is reported.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    private FragmentReportBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull RecyclerView rvReportList, @NonNull TopBarView topBar,
                                  @NonNull AppCompatTextView tvReportReason,
                                  @NonNull AppCompatTextView tvSubmitReport) {
        this.rootView = rootView;
        this.rvReportList = rvReportList;
        this.topBar = topBar;
        this.tvReportReason = tvReportReason;
        this.tvSubmitReport = tvSubmitReport;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

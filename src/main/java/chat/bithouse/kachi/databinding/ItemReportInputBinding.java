/*
 * Binds the views of the item_report_input layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate methods inflate the layout and end in bind, and a caller
 * holding an already inflated root can call bind directly. bind checks five child views in a fixed
 * order and builds the object only when all of them are present, so every instance it returns
 * holds non-null views.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemReportInputBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found by id under the root, so it is a separate view from the rootView
     * returned by getRoot.
     */
    public final ConstraintLayout clRoot;
    public final AppCompatEditText etInputReason;
    public final AppCompatTextView tvInputCount;
    public final AppCompatTextView tvOtherReportSymbol;
    public final AppCompatTextView tvOtherReportTitle;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemReportInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Private, so bind is the only way to get an instance, and its null checks always run first.
     */
    private ItemReportInputBinding(ConstraintLayout rootView, ConstraintLayout clRoot, AppCompatEditText etInputReason, AppCompatTextView tvInputCount, AppCompatTextView tvOtherReportSymbol, AppCompatTextView tvOtherReportTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.etInputReason = etInputReason;
        this.tvInputCount = tvInputCount;
        this.tvOtherReportSymbol = tvOtherReportSymbol;
        this.tvOtherReportTitle = tvOtherReportTitle;
    }

    public static ItemReportInputBinding bind(View rootView) {
        // id is reassigned before each lookup and not after a success, so when a lookup fails it
        // still holds that view's id. Example: with cl_root present but et_input_reason absent,
        // the message below names et_input_reason, and the three later views are never looked up.
        int id = R.id.cl_root;
        ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_root);
        if (clRoot != null) {
            id = R.id.et_input_reason;
            AppCompatEditText etInputReason = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.et_input_reason);
            if (etInputReason != null) {
                id = R.id.tv_input_count;
                AppCompatTextView tvInputCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_input_count);
                if (tvInputCount != null) {
                    id = R.id.tv_other_report_symbol;
                    AppCompatTextView tvOtherReportSymbol = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_other_report_symbol);
                    if (tvOtherReportSymbol != null) {
                        id = R.id.tv_other_report_title;
                        AppCompatTextView tvOtherReportTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_other_report_title);
                        if (tvOtherReportTitle != null) {
                            // rootView is cast to ConstraintLayout here, so it must be the root of
                            // item_report_input or another ConstraintLayout, or the cast fails.
                            return new ItemReportInputBinding((ConstraintLayout) rootView, clRoot, etInputReason, tvInputCount, tvOtherReportSymbol, tvOtherReportTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // resource name for the message. If this call returns, bind returns null.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemReportInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching; parent only supplies layout params, and
        // the attaching is done by hand below when asked. When attachToParent is true, parent must
        // be non-null.
        View rootView = inflater.inflate(R.layout.item_report_input, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}

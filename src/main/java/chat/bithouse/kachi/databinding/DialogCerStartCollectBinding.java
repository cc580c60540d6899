/*
 * Holds typed references to the child views of the dialog_cer_start_collect layout, so callers
 * reach them without their own lookups. A binding comes from one of the two inflate methods, which
 * both end in bind, or from calling bind on a root inflated elsewhere. bind looks up seven
 * children by resource ID in a fixed order. It builds the instance only when every lookup
 * succeeds, and otherwise reports the first ID that was not found. All fields are final, so the
 * references stay fixed once the private constructor has run.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogCerStartCollectBinding implements ViewBinding {
    public final ConstraintLayout clCollect;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView ivBgStartCollect;
    public final AppCompatImageView ivCollectClose;
    /**
     * Private and exposed only through getRoot, which narrows the View return type of ViewBinding
     * to ConstraintLayout, so callers can use the root as a layout without a cast.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvStartCollect;
    public final AppCompatTextView tvStartCollectMsg;
    public final TextView tvTitle;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and no attaching, so the root's XML layout parameters are not resolved
     * against any container; the caller adds the returned root wherever it is needed.
     */
    public static DialogCerStartCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogCerStartCollectBinding(ConstraintLayout rootView, ConstraintLayout clCollect, ConstraintLayout contentLayout, AppCompatImageView ivBgStartCollect, AppCompatImageView ivCollectClose, AppCompatTextView tvStartCollect, AppCompatTextView tvStartCollectMsg, TextView tvTitle) {
        this.rootView = rootView;
        this.clCollect = clCollect;
        this.contentLayout = contentLayout;
        this.ivBgStartCollect = ivBgStartCollect;
        this.ivCollectClose = ivCollectClose;
        this.tvStartCollect = tvStartCollect;
        this.tvStartCollectMsg = tvStartCollectMsg;
        this.tvTitle = tvTitle;
    }

    public static DialogCerStartCollectBinding bind(View rootView) {
        // id always holds the ID being looked up, so the error names the view that failed. For
        // example, if cl_collect is found but contentLayout is not, id is R.id.contentLayout when
        // control falls out of the nest.
        int id = R.id.cl_collect;
        // findChildViewById searches the root's descendants and not the root itself. The cast
        // fails with ClassCastException if the view with this ID is not a ConstraintLayout.
        ConstraintLayout clCollect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_collect);
        if (clCollect != null) {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout);
            if (contentLayout != null) {
                id = R.id.iv_bg_start_collect;
                AppCompatImageView ivBgStartCollect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg_start_collect);
                if (ivBgStartCollect != null) {
                    id = R.id.iv_collect_close;
                    AppCompatImageView ivCollectClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_collect_close);
                    if (ivCollectClose != null) {
                        id = R.id.tv_start_collect;
                        AppCompatTextView tvStartCollect = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_start_collect);
                        if (tvStartCollect != null) {
                            id = R.id.tv_start_collect_msg;
                            AppCompatTextView tvStartCollectMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_start_collect_msg);
                            if (tvStartCollectMsg != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (tvTitle != null) {
                                    // Reached only when all seven lookups return non-null. The
                                    // root itself is cast to ConstraintLayout here, so a layout
                                    // with a different root type fails at this point.
                                    return new DialogCerStartCollectBinding((ConstraintLayout) rootView, clCollect, contentLayout, ivBgStartCollect, ivCollectClose, tvStartCollect, tvStartCollectMsg, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID of the first missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if the helper call returns; no binding is built on this path.
        return null;
    }

    public static DialogCerStartCollectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching. This lets parent supply layout parameters
        // while the inflater still returns the layout's own root for bind, not the parent.
        View root = inflater.inflate(R.layout.dialog_cer_start_collect, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the dialog_message_more layout, a ConstraintLayout root with two icon-and-label rows held
 * in LinearLayouts. inflate produces the view tree and passes it to bind. bind checks six children
 * in a fixed order before casting the root. The same root object is stored twice, once for getRoot
 * and once as the public viewRoot.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogMessageMoreBinding implements ViewBinding {
    /**
     * This is returned by getRoot, and is set from the same cast view as viewRoot.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivCreate;

    public final ImageView ivSearch;

    public final LinearLayout llCreateGroup;

    public final LinearLayout llSearch;

    public final TextView tvCreate;

    public final TextView tvSearch;

    /**
     * This is the root view itself, not a child found by id, so it is always identical to what
     * getRoot returns.
     */
    public final ConstraintLayout viewRoot;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogMessageMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogMessageMoreBinding(ConstraintLayout rootView, ImageView ivCreate,
        ImageView ivSearch, LinearLayout llCreateGroup, LinearLayout llSearch, TextView tvCreate,
        TextView tvSearch, ConstraintLayout viewRoot) {
        this.rootView = rootView;
        this.ivCreate = ivCreate;
        this.ivSearch = ivSearch;
        this.llCreateGroup = llCreateGroup;
        this.llSearch = llSearch;
        this.tvCreate = tvCreate;
        this.tvSearch = tvSearch;
        this.viewRoot = viewRoot;
    }

    public static DialogMessageMoreBinding bind(View rootView) {
        // The six lookups run in the order iv_create, iv_search, ll_create_group, ll_search,
        // tv_create, tv_search. The first null stops the chain with id still set to that view. For
        // example, a layout missing only tv_search fails with R.id.tv_search after five successful
        // lookups.
        int id = R.id.iv_create;
        ImageView ivCreate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_create);
        if (ivCreate != null) {
            id = R.id.iv_search;
            ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_search);
            if (ivSearch != null) {
                id = R.id.ll_create_group;
                LinearLayout llCreateGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_create_group);
                if (llCreateGroup != null) {
                    id = R.id.ll_search;
                    LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_search);
                    if (llSearch != null) {
                        id = R.id.tv_create;
                        TextView tvCreate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_create);
                        if (tvCreate != null) {
                            id = R.id.tv_search;
                            TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_search);
                            if (tvSearch != null) {
                                // The cast waits until every child exists, so a missing child is
                                // reported before a wrong root type can raise ClassCastException.
                                ConstraintLayout viewRoot = (ConstraintLayout) rootView;
                                return new DialogMessageMoreBinding(viewRoot, ivCreate, ivSearch, llCreateGroup, llSearch, tvCreate, tvSearch, viewRoot);
                            }
                        }
                    }
                }
            }
        }
        // The id left over from the failed step is resolved to its resource name, so the message
        // points at the exact absent view.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static DialogMessageMoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is false so that the returned view is this layout's root. That is what bind
        // casts; it is then added to parent by hand only when requested, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_message_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

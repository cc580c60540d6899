/*
 * Binds the biz_link_linking_list_view layout, whose ConstraintLayout root doubles as
 * linkListContainer, together with the RecyclerView linking_recycler. Inflation without attaching
 * and the optional manual addView both lead into bind, which checks the single required child.
 */
package chat.bithouse.kachi.biz.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizLinkLinkingListViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout linkListContainer;

    public final RecyclerView linkingRecycler;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizLinkLinkingListViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private BizLinkLinkingListViewBinding(ConstraintLayout rootView, ConstraintLayout linkListContainer, RecyclerView linkingRecycler) {
        this.rootView = rootView;
        this.linkListContainer = linkListContainer;
        this.linkingRecycler = linkingRecycler;
    }

    public static BizLinkLinkingListViewBinding bind(View view) {
        // Unlike in the other bindings, the root is cast before the lookup, so a root that is not
        // a ConstraintLayout throws ClassCastException even when linking_recycler exists.
        ConstraintLayout linkListContainer = (ConstraintLayout) view;
        RecyclerView linkingRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.linking_recycler);
        if (linkingRecycler != null) {
            // The same object fills both the root and linkListContainer, so the two always refer
            // to one view.
            return new BizLinkLinkingListViewBinding(linkListContainer, linkListContainer, linkingRecycler);
        }
        // Reached only when linking_recycler is absent, so the message names that id directly.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.linking_recycler)));
        return null;
    }

    public static BizLinkLinkingListViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is not attached during inflation, so it is added at most once. attachToParent true with a
        // null viewGroup fails on addView.
        View inflate = layoutInflater.inflate(R.layout.biz_link_linking_list_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

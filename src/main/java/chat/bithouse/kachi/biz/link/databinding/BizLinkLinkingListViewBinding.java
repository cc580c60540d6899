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

/**
 * Holds the views of biz_link_linking_list_view. linkListContainer is the same object as rootView.
 */
public final class BizLinkLinkingListViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout linkListContainer;

    public final RecyclerView linkingRecycler;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizLinkLinkingListViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    private BizLinkLinkingListViewBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.linkListContainer = constraintLayout2;
        this.linkingRecycler = recyclerView;
    }

    public static BizLinkLinkingListViewBinding bind(View view) {
        // The cast comes before the lookup. A view that is not a ConstraintLayout throws
        // ClassCastException before the linking_recycler check, unlike
        // BizLinkApplyListViewBinding.bind.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.linking_recycler);
        if (recyclerView != null) {
            return new BizLinkLinkingListViewBinding(constraintLayout, constraintLayout, recyclerView);
        }
        // linking_recycler is the only lookup, so this message always names that id.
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

/*
 * Binds the biz_link_apply_list_view layout, whose ConstraintLayout root is exposed both as
 * rootView and as linkListContainer, together with the RecyclerView apply_recycler. bind looks up
 * only that one child, so its error message can name apply_recycler directly.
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

public final class BizLinkApplyListViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView applyRecycler;

    public final ConstraintLayout linkListContainer;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent and no attaching, so the returned root has no parent LayoutParams.
     */
    public static BizLinkApplyListViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private BizLinkApplyListViewBinding(ConstraintLayout rootView, RecyclerView applyRecycler, ConstraintLayout linkListContainer) {
        this.rootView = rootView;
        this.applyRecycler = applyRecycler;
        this.linkListContainer = linkListContainer;
    }

    public static BizLinkApplyListViewBinding bind(View view) {
        RecyclerView applyRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.apply_recycler);
        if (applyRecycler != null) {
            // Both ConstraintLayout arguments are the same view, so getRoot() and
            // linkListContainer always return one object. A root of any other type throws
            // ClassCastException.
            return new BizLinkApplyListViewBinding((ConstraintLayout) view, applyRecycler, (ConstraintLayout) view);
        }
        // Reached only when apply_recycler is not found among view's children.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.apply_recycler)));
        return null;
    }

    public static BizLinkApplyListViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated against viewGroup for its LayoutParams without attaching. addView runs only
        // when attachToParent is true, and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.biz_link_apply_list_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

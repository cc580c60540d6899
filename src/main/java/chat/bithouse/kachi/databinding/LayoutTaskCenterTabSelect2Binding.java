/*
 * Holds typed references to the views of layout_task_center_tab_select_2, which has the same
 * children and ids as the other numbered tab layouts. inflate creates the tree and hands its root
 * to bind; bind checks every required id in turn and constructs the holder only when none is
 * missing. The root view doubles as clRoot and must be a ConstraintLayout. A missing child is
 * reported by resource name through ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class LayoutTaskCenterTabSelect2Binding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same instance as clRoot.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final AppCompatImageView ivTopBg;
    public final AppCompatTextView tvTab1;
    public final AppCompatTextView tvTab2;
    public final AppCompatTextView tvTab3;
    /**
     * Plain View fields, so the layout may use any view class for these ids.
     */
    public final View vTab1Click;
    public final View vTab2Click;
    public final View vTab3Click;

    private LayoutTaskCenterTabSelect2Binding(ConstraintLayout rootView, ConstraintLayout clRoot,
                                              AppCompatImageView ivTopBg, AppCompatTextView tvTab1, AppCompatTextView tvTab2,
                                              AppCompatTextView tvTab3, View vTab1Click, View vTab2Click, View vTab3Click) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivTopBg = ivTopBg;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.vTab1Click = vTab1Click;
        this.vTab2Click = vTab2Click;
        this.vTab3Click = vTab3Click;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form: no parent, nothing attached.
     */
    public static LayoutTaskCenterTabSelect2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTaskCenterTabSelect2Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent) {
        // The parent is passed with attachToRoot false so the root's layout params match the
        // parent's type, while attaching stays under attachToParent. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_task_center_tab_select_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTaskCenterTabSelect2Binding bind(View rootView) {
        int id;
        // Every lookup stores its id before searching, so a break leaves id naming exactly the
        // view that was not found.
        missingId:
        {
            // The cast happens first, so a root of another type throws ClassCastException before
            // any child is searched.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;
            id = R.id.iv_top_bg;
            // The search covers descendants only; a view of another class with this id throws
            // ClassCastException here rather than being reported as missing.
            AppCompatImageView ivTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }
            id = R.id.tv_tab_1;
            AppCompatTextView tvTab1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTab1 == null) {
                break missingId;
            }
            id = R.id.tv_tab_2;
            AppCompatTextView tvTab2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTab2 == null) {
                break missingId;
            }
            id = R.id.tv_tab_3;
            AppCompatTextView tvTab3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTab3 == null) {
                break missingId;
            }
            id = R.id.v_tab_1_click;
            View vTab1Click = ViewBindings.findChildViewById(rootView, id);
            if (vTab1Click == null) {
                break missingId;
            }
            id = R.id.v_tab_2_click;
            View vTab2Click = ViewBindings.findChildViewById(rootView, id);
            if (vTab2Click == null) {
                break missingId;
            }
            id = R.id.v_tab_3_click;
            View vTab3Click = ViewBindings.findChildViewById(rootView, id);
            if (vTab3Click == null) {
                break missingId;
            }

            return new LayoutTaskCenterTabSelect2Binding((ConstraintLayout) rootView, clRoot, ivTopBg,
                    tvTab1, tvTab2, tvTab3, vTab1Click, vTab2Click, vTab3Click);
        }
        // Runs only when a lookup broke out of the block; the message ends with the full resource
        // name, such as package:id/tv_tab_3.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Only reached if throwNullPointer returns, in which case bind yields null.
        return null;
    }
}

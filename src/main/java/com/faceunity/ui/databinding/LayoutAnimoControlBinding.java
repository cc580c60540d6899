/*
 * Binds the layout_animo_control layout: two CheckBoxCompat toggles, a RecyclerView and a
 * CheckGroup beneath a LinearLayout root, plus lytBottom, which is the root itself. inflate builds
 * the tree and passes it to bind. bind resolves the four children in order, stops at the first
 * missing ID, and only then creates the holder.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.faceunity.ui.checkbox.CheckBoxCompat;
import com.faceunity.ui.checkbox.CheckGroup;

import unnamed.ThrowHelperAdapter;

public final class LayoutAnimoControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBoxCompat cbAnimoji;

    @NonNull
    public final CheckBoxCompat cbFilter;

    /**
     * Refers to the same view object as rootView, so changes made through lytBottom also affect
     * what getRoot returns.
     */
    @NonNull
    public final LinearLayout lytBottom;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CheckGroup rgAnim;

    private LayoutAnimoControlBinding(@NonNull LinearLayout rootView,
        @NonNull CheckBoxCompat cbAnimoji, @NonNull CheckBoxCompat cbFilter,
        @NonNull LinearLayout lytBottom, @NonNull RecyclerView recyclerView,
        @NonNull CheckGroup rgAnim) {
        this.rootView = rootView;
        this.cbAnimoji = cbAnimoji;
        this.cbFilter = cbFilter;
        this.lytBottom = lytBottom;
        this.recyclerView = recyclerView;
        this.rgAnim = rgAnim;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnimoControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAnimoControlBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the root that bind needs. The parent, if
        // non-null, still provides layout params, and it must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_animo_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnimoControlBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is overwritten before each lookup so that a break leaves it naming the child that was
        // not found, for example recycler_view when both check boxes exist but the list does not.
        missingId:
        {
            id = R.id.cb_animoji;
            CheckBoxCompat cbAnimoji = (CheckBoxCompat) ViewBindings.findChildViewById(rootView, id);
            if (cbAnimoji == null) {
                break missingId;
            }

            id = R.id.cb_filter;
            CheckBoxCompat cbFilter = (CheckBoxCompat) ViewBindings.findChildViewById(rootView, id);
            if (cbFilter == null) {
                break missingId;
            }

            // There is no lookup here because findChildViewById searches only the descendants of
            // rootView. The view used as lytBottom is the root itself, taken by a direct cast, so
            // it can never trigger the missing-ID path.
            LinearLayout lytBottom = (LinearLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rg_anim;
            CheckGroup rgAnim = (CheckGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgAnim == null) {
                break missingId;
            }

            return new LayoutAnimoControlBinding((LinearLayout) rootView, cbAnimoji, cbFilter,
                lytBottom, recyclerView, rgAnim);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

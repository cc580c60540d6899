package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.faceunity.ui.seekbar.DiscreteSeekBar;
import com.faceunity.ui.widget.TouchStateImageView;

import unnamed.ThrowHelperAdapter;

/**
 * <b>功能描述：</b> 美颜美型 ViewBinding<br>
 */
public final class LayoutFaceBeautyControlBinding implements ViewBinding {
    /**
     * Every field below comes from a required id lookup in bind; a binding only exists when all
     * twenty-one views were found.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DiscreteSeekBar beautySeekBar;

    @NonNull
    public final ConstraintLayout clBeautiful;

    @NonNull
    public final ConstraintLayout clBeauty;

    @NonNull
    public final ConstraintLayout clFilter;

    @NonNull
    public final LinearLayout fytBottomView;

    @NonNull
    public final ImageView ivBeautyRecover;

    @NonNull
    public final TouchStateImageView ivCompare;

    /**
     * Typed Button, not ImageView; the view under iv_reset must be a Button or subclass for the
     * cast in bind to succeed.
     */
    @NonNull
    public final Button ivReset;

    @NonNull
    public final LinearLayout linBeautyRelevance;

    @NonNull
    public final LinearLayout linSeekBar;

    @NonNull
    public final LinearLayout lytBeautyRecover;

    @NonNull
    public final TextView rbLeftBeautyRelevance;

    @NonNull
    public final TextView rbRightBeautyRelevance;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvBeautiful;

    @NonNull
    public final TextView tvBeauty;

    @NonNull
    public final TextView tvBeautyRecover;

    @NonNull
    public final TextView tvFilter;

    /**
     * Plain View with no cast, so any view type under this id is accepted.
     */
    @NonNull
    public final View vBeautiful;

    @NonNull
    public final View vBeauty;

    @NonNull
    public final View vFilter;

    /**
     * Returns the LinearLayout root, the view to attach or set as content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFaceBeautyControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Argument order must match the call at the end of bind; parameters of the same type can be
     * swapped without a compile error.
     */
    private LayoutFaceBeautyControlBinding(@NonNull LinearLayout rootView,
                                           @NonNull DiscreteSeekBar beautySeekBar,
                                           @NonNull ConstraintLayout clBeautiful,
                                           @NonNull ConstraintLayout clBeauty,
                                           @NonNull ConstraintLayout clFilter,
                                           @NonNull LinearLayout fytBottomView,
                                           @NonNull ImageView ivBeautyRecover,
                                           @NonNull TouchStateImageView ivCompare,
                                           @NonNull Button ivReset,
                                           @NonNull LinearLayout linBeautyRelevance,
                                           @NonNull LinearLayout linSeekBar,
                                           @NonNull LinearLayout lytBeautyRecover,
                                           @NonNull TextView rbLeftBeautyRelevance,
                                           @NonNull TextView rbRightBeautyRelevance,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull TextView tvBeautiful,
                                           @NonNull TextView tvBeauty,
                                           @NonNull TextView tvBeautyRecover,
                                           @NonNull TextView tvFilter,
                                           @NonNull View vBeautiful,
                                           @NonNull View vBeauty,
                                           @NonNull View vFilter) {
        this.rootView = rootView;
        this.beautySeekBar = beautySeekBar;
        this.clBeautiful = clBeautiful;
        this.clBeauty = clBeauty;
        this.clFilter = clFilter;
        this.fytBottomView = fytBottomView;
        this.ivBeautyRecover = ivBeautyRecover;
        this.ivCompare = ivCompare;
        this.ivReset = ivReset;
        this.linBeautyRelevance = linBeautyRelevance;
        this.linSeekBar = linSeekBar;
        this.lytBeautyRecover = lytBeautyRecover;
        this.rbLeftBeautyRelevance = rbLeftBeautyRelevance;
        this.rbRightBeautyRelevance = rbRightBeautyRelevance;
        this.recyclerView = recyclerView;
        this.tvBeautiful = tvBeautiful;
        this.tvBeauty = tvBeauty;
        this.tvBeautyRecover = tvBeautyRecover;
        this.tvFilter = tvFilter;
        this.vBeautiful = vBeautiful;
        this.vBeauty = vBeauty;
        this.vFilter = vFilter;
    }

    @NonNull
    public static LayoutFaceBeautyControlBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it names the missing view.
        int id;
        // Any break skips the constructor and falls through to the error path below. The label and
        // the local String share the name missingId but live in separate namespaces.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null, so only the first absent id
            // is reported. Example: with both cl_beauty and tv_filter absent, the message names
            // cl_beauty.
            id = R.id.beauty_seek_bar;
            // A wrong view type under an id throws ClassCastException here, not the missing-view
            // error.
            DiscreteSeekBar beautySeekBar = (DiscreteSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (beautySeekBar == null) {
                break missingId;
            }

            id = R.id.cl_beautiful;
            ConstraintLayout clBeautiful = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBeautiful == null) {
                break missingId;
            }

            id = R.id.cl_beauty;
            ConstraintLayout clBeauty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBeauty == null) {
                break missingId;
            }

            id = R.id.cl_filter;
            ConstraintLayout clFilter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clFilter == null) {
                break missingId;
            }

            id = R.id.fyt_bottom_view;
            LinearLayout fytBottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fytBottomView == null) {
                break missingId;
            }

            id = R.id.iv_beauty_recover;
            ImageView ivBeautyRecover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBeautyRecover == null) {
                break missingId;
            }

            id = R.id.iv_compare;
            // Custom type; the layout must declare this exact class or a subclass.
            TouchStateImageView ivCompare = (TouchStateImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCompare == null) {
                break missingId;
            }

            id = R.id.iv_reset;
            Button ivReset = (Button) ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            id = R.id.lin_beauty_relevance;
            LinearLayout linBeautyRelevance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linBeautyRelevance == null) {
                break missingId;
            }

            id = R.id.lin_seek_bar;
            LinearLayout linSeekBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linSeekBar == null) {
                break missingId;
            }

            id = R.id.lyt_beauty_recover;
            LinearLayout lytBeautyRecover = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lytBeautyRecover == null) {
                break missingId;
            }

            id = R.id.rb_left_beauty_relevance;
            TextView rbLeftBeautyRelevance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rbLeftBeautyRelevance == null) {
                break missingId;
            }

            id = R.id.rb_right_beauty_relevance;
            TextView rbRightBeautyRelevance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rbRightBeautyRelevance == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_beautiful;
            TextView tvBeautiful = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeautiful == null) {
                break missingId;
            }

            id = R.id.tv_beauty;
            TextView tvBeauty = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeauty == null) {
                break missingId;
            }

            id = R.id.tv_beauty_recover;
            TextView tvBeautyRecover = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBeautyRecover == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.v_beautiful;
            View vBeautiful = ViewBindings.findChildViewById(rootView, id);
            if (vBeautiful == null) {
                break missingId;
            }

            id = R.id.v_beauty;
            View vBeauty = ViewBindings.findChildViewById(rootView, id);
            if (vBeauty == null) {
                break missingId;
            }

            // Last lookup; only when it succeeds is the binding built.
            id = R.id.v_filter;
            View vFilter = ViewBindings.findChildViewById(rootView, id);
            if (vFilter == null) {
                break missingId;
            }

            // The root cast is unchecked until here, so a non-LinearLayout root fails only after
            // all lookups succeed.
            return new LayoutFaceBeautyControlBinding((LinearLayout) rootView, beautySeekBar,
                    clBeautiful, clBeauty, clFilter, fytBottomView, ivBeautyRecover, ivCompare, ivReset,
                    linBeautyRelevance, linSeekBar, lytBeautyRecover, rbLeftBeautyRelevance,
                    rbRightBeautyRelevance, recyclerView, tvBeautiful, tvBeauty, tvBeautyRecover,
                    tvFilter, vBeautiful, vBeauty, vFilter);
        }
        // Reached only through a break; id still holds the failed lookup. getResourceName throws
        // Resources.NotFoundException if the id is unknown to rootView's resources.
        String missingId =
                rootView.getResources().getResourceName(id);
        // The message carries the package-qualified resource name, e.g. one ending in
        // ":id/cl_filter".
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @NonNull
    public static LayoutFaceBeautyControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params for the LinearLayout root without attaching;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_face_beauty_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}

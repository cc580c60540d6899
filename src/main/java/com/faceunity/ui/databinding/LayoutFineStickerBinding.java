package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;

import com.google.android.material.tabs.TabLayout;

import unnamed.ThrowHelperAdapter;

/**
 * <b>功能描述：</b>精品贴纸控制 ViewBinding<br>
 */
public final class LayoutFineStickerBinding implements ViewBinding {
    /**
     * All six fields are required; bind fails unless every id resolves under the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDeleteAll;

    /**
     * Plain View with no cast, so any view type under lfs_driver_line is accepted.
     */
    @NonNull
    public final View lfsDriverLine;

    @NonNull
    public final LinearLayout lfsToolView;

    @NonNull
    public final LinearLayout lytBottomView;

    @NonNull
    public final TabLayout tlFineSticker;

    @NonNull
    public final ViewPager vpFineSticker;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFineStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Argument order must match the call in bind; the two LinearLayout parameters can be swapped
     * without a compile error.
     */
    private LayoutFineStickerBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView ivDeleteAll,
                                     @NonNull View lfsDriverLine,
                                     @NonNull LinearLayout lfsToolView,
                                     @NonNull LinearLayout lytBottomView,
                                     @NonNull TabLayout tlFineSticker,
                                     @NonNull ViewPager vpFineSticker) {
        this.rootView = rootView;
        this.ivDeleteAll = ivDeleteAll;
        this.lfsDriverLine = lfsDriverLine;
        this.lfsToolView = lfsToolView;
        this.lytBottomView = lytBottomView;
        this.tlFineSticker = tlFineSticker;
        this.vpFineSticker = vpFineSticker;
    }

    @NonNull
    public static LayoutFineStickerBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor; id then names the lookup that came
        // back null.
        missingId:
        {
            // Checked in declaration order and stopped at the first null; with both
            // tl_fine_sticker and vp_fine_sticker absent, only tl_fine_sticker is reported.
            id = R.id.iv_delete_all;
            ImageView ivDeleteAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteAll == null) {
                break missingId;
            }

            id = R.id.lfs_driver_line;
            View lfsDriverLine = ViewBindings.findChildViewById(rootView, id);
            if (lfsDriverLine == null) {
                break missingId;
            }

            id = R.id.lfs_tool_view;
            LinearLayout lfsToolView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lfsToolView == null) {
                break missingId;
            }

            id = R.id.lyt_bottom_view;
            LinearLayout lytBottomView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lytBottomView == null) {
                break missingId;
            }

            id = R.id.tl_fine_sticker;
            TabLayout tlFineSticker = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tlFineSticker == null) {
                break missingId;
            }

            id = R.id.vp_fine_sticker;
            // Cast to the support ViewPager; a ViewPager2 under this id would throw
            // ClassCastException.
            ViewPager vpFineSticker = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (vpFineSticker == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens only after all lookups succeed.
            return new LayoutFineStickerBinding((LinearLayout) rootView, ivDeleteAll, lfsDriverLine,
                    lfsToolView, lytBottomView, tlFineSticker, vpFineSticker);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @NonNull
    public static LayoutFineStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fine_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}

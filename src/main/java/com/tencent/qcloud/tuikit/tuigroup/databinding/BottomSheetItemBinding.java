/*
 * Binds the bottom_sheet_item layout, a FrameLayout root holding one TextView. inflate loads the
 * layout, and bind checks for the single sheet_item child.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class BottomSheetItemBinding implements ViewBinding {
    public final TextView sheetItem;

    private final FrameLayout rootView;

    private BottomSheetItemBinding(FrameLayout rootView, TextView sheetItem) {
        this.rootView = rootView;
        this.sheetItem = sheetItem;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static BottomSheetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_item, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static BottomSheetItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetItemBinding bind(View rootView) {
        int id;
        id = R.id.sheet_item;
        TextView sheetItem = (TextView) ViewBindings.findChildViewById(rootView, id);
        // There is only one lookup, so the error path always names sheet_item. The root must also
        // be a FrameLayout, or the cast throws ClassCastException.
        if (sheetItem != null)
            return new BottomSheetItemBinding((FrameLayout)rootView, sheetItem);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
    }
}

/*
 * Holds the two views of the bottom_select_sheet layout, a cancel TextView and a ListView of
 * items, under a LinearLayout root. Both inflate overloads end in bind, which requires both
 * children and otherwise reports the first one it could not find.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class BottomSelectSheetBinding implements ViewBinding {
    public final TextView cancelButton;

    public final ListView itemList;

    private final LinearLayout rootView;

    private BottomSelectSheetBinding(LinearLayout rootView, TextView cancelButton, ListView itemList) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.itemList = itemList;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BottomSelectSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_select_sheet, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Single-argument form for callers without a container. It passes a null parent and never
     * attaches, so the root gets no layout parameters from a parent.
     */
    public static BottomSelectSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSelectSheetBinding bind(View rootView) {
        int id;
        id = R.id.cancel_button;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.item_list;
            ListView itemList = (ListView) ViewBindings.findChildViewById(rootView, id);
            // A null itemList means cancel_button was found but item_list was not, so id still
            // holds R.id.item_list for the message below.
            if (itemList != null)
                return new BottomSelectSheetBinding((LinearLayout)rootView, cancelButton, itemList);
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
    }
}

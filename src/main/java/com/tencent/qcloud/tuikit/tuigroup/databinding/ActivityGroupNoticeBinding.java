/*
 * Wraps the activity_group_notice layout, whose root is a LinearLayout, and exposes its EditText
 * and title bar as final fields. inflate builds the view tree and hands it to bind, which finds
 * the text field first and the title bar second. The holder is built only when both are found.
 */
package com.tencent.qcloud.tuikit.tuigroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.R;

import unnamed.ThrowHelperAdapter;

public final class ActivityGroupNoticeBinding implements ViewBinding {
    public final EditText groupNoticeText;

    public final TitleBarLayout groupNoticeTitleBar;

    private final LinearLayout rootView;

    private ActivityGroupNoticeBinding(LinearLayout rootView, EditText groupNoticeText, TitleBarLayout groupNoticeTitleBar) {
        this.rootView = rootView;
        this.groupNoticeText = groupNoticeText;
        this.groupNoticeTitleBar = groupNoticeTitleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityGroupNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_group_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityGroupNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGroupNoticeBinding bind(View rootView) {
        int id;
        // The order matters only for the error. If both views are absent, the message names
        // group_notice_text, because id is not advanced past the first failed lookup.
        id = R.id.group_notice_text;
        EditText groupNoticeText = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (groupNoticeText != null) {
            id = R.id.group_notice_title_bar;
            TitleBarLayout groupNoticeTitleBar = (TitleBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (groupNoticeTitleBar != null) {
                // Casting rootView to LinearLayout throws ClassCastException if the layout's root
                // is another type; bind does not check this.
                return new ActivityGroupNoticeBinding((LinearLayout) rootView, groupNoticeText,
                        groupNoticeTitleBar);
            }
        }
        // Called with the id of the first view that could not be found. The return null below
        // gives this path a value if throwNullPointer returns.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		return null;
    }
}

/*
 * Holds typed references to the views of the contact_layout layout: a LinearLayout root and the
 * ContactListView inside it. Both inflate overloads inflate that layout and pass the result to
 * bind, which can also be called alone on a view already inflated. bind either returns a binding
 * with every field filled or reports the missing child through ThrowHelperAdapter.
 */
package com.tencent.qcloud.tuikit.tuicontact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuicontact.R;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.ContactListView;

import unnamed.ThrowHelperAdapter;

public final class ContactLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContactListView contactListview;

    private ContactLayoutBinding(@NonNull LinearLayout rootView, @NonNull ContactListView contactListview) {
        this.rootView = rootView;
        this.contactListview = contactListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root comes back detached and
        // carries no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent goes to the inflater with attachToParent false, so layout params can be built
        // for it without adding the view; the manual addView below then needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.contact_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contact_listview;
            ContactListView contactListview = (ContactListView) ViewBindings.findChildViewById(rootView, id);
            if (contactListview == null) {
                break missingId;
            }

            return new ContactLayoutBinding((LinearLayout) rootView, contactListview);
        }
        // Reached only through break, with id left at the lookup that failed; getResourceName
        // turns that number into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

/*
 * View binding for the text-only toast layout. inflate creates the layout, optionally attaches it
 * to a parent, and passes the root to bind. bind requires the tv_message child and wraps it with
 * the ConstraintLayout root, and reports a missing child through
 * ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.lib_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ToastTextLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvMessage;

    private ToastTextLayoutBinding(ConstraintLayout rootView, AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ToastTextLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToastTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView rather than by the inflater, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.toast_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToastTextLayoutBinding bind(View rootView) {
        AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_message);
        if (tvMessage != null) {
            // Casting the root to ConstraintLayout fails for a root of any other type.
            return new ToastTextLayoutBinding((ConstraintLayout) rootView, tvMessage);
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_message)));
        return null;
    }
}

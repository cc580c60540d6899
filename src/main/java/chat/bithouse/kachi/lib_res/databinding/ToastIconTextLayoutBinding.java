/*
 * View binding for the toast layout that shows an icon next to a message. inflate builds the
 * layout and hands the root to bind. bind looks up the ImageView and AppCompatTextView children by
 * ID and wraps them with the LinearLayout root. If either child is missing, bind reports the first
 * missing view's resource name through ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.lib_res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ToastIconTextLayoutBinding implements ViewBinding {
    public final ImageView iconIV;
    public final AppCompatTextView messageTV;
    private final LinearLayout rootView;

    private ToastIconTextLayoutBinding(LinearLayout rootView, ImageView iconIV, AppCompatTextView messageTV) {
        this.rootView = rootView;
        this.iconIV = iconIV;
        this.messageTV = messageTV;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ToastIconTextLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToastIconTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view manually when attachToParent is true.
        // In that case parent must be non-null.
        View root = inflater.inflate(R.layout.toast_icon_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToastIconTextLayoutBinding bind(View rootView) {
        AppCompatTextView messageTV;
        // id tracks which lookup is in progress, so the error message names the first child that
        // was not found.
        int id = R.id.iconIV;
        ImageView iconIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconIV);
        if (iconIV != null) {
            id = R.id.messageTV;
            messageTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.messageTV);
            if (messageTV != null) {
                // The root is cast to LinearLayout, so a root of any other type throws
                // ClassCastException.
                return new ToastIconTextLayoutBinding((LinearLayout) rootView, iconIV, messageTV);
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // This is reached only if throwNullPointer returns normally.
        return null;
    }
}

/*
 * Binds the dialog_modify_sign layout, a RelativeLayout root holding a top bar, an edit field, a
 * text view beside it, a submit text view and a title. inflate builds the tree and calls bind.
 * bind requires all five children, checked in declaration order, and shares the dialog_top_bar,
 * edit_view and submit_view ids with the name dialog's binding.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogModifySignBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout dialogTopBar;

    /**
     * This is a TextView separate from editView; bind only requires it to exist under id
     * edit_size_view and does not link it to the field.
     */
    public final TextView editSizeView;

    public final EditText editView;

    public final TextView submitView;

    public final TextView tvTitle;

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogModifySignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogModifySignBinding(RelativeLayout rootView, RelativeLayout dialogTopBar,
        TextView editSizeView, EditText editView, TextView submitView, TextView tvTitle) {
        this.rootView = rootView;
        this.dialogTopBar = dialogTopBar;
        this.editSizeView = editSizeView;
        this.editView = editView;
        this.submitView = submitView;
        this.tvTitle = tvTitle;
    }

    public static DialogModifySignBinding bind(View rootView) {
        // id is reassigned before each lookup. For example, with dialog_top_bar, edit_size_view
        // and edit_view present but submit_view missing, the message names R.id.submit_view.
        int id = R.id.dialog_top_bar;
        RelativeLayout dialogTopBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_top_bar);
        if (dialogTopBar != null) {
            id = R.id.edit_size_view;
            TextView editSizeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.edit_size_view);
            if (editSizeView != null) {
                id = R.id.edit_view;
                EditText editView = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_view);
                if (editView != null) {
                    id = R.id.submit_view;
                    TextView submitView = (TextView) ViewBindings.findChildViewById(rootView, R.id.submit_view);
                    if (submitView != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            // The root cast runs only after all five children are found, so a
                            // wrong root type surfaces as ClassCastException only in an otherwise
                            // complete layout.
                            return new DialogModifySignBinding((RelativeLayout) rootView, dialogTopBar, editSizeView, editView, submitView, tvTitle);
                        }
                    }
                }
            }
        }
        // getResourceName maps the leftover id to its readable name, so the message identifies the
        // missing view.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static DialogModifySignBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // parent lends LayoutParams but is not attached by the inflater, so bind receives this
        // layout's own root. Adding it afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_modify_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

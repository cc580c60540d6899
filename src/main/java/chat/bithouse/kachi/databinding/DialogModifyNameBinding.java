/*
 * Binds the dialog_modify_name layout: a RelativeLayout root containing a top bar, a text field
 * and a submit text view. inflate creates the tree and passes its root to bind. bind checks the
 * three ids in order and builds the instance only when all are present.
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

public final class DialogModifyNameBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to RelativeLayout and returned by getRoot.
     */
    private final RelativeLayout rootView;

    public final RelativeLayout dialogTopBar;

    public final EditText editView;

    public final TextView submitView;

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogModifyNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogModifyNameBinding(RelativeLayout rootView, RelativeLayout dialogTopBar,
        EditText editView, TextView submitView) {
        this.rootView = rootView;
        this.dialogTopBar = dialogTopBar;
        this.editView = editView;
        this.submitView = submitView;
    }

    public static DialogModifyNameBinding bind(View rootView) {
        // id names the lookup being tried. A tree lacking edit_view therefore fails with
        // R.id.edit_view, even though dialog_top_bar was found first.
        int id = R.id.dialog_top_bar;
        RelativeLayout dialogTopBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_top_bar);
        if (dialogTopBar != null) {
            id = R.id.edit_view;
            EditText editView = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_view);
            if (editView != null) {
                id = R.id.submit_view;
                TextView submitView = (TextView) ViewBindings.findChildViewById(rootView, R.id.submit_view);
                if (submitView != null) {
                    // All three children exist by this point; the root must still be a
                    // RelativeLayout, or the cast throws ClassCastException.
                    return new DialogModifyNameBinding((RelativeLayout) rootView, dialogTopBar, editView, submitView);
                }
            }
        }
        // Only reached on a null lookup, with id naming the first view that was not found.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static DialogModifyNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating without attaching returns this layout's root for bind. A null parent is
        // allowed unless attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_modify_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

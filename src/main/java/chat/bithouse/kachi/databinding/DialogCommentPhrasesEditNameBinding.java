/*
 * Binds the dialog_comment_phrases_edit_name layout, giving typed access to its content layout, an
 * AppCompatEditText, a title text, a save text and a blank view. The inflate methods inflate the
 * layout and pass the root to bind. bind resolves five children in order and builds the binding
 * only when all of them are present. Otherwise it reports the first missing ID by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogCommentPhrasesEditNameBinding implements ViewBinding {
    public final ConstraintLayout clContent;
    /**
     * Typed AppCompatEditText; the cast in bind fails if the layout declares a different class for
     * et_input_text.
     */
    public final AppCompatEditText etInputText;
    /**
     * Private and returned by getRoot as ConstraintLayout, narrowing the View type of the
     * ViewBinding method.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvInputTextTitle;
    public final AppCompatTextView tvSave;
    /**
     * Held as plain View, so any view type with ID v_blank is accepted.
     */
    public final View vBlank;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogCommentPhrasesEditNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogCommentPhrasesEditNameBinding(ConstraintLayout rootView, ConstraintLayout clContent, AppCompatEditText etInputText, AppCompatTextView tvInputTextTitle, AppCompatTextView tvSave, View vBlank) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.etInputText = etInputText;
        this.tvInputTextTitle = tvInputTextTitle;
        this.tvSave = tvSave;
        this.vBlank = vBlank;
    }

    public static DialogCommentPhrasesEditNameBinding bind(View rootView) {
        // Example: with cl_content and et_input_text present but tv_input_text_title absent, id is
        // R.id.tv_input_text_title when the nest is left, and the message names that resource.
        int id = R.id.cl_content;
        ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
        if (clContent != null) {
            id = R.id.et_input_text;
            AppCompatEditText etInputText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.et_input_text);
            if (etInputText != null) {
                id = R.id.tv_input_text_title;
                AppCompatTextView tvInputTextTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_input_text_title);
                if (tvInputTextTitle != null) {
                    id = R.id.tv_save;
                    AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_save);
                    if (tvSave != null) {
                        id = R.id.v_blank;
                        View vBlank = ViewBindings.findChildViewById(rootView, R.id.v_blank);
                        if (vBlank != null) {
                            // Every lookup succeeded; the root, which is not searched by
                            // findChildViewById, is cast to ConstraintLayout and kept as rootView.
                            return new DialogCommentPhrasesEditNameBinding((ConstraintLayout) rootView, clContent, etInputText, tvInputTextTitle, tvSave, vBlank);
                        }
                    }
                }
            }
        }
        // Looks up the resource name of the ID that failed, for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    public static DialogCommentPhrasesEditNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind receives the layout's root and not parent.
        View root = inflater.inflate(R.layout.dialog_comment_phrases_edit_name, parent, false);
        // Attaching is done here; parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

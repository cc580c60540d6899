/*
 * Binds the dialog_comment_phrases_input_text layout, holding typed references to its content
 * layout, an AppCompatEditText, four AppCompatTextView fields and a blank view. It uses the same
 * cl_content, et_input_text, tv_input_text_title, tv_save and v_blank IDs as the edit-name
 * binding, and adds tv_input_text_hit and tv_input_unm. Either inflate method inflates the layout
 * and passes its root to bind, which checks seven children in order and fails on the first one
 * missing.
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

public final class DialogCommentPhrasesInputTextBinding implements ViewBinding {
    public final ConstraintLayout clContent;
    /**
     * Typed AppCompatEditText, so the layout must declare that class or a subclass for
     * et_input_text.
     */
    public final AppCompatEditText etInputText;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvInputTextHit;
    public final AppCompatTextView tvInputTextTitle;
    public final AppCompatTextView tvInputUnm;
    public final AppCompatTextView tvSave;
    /**
     * Plain View with no cast in bind, so any view type with ID v_blank is accepted.
     */
    public final View vBlank;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent and no attaching; the caller adds the returned root itself.
     */
    public static DialogCommentPhrasesInputTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogCommentPhrasesInputTextBinding(ConstraintLayout rootView, ConstraintLayout clContent, AppCompatEditText etInputText, AppCompatTextView tvInputTextHit, AppCompatTextView tvInputTextTitle, AppCompatTextView tvInputUnm, AppCompatTextView tvSave, View vBlank) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.etInputText = etInputText;
        this.tvInputTextHit = tvInputTextHit;
        this.tvInputTextTitle = tvInputTextTitle;
        this.tvInputUnm = tvInputUnm;
        this.tvSave = tvSave;
        this.vBlank = vBlank;
    }

    public static DialogCommentPhrasesInputTextBinding bind(View rootView) {
        // id is reassigned before each of the seven lookups. Whenever control falls out of the
        // nest, it names the first child that was not found.
        int id = R.id.cl_content;
        ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
        if (clContent != null) {
            id = R.id.et_input_text;
            AppCompatEditText etInputText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.et_input_text);
            if (etInputText != null) {
                id = R.id.tv_input_text_hit;
                AppCompatTextView tvInputTextHit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_input_text_hit);
                if (tvInputTextHit != null) {
                    id = R.id.tv_input_text_title;
                    AppCompatTextView tvInputTextTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_input_text_title);
                    if (tvInputTextTitle != null) {
                        id = R.id.tv_input_unm;
                        // Example: if cl_content, et_input_text, tv_input_text_hit and
                        // tv_input_text_title resolve but tv_input_unm does not, id is
                        // R.id.tv_input_unm and the message reports that resource name.
                        AppCompatTextView tvInputUnm = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_input_unm);
                        if (tvInputUnm != null) {
                            id = R.id.tv_save;
                            AppCompatTextView tvSave = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_save);
                            if (tvSave != null) {
                                id = R.id.v_blank;
                                View vBlank = ViewBindings.findChildViewById(rootView, R.id.v_blank);
                                if (vBlank != null) {
                                    // Reached only after all seven lookups return non-null; the
                                    // root is cast to ConstraintLayout and stored as rootView.
                                    return new DialogCommentPhrasesInputTextBinding((ConstraintLayout) rootView, clContent, etInputText, tvInputTextHit, tvInputTextTitle, tvInputUnm, tvSave, vBlank);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the stored ID into its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if the helper call returns; no binding is produced on this path.
        return null;
    }

    public static DialogCommentPhrasesInputTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout's own root for bind, while
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_comment_phrases_input_text, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

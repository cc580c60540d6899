/*
 * Binds the dialog_modify_gender layout, pairing an image, a label and a plain View for each of
 * two choices, plus one tip label. inflate builds the tree and calls bind. bind resolves all seven
 * children in declaration order and fails on the first one missing. The public fields are final
 * and set only by the private constructor, so a caller gets a fully populated instance or none.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogModifyGenderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView genderFemale;

    public final AppCompatImageView genderMale;

    public final AppCompatTextView tvGenderFemale;

    public final AppCompatTextView tvGenderMale;

    public final AppCompatTextView tvLabelTip;

    /**
     * This is held as a plain View, so bind takes whatever findChildViewById returns without a
     * cast. Any widget type with id v_female satisfies it.
     */
    public final View vFemale;

    /**
     * Like vFemale, this is untyped, so only the presence of id v_male is checked.
     */
    public final View vMale;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form for callers with no container. It passes a null parent and false, so the
     * root gets no LayoutParams from a parent.
     */
    public static DialogModifyGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogModifyGenderBinding(ConstraintLayout rootView, AppCompatImageView genderFemale,
        AppCompatImageView genderMale, AppCompatTextView tvGenderFemale,
        AppCompatTextView tvGenderMale, AppCompatTextView tvLabelTip, View vFemale, View vMale) {
        this.rootView = rootView;
        this.genderFemale = genderFemale;
        this.genderMale = genderMale;
        this.tvGenderFemale = tvGenderFemale;
        this.tvGenderMale = tvGenderMale;
        this.tvLabelTip = tvLabelTip;
        this.vFemale = vFemale;
        this.vMale = vMale;
    }

    public static DialogModifyGenderBinding bind(View rootView) {
        // id starts at gender_female and moves forward with each successful lookup. If
        // tv_label_tip were missing, the first four lookups succeed and the message names
        // R.id.tv_label_tip.
        int id = R.id.gender_female;
        AppCompatImageView genderFemale = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.gender_female);
        if (genderFemale != null) {
            id = R.id.gender_male;
            AppCompatImageView genderMale = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.gender_male);
            if (genderMale != null) {
                id = R.id.tv_gender_female;
                AppCompatTextView tvGenderFemale = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gender_female);
                if (tvGenderFemale != null) {
                    id = R.id.tv_gender_male;
                    AppCompatTextView tvGenderMale = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gender_male);
                    if (tvGenderMale != null) {
                        id = R.id.tv_label_tip;
                        AppCompatTextView tvLabelTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_label_tip);
                        if (tvLabelTip != null) {
                            id = R.id.v_female;
                            // There is no cast here, unlike the five typed lookups above, because
                            // the field type is View.
                            View vFemale = ViewBindings.findChildViewById(rootView, R.id.v_female);
                            if (vFemale != null) {
                                id = R.id.v_male;
                                View vMale = ViewBindings.findChildViewById(rootView, R.id.v_male);
                                if (vMale != null) {
                                    // The root cast happens last. A missing child is therefore
                                    // always reported ahead of a root that is not a
                                    // ConstraintLayout, which would throw ClassCastException.
                                    return new DialogModifyGenderBinding((ConstraintLayout) rootView, genderFemale, genderMale, tvGenderFemale, tvGenderMale, tvLabelTip, vFemale, vMale);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name comes from the root view's Resources, so the message shows the
        // symbolic name of the id, not its raw integer.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static DialogModifyGenderBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The inflater uses parent only for LayoutParams and returns the layout's root. A true
        // attachToParent then adds that root, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_modify_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

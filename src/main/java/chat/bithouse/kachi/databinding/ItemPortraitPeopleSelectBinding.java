/*
 * Binds the item_portrait_people_select layout to its image, name text and back view. Either
 * inflate overload funnels the new root into bind, which looks up iv_people, tv_name and v_back in
 * that order. bind returns a binding only when all three exist below a ConstraintLayout root.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemPortraitPeopleSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPeople;

    @NonNull
    public final TextView tvName;

    /**
     * A plain View field, so any view class under v_back satisfies the lookup.
     */
    @NonNull
    public final View vBack;

    private ItemPortraitPeopleSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPeople,
            @NonNull TextView tvName, @NonNull View vBack) {
        this.rootView = rootView;
        this.ivPeople = ivPeople;
        this.tvName = tvName;
        this.vBack = vBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPortraitPeopleSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPortraitPeopleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params during inflation. Adding happens below when
        // attachToParent is true, and throws NullPointerException if the parent is null.
        View root = inflater.inflate(R.layout.item_portrait_people_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPortraitPeopleSelectBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Three ordered lookups. A break leaves id on the first missing one, so with tv_name and
        // v_back both absent, tv_name is named.
        missingId: {
            id = R.id.iv_people;
            // The generic result is cast to ImageView at this assignment, so a non-ImageView under
            // iv_people throws ClassCastException.
            ImageView ivPeople = ViewBindings.findChildViewById(rootView, id);
            if (ivPeople == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_back;
            View vBack = ViewBindings.findChildViewById(rootView, id);
            if (vBack == null) {
                break missingId;
            }

            // Built only after all three lookups return non-null. The cast needs a
            // ConstraintLayout root.
            return new ItemPortraitPeopleSelectBinding((ConstraintLayout) rootView, ivPeople, tvName, vBack);
        }
        // Converts the failed id into its package:type/entry name for the message, for example
        // package:id/v_back.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

/*
 * Binds the fragment_medal_wall layout to typed fields: the ConstraintLayout root, also exposed as
 * clRoot, a RecyclerView and a text view. Inflation through either overload ends in bind. bind
 * casts the root first, then finds the two children in order and reports the first missing id
 * through ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentMedalWallBinding implements ViewBinding {
    /**
     * The root itself, identical to the object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final RecyclerView medalList;

    @NonNull
    public final AppCompatTextView tvSchedule;

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentMedalWallBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull RecyclerView medalList, @NonNull AppCompatTextView tvSchedule) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.medalList = medalList;
        this.tvSchedule = tvSchedule;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater sees parent only to build layout params; addView attaches afterwards and needs
     * a non-null parent when attachToParent is true.
     */
    @NonNull
    public static FragmentMedalWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_medal_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMedalWallBinding bind(@NonNull View rootView) {
        // Done before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even if both children exist, and the missing-id report is never
        // reached.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;

        int id;
        // id holds the id being looked up, so a break out of the block carries medalList or
        // tv_schedule, whichever failed first, to the reporting code.
        missingId: {
            id = R.id.medalList;
            RecyclerView medalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (medalList == null) {
                break missingId;
            }

            id = R.id.tv_schedule;
            AppCompatTextView tvSchedule = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSchedule == null) {
                break missingId;
            }

            return new FragmentMedalWallBinding((ConstraintLayout) rootView, clRoot, medalList,
                    tvSchedule);
        }
        // Converts the failed id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

/*
 * Binds the fragment_main_test layout, which exposes only its ConstraintLayout root, so bind
 * checks no child ids and just casts the root. The root is reachable through getRoot and through
 * the public root field, and both refer to the same object.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentMainTestBinding implements ViewBinding {
    /**
     * Same object as rootView.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentMainTestBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainTestBinding bind(@NonNull View rootView) {
        // A null rootView is reported through ThrowHelperAdapter.throwNullPointer with the message
        // rootView before any cast is tried.
        if (rootView == null) {
            ThrowHelperAdapter.throwNullPointer("rootView");
            return null;
        }

        // The only requirement on the layout is that its root be a ConstraintLayout; otherwise
        // this cast throws ClassCastException.
        ConstraintLayout root = (ConstraintLayout) rootView;

        return new FragmentMainTestBinding((ConstraintLayout) rootView, root);
    }
}

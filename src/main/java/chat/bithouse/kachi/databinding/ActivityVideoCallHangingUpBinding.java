/*
 * Binds the activity_video_call_hanging_up layout: a ConstraintLayout root, also exposed as
 * clPreloadRoot, and a FrameLayout found under fl_content. bind builds the binding only when
 * fl_content exists. Otherwise it passes a message with that id's resource name to
 * ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ActivityVideoCallHangingUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout clPreloadRoot;

    @NonNull
    public final FrameLayout flContent;

    private ActivityVideoCallHangingUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPreloadRoot, @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.clPreloadRoot = clPreloadRoot;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {

        // Returns the root as a ConstraintLayout, the same object as clPreloadRoot.
        return rootView;
    }

    @NonNull
    public static ActivityVideoCallHangingUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoCallHangingUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_call_hanging_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoCallHangingUpBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast comes before the lookup, so a root that is not a ConstraintLayout
            // fails with ClassCastException rather than with the missing-view message.
            ConstraintLayout clPreloadRoot = (ConstraintLayout) rootView;

            // fl_content is the only id looked up, so it is the only one the error message can
            // name.
            id = R.id.fl_content;
            FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            return new ActivityVideoCallHangingUpBinding((ConstraintLayout) rootView, clPreloadRoot, flContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

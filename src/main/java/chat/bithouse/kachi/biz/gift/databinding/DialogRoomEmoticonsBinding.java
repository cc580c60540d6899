/*
 * Holds the views of the dialog_room_emoticons layout: a ConstraintLayout root, a loading
 * FrameLayout, a RecyclerView for the top tabs and a ViewPager2 for content pages. The root also
 * serves as the container field. inflate builds the tree and hands its root to bind. bind resolves
 * the three children by id in order and reports the resource name of the first missing one.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomEmoticonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind assigns the cast root here rather than looking a child up.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final RecyclerView rvTopTab;

    @NonNull
    public final ViewPager2 vpContent;

    private DialogRoomEmoticonsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull FrameLayout flLoading, @NonNull RecyclerView rvTopTab, @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.container = container;
        this.flLoading = flLoading;
        this.rvTopTab = rvTopTab;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomEmoticonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomEmoticonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent but not attached, so parent-derived layout params apply; the
        // caller decides attachment through attachToParent.
        View root = inflater.inflate(R.layout.dialog_room_emoticons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomEmoticonsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id as soon as a required view is missing.
        int id;
        missingId: {
            // The root itself is the container, so this step cannot take the missing-view path; a
            // root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.fl_loading;
            FrameLayout flLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.rv_top_tab;
            RecyclerView rvTopTab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTopTab == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager2 vpContent = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            return new DialogRoomEmoticonsBinding((ConstraintLayout) rootView, container, flLoading, rvTopTab,
                    vpContent);
        }
        // id still holds the last lookup that failed, so for example a missing vp_content is
        // reported by its name rather than by rv_top_tab.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}

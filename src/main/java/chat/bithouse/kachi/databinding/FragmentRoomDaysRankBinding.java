/*
 * Binds the room days rank layout, a ConstraintLayout root with a content frame, two day labels,
 * two image views and a spacer, to typed fields. inflate inflates R.layout.fragment_room_days_rank
 * and passes the root to bind, which looks up the six children in order and builds the binding
 * only when all are found. Otherwise the first missing ID is reported by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentRoomDaysRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A FrameLayout found by ID; the binding holds the container only, so whatever it shows must
     * be added by the caller.
     */
    @NonNull
    public final FrameLayout contentFL;

    @NonNull
    public final AppCompatTextView currentDays;

    @NonNull
    public final ImageView helpIV;

    @NonNull
    public final AppCompatTextView lastDays;

    @NonNull
    public final ImageView refreshIV;

    /**
     * Declared as plain View, so bind applies no cast and any view type with this ID is accepted.
     */
    @NonNull
    public final View spaceView;

    public static FragmentRoomDaysRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRoomDaysRankBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot false keeps the returned view the layout root that bind expects; parent
        // only supplies layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_room_days_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRoomDaysRankBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so on failure id names the view just searched
        // and not the one before it.
        int id = R.id.contentFL;
        FrameLayout contentFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentFL != null) {
            id = R.id.currentDays;
            AppCompatTextView currentDays = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentDays != null) {
                id = R.id.helpIV;
                ImageView helpIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (helpIV != null) {
                    id = R.id.lastDays;
                    AppCompatTextView lastDays = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (lastDays != null) {
                        id = R.id.refreshIV;
                        ImageView refreshIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (refreshIV != null) {
                            id = R.id.spaceView;
                            // The one lookup without a cast, which matches the View type of the
                            // field.
                            View spaceView = ViewBindings.findChildViewById(rootView, id);
                            if (spaceView != null) {
                                return new FragmentRoomDaysRankBinding(
                                        (ConstraintLayout) rootView,
                                        contentFL,
                                        currentDays,
                                        helpIV,
                                        lastDays,
                                        refreshIV,
                                        spaceView
                                );
                            }
                        }
                    }
                }
            }
        }
        // Example: with the first four children present but no refreshIV, id holds R.id.refreshIV
        // and the message shows that resource's name.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    private FragmentRoomDaysRankBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentFL,
            @NonNull AppCompatTextView currentDays,
            @NonNull ImageView helpIV,
            @NonNull AppCompatTextView lastDays,
            @NonNull ImageView refreshIV,
            @NonNull View spaceView
    ) {
        this.rootView = rootView;
        this.contentFL = contentFL;
        this.currentDays = currentDays;
        this.helpIV = helpIV;
        this.lastDays = lastDays;
        this.refreshIV = refreshIV;
        this.spaceView = spaceView;
    }

    /**
     * Returns the ConstraintLayout cast in bind, so callers get the concrete root type without
     * casting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

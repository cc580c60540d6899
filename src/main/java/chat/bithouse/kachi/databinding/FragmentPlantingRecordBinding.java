/*
 * Binds the planting record layout, a SmartRefreshLayout root holding a container, a list and two
 * text views, to typed fields. inflate builds the view tree from
 * R.layout.fragment_planting_record, and bind resolves the four children by ID, producing the
 * binding only when every one is present. The root serves as both rootView and the srl field.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentPlantingRecordBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout feedLivesContainer;

    @NonNull
    public final RecyclerView mList;

    /**
     * Same instance as rootView, assigned from the cast root in bind rather than found by ID.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final TextView totalCountTV;

    public static FragmentPlantingRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPlantingRecordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is always false so the inflater returns the layout root for bind; parent
        // only supplies layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_planting_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPlantingRecordBinding bind(@NonNull View rootView) {
        int id = R.id.feed_lives_container;
        ConstraintLayout feedLivesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (feedLivesContainer != null) {
            id = R.id.mList;
            RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mList != null) {
                // The root cast sits between the child lookups, so a root that is not a
                // SmartRefreshLayout throws ClassCastException after mList is found but before
                // titleTV is searched.
                SmartRefreshLayout srl = (SmartRefreshLayout) rootView;
                // titleTV and totalCountTV are plain TextView fields, so any TextView subclass
                // carrying these IDs satisfies the cast.
                id = R.id.titleTV;
                TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleTV != null) {
                    id = R.id.totalCountTV;
                    TextView totalCountTV = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (totalCountTV != null) {
                        return new FragmentPlantingRecordBinding(
                                (SmartRefreshLayout) rootView,
                                feedLivesContainer,
                                mList,
                                srl,
                                titleTV,
                                totalCountTV
                        );
                    }
                }
            }
        }
        // Example: with feed_lives_container and mList present but no titleTV, id was last set to
        // R.id.titleTV, and the message names that resource.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    private FragmentPlantingRecordBinding(
            @NonNull SmartRefreshLayout rootView,
            @NonNull ConstraintLayout feedLivesContainer,
            @NonNull RecyclerView mList,
            @NonNull SmartRefreshLayout srl,
            @NonNull TextView titleTV,
            @NonNull TextView totalCountTV
    ) {
        this.rootView = rootView;
        this.feedLivesContainer = feedLivesContainer;
        this.mList = mList;
        this.srl = srl;
        this.titleTV = titleTV;
        this.totalCountTV = totalCountTV;
    }

    @NonNull
    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

}

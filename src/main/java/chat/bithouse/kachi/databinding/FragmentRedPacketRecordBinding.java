/*
 * Binds the red packet record layout, a SmartRefreshLayout root with a container and a list, to
 * typed fields. inflate inflates R.layout.fragment_red_packet_record and passes the root to bind,
 * which requires both children and reports the first missing ID. The root is exposed twice, as
 * getRoot and as srl.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentRedPacketRecordBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout feedLivesContainer;

    @NonNull
    public final RecyclerView mList;

    /**
     * Same instance as rootView; bind casts the root once and passes it for both.
     */
    @NonNull
    public final SmartRefreshLayout srl;

    public static FragmentRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRedPacketRecordBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflating with attachToRoot false returns the layout root bind needs; attaching happens
        // below only when asked, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_red_packet_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRedPacketRecordBinding bind(@NonNull View rootView) {
        int id = R.id.feed_lives_container;
        ConstraintLayout feedLivesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (feedLivesContainer != null) {
            id = R.id.mList;
            RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mList != null) {
                // Taken from the root by cast, since the child lookup does not search the root
                // itself; a root of another type throws ClassCastException here.
                SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

                return new FragmentRedPacketRecordBinding((SmartRefreshLayout) rootView, feedLivesContainer,
                        mList, srl);
            }
        }
        // Only two IDs can appear in this message: feed_lives_container if it was absent,
        // otherwise mList.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    private FragmentRedPacketRecordBinding(@NonNull SmartRefreshLayout rootView,
                                           @NonNull ConstraintLayout feedLivesContainer,
                                           @NonNull RecyclerView mList,
                                           @NonNull SmartRefreshLayout srl) {
        this.rootView = rootView;
        this.feedLivesContainer = feedLivesContainer;
        this.mList = mList;
        this.srl = srl;
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

}

/*
 * Binds the activity_room_record layout: a ConstraintLayout root with a container, a loading
 * frame, a SmartRefreshLayout, a RecyclerView, a top bar, a message text and a background view.
 * The inflate methods build the layout and pass its root to bind. bind looks the seven children up
 * by ID in a fixed order and constructs the binding only if every one exists. A missing ID ends
 * the search with an error naming that resource.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class ActivityRoomRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by the ID container beneath the root, so it is a different view from rootView even
     * though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout flLoading;

    /**
     * The view under R.id.refresh must be a SmartRefreshLayout or a subclass of it, or the
     * assignment in bind fails.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvRecordList;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final AppCompatTextView tvRecordMsg;

    @NonNull
    public final View vRecordBg;

    private ActivityRoomRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull FrameLayout flLoading,
            @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvRecordList,
            @NonNull TopBarView topBar, @NonNull AppCompatTextView tvRecordMsg,
            @NonNull View vRecordBg) {
        this.rootView = rootView;
        this.container = container;
        this.flLoading = flLoading;
        this.refresh = refresh;
        this.rvRecordList = rvRecordList;
        this.topBar = topBar;
        this.tvRecordMsg = tvRecordMsg;
        this.vRecordBg = vRecordBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and attachToParent false.
     */
    @NonNull
    public static ActivityRoomRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent here only supplies layout params for the root; the actual attaching is
        // the separate addView step below, which needs that parent to be non-null.
        View root = inflater.inflate(R.layout.activity_room_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups search the root's children, not the root itself; the root is only cast, after
     * all seven children are found.
     */
    @NonNull
    public static ActivityRoomRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so that, on a break, it names the absent view. For
            // example, with rv_record_list missing, container, fl_loading and refresh are found
            // and the error names R.id.rv_record_list.
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.fl_loading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, R.id.fl_loading);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, R.id.refresh);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_record_list;
            RecyclerView rvRecordList = ViewBindings.findChildViewById(rootView, R.id.rv_record_list);
            if (rvRecordList == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarView topBar = ViewBindings.findChildViewById(rootView, R.id.top_bar);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_record_msg;
            AppCompatTextView tvRecordMsg = ViewBindings.findChildViewById(rootView, R.id.tv_record_msg);
            if (tvRecordMsg == null) {
                break missingId;
            }

            id = R.id.v_record_bg;
            View vRecordBg = ViewBindings.findChildViewById(rootView, R.id.v_record_bg);
            if (vRecordBg == null) {
                break missingId;
            }

            return new ActivityRoomRecordBinding((ConstraintLayout) rootView, container, flLoading,
                    refresh, rvRecordList, topBar, tvRecordMsg, vRecordBg);
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        return null;
    }
}

/*
 * Binds the SVIP settings layout. inflate builds R.layout.activity_svip_setting and passes the
 * root to bind. bind treats the root itself as clRoot, then looks up the RecyclerView and
 * TopBarView children in turn and reports the first missing one through ThrowHelperAdapter.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivitySvipSettingBinding implements ViewBinding {
    public final ConstraintLayout clRoot;
    public final RecyclerView rvSettingList;
    private final ConstraintLayout rootView;
    public final TopBarView topBar;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySvipSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ActivitySvipSettingBinding(ConstraintLayout rootView, ConstraintLayout clRoot, RecyclerView rvSettingList, TopBarView topBar) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.rvSettingList = rvSettingList;
        this.topBar = topBar;
    }

    public static ActivitySvipSettingBinding bind(View rootView) {
        // clRoot is the root cast, not a lookup, so it and rootView are the same object. This cast
        // runs first, so a root that is not a ConstraintLayout fails with ClassCastException
        // before any missing-view message is built.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;
        // id is updated before each lookup. A missing top_bar therefore yields a message naming
        // top_bar rather than rv_setting_list.
        int id = R.id.rv_setting_list;
        RecyclerView rvSettingList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_setting_list);
        if (rvSettingList != null) {
            id = R.id.top_bar;
            TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, R.id.top_bar);
            if (topBar != null) {
                return new ActivitySvipSettingBinding((ConstraintLayout) rootView, clRoot, rvSettingList, topBar);
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ActivitySvipSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_svip_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

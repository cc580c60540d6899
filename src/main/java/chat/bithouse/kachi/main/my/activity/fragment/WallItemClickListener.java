/*
 * Handles taps on the label wall and medal wall lists in one class, branching on a type byte fixed
 * at construction. Each branch casts the stored fragment and fetches the tapped item from the
 * stored adapter. When the item is not null, the label branch opens a label dialog on the
 * fragment. The medal branch opens the medal detail dialog, hosted by the fragment's parent
 * fragment manager, with the fragment's uid.
 */
package chat.bithouse.kachi.main.my.activity.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment;
import chat.bithouse.kachi.main.my.activity.fragment.bean.LabelWallItemBean;
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean;
import chat.bithouse.kachi.main.my.decoration.dialog.DecoMedalDialogKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * One listener for two walls, chosen by type: 0 is the label wall, any other value the medal
 * wall. fragment must match the type, LabelWallFragment for 0 and MedalWallFragment otherwise, or
 * the cast throws ClassCastException.
 */
public final class WallItemClickListener implements OnItemClickListener {
    public final byte type;
    /**
     * Items are read from this stored adapter; the adapter handed to onItemClick is ignored.
     */
    public final BaseQuickAdapter adapter;
    public final BaseFragment fragment;

    public WallItemClickListener(BaseQuickAdapter baseQuickAdapter, BaseFragment baseFragment, byte type) {
        this.type = type;
        this.adapter = baseQuickAdapter;
        this.fragment = baseFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        switch (this.type) {
            case 0:
                final LabelWallFragment labelWallFragment = (LabelWallFragment) fragment;
                final LabelWallItemBean item = (LabelWallItemBean) adapter.getItem(position);
                if (item != null) {
                    labelWallFragment.showLabelDialog(item);
                }
                return;
            default:
                final MedalWallFragment medalWallFragment = (MedalWallFragment) fragment;
                DecorationBean item2 = (DecorationBean) adapter.getItem(position);
                if (item2 != null) {
                    FragmentManager parentFragmentManager = medalWallFragment.getParentFragmentManager();
                    // The dialog takes its context from the stored adapter. The fragment is
                    // wrapped in a MedalWallRetryAction as the dialog's callback.
                    DecoMedalDialogKt.showStyle3MedalDetailDialog(
                            parentFragmentManager,
                            adapter.getContext(),
                            item2,
                            medalWallFragment.getUid(),
                            new MedalWallRetryAction(medalWallFragment));
                }
                return;
        }
    }
}

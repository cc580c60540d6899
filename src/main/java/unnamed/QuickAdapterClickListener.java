/*
 * Click listener that forwards a click on an item view, together with its view holder and adapter,
 * to one of two static BaseQuickAdapter helpers chosen by mode.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class QuickAdapterClickListener implements View.OnClickListener {
    public final byte mode;
    public final BaseViewHolder holder;
    public final BaseQuickAdapter adapter;

    public QuickAdapterClickListener(BaseViewHolder viewHolder, BaseQuickAdapter baseQuickAdapter, byte mode) {
        this.mode = mode;
        holder = viewHolder;
        adapter = baseQuickAdapter;
    }

    @Override
    public final void onClick(View v) {
        byte currentMode = mode;
        BaseQuickAdapter baseQuickAdapter = adapter;
        BaseViewHolder baseViewHolder = holder;
        // Mode 0 goes to e and returns; every other mode calls d with the same holder, adapter and
        // clicked view.
        switch (currentMode) {
            case 0:
                BaseQuickAdapter.e(baseViewHolder, baseQuickAdapter, v);
                return;
            default:
                BaseQuickAdapter.d(baseViewHolder, baseQuickAdapter, v);
        }
    }
}

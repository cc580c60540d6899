/*
 * Long-click listener that forwards the holder, adapter and view to a static BaseQuickAdapter
 * helper. It returns that helper's result as whether the long click was consumed.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class QuickAdapterLongClickListener implements View.OnLongClickListener {
    public final byte mode;
    public final BaseViewHolder holder;
    public final BaseQuickAdapter adapter;

    public QuickAdapterLongClickListener(BaseViewHolder viewHolder, BaseQuickAdapter baseQuickAdapter, byte mode) {
        this.mode = mode;
        holder = viewHolder;
        adapter = baseQuickAdapter;
    }

    @Override
    public final boolean onLongClick(View v) {
        byte currentMode = mode;
        BaseQuickAdapter baseQuickAdapter = adapter;
        BaseViewHolder baseViewHolder = holder;
        // Mode 0 uses c and any other mode uses b; the boolean returned tells Android whether the
        // long click was handled.
        return switch (currentMode) {
            case 0 -> BaseQuickAdapter.c(baseViewHolder, baseQuickAdapter, v);
            default -> BaseQuickAdapter.b(baseViewHolder, baseQuickAdapter, v);
        };
    }
}

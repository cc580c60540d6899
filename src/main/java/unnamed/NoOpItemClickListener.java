/*
 * Implements BRVAH's item click callback as a no-op. Kinds 0 to 5 and any other value return at
 * once, so clicks on items of an adapter given this listener do nothing.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class NoOpItemClickListener implements OnItemClickListener {
    public final byte kind;

    public NoOpItemClickListener(byte kind) {
        this.kind = kind;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Item clicks are ignored for every kind.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            default:
                return;
        }
    }
}

/*
 * Long-press listener for one adapter item, holding the adapter, the item's view and the position
 * used to index adapter.a.
 */
package unnamed;

import android.view.View;

import com.faceunity.ui.base.BaseDelegate;
import com.faceunity.ui.base.BaseListAdapter;

public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final BaseListAdapter adapter;
    public final View itemView;
    public final int position;

    public AdapterLongClickListener(BaseListAdapter baseListAdapter, View view, int i) {
        this.adapter = baseListAdapter;
        this.itemView = view;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Calling getClass() on itemView and on the delegate throws NullPointerException when
        // either is null, so a listener built without a view fails at the first long press.
        this.itemView.getClass();
        BaseDelegate baseDelegate = this.adapter.b;
        this.adapter.a.get(this.position);
        baseDelegate.getClass();
        // Returning false leaves the long press unconsumed, so Android goes on with its default
        // handling.
        return false;
    }
}

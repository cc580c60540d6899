/*
 * Runs one of two actions on an emoticon animation view. Code 0 scrolls its list toward the end;
 * any other code tears the display down and hides the view.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.gift.smallgift.view.EmoticonAnimView;

public final class EmoticonAnimRunnable implements Runnable
{
    public final byte actionType;
    public final EmoticonAnimView view;
    
    public EmoticonAnimRunnable(final EmoticonAnimView view, final byte actionType) {
        super();
        this.actionType = actionType;
        this.view = view;
    }
    
    @Override
    public final void run() {
        switch (this.actionType) {
            default: {
                final int initialValue = EmoticonAnimView.initialValue;
                // Background and adapter are reset before the view is set to GONE.
                this.view.bgView.cancelAnimation();
                this.view.adapter.clear();
                this.view.setVisibility(View.GONE);
                break;
            }
            case 0: {
                final int initialValue2 = EmoticonAnimView.initialValue;
                // Uses the item count as the target position, so 5 items give target 5 and the
                // scroll heads to the end of the list.
                this.view.listView.smoothScrollToPosition(this.view.items.size());
                break;
            }
        }
    }
}

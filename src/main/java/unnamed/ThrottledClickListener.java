/*
 * Runs the action only when more than the delay has passed since the last accepted click. That
 * time is kept in the shared SingleClick object, so one accepted click also throttles other
 * listeners of this class.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.base.utils.SingleClick;

import kotlin.jvm.functions.Function0;

public final class ThrottledClickListener implements View.OnClickListener {
    public final short delayMillis;
    public final Function0 action;

    public ThrottledClickListener(long delayMillis, Function0 action) {
        super();
        // The delay is narrowed to a short, so values above 32767 ms wrap; for example, 40000
        // becomes -25536.
        this.delayMillis = (short) (int) delayMillis;
        this.action = action;
    }

    @Override

    public final void onClick(View v) {
        long delayMillis = this.delayMillis;
        if (System.currentTimeMillis() - SingleClick.INSTANCE.getLastClickTime() > delayMillis) {
            SingleClick.INSTANCE.setLastClickTime(System.currentTimeMillis());
            action.invoke();
        }
    }

}

/*
 * Click handler that runs a captured Kotlin action and then dismisses the shared
 * CallFloatingWindow.INSTANCE. The CallFloatingWindow passed to the constructor is not stored, so
 * the singleton is what gets dismissed.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.video.service.CallFloatingWindow;

import kotlin.jvm.functions.Function0;

public final class FloatingWindowClickListener implements View.OnClickListener {
    public final byte kind;
    public final Function0 action;

    public FloatingWindowClickListener(Function0 action, CallFloatingWindow callFloatingWindow, byte kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The action is invoked before dismiss, and the kind value does not change that
                // order or the calls made.
                this.action.invoke();
                CallFloatingWindow.INSTANCE.dismiss();
                return;
            default:
                this.action.invoke();
                CallFloatingWindow.INSTANCE.dismiss();
                return;
        }
    }
}

/*
 * Runs one of five deferred calls chosen by a byte code, so one Runnable type can carry different
 * work along with a target and an argument. The code is fixed at construction and read in run,
 * which casts the target and the argument to the types that branch expects.
 */
package unnamed;

import android.view.MotionEvent;

import chat.bithouse.kachi.h5.WebViewStartupManager;

import com.ishumei.smantifraud.SmAntiFraud;
import com.ishumei.smantifraud.l111l11I1IIIl;

import java.util.HashMap;

public final class ActionDispatchRunnable implements Runnable {

    public final byte action;
    public final Object target;
    public final Object argument;

    public ActionDispatchRunnable(Object target, Object argument, byte action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Any code other than 0 to 3, negatives included, falls to the default branch; a target or
        // argument of the wrong type throws ClassCastException at its cast.
        switch (action) {
            case 0:
            {
                WebViewStartupManager.initialized.set(true);
                return;
            }
            case 1:
            {
                com.tordenix.rum.android.sdk.d1.a.c((com.tordenix.rum.android.sdk.e1.b) target, (HashMap) argument);
                return;
            }
            case 2:
            {
                com.tordenix.rum.android.sdk.e.c.a((com.tordenix.rum.android.sdk.e.c) target, (MotionEvent) argument);
                return;
            }
            case 3:
            {
                com.tordenix.rum.android.sdk.m0.d.a((com.tordenix.rum.android.sdk.m0.d) target, (String) argument);
                return;
            }
            default:
            {
                l111l11I1IIIl.l1111l111111Il((SmAntiFraud.IDeviceIdCallback) target, (String) argument);
                return;
            }
        }
    }
}

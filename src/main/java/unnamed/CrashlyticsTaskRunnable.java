/*
 * Defers one of two CrashlyticsCore static calls on a given throwable to whatever executor runs
 * this Runnable. Code 0 picks CrashlyticsCore.h and any other code picks CrashlyticsCore.c, each
 * with the same core and throwable.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsTaskRunnable implements Runnable
{
    public final byte actionType;
    public final CrashlyticsCore core;
    public final Throwable throwable;
    
    public CrashlyticsTaskRunnable(final CrashlyticsCore core, final Throwable throwable, final byte b) {
        super();
        this.actionType = b;
        this.core = core;
        this.throwable = throwable;
    }
    
    @Override
    public final void run() {
        switch (this.actionType) {
            default: {
                CrashlyticsCore.c(this.core, this.throwable);
                break;
            }
            case 0: {
                CrashlyticsCore.h(this.core, this.throwable);
                break;
            }
        }
    }
}

/*
 * Runs one context-based startup call, chosen by the type byte given at construction. Types 0 to 2
 * each call a single library method with the context. Type 3 creates a new pool and submits a
 * type-4 task to it, so the default branch runs off the caller's thread.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstaller;

import com.adjust.sdk.AdjustInstance;
import com.tordenix.rum.android.sdk.AlibabaCloudRum;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class InitTask implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 3 falls to the default branch.
     */
    public final byte type;
    public final Context context;

    public InitTask(Context context, byte b) {
        this.type = b;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.type;
        Context context = this.context;
        switch (b) {
            case 0:
                AdjustInstance.c(context);
                return;
            case 1:
                AlibabaCloudRum.c(context);
                return;
            case 2:
                AppCompatDelegate.s(context);
                return;
            case 3:
                // Core size 0, max 1 and an unbounded queue give one worker thread that runs the
                // queued task, and a keep-alive of 0 lets that thread end as soon as it is idle.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new InitTask(context, (byte) 4));
                return;
            default:
                ProfileInstaller.b(context, new ArchExecutor((byte) 1), ProfileInstaller.a_4, false);
                return;
        }
    }
}

/*
 * Finishes a scanning activity with the first accepted result. On each change it checks the i and
 * j flags of a DefaultCameraScan while holding that object's lock. When they allow it, it puts
 * result.a into a SCAN_RESULT extra and returns it to the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.zxing.Result;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.manager.BeepManager;

public final class ScanResultObserver implements Observer {
    public final DefaultCameraScan cameraScan;

    public ScanResultObserver(DefaultCameraScan defaultCameraScan) {
        this.cameraScan = defaultCameraScan;
    }

    @Override
    public final void onChanged(Object obj) {
        DefaultCameraScan defaultCameraScan = this.cameraScan;
        Result result = (Result) obj;
        if (result != null) {
            // Holding the scan object's lock makes reading j and setting it a single step. Two
            // results arriving together therefore cannot both finish the activity.
            synchronized (defaultCameraScan) {
                if (!defaultCameraScan.j) {
                    // Nothing happens while i is false. Because j is set before the activity
                    // finishes, any later result is dropped once one has been handled.
                    if (defaultCameraScan.i) {
                        defaultCameraScan.j = true;
                        BeepManager beepManager = defaultCameraScan.l;
                        if (beepManager != null) {
                            // only acquires and releases the beep manager's lock
                            synchronized (beepManager) {
                            }
                        }
                        Activity activity = defaultCameraScan.a;
                        if (activity != null) {
                            Intent intent = new Intent();
                            intent.putExtra("SCAN_RESULT", result.a);
                            // -1 is Activity.RESULT_OK, so the caller receives the scan as a
                            // successful result.
                            activity.setResult(-1, intent);
                            activity.finish();
                        }
                    }
                }
            }
        }
    }
}

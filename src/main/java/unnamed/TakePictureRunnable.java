/*
 * Runs TakePictureManager's c method. Kind 0 first sets the manager's d field to null, so c runs
 * with that field cleared; any other kind calls c with d unchanged.
 */
package unnamed;

import androidx.camera.core.imagecapture.TakePictureManager;

public final class TakePictureRunnable implements Runnable {
    public final byte kind;
    public final TakePictureManager manager;

    public TakePictureRunnable(TakePictureManager takePictureManager, byte type) {
        this.kind = type;
        this.manager = takePictureManager;
    }

    @Override
    public final void run() {
        byte type = this.kind;
        TakePictureManager takePictureManager = this.manager;
        switch (type) {
            case 0:
                takePictureManager.d = null;
                takePictureManager.c();
                return;
            default:
                takePictureManager.c();
                return;
        }
    }
}

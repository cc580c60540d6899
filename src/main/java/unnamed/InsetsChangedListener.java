/*
 * Mirrors into a shared AtomicBoolean whether bit 0x8 is among the window's controllable inset
 * types, updating it on every change callback.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsChangedListener implements WindowInsetsController.OnControllableInsetsChangedListener
{
    public final AtomicBoolean insetsVisible;
    
    public InsetsChangedListener(final AtomicBoolean insetsVisible) {
        super();
        this.insetsVisible = insetsVisible;
    }
    
    @Override
    public final void onControllableInsetsChanged(final WindowInsetsController windowInsetsController, final int typeMask) {
        // A mask of 0x9 stores true; a mask of 0x1 stores false.
        this.insetsVisible.set((typeMask & 0x8) != 0x0);
    }
}

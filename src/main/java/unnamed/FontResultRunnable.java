/*
 * Passes a stored result code to a font callback when run.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;

public final class FontResultRunnable implements Runnable {

    public final ResourcesCompat.FontCallback callback;
    public final byte resultCode;

    public FontResultRunnable(ResourcesCompat.FontCallback callback, int resultCode) {
        this.callback = callback;
        // The int is narrowed to a byte, so codes outside -128..127 wrap: 200 is stored as -56.
        this.resultCode = (byte) resultCode;
    }

    @Override
    public void run() {
        callback.b(resultCode);
    }
}

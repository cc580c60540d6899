/*
 * Supplies a fresh random id on each get. Twelve bytes are filled by
 * DefaultPlaybackSessionManager.i and encoded as URL-safe Base64 without line breaks. Since 12
 * bytes split evenly into 3-byte groups, the result is 16 characters with no padding.
 */
package unnamed;

import android.util.Base64;

import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;

public final class ValueSupplier implements Supplier {
    public final byte kind;

    public ValueSupplier() {
        super();
        this.kind = 0;
    }

    @Override

    public final Object get() {
        switch (kind) {
            case 0:
                byte[] bytes = new byte[12];
                DefaultPlaybackSessionManager.i.nextBytes(bytes);
                return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
            default:
                return new DefaultLoadControl();
        }
    }

}

/*
 * Forwards each SoundPool load-complete event, with the pool, sample id and status unchanged, to a
 * static SVGASoundManager method.
 */
package unnamed;

import android.media.SoundPool;

import com.opensource.svgaplayer.SVGASoundManager;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool soundPool, int i2, int i3) {
        SVGASoundManager.a(soundPool, i2, i3);
    }
}

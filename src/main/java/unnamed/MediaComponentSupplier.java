/*
 * Supplies Media3 player parts, using the captured DynamicMediaActivity as their Context. Kind 0
 * gives a renderers factory, 1 a media source factory, 2 a track selector, and any other kind a
 * bandwidth meter. Kinds 0 to 2 build a new object on every get call. The meter is instead kept in
 * the static field DefaultBandwidthMeter.t and reused.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

import chat.bithouse.kachi.dynamic.DynamicMediaActivity;

import com.google.common.base.Supplier;

import java.util.HashMap;

public final class MediaComponentSupplier implements Supplier {
    public final byte kind;
    public final DynamicMediaActivity activity;

    public MediaComponentSupplier(DynamicMediaActivity dynamicMediaActivity, byte kind) {
        this.kind = kind;
        this.activity = dynamicMediaActivity;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                DynamicMediaActivity dynamicMediaActivity = this.activity;
                return new DefaultRenderersFactory(dynamicMediaActivity);
            case 1:
                DynamicMediaActivity sourceActivity = this.activity;
                new DefaultExtractorsFactory();
                return new DefaultMediaSourceFactory(sourceActivity);
            case 2:
                DynamicMediaActivity selectorActivity = this.activity;
                return new DefaultTrackSelector(selectorActivity);
            default:
                DynamicMediaActivity meterActivity = this.activity;
                DefaultBandwidthMeter bandwidthMeter;
                // Lazily creates the shared bandwidth meter.
                synchronized (DefaultBandwidthMeter.class) {
                    bandwidthMeter = DefaultBandwidthMeter.t;
                    if (bandwidthMeter == null) {
                        Context context = meterActivity;
                        // The meter is built only from the context a and map b that the Builder
                        // holds for this activity; no other settings are applied before storing it
                        // in t.
                        DefaultBandwidthMeter.Builder builder = new DefaultBandwidthMeter.Builder(context);
                        Context builderContext = builder.a;
                        HashMap map = builder.b;
                        bandwidthMeter = DefaultBandwidthMeter.t = new DefaultBandwidthMeter(builderContext, map);
                    }
                }
                return bandwidthMeter;
        }
    }
}

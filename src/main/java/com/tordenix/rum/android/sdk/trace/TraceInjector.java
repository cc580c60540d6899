/*
 * Adds trace headers to an outgoing request through a caller-supplied Carrier. begin creates the
 * object to fill, a propagator writes its headers through setHeader, and a fixed tracestate header
 * carrying the SDK install id is added. end then turns the filled object into the value returned.
 * Type "sw8" builds an Sw8Injector from the request Uri; any other type uses PropagatorFactory's
 * default.
 */
package com.tordenix.rum.android.sdk.trace;

import android.net.Uri;

import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.request.RequestContext;

public class TraceInjector {
    public static final String TAG = "TraceInjector";

    public static <T> T injectTrace(T t, Uri uri, RequestContext requestContext, String type,
                                    Carrier carrier) {
        T input = carrier.begin();

        Propagator p;
        // Switching on a null type throws NullPointerException, so callers must pass a non-null
        // string.
        switch (type) {
            case "sw8":
                // The whole Uri string, not just its path, becomes the sw8 path field. getPort is
                // -1 when the Uri has no explicit port, and Sw8Injector then omits it.
                String path = uri.toString();
                String host = uri.getHost();
                Integer port = uri.getPort();
                p = Sw8Injector.create(path, host, port);
                break;
            default:
                p = PropagatorFactory.getPropagator();
        }

        // headers written by the propagator go straight to the carrier
        p.inject(input, (target, key, value) -> carrier.setHeader(target, key, value), requestContext);
        carrier.setHeader(input, "tracestate", "alibabacloud_rum=Android/0.0.0.99-SNAPSHOT/"
                + SdkOptions.Companion.getInstance().getInstallId() + "_APK");

        return carrier.end(input);
    }

    public interface Carrier {
        <T> T begin();

        <T> T end(T carrier);

        <T> void setHeader(T carrier, String key, String value);
    }
}

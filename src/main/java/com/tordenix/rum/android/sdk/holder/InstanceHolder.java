/*
 * Keeps one process-wide Tracer in a static field; getTracer returns the last one set, or null
 * before that.
 */
package com.tordenix.rum.android.sdk.holder;

import com.tordenix.rum.android.sdk.tracer.Tracer;

public class InstanceHolder {
    public static Tracer tracer;

    public static void setTracer(Tracer tracer) {
        InstanceHolder.tracer = tracer;
    }

    public static Tracer getTracer() {
        return InstanceHolder.tracer;
    }
}

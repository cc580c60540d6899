/*
 * Holds the identifiers of one trace span for a given protocol. It checks them against
 * TraceIdGenerator's rules and lowercases them on construction, so header writers can copy them
 * unchanged.
 */
package com.tordenix.rum.capture.resource.customTrace;

public class TraceContext {
    private String traceId;
    private String spanId;
    private String parentSpanId;
    private int sampled;
    private TraceProtocol protocol;

    public TraceContext(String traceId, String spanId, TraceProtocol protocol) {
        // Shorthand for a span with no parent span ID and a sampled flag of 1.
        this(traceId, spanId, null, 1, protocol);
    }

    /**
     * Throws before any field is assigned when the trace or span ID fails the protocol check, so
     * no half-built instance exists. parentSpanId is never validated; it is only lowercased when
     * present.
     */
    public TraceContext(String traceId, String spanId, String parentSpanId, int sampled, TraceProtocol protocol) throws IllegalArgumentException {
        if (!TraceIdGenerator.isValidTraceId(traceId, protocol)) {
            throw new IllegalArgumentException("Invalid traceId format for protocol: " + protocol);
        }
        if (!TraceIdGenerator.isValidSpanId(spanId, protocol)) {
            throw new IllegalArgumentException("Invalid spanId format for protocol: " + protocol);
        }

        this.traceId = normalizeId(traceId, protocol);
        this.spanId = normalizeId(spanId, protocol);
        this.parentSpanId = parentSpanId != null ? normalizeId(parentSpanId, protocol) : null;
        this.sampled = sampled;
        this.protocol = protocol;
    }

    /**
     * Returns the ID in lowercase whatever the protocol, so "AB12" becomes "ab12". A null ID would
     * throw here, which is why the constructor tests parentSpanId for null before calling this.
     */
    private String normalizeId(String id, TraceProtocol protocol) {
        if (protocol == TraceProtocol.SKYWALKING) {
            // SkyWalking ID 统一转为小写
            return id.toLowerCase();
        }
        // W3C 和其他协议转为小写
        return id.toLowerCase();
    }

    public String getParentSpanId() {
        return parentSpanId;
    }

    public TraceProtocol getProtocol() {
        return protocol;
    }

    public int getSampled() {
        return sampled;
    }

    public String getSpanId() {
        return spanId;
    }

    public String getTraceId() {
        return traceId;
    }
}

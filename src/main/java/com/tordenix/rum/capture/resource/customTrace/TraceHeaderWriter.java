/*
 * Turns a TraceContext into the propagation header for its protocol and writes it onto an outgoing
 * HttpURLConnection or OkHttp Request.Builder; the header is a W3C traceparent or a SkyWalking sw8
 * value. generateHeaders picks the header name and value. Both setTraceHeaders overloads add each
 * entry only when the request lacks that header. The SkyWalking value also reads the app name and
 * version name through the SDK's stored context.
 */
package com.tordenix.rum.capture.resource.customTrace;

import android.util.Base64;

import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.util.AppInfo;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class TraceHeaderWriter {

    /**
     * Keeps any header the caller already set. Once the connection is connected, HttpURLConnection
     * throws IllegalStateException for request properties, so the header is then dropped silently.
     */
    public static void setTraceHeaders(HttpURLConnection connection, TraceContext context) {
        Map<String, String> headers = generateHeaders(context);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            try {
                if (connection.getRequestProperty(entry.getKey()) == null) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            } catch (IllegalStateException e) {
                // connection 已建立，忽略设值
            }
        }
    }

    /**
     * NO_WRAP keeps the output on one line. A null input becomes an empty string, which leaves an
     * empty field in the sw8 value.
     */
    private static String base64Encode(String value) {
        if (value == null) return "";
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }


    /**
     * Returns a new map with one entry for W3C or SkyWalking, and an empty map for any other
     * protocol.
     */
    public static Map<String, String> generateHeaders(TraceContext context) {
        Map<String, String> headers = new HashMap<>();

        switch (context.getProtocol()) {
            case W3C:
                headers.put("traceparent", generateW3CTraceParent(context));
                break;
            case SKYWALKING:
                headers.put("sw8", generateSkyWalkingHeader(context));
                break;
        }

        return headers;
    }

    public static String generateSingleHeader(TraceContext context) {
        switch (context.getProtocol()) {
            case W3C:
                return generateW3CTraceParent(context);
            case SKYWALKING:
                return generateSkyWalkingHeader(context);
            default:
                // Any other protocol yields null here, whereas generateHeaders yields an empty map
                // for it.
                return null;
        }
    }

    public static String generateSkyWalkingHeader(TraceContext context) {
        // Sampling Flag
        String sampledFlag = String.valueOf(context.getSampled() == 0 ? 0 : 1);

        // Trace ID (Base64 encoded)
        String traceId = base64Encode(context.getTraceId());

        // Span ID (Base64 encoded)
        String parentSpanId = base64Encode(context.getSpanId());

        // Service name / instance
        String serviceName = base64Encode(AppInfo.getAppName(SdkOptions.SdkOptionsHolder.getInstance().getContext()));
        String instanceName = base64Encode(AppInfo.getVersionName(SdkOptions.SdkOptionsHolder.getInstance().getContext()));
        String endpoint = base64Encode("/");
        String peerHost = base64Encode("0.0.0.0");

        return new StringBuilder()
                .append(sampledFlag)
                .append("-").append(traceId)
                .append("-").append(parentSpanId)
                // 固定为 0 的字段，不做 Base64 编码
                .append("-0")
                .append("-").append(serviceName)
                .append("-").append(instanceName)
                .append("-").append(endpoint)
                .append("-").append(peerHost)
                .toString();
    }

    // 生成 W3C traceparent header 值
    public static String generateW3CTraceParent(TraceContext context) {
        String version = "00";
        // Gives two lowercase hex digits, so sampled 1 produces "00-<traceId>-<spanId>-01" and
        // sampled 0 ends in "-00".
        String sampledStr = String.format("%02x", context.getSampled());
        return new StringBuilder(version)
                .append("-")
                .append(context.getTraceId())
                .append("-")
                .append(context.getSpanId())
                .append("-")
                .append(sampledStr)
                .toString();
    }

    // 增加重复header校验
    public static void setTraceHeaders(Request.Builder builder, TraceContext context) {
        Map<String, String> headers = generateHeaders(context);
        // build() is used only to read the headers already on the builder, and it needs the
        // builder to have a URL, because OkHttp's build() throws without one. addHeader appends
        // rather than replaces, so without this check a second header with the same name would be
        // added.
        Request request = builder.build();  // 获取当前请求对象
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            String headerName = entry.getKey();
            if (request.header(headerName) == null) {  // 如果 Header 不存在才添加
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }
}

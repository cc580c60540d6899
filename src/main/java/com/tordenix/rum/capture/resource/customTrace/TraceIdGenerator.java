/*
 * Generates and checks trace and span IDs per protocol. For W3C, and for any protocol without its
 * own branch, IDs are random lowercase hex from one shared SecureRandom, 32 characters for a trace
 * ID and 16 for a span ID, never all zeros. For SkyWalking the trace ID is a hyphen-free UUID and
 * the span ID a decimal long. The isValid methods check the shapes that TraceContext requires when
 * it is built.
 */
package com.tordenix.rum.capture.resource.customTrace;

import java.security.SecureRandom;
import java.util.UUID;

public class TraceIdGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 生成指定长度的十六进制字符串（线程安全）
     * @param length 期望字符串长度（必须为正偶数）
     * @return 十六进制字符串（小写）
     * @throws IllegalArgumentException 如果长度非正偶数
     */
    private static String generateHexString(int length, int attempt) {
        if (length <= 0 || length % 2 != 0) {
            throw new IllegalArgumentException("Length must be positive and even, got: " + length);
        }

        // Each byte yields two hex digits, so length 16 draws 8 random bytes. "%02x" formats a
        // negative byte such as -1 as "ff", never in a longer signed form.
        byte[] bytes = new byte[length / 2];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(length);
        for (int j = 0; j < bytes.length; j++) {
            sb.append(String.format("%02x", bytes[j]));
        }
        String result = sb.toString();

        if (isAllZeros(result)) {
            // attempt starts at 0, so at most three redrawn strings follow the first one. After
            // that, the fallback replaces the first digit with '1', turning "0000…" into "1000…".
            if (attempt < 3) {  // Retry at most 3 times
                return generateHexString(length, attempt + 1);
            }

            // Alternative method: change first letter
            sb.setCharAt(0, '1');
            return sb.toString();
        }

        return result;
    }

    /**
     * 生成随机非零 long 值（线程安全）
     * @return 非零的 long 正数（绝对值）
     */
    private static long generateLong() {
        long value = RANDOM.nextLong();
        // Zero maps to 1; any other value is replaced by its absolute value.
        if (value == 0L) {
            return 1L;
        }
        return Math.abs(value);
    }

    /**
     * 根据协议生成 SpanID（线程安全）
     * @param protocol 追踪协议类型
     * @return 符合协议格式的 SpanID
     */
    public static String generateSpanId(TraceProtocol protocol) {
        switch (protocol) {
            case W3C:
                return generateHexString(16,0);
            case SKYWALKING:
                return String.valueOf(generateLong());
            default:
                return generateHexString(16,0);
        }
    }

    /**
     * 根据协议生成 TraceID（线程安全）
     * @param protocol 追踪协议类型
     * @return 符合协议格式的 TraceID
     */
    public static String generateTraceId(TraceProtocol protocol) {
        switch (protocol) {
            case W3C:
                return generateHexString(32,0);
            case SKYWALKING:
                return generateUUID();
            default:
                return generateHexString(32,0);
        }
    }


    private static String generateUUID() {
        UUID uuid = UUID.randomUUID();
        String tid = uuid.toString();
        // UUID.toString gives 36 lowercase hex characters with four hyphens, and removing the
        // hyphens leaves 32.
        tid = tid.replace("-", "");
        return tid;
    }

    private static boolean isAllZeros(String str) {
        if (str == null || str.isEmpty()) return false;

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != '0') return false;
        }

        return true;
    }

    public static boolean isValidSpanId(String spanId, TraceProtocol protocol) {
        if (spanId == null || spanId.isEmpty()) {
            return false;
        }

        switch (protocol) {
            case W3C:
                // Accepts upper- or lowercase hex, since TraceContext lowercases afterwards. The
                // ID must be exactly 16 digits and not all zeros.
                return spanId.matches("^[0-9a-fA-F]{16}$") && !spanId.matches("^0+$");

            case SKYWALKING:
                // Any non-empty string passes for SkyWalking, including the decimal values that
                // generateSpanId produces.
                return true;
            default:
                return isValidSpanId(spanId, TraceProtocol.W3C);
        }
    }

    public static boolean isValidTraceId(String traceId, TraceProtocol protocol) {
        if (traceId == null || traceId.isEmpty()) {
            return false;
        }

        switch (protocol) {
            case W3C:
                return traceId.matches("^[0-9a-fA-F]{32}$") && !traceId.matches("^0+$");

            case SKYWALKING:
                // Always true once the empty check above has passed, so any non-empty SkyWalking
                // trace ID is accepted.
                return traceId.length() > 0;

            default:
                return isValidTraceId(traceId, TraceProtocol.W3C);
        }
    }
}

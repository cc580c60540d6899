/*
 * Builds an sw8 propagation header from a request's trace and span ids, the app name and version
 * read through the SdkOptions context, and the path and host:port given at construction. The
 * header is then passed to the caller's HeaderSetter. Each text field is Base64-encoded with
 * NO_WRAP before the fields are joined with hyphens. The standard Base64 alphabet has no hyphen,
 * so the separator stays unambiguous.
 */
package com.tordenix.rum.android.sdk.trace;

import android.util.Base64;

import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.request.RequestContext;
import com.tordenix.rum.android.sdk.util.AppInfo;

public class Sw8Injector implements Propagator {
    public String path;
    public String host;
    public Integer port;

    public static final String SEPARATOR = "-";

    public Sw8Injector(String path, String host, Integer port) {
        this.path = path;
        this.host = host;
        this.port = port;
    }

    public static Sw8Injector create(String path, String host, Integer port) {
        return new Sw8Injector(path, host, port);
    }

    @Override
    public <C> void inject(C c, HeaderSetter<C> setter, RequestContext requestContext) {
        StringBuilder header = new StringBuilder();

        // Field order is the literal 1, trace id, span id, the literal 0, app name, app version,
        // path ("/" when null), then host:port. A null trace or span id becomes an empty field.
        // The address is host alone when port is null or negative, so host "api.example.com" with
        // port 443 gives "api.example.com:443", while port -1 gives just the host. A null host
        // gives an empty field.
        header.append("1")
              .append(SEPARATOR)
              .append(encodeBase64(requestContext.getTraceId()))
              .append(SEPARATOR)
              .append(encodeBase64(requestContext.getSpanId()))
              .append(SEPARATOR)
              .append("0")
              .append(SEPARATOR)
              .append(encodeBase64(AppInfo.getAppName(SdkOptions.Companion.getInstance().getContext())))
              .append(SEPARATOR)
              .append(encodeBase64(AppInfo.getVersionName(SdkOptions.Companion.getInstance().getContext())))
              .append(SEPARATOR)
              .append(encodeBase64(path != null ? path : "/"))
              .append(SEPARATOR)
              .append(encodeBase64(host != null && port != null && port >= 0 ? host + ":" + port : host));

        setter.setHeader(c, "sw8", header.toString());
    }

    /**
     * Null maps to an empty string instead of throwing. The bytes come from the platform default
     * charset, and NO_WRAP keeps the output on one line with no trailing newline.
     */
    public final String encodeBase64(String raw) {
        if (raw == null) {
            return "";
        }

        return Base64.encodeToString(raw.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Reverses encodeBase64 for non-empty input. Null or empty input gives an empty string, and
     * malformed Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public final String decodeBase64(String data) {
        if (data == null || data.isEmpty()) {
            return "";
        }

        return new String(Base64.decode(data, Base64.NO_WRAP));
    }
}

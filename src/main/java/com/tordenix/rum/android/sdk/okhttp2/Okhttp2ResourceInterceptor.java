/*
 * Records one resource event for each OkHttp 2 request that passes through it. intercept lets the
 * request through untouched when the capture service is missing or disabled, or when the handler
 * ignores the URL. Otherwise it opens a request in ResourceManager under a fresh id, may add trace
 * headers, proceeds down the chain, and builds a NetStatusBean from the timing fields and a
 * ResourceParams from the request and response. It then finishes the request under that id. The
 * timing fields are instance state shared by every request through this interceptor, and they are
 * written and read together under the instance lock.
 */
package com.tordenix.rum.android.sdk.okhttp2;

import android.net.Uri;

import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.request.RequestContext;
import com.tordenix.rum.android.sdk.resource.ResourceConfig;
import com.tordenix.rum.android.sdk.resource.ResourceDataFilter;
import com.tordenix.rum.android.sdk.resource.ResourceHandler;
import com.tordenix.rum.android.sdk.resource.ResourceManager;
import com.tordenix.rum.android.sdk.clock.ClockUtil;
import com.tordenix.rum.android.sdk.trace.TraceInjector;
import com.tordenix.rum.android.sdk.util.ConfigJsonBuilder;
import com.tordenix.rum.android.sdk.util.ErrorUtils;
import com.tordenix.rum.core.model.network.NetStatusBean;
import com.tordenix.rum.core.model.network.ResourceParams;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class Okhttp2ResourceInterceptor implements Interceptor {
    public static final String tag = "Okhttp2ResourceInterceptor";

    public final ResourceHandler resourceHandler;
    /**
     * These are ClockUtil.nanoTime marks, set to -1 until the first recorded request. They only
     * ever hold the values of the most recently recorded request, and buildNetStatus copies them.
     */
    public long fetchStartTime = -1;
    public long requestStartTime = -1;
    public long responseStartTime = -1;
    public long responseEndTime = -1;
    public long dnsEndTime = -1;
    public long dnsStartTime = -1;
    public long sslEndTime = -1;
    public long sslStartTime = -1;
    public long tcpStartTime = -1;
    public long tcpEndTime = -1;

    public Okhttp2ResourceInterceptor(final ResourceHandler resourceHandler) {
        this.resourceHandler = resourceHandler;
    }


    /**
     * Headers and bodies go through a ResourceDataFilter only when SdkOptions supplies a secondary
     * snapshot provider. Without one, the filtered header fields stay unset and both bodies are
     * null. A non-null e means there was no response: only the error stack and message are filled,
     * and response is never touched, so it may be null.
     */
    public final ResourceParams buildResourceParams(Request request, Response response, IOException e)
            throws IOException {
        final String url = request.url().toString();
        ResourceParams params = new ResourceParams();
        params.url = url;
        params.resourceMethod = request.method();

        params.requestHeaderMap = request.headers().toMultimap();

        SdkOptions sdkOptions = SdkOptions.getInstance();
        ResourceDataFilter<Request, Response> dataFilter = null;
        if (null != sdkOptions && null != sdkOptions.getSecondarySnapshotProvider()) {
            dataFilter = new ResourceDataFilter<>(sdkOptions.getSecondarySnapshotProvider());
        }

        if (dataFilter != null) {
            params.filteredRequestHeaders = dataFilter.filterRequestHeaders(params.requestHeaderMap);
        }

        if (dataFilter != null) {
            params.requestBody = dataFilter.captureRequestBody(request);
        } else {
            params.requestBody = null;
        }

        if (e == null) {
            params.responseHeaderMap = response.headers().toMultimap();
            params.responseContentType = response.header("Content-Type");
            params.responseConnection = response.header("Connection");
            String contentLen = response.header("Content-Length");
            // A missing or non-numeric Content-Length counts as 0.
            try {
                params.responseContentLength = Long.parseLong(contentLen == null ? "0" : contentLen);
            } catch (NumberFormatException nfe) {
                params.responseContentLength = 0;
            }
            params.resourceStatus = response.code();
            if (dataFilter != null) {
                params.filteredResponseHeaders = dataFilter.filterResponseHeaders(params.responseHeaderMap);
            }
            if (dataFilter != null) {
                params.responseBody = dataFilter.captureResponseBody(response);
            } else {
                params.responseBody = null;
            }
        } else {
            params.requestErrorStack = ErrorUtils.getStackTrace(e);
            params.requestErrorMsg = ErrorUtils.getMessage(e);
        }

        return params;
    }

    /**
     * Copies the shared timing fields, so it is only correct while they hold the current request's
     * values; intercept calls it inside the same synchronized block that sets them. port() on
     * HttpUrl gives the scheme's default port when the URL names none, for example 443 for https.
     */
    public final NetStatusBean buildNetStatus(Request request) {
        NetStatusBean res = new NetStatusBean();
        res.requestHost = request.url().getHost();
        res.requestPort = request.httpUrl().port();
        res.fetchStartTime = fetchStartTime;
        res.responseStartTime = responseStartTime;
        res.responseEndTime = responseEndTime;
        res.dnsEndTime = dnsEndTime;
        res.dnsStartTime = dnsStartTime;
        res.sslEndTime = sslEndTime;
        res.sslStartTime = sslStartTime;
        res.tcpStartTime = tcpStartTime;
        res.tcpEndTime = tcpEndTime;
        res.requestStartTime = requestStartTime;
        res.setRequestType("OkHttp2");
        return res;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();
        final String url = request.url().toString();

        IOException ioException = null;

        // The handler is asked before the enablement check, so it is consulted even when capture
        // is off.
        boolean ignoreUrl = resourceHandler.shouldIgnore(url);

        final CaptureService captureService = CaptureOkHttp2Service.getInstance();

        // service is disabled, let http go
        if (null == captureService || !captureService.isEnabled()) {
            Logger2.debug(tag, "%s, service disable", url);
            return chain.proceed(request);
        }

        if (ignoreUrl) {
            Logger2.debug(tag, "%s, ignore by ResourceUrlHandler", url);
            return chain.proceed(request);
        }

        // This id links startRequest, setResourceParams, setNetStatus and finishRequest for this
        // single request.
        final String requestId = ConfigJsonBuilder.generateId();
        Logger2.verbose(tag, "intercept id: %s", requestId);

        final RequestContext requestContext =
                ResourceManager.getInstance().startRequest(requestId, request.url().toString());

        final ResourceConfig resourceConfig = resourceHandler.getResourceConfig(url);

        // The map stays null if the request has no headers object, and hasTraceHeader then
        // receives null.
        Map<String, List<String>> requestHeaderMap = null;

        if (request.headers() != null) {
            requestHeaderMap = request.headers().toMultimap();
        }

        // If the app's request already carries trace headers, none are injected, so headers the
        // caller supplied are not duplicated.
        boolean headerContainsTrace = resourceHandler.hasTraceHeader(requestHeaderMap, requestContext);

        // handle trace
        Request requestWithTrace = request;
        if (resourceConfig.enableTrace && !headerContainsTrace) {
            // This final alias lets the anonymous carrier capture the request. The carrier builds
            // a new Request from a builder with the trace headers added, so the original request
            // object is left unchanged.
            final Request requestCopy = requestWithTrace;
            requestWithTrace = TraceInjector.injectTrace(
                    requestWithTrace,
                    Uri.parse(request.urlString()),
                    requestContext,
                    resourceConfig.traceOptions,
                    new TraceInjector.Carrier() {
                        @Override
                        public <T> T begin() {
                            return (T)requestCopy.newBuilder();
                        }

                        @Override
                        public <T> void setHeader(T raw, String name, String value) {
                            ((Request.Builder)raw).addHeader(name, value);
                        }

                        @Override
                        public <T> T end(T raw) {
                            return (T)((Request.Builder)raw).build();
                        }
                    });
        }

        // record resource start
        final long fetchStart = ClockUtil.nanoTime();
        // All three start marks are read one after another just before proceed, so they differ
        // only by the cost of the clock calls.
        final long dnsStart = ClockUtil.nanoTime();

        final long requestStart = ClockUtil.nanoTime();

        Response response = null;
        try {
            // A failed call leaves response null. Recording still goes ahead below, using the
            // exception instead.
            response = chain.proceed(requestWithTrace);
        } catch (IOException e) {
            ioException = e;
            if (ignoreUrl) {
                throw new IOException(e);
            }
        }

        final NetStatusBean netStatus;
        // The lock keeps each request's timing writes and its buildNetStatus call together, so
        // concurrent requests through this interceptor cannot mix values into one NetStatusBean.
        synchronized (this) {
            fetchStartTime = fetchStart;
            dnsStartTime = dnsStart;
            requestStartTime = requestStart;
            // Every end mark and response mark is read after proceed has returned, in the order
            // written here.
            dnsEndTime = ClockUtil.nanoTime();

            // https
            long time = ClockUtil.nanoTime();
            // The SSL marks are set only for https. For an http request they keep the values from
            // the last https request, or -1 if there has been none.
            if ("https".equalsIgnoreCase(requestWithTrace.url().getProtocol())) {
                sslStartTime = time;
                sslEndTime = ClockUtil.nanoTime();
            }

            responseStartTime = ClockUtil.nanoTime();

            responseEndTime = ClockUtil.nanoTime();
            netStatus = buildNetStatus(requestWithTrace);
        }

        // Built outside the lock because it reads only the request, the response and the
        // exception, not the shared timing fields.
        ResourceParams params = buildResourceParams(requestWithTrace, response, ioException);

        ResourceManager.getInstance().setResourceParams(requestId, params);

        ResourceManager.getInstance().setNetStatus(requestId, netStatus);

        // Called after both setters, so by the time the request is finished its id already has its
        // params and net status attached.
        ResourceManager.getInstance().finishRequest(requestId);

        if (ioException != null) {
            // The original exception is rethrown, so callers see its own type.
            throw ioException;
        }
        return response;
    }
}

/*
 * Records each OkHttp call as a resource in ResourceManager. intercept returns early when the
 * capture service is missing or disabled, or when the URL handler ignores the URL. Otherwise it
 * reuses the call's id from ResourceEventListenerFactory, or creates a UUID, and starts the
 * resource. When the URL's config allows it, trace headers are injected into the request. After
 * the call succeeds or fails with IOException, buildParams collects headers, bodies and status,
 * and the resource is stopped before the response is returned or the error rethrown. Bodies and
 * filtered headers are captured only when SdkOptions supplies a primary snapshot provider.
 */
package com.tordenix.rum.android.sdk.eventlistener;

import android.net.Uri;
import android.text.TextUtils;

import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.request.RequestContext;
import com.tordenix.rum.android.sdk.resource.ResourceConfig;
import com.tordenix.rum.android.sdk.resource.ResourceDataFilter;
import com.tordenix.rum.android.sdk.resource.ResourceHandler;
import com.tordenix.rum.android.sdk.resource.ResourceManager;
import com.tordenix.rum.android.sdk.trace.TraceInjector;
import com.tordenix.rum.android.sdk.util.ErrorUtils;
import com.tordenix.rum.core.model.network.ResourceParams;

import java.io.IOException;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.http.RealInterceptorChain;

public class OkhttpResourceInterceptor implements Interceptor {
    public static final String TAG = "OkhttpResourceInterceptor";

    /**
     * 1024 * 1024 * 32 is 33,554,432 bytes.
     */
    public static final int MAX_BODY_SIZE = 1024 * 1024 * 32;
    public static abstract class ResourceCallback {
        /**
         * Each callback instance has a single map that is shared by every request through this
         * interceptor; buildParams copies its entries into params.property.
         */
        private final ConcurrentHashMap<String, Object> properties = new ConcurrentHashMap<>();

        public abstract void onRequest(Request request, ConcurrentHashMap<String, Object> properties);
        public abstract void onResponse(Response response, ConcurrentHashMap<String, Object> properties) throws IOException;
        public abstract void onError(Exception error, ConcurrentHashMap<String, Object> properties);
    }

    public final ResourceCallback callback;
    public final ResourceHandler urlHandler;

    public OkhttpResourceInterceptor(ResourceCallback callback, ResourceHandler urlHandler) {
        this.callback = callback;
        this.urlHandler = urlHandler;
    }

    /**
     * Callers pass a null response when error is set; when error is null, response must be
     * non-null because its headers and code are read.
     */
    public final ResourceParams buildParams(Request request, Response response, IOException error) throws IOException {
        String urlStr = request.url().toString();

        // init params
        ResourceParams params = new ResourceParams();
        params.url = urlStr;
        params.resourceMethod = request.method();

        // private-filtered
        final SdkOptions options = SdkOptions.getInstance();
        // The filter is rebuilt on every call. When options or the provider is missing, the
        // filtered headers stay unset and both bodies are null.
        final ResourceDataFilter<Request, Response> resourceFilter =
                ((options == null || options.getPrimarySnapshotProvider2() == null))
                        ? null : new ResourceDataFilter<>(options.getPrimarySnapshotProvider2());

        params.requestHeaderMap = request.headers().toMultimap();
        if (resourceFilter != null) {
            params.filteredRequestHeaders = resourceFilter.filterRequestHeaders(params.requestHeaderMap);
        }

        if (resourceFilter != null) {
            params.requestBody = resourceFilter.getRequestBody(request);
        } else {
            params.requestBody = null;
        }

        if (error == null) {
            params.responseHeaderMap = response.headers().toMultimap();

            params.responseContentType = response.header("Content-Type");
            params.responseConnection = response.header("Connection");

            // Example: a missing or empty header parses "0"; "512" gives 512; "abc" throws
            // NumberFormatException and falls back to 0.
            String sContentLengh = response.header("Content-Length");
            long contentLength;
            try {
                contentLength = Long.parseLong(TextUtils.isEmpty(sContentLengh) ? "0" : sContentLengh);
            } catch (NumberFormatException e) {
                contentLength = 0;
            }
            params.responseContentLength = contentLength;

            params.resourceStatus = response.code();

            // private-filtered
            if (resourceFilter != null) {
                params.filteredResponseHeaders = resourceFilter.filterResponseHeaders(params.responseHeaderMap);
            }

            if (resourceFilter != null) {
                String filteredBody = resourceFilter.getResponseBody(response);
                params.responseBody = filteredBody;
            } else {
                params.responseBody = null;
            }
        } else {
            // When a callback is present, it receives the error instead, and the error stack and
            // message are left unset on params.
            if (callback != null) {
                callback.onError(error, callback.properties);
            } else {
                params.requestErrorStack = ErrorUtils.getErrorStack(error);
                params.requestErrorMsg = ErrorUtils.getErrorMessage(error);
            }
        }

        // extra info
        if (callback != null) {
            // The property map is created only when a callback exists; putAll overwrites any keys
            // that are already present.
            if (params.property == null) {
                params.property = new HashMap<>();
            }
            if (callback.properties != null) {
                params.property.putAll(callback.properties);
            }
        }

        return params;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        final HttpUrl okurl = request.url();
        String urlStr = okurl.toString();
        // This is evaluated before the service check, so the URL handler is consulted even when
        // capture is disabled.
        boolean ignoreTrace = urlHandler.shouldIgnore(urlStr);

        // check service state
        CaptureService service = CaptureOkHttp3Service.getInstance();
        if (service == null || !service.isEnabled()) {
            Logger2.info(TAG, "%s, service disable", urlStr);
            // On this path no resource is started and no resource id is removed.
            return ((RealInterceptorChain) chain).b(request);
        }

        if (ignoreTrace) {
            Logger2.info(TAG, "%s, ignore by ResourceUrlHandler", urlStr);
            return ((RealInterceptorChain) chain).b(request);
        }

        RealCall call = (RealCall) chain.call();
        // Taking the id from the event listener factory lets listener events and this interceptor
        // report the same resource; it is absent when the client lacks that factory.
        String id = ResourceEventListener.ResourceEventListenerFactory.getResourceId(call);
        if (id == null) {
            id = UUID.randomUUID().toString();
            Logger2.warn(TAG, "resourceId not found for call: %s. Generating new one.", urlStr);
        }

        Logger2.debug(TAG, "intercept id: %s", id);

        ResourceManager instance = ResourceManager.getInstance();
        RequestContext requestContext = instance.startResource(id, okurl.toString());

        ResourceConfig resourceConfig = this.urlHandler.getConfig(urlStr);

        // Check if we should add trace headers
        boolean addHeader = resourceConfig.appendTrace;
        // This relies on toMultimap returning a TreeMap; any other Map type would throw
        // ClassCastException here.
        TreeMap headers = (TreeMap) request.headers().toMultimap();
        boolean ignoreAppendTrace = urlHandler.shouldIgnoreAppendTrace(headers, requestContext);

        if (addHeader && !ignoreAppendTrace) {
            // request is reassigned below, so the anonymous Carrier needs this effectively final
            // copy.
            Request finalRequest = request;
            Uri uri = Uri.parse(okurl.toString());
            //Make modifications to the header in the Carrier and update the request headers when the modification is completed
            request = TraceInjector.injectTrace(request, uri, requestContext, resourceConfig.traceOptions, new TraceInjector.Carrier() {
                @Override
                public <T> T begin() {
                    return (T) finalRequest.newBuilder();
                }

                @Override
                public <T> void setHeader(T metadata, String key, String value) {
                    ((Request.Builder) metadata).a(key, value);
                }

                @Override
                public <T> T end(T builder) {
                    return (T) ((Request.Builder) builder).b();
                }
            });
        }

        Response response = null;
        IOException err = null;
        try {
            response = ((RealInterceptorChain) chain).b(request);
        } catch (IOException e) {
            err = e;
            if (ignoreTrace) {
                throw new IOException(e);
            }
        } finally {
            // This runs for success and IOException alike, so the per-call id mapping does not
            // outlive the request.
            ResourceEventListener.ResourceEventListenerFactory.removeResourceId(call);
        }

        // Params are built before any rethrow, so failed requests are still recorded with their
        // error details.
        ResourceParams params = buildParams(request, response, err);
        ResourceManager.getInstance().stopResource(id, params);
        if (err != null) {
            // The original IOException is rethrown after the resource is stopped, so callers see
            // the same failure.
            throw err;
        }
        return response;
    }
}

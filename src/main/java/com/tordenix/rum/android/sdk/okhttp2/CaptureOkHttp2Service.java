/*
 * Routes OkHttp 2 call creation so that, while this capture service is installed, each client has
 * a resource interceptor at the front of its interceptor list before the call is built. onInstall
 * and onUninstall set and clear the static instance that newCall checks. With no instance, calls
 * are created without any change to the client. The interceptor is inserted at most once per
 * client and is never removed from the client afterwards.
 */
package com.tordenix.rum.android.sdk.okhttp2;

import com.tordenix.rum.android.sdk.agent.AgentContext;
import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.event.EventRecorder;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.resource.DefaultResourceHandler;
import com.tordenix.rum.core.capture.ICapturePipeline;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class CaptureOkHttp2Service extends CaptureService {

    public static final String tag = "CaptureOkHttp2Service";
    public final OkHttp2Pipeline pipeline;
    public static CaptureOkHttp2Service instance;

    public static CaptureOkHttp2Service create(SdkOptions options, EventRecorder recorder) {
        return new CaptureOkHttp2Service(options, recorder, new OkHttp2Pipeline(options, recorder));
    }

    @Override
    public String captureName() {
        return "okhttp2";
    }

    @Override
    public String captureType() {
        return "network";
    }

    @Override
    public void onInstall(AgentContext agentContext) {
        instance = this;
    }

    @Override
    public void onUninstall(AgentContext agentContext) {
        instance = null;
    }

    public CaptureOkHttp2Service(
        SdkOptions options, EventRecorder recorder, ICapturePipeline<?> pipeline) {
        super(options, recorder, pipeline);
        // The cast throws ClassCastException if the pipeline passed in is not an OkHttp2Pipeline;
        // create always passes one.
        this.pipeline = (OkHttp2Pipeline)pipeline;
    }

    public static Call newCall(OkHttpClient client, Request request) {
        // A null instance means the service was never installed or has been uninstalled, so the
        // client is used exactly as the app configured it.
        if (instance == null) {
            return client.newCall(request);
        }
        return newCallWithInterceptor(client, request);
    }

    public static Call newCallWithInterceptor(OkHttpClient client, Request request) {
        // Locking on the client makes the scan and the insert one step for callers that go through
        // this method, so two concurrent calls on the same client do not both add an interceptor.
        synchronized (client) {
            // A client that already has the interceptor is used as it is, so repeated calls never
            // stack copies.
            for (Interceptor item : client.interceptors()) {
                if (item instanceof Okhttp2ResourceInterceptor) {
                    Logger2.debug(tag, "Skip OkHttp2ResourceInterceptor setting");
                    return client.newCall(request);
                }
            }

            // Index 0 places it ahead of any application interceptors the app registered, so it
            // sees the outgoing request before them and the response after them.
            client.interceptors().add(0,
                    new Okhttp2ResourceInterceptor(new DefaultResourceHandler(SdkOptions.getInstance())));

            return client.newCall(request);
        }
    }

    public static CaptureOkHttp2Service getInstance() {
        return instance;
    }
}

/*
 * Adds OkHttp network capture, named "okhttp3" with type "network", and lets client builders
 * attach resource recording while that capture is installed. onInstall stores the service in a
 * static field and onUninstall clears it. wrapClient reads that field to choose between a plain
 * client and addResourceInterceptor. addResourceInterceptor puts one OkhttpResourceInterceptor
 * last in the builder's interceptor list, then wraps the client's event listener factory in a
 * ResourceEventListenerFactory that keeps the previous factory. A client built before install, or
 * after uninstall, gets no capture.
 */
package com.tordenix.rum.android.sdk.eventlistener;

import com.tordenix.rum.android.sdk.agent.AgentContext;
import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.recorder.EventRecorder;
import com.tordenix.rum.android.sdk.resource.DefaultResourceHandler;
import com.tordenix.rum.core.capture.ICapturePipeline;

import java.util.ArrayList;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class CaptureOkHttp3Service extends CaptureService {
    public static final String TAG = "CaptureOkHttp3Service";

    /**
     * Holds the installed service, or null when it is not installed; intercept and wrapClient both
     * read it on every call.
     */
    public static CaptureOkHttp3Service instance;
    public final OkHttpCapturePipeline pipeline;

    public static CaptureOkHttp3Service getInstance() {
        return instance;
    }

    public static CaptureOkHttp3Service create(SdkOptions options, EventRecorder recorder) {
        return new CaptureOkHttp3Service(options, recorder, new OkHttpCapturePipeline(options, recorder));
    }

    public CaptureOkHttp3Service(SdkOptions options, EventRecorder recorder, ICapturePipeline<?> pipeline) {
        super(options, recorder, pipeline);
        // The cast fails with ClassCastException for any other pipeline type; create always passes
        // an OkHttpCapturePipeline.
        this.pipeline = (OkHttpCapturePipeline) pipeline;
    }

    /**
     * Ensure the OkhttpResourceInterceptor is at the end of the interceptor chain
     */
    public static OkHttpClient addResourceInterceptor(OkHttpClient.Builder builder) {
        // The list is changed in place, so the caller's builder is modified as well as the
        // returned client.
        ArrayList<Interceptor> interceptors = builder.c;
        int oldPos = -1;
        OkhttpResourceInterceptor instance = null;

        // Find existing interceptor
        for (int i = 0; i < interceptors.size(); i++) {
            Interceptor interceptor = interceptors.get(i);
            if (interceptor instanceof OkhttpResourceInterceptor) {
                instance = (OkhttpResourceInterceptor) interceptor;
                oldPos = i;
                // The search stops at the first match, so only that one interceptor is moved.
                break;
            }
        }

        // Example: with interceptors [A, R, B], oldPos is 1 and lastPos is 2, so R is removed and
        // appended, giving [A, B, R]. With an empty list, lastPos is -1 but the search finds
        // nothing, so the first branch adds a new interceptor.
        int lastPos = interceptors.size() - 1;
        if (instance == null) {
            instance = new OkhttpResourceInterceptor(null, new DefaultResourceHandler(SdkOptions.getInstance()));
            interceptors.add(instance);
            Logger2.info(TAG, "Added OkhttpResourceInterceptor at the end of interceptor chain");
        } else if (oldPos != lastPos) {
            interceptors.remove(oldPos);
            interceptors.add(instance);
            Logger2.info(TAG, "Moved OkhttpResourceInterceptor from position " + oldPos + " to the end");
        } else {
            Logger2.info(TAG, "OkhttpResourceInterceptor already at the end, position: " + oldPos);
        }

        // A client is built first so its current event listener factory can be read as old.
        OkHttpClient client = new OkHttpClient(builder);
        EventListener.Factory old = client.e;

        // This prevents nesting a second resource factory, for example when the same builder is
        // wrapped twice.
        if (old instanceof ResourceEventListener.ResourceEventListenerFactory) {
            Logger2.info(TAG, "Skip default ResourceEventListener.Factory setting");
            return client;
        }

        // Deriving the builder from the built client keeps the interceptor order set above, and
        // old is passed so the new factory can forward to it.
        builder = client.newBuilder();
        builder.eventListenerFactory(new ResourceEventListener.ResourceEventListenerFactory(true,
                new DefaultResourceHandler(SdkOptions.getInstance()),
                old
        ));
        return new OkHttpClient(builder);
    }
    
    public static OkHttpClient wrapClient(OkHttpClient.Builder b) {
        // When the service is not installed, the builder is used unchanged.
        if (CaptureOkHttp3Service.instance == null) {
            return new OkHttpClient(b);
        }
        return addResourceInterceptor(b);
    }

    @Override
    public String captureName() {
        return "okhttp3";
    }

    @Override
    public String captureType() {
        return "network";
    }

    @Override
    public void onInstall(AgentContext appContext) {
        CaptureOkHttp3Service.instance = this;
    }

    @Override
    public void onUninstall(AgentContext appContext) {
        CaptureOkHttp3Service.instance = null;
    }
}

/*
 * Plugs Java crash capture into the CaptureService lifecycle. The constructor builds a
 * CaptureJavaCrashPipeline from the same options and recorder. onInstall asks that pipeline to
 * install its handlers and onUninstall asks it to stop, each step bracketed by debug logs. The
 * latest constructed service is kept in a static field for global access.
 */
package com.tordenix.rum.android.sdk.crash;

import com.tordenix.rum.android.sdk.agent.AgentContext;
import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.event.EventRecorder;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.capture.javacrash.CaptureJavaCrashPipeline;

public class JavaCrashCaptureService extends CaptureService {

    public static final String TAG = "CaptureCrashService";

    /**
     * Overwritten by every construction and null until the first one, so getInstance returns the
     * most recently created service.
     */
    public static JavaCrashCaptureService instance;
    /**
     * Field initializers run after super(...) returns, so this reads the inherited capturePipeline
     * as the base constructor left it, cast back to the pipeline type created in the constructor.
     */
    public final CaptureJavaCrashPipeline pipeline = (CaptureJavaCrashPipeline) capturePipeline;

    public JavaCrashCaptureService(SdkOptions options, EventRecorder recorder) {
        super(options, recorder, new CaptureJavaCrashPipeline(options, recorder));
        JavaCrashCaptureService.instance = this;
    }

    public static JavaCrashCaptureService create(SdkOptions options,
                                                 EventRecorder recorder) {
        return new JavaCrashCaptureService(options, recorder);
    }

    public static JavaCrashCaptureService getInstance() {
        return JavaCrashCaptureService.instance;
    }

    @Override
    public void onInstall(AgentContext context) {
        Logger2.debug(TAG,"start install");
        pipeline.installHandlers();
        Logger2.debug(TAG,"end install");
    }

    @Override
    public void onUninstall(AgentContext context) {
        Logger2.debug(TAG,"start uninstall");
        pipeline.stopCapture();
        Logger2.debug(TAG,"end uninstall");
    }

    @Override
    public String captureName() {
        return "java_crash";
    }

    @Override
    public String captureType() {
        return "crash";
    }
}

/*
 * Gathers the SDK's capture services into one name-keyed map and drives their install,
 * reconfiguration and uninstall. startCapture builds the built-in services through createService,
 * which catches creation failures so one broken service does not stop the rest. installAll then
 * installs each service for which the SDK listener returns an AgentContext. On a configuration
 * change, onConfigChanged walks the same map and installs, updates or uninstalls each service, and
 * uninstallAll tears all of them down with a zero sample rate. The map is a ConcurrentHashMap, so
 * its iteration order does not follow registration order.
 */
package com.tordenix.rum.android.sdk.capture;

import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.config.AgentContext;
import com.tordenix.rum.android.sdk.config.ConfigListener;
import com.tordenix.rum.android.sdk.config.EventListener2;
import com.tordenix.rum.android.sdk.custom.CustomCrashCaptureService;
import com.tordenix.rum.android.sdk.custom.CustomEventCaptureService;
import com.tordenix.rum.android.sdk.custom.CustomLogCaptureService;
import com.tordenix.rum.android.sdk.customresource.CustomResourceCaptureService;
import com.tordenix.rum.android.sdk.eventlistener.CaptureOkHttp3Service;
import com.tordenix.rum.android.sdk.fragment.FragmentCaptureService;
import com.tordenix.rum.android.sdk.httpurlconnection.HttpUrlConnectionHook;
import com.tordenix.rum.android.sdk.crash.JavaCrashCaptureService;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.longtask.LongTaskCaptureService;
import com.tordenix.rum.android.sdk.okhttp2.CaptureOkHttp2Service;
import com.tordenix.rum.android.sdk.recorder.EventRecorder;
import com.tordenix.rum.android.sdk.service.CaptureService;
import com.tordenix.rum.android.sdk.statechange.StateChangeCaptureService;
import com.tordenix.rum.android.sdk.view.ViewCaptureService;
import com.tordenix.rum.android.sdk.webview.WebViewHook;
import com.tordenix.rum.capture.action.CaptureActionService;
import com.tordenix.rum.capture.activity.CaptureActivityLifecycleService;
import com.tordenix.rum.capture.anr.CaptureANRService;
import com.tordenix.rum.capture.nativecrash.CaptureNativeCrashService;
import com.tordenix.rum.config.ConfigManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CaptureManager implements ConfigListener {

    public static final String TAG = "CaptureManager";

    /**
     * Each constructor overwrites this, so the most recently built manager wins, and getInstance
     * returns null until one has been constructed.
     */
    public static volatile CaptureManager INSTANCE;
    public ConfigManager configManager;
    public final SdkOptions sdkConfig;
    public final EventRecorder environment;
    /**
     * Keyed by each service's captureName(), not by the label passed to createService; every later
     * pass iterates this map.
     */
    public final Map<String, CaptureService> captureServices;

    public CaptureManager(SdkOptions sdkConfig, EventRecorder env) {
        this.sdkConfig = sdkConfig;
        this.environment = env;
        captureServices = new ConcurrentHashMap<>();
        INSTANCE = this;
    }

    /**
     * putAll replaces any service already stored under the same key, unlike addService, which
     * keeps the first one; nothing is installed here.
     */
    public void addServices(Map<String, CaptureService> services) {
        this.captureServices.putAll(services);
    }

    public static CaptureManager getInstance() {
        return INSTANCE;
    }

    /**
     * Merges the same way as addServices, then runs installAll without rebuilding the built-ins.
     * installAll does not check isInstalled, so every mapped service that has a config gets
     * install called again, not only the new ones.
     */
    public void registerServices(Map<String, CaptureService> services) {
        this.captureServices.putAll(services);
        this.installAll(sdkConfig.listener, false);
    }

    /**
     * Deferring construction to a factory lets createService run it inside its try block, so a
     * Throwable from one service's constructor or static setup is logged instead of aborting the
     * whole registration.
     */
    public interface CaptureServiceFactory {

        /**
         * Create a CaptureService instance
         *
         * @return CaptureService instance
         */
        CaptureService create();
    }

    /**
     * serviceName is used only in the failure log; the map key comes from the created service
     * itself.
     */
    public void createService(String serviceName, CaptureServiceFactory factory) {
        try {
            CaptureService captureService = factory.create();
            addService(captureService);
        } catch (Throwable e) {
            Logger2.e(TAG,
                    "Capture service create failed, service=%s, error=%s", serviceName,
                    e.toString());
        }
    }

    /**
     * A null service is ignored, and a name that is already present keeps its existing service.
     * For example, if startCapture runs twice, createService builds a second native crash service
     * object, but it is dropped here and the original stays registered.
     */
    public final void addService(CaptureService captureService) {
        if (captureService != null) {
            String serviceName = captureService.captureName();
            if (!captureServices.containsKey(serviceName)) {
                captureServices.put(serviceName, captureService);
            }
        }
    }

    /**
     * Each service is created independently, so a failure in one, such as native_crash, still lets
     * the other sixteen be added; configLoader is not read by this method.
     */
    public final void registerCaptureServices(EventListener2 configLoader) {
        createService("native_crash", this::createNativeCrashService);
        createService("action", this::createActionService);
        createService("activity", this::createActivityLifecycleService);
        createService("fragment", this::createFragmentService);
        createService("view", this::createViewService);
        createService("java_crash", this::createJavaCrashService);
        createService("anr", this::createAnrService);
        createService("long_task", this::createLongTaskService);
        createService("custom_event", this::createCustomEventService);
        createService("custom_log", this::createCustomLogService);
        createService("custom_crash", this::createCustomCrashService);
        createService("statechange", this::createStateChangeService);
        createService("okhttp2", this::createOkHttp2Service);
        createService("okhttp3", this::createOkHttp3Service);
        createService("httpurlconnection", this::createHttpUrlConnectionService);
        createService("customResource", this::createCustomResourceService);
        createService("webview", this::createWebViewService);
    }

    public final void installAll(EventListener2 configLoader, boolean needInitServices) {
        Logger2.d(TAG, "start install all capture services");

        // A null loader returns before any registration, so startCapture with no listener leaves
        // the map empty.
        if (configLoader == null) {
            return;
        }
        if (needInitServices) {
            registerCaptureServices(configLoader);
        }

        // With debug mode off, registered services stay in the map uninstalled, and a later
        // onConfigChanged can still act on them.
        if (!sdkConfig.isDebugMode()) {
            Logger2.d(TAG, "config disable,  stop install");
            return;
        }

        for (Map.Entry<String, CaptureService> service : captureServices.entrySet()) {
            CaptureService otelService = service.getValue();
            // Per-service config is always looked up from sdkConfig.listener.
            AgentContext agentContext = sdkConfig.listener.getCaptureConfig(otelService);
            // No config means the service is left uninstalled on this pass.
            if (agentContext == null) {
                continue;
            }
            try {
                otelService.install(agentContext);
            } catch (Throwable e) {
                Logger2.e(TAG,
                        "Capture service install failed, service=%s, error=%s", service.getKey(),
                        e.toString());
            }
        }
    }

    private CaptureService createNativeCrashService() {
        return CaptureNativeCrashService.create(sdkConfig, environment);
    }

    private CaptureService createActionService() {
        return CaptureActionService.createService(sdkConfig, environment);
    }

    private CaptureService createActivityLifecycleService() {
        return CaptureActivityLifecycleService.newInstance(sdkConfig, environment);
    }

    private CaptureService createAnrService() {
        return CaptureANRService.create(sdkConfig, environment);
    }

    private CaptureService createCustomCrashService() {
        return CustomCrashCaptureService.create(this.sdkConfig, this.environment);
    }

    private CaptureService createViewService() {
        return new ViewCaptureService(this.sdkConfig, this.environment);
    }

    private CaptureService createOkHttp2Service() {
        return CaptureOkHttp2Service.create(this.sdkConfig, this.environment);
    }

    private CaptureService createOkHttp3Service() {
        return CaptureOkHttp3Service.create(this.sdkConfig, this.environment);
    }

    private CaptureService createHttpUrlConnectionService() {
        return HttpUrlConnectionHook.create(this.sdkConfig, this.environment);
    }

    private CaptureService createCustomResourceService() {
        return CustomResourceCaptureService.create(this.sdkConfig, this.environment);
    }

    private CaptureService createWebViewService() {
        return WebViewHook.create(this.sdkConfig, this.environment);
    }

    private CaptureService createFragmentService() {
        return new FragmentCaptureService(this.sdkConfig, this.environment);
    }

    private CaptureService createStateChangeService() {
        return new StateChangeCaptureService(this.sdkConfig, this.environment);
    }

    private CaptureService createJavaCrashService() {
        return new JavaCrashCaptureService(this.sdkConfig, this.environment);
    }

    private CaptureService createLongTaskService() {
        return new LongTaskCaptureService(this.sdkConfig, this.environment);
    }

    private CaptureService createCustomEventService() {
        return CustomEventCaptureService.create(this.sdkConfig, this.environment);
    }

    private CaptureService createCustomLogService() {
        return CustomLogCaptureService.create(this.sdkConfig, this.environment);
    }

    /**
     * The full startup path: register every built-in service, then install the ones the listener
     * has a config for.
     */
    public void startCapture() {
        this.installAll(this.sdkConfig.listener, true);
    }

    @Override
    public void onCaptureConfigChanged(AgentContext captureConf) {

    }

    @Override
    public void onConfigChanged(EventListener2 configLoader) {

        // Debug mode off wins over any loader content and removes every service.
        if (!sdkConfig.isDebugMode()) {
            Logger2.d(TAG, "CaptureManager onConfigChanged disable");
            this.uninstallAll();
            return;
        }
        // A null loader changes nothing, unlike an empty config set, which uninstalls everything.
        if (configLoader == null) {
            return;
        }
        if (configLoader.getCaptureConfigs() == null || configLoader.getCaptureConfigs().isEmpty()) {
            Logger2.d(TAG, "CaptureManager onConfigChanged disable");
            this.uninstallAll();
            return;
        }
        // For each service, needUninstall ends up true only when the service config and the loader
        // are both enabled; true leads to install or update, and false leads to uninstall.
        for (Map.Entry<String, CaptureService> entry : captureServices.entrySet()) {
            CaptureService otelService = entry.getValue();
            AgentContext config = configLoader.getCaptureConfig(otelService);
            boolean needUninstall;
            if (config == null) {
                // no config for this service: uninstall it with a zero rate
                config = new AgentContext();
                config.sampleRate = 0d;
                needUninstall = false;
            } else {
                // Example: a config that is enabled under a disabled loader gives false, so the
                // service is uninstalled with its own config rather than with a zero-rate one.
                if (config.isEnabled() && configLoader.isEnabled()) {
                    needUninstall = true;

                } else {
                    needUninstall = false;
                }
            }
            Logger2.d(TAG, "CaptureManager onConfigChanged  ：" + needUninstall + ", " + entry.getKey());

            // This also runs for services that were never installed; any resulting Throwable is
            // logged and the loop continues.
            if (!needUninstall) {
                try {
                    otelService.uninstall(config);
                } catch (Throwable e) {
                    Logger2.e(TAG,
                            "Capture service onConfigChanged uninstall failed, service=%s, error=%s",
                            entry.getKey(), e.toString());
                }
            } else {
                // A service that is not yet installed gets install with the new config, and
                // continue skips onCaptureConfigChanged, so the same config is not applied twice.
                if (!otelService.isInstalled()) {
                    try {
                        otelService.install(config);
                    } catch (Throwable e) {
                        Logger2.e(TAG,
                                "Capture service onConfigChanged install failed, service=%s, error=%s",
                                entry.getKey(), e.toString());
                    }
                    continue;
                }
                try {

                    // Already-installed services are reconfigured in place rather than
                    // reinstalled.
                    otelService.onCaptureConfigChanged(config);
                } catch (Throwable e) {
                    Logger2.e(TAG,
                            "Capture service onCaptureConfigChanged failed, service=%s, error=%s",
                            entry.getKey(), e.toString());
                }
            }
        }
    }

    /**
     * Each service gets its own fresh AgentContext with sample rate 0.0, and one failing uninstall
     * does not stop the others.
     */
    public void uninstallAll() {
        Logger2.d(TAG, "CaptureManager uninstall all capture services");
        for (Map.Entry<String, CaptureService> service : captureServices.entrySet()) {
            CaptureService otelService = service.getValue();
            AgentContext config = new AgentContext();
            config.sampleRate = 0.0d;
            try {
                otelService.uninstall(config);
            } catch (Throwable e) {
                Logger2.e(TAG,
                        "Capture service uninstall failed, service=%s, error=%s", service.getKey(),
                        e.toString());
            }
        }
    }
}

/*
 * Builds attribute maps for action events and hands them to EventRecorder.record, using the action
 * or view name as the name. Gesture and timed actions first check that the CaptureActionService
 * instance exists and is enabled. recordAction and recordActionEvent record without that check,
 * and the service's own record methods check isEnabled before calling them. View id and name come
 * from AppConfig2, and the gesture and timed paths also add the session id from SessionManager.
 */
package com.tordenix.rum.capture.action;

import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.capture.CapturePipeline;
import com.tordenix.rum.android.sdk.capture.CaptureService;
import com.tordenix.rum.android.sdk.event.EventRecorder;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.session.SessionManager;
import com.tordenix.rum.android.sdk.settings.AppConfig2;
import com.tordenix.rum.android.sdk.clock.ClockUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class CaptureActionPipeline extends CapturePipeline {

    public static final String tag = "CaptureActionPipeline";

    public CaptureActionPipeline(SdkOptions options, EventRecorder recorder) {
        super(options, recorder);
    }

    public void recordAction(String name, String type) {
        recordActionEvent(name, type);
    }

    /**
     * 记录手势动作
     *
     * @param viewName  视图名称
     * @param gestureType 手势类型
     */
    public void recordGestureAction(String viewName, String gestureType, Map<String, Object> extra) {
        if (!isCaptureEnabled()) {
            Logger2.debug(tag, "Action capture is disabled, skip gesture action: %s", gestureType);
            return;
        }

        // LinkedHashMap keeps keys in insertion order. extra is merged last, so its entries
        // overwrite any standard key with the same name, including event_type.
        Map<String, Object> attributes = new LinkedHashMap<>();
        attributes.put("timestamp", ClockUtil.now());
        attributes.put("session.id", SessionManager.sessionId);
        attributes.put("action.type", gestureType);
        attributes.put("action.name", viewName);
        attributes.put("view.id", AppConfig2.getAppId());
        attributes.put("view.name", AppConfig2.getAppName());
        attributes.put("action.is_custom", false);
        attributes.put("event_type", "action");
        if (extra != null && !extra.isEmpty()) {
            attributes.putAll(extra);
        }

        EventRecorder.record(viewName, attributes);
        Logger2.debug(tag, "Recorded gesture action: %s (%s)", viewName, gestureType);
    }

    /**
     * 记录带耗时的动作事件
     *
     * @param actionName 动作名称
     */
    public void recordTimedAction(String actionName, long startTime, long startNanoTime, Map<String, Object> extra) {
        if (!isCaptureEnabled()) {
            Logger2.debug(tag, "Action capture is disabled, skip gesture action: %s", actionName);
            return;
        }
        // Turns the passed start mark into elapsed milliseconds by subtracting it from the current
        // nanoTime and dividing by 1,000,000 with integer division. For example, a mark
        // 250,400,000 ns old gives 250. The mark must come from ClockUtil.nanoTime for the result
        // to be a duration.
        startNanoTime = ClockUtil.nanoTime() - startNanoTime;
        startNanoTime = startNanoTime / 1000000;
        Map<String, Object> attributes = new LinkedHashMap<>();
        // Unlike the other methods, timestamp here is the caller's startTime, not the time of
        // recording.
        attributes.put("timestamp", startTime);
        attributes.put("session.id", SessionManager.sessionId);
        attributes.put("action.type", actionName);
        attributes.put("action.name", actionName);
        attributes.put("action.duration", startNanoTime);
        attributes.put("action.is_custom", false);
        attributes.put("event_type", "action");
        if (extra != null && !extra.isEmpty()) {
            attributes.putAll(extra);
        }
        // View id and name are added only after extra is merged, so values in extra win and the
        // AppConfig2 values act as defaults.
        if (!attributes.containsKey("view.id")) {
            attributes.put("view.id", AppConfig2.getAppId());
        }
        if (!attributes.containsKey("view.name")) {
            attributes.put("view.name", AppConfig2.getAppName());
        }

        EventRecorder.record(actionName, attributes);
        Logger2.debug(tag, "Recorded gesture action: %s (%s), duration: %d ms", actionName, actionName, startNanoTime);
    }

    public final void recordActionEvent(String name, String actionType) {
        // Double-brace initialization creates an anonymous LinkedHashMap subclass that captures
        // name and actionType. Unlike the gesture and timed paths, no session.id is added here.
        Map<String, Object> attributes = new LinkedHashMap<String, Object>() {{
            put("timestamp", ClockUtil.now());
            put("action.type", actionType);
            put("action.name", name);
            put("view.id", AppConfig2.getAppId());
            put("view.name", AppConfig2.getAppName());
            put("action.is_custom", false);
            put("event_type", "action");
        }};
        EventRecorder.record(name, attributes);
    }

    /**
     * 检查采集是否启用
     * 通过 CaptureActionService 获取采集状态
     */
    public final boolean isCaptureEnabled() {
        // A missing service counts as disabled, so gesture and timed actions are dropped before
        // the service is constructed and after it is uninstalled.
        CaptureService service = CaptureActionService.getInstance();
        if (service == null) {
            Logger2.debug(tag, "CaptureActionService not available");
            return false;
        }
        return service.isEnabled();
    }
}

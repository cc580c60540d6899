/*
 * Builds property maps for custom exceptions, crashes, custom events and custom logs, and hands
 * each one to EventRecorder.record under a name taken from the arguments. Custom exceptions,
 * events and logs return early when their feature switch is off, while crashes are recorded
 * without any check. Events and logs merge the SDK-wide properties from SdkOptions with the
 * caller's map. They turn the result into a JSON string through serializeExtraInfo and store it
 * under "properties".
 */
package com.tordenix.rum.capture.custom;

import android.text.TextUtils;

import com.tordenix.rum.android.sdk.util.ConfigJsonBuilder;
import com.tordenix.rum.android.sdk.feature.CustomExceptionFeature;
import com.tordenix.rum.android.sdk.feature.CustomEventFeature;
import com.tordenix.rum.android.sdk.feature.CustomLogFeature;
import com.tordenix.rum.android.sdk.clock.ClockUtil;
import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.text.TextBuilder;
import com.tordenix.rum.android.sdk.logging.Logger2;
import com.tordenix.rum.android.sdk.event.EventRecorder;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomSetting {

    public static String TAG = "CustomSetting";


    /**
     * subType becomes exception.name, while name is used three times: as the message, as caused_by
     * and as the recorded event name.
     */
    public static void reportCustomException(String subType, String name, String stack) {
        if (!CustomExceptionFeature.isEnabled()) {
            return;
        }
        final AbstractMap<String, Object> properties = new HashMap<String, Object>() {};
        properties.put("timestamp", ClockUtil.now());
        properties.put("event_type", "exception");
        properties.put("custom.type", "exception");
        properties.put("exception.escaped", false);
        properties.put("exception.type", "custom");
        properties.put("exception.name", subType);
        properties.put("exception.message", name);
        properties.put("exception.caused_by", name);
        properties.put("exception.stack", stack);
        EventRecorder.record(name, properties);
    }

    /**
     * Besides the positional mapping, this fixes exception.subtype to "flutter" and goes through
     * the crash path, which has no feature switch.
     */
    public static void reportFlutterCrash(String name, String stack, String message) {
        // Positional mapping to reportCrash: name goes to exception.name and the event name, message
        // goes to exception.message and caused_by, and stack goes to exception.stack.
        reportCrash(name, "flutter", message, stack);
    }

    /**
     * type is both exception.name and the event name; name fills message and caused_by.
     */
    public static void reportCrash(String type, String subType, String name, String stack) {
        final AbstractMap<String, Object> properties = new HashMap<String, Object>() {};
        properties.put("timestamp", ClockUtil.now());
        properties.put("event_type", "exception");
        properties.put("exception.escaped", false);
        properties.put("exception.type", "crash");
        properties.put("exception.subtype", subType);
        properties.put("exception.name", type);
        properties.put("exception.message", name);
        properties.put("exception.caused_by", name);
        properties.put("exception.stack", stack);
        EventRecorder.record(type, properties);
    }

    /**
     * Returns null either when ConfigJsonBuilder.toJson gives null or when it throws
     * JSONException, which is logged at error level; callers store that null as the "properties"
     * value.
     */
    public static String serializeExtraInfo(Map<String, Object> data) {
        String extraInfoString;
        try {
            JSONObject extraInfoJson = ConfigJsonBuilder.toJson(data);
            if (extraInfoJson == null) {
                return null;
            }
            extraInfoString = extraInfoJson.toString();
        } catch (JSONException e) {
            Logger2.error(TAG, TextBuilder.newBuilder("getFinalCustomExtraInfoString JSONException ")
                    .append(e.getMessage())
                    .toString());
            return null;
        }
        return extraInfoString;
    }

    public static void reportCustomEvent(String customName, String proType, String time, String process, Map<String, Object> data) {
        if (!CustomEventFeature.isEnabled()) {
            Logger2.debug("AlibabaCloudRUM", "<setCustomEvent> feature is disabled");
            return;
        }
        Map<String, Object> param = SdkOptions.Holder.getInstance().getProperties();
        Map<String, Object> globalParam = new HashMap<>();
        if (param != null) {
            // Entries are copied into a fresh map, so the caller data added next does not change
            // the SDK options map itself.
            globalParam.putAll(param);
        }
        if (data != null) {
            // Added after the global entries, so on a duplicate key the caller wins: global
            // env=prod plus data env=test leaves env=test.
            globalParam.putAll(data);
        }
        if (globalParam.isEmpty()) {
            // An empty merge becomes null, so serializeExtraInfo receives null rather than an
            // empty map.
            globalParam = null;
        }
        String extraInfoStr = serializeExtraInfo(globalParam);
        // Logs the caller's own data, not the merged map that is serialized.
        Logger2.info("AlibabaCloudRUM", "<setCustomEvent> custom.name: %s, custom.value: %s, custom.group: %s, custom.snapshots: %s, custom.extra: %s",
                customName, proType, time, process, data);
        final AbstractMap<String, Object> properties = new HashMap<String, Object>() {};
        properties.put("timestamp", ClockUtil.now());
        properties.put("event_type", "custom");
        properties.put("custom.name", customName);
        // Arguments map by position, not by name: proType fills custom.value, time fills
        // custom.group and process fills custom.snapshots.
        properties.put("custom.value", proType);
        properties.put("custom.group", time);
        properties.put("custom.snapshots", process);
        properties.put("custom.parent_type", "event");
        properties.put("custom.type", "event");
        properties.put("properties", extraInfoStr);
        EventRecorder.record(customName, properties);
        Logger2.info("AlibabaCloudRUM", "<setCustomEvent> end");
    }

    public static void reportCustomLog(String message, String type, String level, String event, Map<String, Object> context) {
        if (!CustomLogFeature.isEnabled()) {
            return;
        }
        // TextUtils.isEmpty is true for null as well as an empty string, so both fall back to the
        // defaults "default" and "info".
        if (TextUtils.isEmpty(type)) {
            type = "default";
        }
        if (TextUtils.isEmpty(level)) {
            level = "info";
        }
        Map<String, Object> param = SdkOptions.Holder.getInstance().getProperties();
        Map<String, Object> globalParam = new HashMap<>();
        if (param != null) {
            globalParam.putAll(param);
        }
        if (context != null) {
            globalParam.putAll(context);
        }
        if (globalParam.isEmpty()) {
            globalParam = null;
        }
        String extraInfoStr = serializeExtraInfo(globalParam);
        final AbstractMap<String, Object> properties = new HashMap<String, Object>() {};
        properties.put("timestamp", ClockUtil.now());
        properties.put("event_type", "custom");
        // type doubles as the event name below; event is stored as custom.snapshots and message as
        // custom.log_content.
        properties.put("custom.name", type);
        properties.put("custom.snapshots", event);
        properties.put("custom.parent_type", "log");
        properties.put("custom.type", "log");
        properties.put("custom.log_level", level);
        properties.put("custom.log_content", message);
        properties.put("properties", extraInfoStr);
        EventRecorder.record(type, properties);
    }
}

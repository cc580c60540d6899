/*
 * Holds one crash event with its session, view, user and network context, and converts it to and
 * from a JSON string with org.json. Both conversions return null instead of throwing. A round trip
 * is not exact: null string fields come back as empty strings and a null threadId as 0.
 */
package com.tordenix.rum.android.sdk.crash;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashRecord {

    public String sessionId;
    public String type;
    public String message;
    public String stacktrace;
    public Long threadId;
    public String threadName;
    public long timestamp;
    public String viewId;
    public String viewName;
    public String userId;
    public String userName;
    public String userTags;
    public String properties;
    public String netIp;
    public String netType;
    /**
     * Boxed so that unknown can be told apart from false; it is written to and read from JSON only
     * when present.
     */
    public Boolean inForeground;

    public String getSessionId() {
        return sessionId;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getStacktrace() {
        return stacktrace;
    }

    public Long getThreadId() {
        return threadId;
    }

    public String getThreadName() {
        return threadName;
    }

    /**
     * Returns the same field as getTimestamp; setTimestamp and setTimestampValue both write it.
     */
    public long getTimestampMs() {
        return timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStacktrace(String stacktrace) {
        this.stacktrace = stacktrace;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTimestampValue(long timestampMs) {
        this.timestamp = timestampMs;
    }

    public void setTimestamp(long timestampMs) {
        this.timestamp = timestampMs;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * org.json's put drops the key when the value is null, so unset fields are simply absent from
     * the output. Returns null if any put throws JSONException.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("exceptionMessage", message);
            jsonObject.put("exceptionStacktrace", stacktrace);
            jsonObject.put("exceptionType", type);
            jsonObject.put("threadId", threadId);
            jsonObject.put("threadName", threadName);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("sessionId", sessionId);
            jsonObject.put("viewId", viewId);
            jsonObject.put("viewName", viewName);
            jsonObject.put("userId", userId);
            jsonObject.put("userName", userName);
            jsonObject.put("userTags", userTags);
            jsonObject.put("properties", properties);
            jsonObject.put("netIp", netIp);
            jsonObject.put("netType", netType);
            if (inForeground != null) {
                jsonObject.put("inForeground", inForeground);
            }
            return jsonObject.toString();
        } catch (JSONException ignore) {
        }
        return null;
    }

    /**
     * Returns null for null input or JSON that cannot be parsed. optString gives an empty string
     * for a missing key and optLong gives 0. Example: {"timestamp":5} yields timestamp 5, message
     * "", threadId 0 and inForeground null.
     */
    public static CrashRecord fromJson(String jsonString) {
        try {
            if (jsonString == null) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(jsonString);
            CrashRecord rumLog = new CrashRecord();
            rumLog.message = jsonObject.optString("exceptionMessage");
            rumLog.stacktrace = jsonObject.optString("exceptionStacktrace");
            rumLog.type = jsonObject.optString("exceptionType");
            rumLog.threadId = jsonObject.optLong("threadId");
            rumLog.threadName = jsonObject.optString("threadName");
            rumLog.timestamp = jsonObject.optLong("timestamp");
            rumLog.sessionId = jsonObject.optString("sessionId");
            rumLog.viewId = jsonObject.optString("viewId");
            rumLog.viewName = jsonObject.optString("viewName");
            rumLog.userId = jsonObject.optString("userId");
            rumLog.userName = jsonObject.optString("userName");
            rumLog.userTags = jsonObject.optString("userTags");
            rumLog.properties = jsonObject.optString("properties");
            rumLog.netIp = jsonObject.optString("netIp");
            rumLog.netType = jsonObject.optString("netType");
            // has() is checked first so that an absent key leaves inForeground null; optBoolean
            // alone would turn it into false.
            if (jsonObject.has("inForeground")) {
                rumLog.inForeground = jsonObject.optBoolean("inForeground");
            }
            return rumLog;
        } catch (JSONException ignore) {
        }
        return null;
    }
}

/*
 * Holds one ANR record, plus the session, view, user, network and sampling context attached to it,
 * and converts it to and from a flat JSON object whose keys match the field names. parse and
 * toJson form the round trip: toJson writes every field, and parse reads each key back with a
 * default when it is absent, so a record can be stored as a JSON string. Callers set the public
 * fields directly; the getters and setters cover only some of them.
 */
package com.tordenix.rum.android.sdk.anr;

import com.tordenix.rum.android.sdk.text.TextBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class AnrInfo {
    public long timestamp;       // ANR发生时间戳
    public String processName;   // 进程名
    public int pid;              // 进程ID
    public String threadDump;    // 线程转储
    public String cpuInfo;       // CPU信息
    public String memoryInfo;    // 内存信息
    public String message;       // ANR相关信息
    public String name;          // 错误名称（默认为 "ApplicationNotResponding"）
    public String cause;
    public String snapshots;     // 系统快照
    public String sessionId;     // 会话 ID
    public String viewId;
    public String viewName;
    public String userId;
    public String userName;
    public String userTags;
    public String properties;
    /**
     * Boxed so that null can mean not known; toJson writes the key only when it is set, and parse
     * assigns it only when the key exists, so null survives a round trip.
     */
    public Boolean inForeground;
    public String netIp;
    public String netType;
    /**
     * Both sampling flags start true, and parse also falls back to true when the key is missing.
     */
    public boolean viewSampled = true;
    public boolean moduleSampled = true;

    /**
     * Only message and name get starting values; every other string field stays null until it is
     * set.
     */
    public AnrInfo() {
        this.message = "";
        this.name = "ApplicationNotResponding"; // 默认错误类型
    }


    public String getCpuInfo() {
        return this.cpuInfo;
    }


    public void setSnapshots(String str) {
        this.snapshots = str;
    }


    public String getCause() {
        return this.cause;
    }

    /* 解析 JSON 为 AnrInfo 对象 */
    public static AnrInfo parse(String str) {
        // A null string gives null rather than an empty record, and so does any text org.json
        // rejects, through the catch below; callers must check for null.
        if (str == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            AnrInfo anrInfo = new AnrInfo();
            // Missing keys do not fail: optLong and optInt yield 0 and optString yields an empty
            // string, so a field that was null before toJson comes back as empty text, not null.
            anrInfo.timestamp = jsonObject.optLong("timestamp");
            anrInfo.processName = jsonObject.optString("processName");
            anrInfo.pid = jsonObject.optInt("pid");
            anrInfo.threadDump = jsonObject.optString("threadDump");
            anrInfo.cpuInfo = jsonObject.optString("cpuInfo");
            anrInfo.memoryInfo = jsonObject.optString("memoryInfo");
            anrInfo.message = jsonObject.optString("message");
            // Unlike the other strings, name keeps the default error name when the key is absent,
            // matching the constructor.
            anrInfo.name = jsonObject.optString("name", "ApplicationNotResponding");
            anrInfo.cause = jsonObject.optString("cause");
            anrInfo.snapshots = jsonObject.optString("snapshots");
            anrInfo.sessionId = jsonObject.optString("sessionId"); // 解析会话 ID
            anrInfo.viewId = jsonObject.optString("viewId");
            anrInfo.viewName = jsonObject.optString("viewName");
            anrInfo.userId = jsonObject.optString("userId");
            anrInfo.userName = jsonObject.optString("userName");
            anrInfo.userTags = jsonObject.optString("userTags");
            anrInfo.properties = jsonObject.optString("properties");
            anrInfo.netIp = jsonObject.optString("netIp");
            anrInfo.netType = jsonObject.optString("netType");
            anrInfo.viewSampled = jsonObject.optBoolean("viewSampled", true);
            anrInfo.moduleSampled = jsonObject.optBoolean("moduleSampled", true);
            if (jsonObject.has("inForeground")) {
                // optBoolean yields false if the stored value is neither a boolean nor a
                // boolean-like string.
                anrInfo.inForeground = jsonObject.optBoolean("inForeground");
            }
            return anrInfo;
        } catch (JSONException unused) {
            return null;
        }
    }


    public void setSessionId(String str) {
        this.sessionId = str;
    }


    public String getMemoryInfo() {
        return this.memoryInfo;
    }


    public String getMessage() {
        return this.message;
    }


    public String getName() {
        return this.name;
    }


    public int getPid() {
        return this.pid;
    }


    public String getProcessName() {
        return this.processName;
    }


    public String getSessionId() {
        return this.sessionId;
    }


    public String getSnapshots() {
        return this.snapshots;
    }


    public String getThreadDump() {
        return this.threadDump;
    }


    public long getTimestamp() {
        return this.timestamp;
    }

    /* 将 AnrInfo 对象转换为 JSON 字符串 */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("timestamp", this.timestamp);
            // org.json drops a key whose value is null, so null string fields are left out of the
            // output rather than written as JSON null.
            jsonObject.put("processName", this.processName);
            jsonObject.put("pid", this.pid);
            jsonObject.put("threadDump", this.threadDump);
            jsonObject.put("cpuInfo", this.cpuInfo);
            jsonObject.put("memoryInfo", this.memoryInfo);
            jsonObject.put("message", this.message);
            jsonObject.put("name", this.name);
            jsonObject.put("cause", this.cause);
            jsonObject.put("snapshots", this.snapshots);
            jsonObject.put("sessionId", this.sessionId);
            jsonObject.put("viewId", this.viewId);
            jsonObject.put("viewName", this.viewName);
            jsonObject.put("userId", this.userId);
            jsonObject.put("userName", this.userName);
            jsonObject.put("userTags", this.userTags);
            jsonObject.put("properties", this.properties);
            jsonObject.put("netIp", this.netIp);
            jsonObject.put("netType", this.netType);
            jsonObject.put("viewSampled", this.viewSampled);
            jsonObject.put("moduleSampled", this.moduleSampled);
            Boolean foreground = this.inForeground;
            if (foreground != null) {
                jsonObject.put("inForeground", foreground);
            }
            return jsonObject.toString();
        } catch (JSONException unused) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Only the identifying and diagnostic fields appear here; the session, user, view and
        // network context are left out of the text.
        return TextBuilder.newBuilder("ANRInfo{\ntimestamp=").append(this.timestamp).append(",\nprocessName='").append(this.processName).append("',\n").append("pid=").append(this.pid).append(",\nthreadDump='").append(this.threadDump).append("',\n").append("cpuInfo='").append(this.cpuInfo).append("',\n").append("memoryInfo='").append(this.memoryInfo).append("'\n").append('}').toString();
    }
}

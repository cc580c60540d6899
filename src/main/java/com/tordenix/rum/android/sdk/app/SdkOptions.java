/*
 * Holds the SDK's runtime configuration as one shared mutable object: identity, device, network
 * and app fields, user extras and custom properties, snapshot providers and a listener. Most
 * members are plain accessors. The few with logic serialize the two maps to JSON strings, reduce
 * an endpoint to a host name, fill in the install id on demand, mirror the log level into Logger2,
 * and clear cachedValue when offline is switched on. No method synchronizes; only offline and
 * cachedValue are volatile.
 */
package com.tordenix.rum.android.sdk.app;

import android.content.Context;
import android.text.TextUtils;

import com.tordenix.rum.android.sdk.agent.EventListener2;
import com.tordenix.rum.android.sdk.agent.Storage;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.text.TextBuilder;
import com.tordenix.rum.android.sdk.util.AppInfo;
import com.tordenix.rum.android.sdk.util.ConfigJsonBuilder;
import com.tordenix.rum.core.ResourceSnapshotProvider;
import com.tordenix.rum.logger.LoggerLevelEnum;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MiscUtils;

public class SdkOptions {
    public String platform = "android";
    public String deviceId;
    public String userId;
    public String userName;
    public String apiKey;
    public String installId;
    public String token;
    public String channel;
    public boolean debugMode;
    /**
     * Volatile so that a change made on one thread is seen by other threads reading isOffline; it
     * is written through setDebugModeFlag.
     */
    public volatile boolean offline = false;
    public Map<String, Object> userExtraInfo;
    public Map<String, Object> properties;
    public String region;
    public String brand;
    public String model;
    public String endpointHost;
    public String network;
    public String carrier;
    public String ipAddress;
    public Context context;
    public String packageName;
    public String appName;
    public String appVersion;
    public String buildNumber;
    public String osVersion;
    public String environment;
    public Storage storage;
    public LoggerLevelEnum logLevel;
    public Boolean enabled;
    public String clientId;
    public EventListener2 listener;
    /**
     * Written only through setCachedValue, which ignores null and empty input; it is cleared by
     * setCachedValueNull or by setDebugModeFlag(true).
     */
    public volatile String cachedValue;
    public String projectId;
    public ResourceSnapshotProvider primarySnapshotProvider;
    public ResourceSnapshotProvider secondarySnapshotProvider;
    public ResourceSnapshotProvider tertiarySnapshotProvider;


    /**
     * Public, so code can build instances apart from the shared one returned by getInstance.
     */
    public SdkOptions() {
    }

    public static SdkOptions getInstance() {
        return SdkOptions.SdkOptionsHolder.getInstance();
    }

    /**
     * Holder idiom: the JVM creates instance when this nested class is first initialised, and
     * class initialisation makes that creation thread-safe without explicit locks.
     */
    public static class SdkOptionsHolder {
        public final static SdkOptions instance = new SdkOptions();

        public static SdkOptions getInstance() {
            return instance;
        }
    }

    public String getEndpointHost() {
        return endpointHost;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * Reads tertiarySnapshotProvider, the field written by setPrimarySnapshotProvider. The
     * primarySnapshotProvider field is paired with getPrimarySnapshotProvider2 and
     * setPrimarySnapshotProvider2.
     */
    public ResourceSnapshotProvider getPrimarySnapshotProvider() {
        return tertiarySnapshotProvider;
    }

    public ResourceSnapshotProvider getSecondarySnapshotProvider() {
        return secondarySnapshotProvider;
    }

    public ResourceSnapshotProvider getPrimarySnapshotProvider2() {
        return primarySnapshotProvider;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getBuildNumber() {
        return this.buildNumber;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getCachedValue() {
        return cachedValue;
    }

    public String getClientId() {
        return clientId;
    }

    public String getNetwork() {
        return network;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public String getToken() {
        return token;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public LoggerLevelEnum getLogLevel() {
        return logLevel;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }

    public String getEnvironment() {
        return environment;
    }

    /**
     * Converts the map with ConfigJsonBuilder on every call. Returns null both when no extras were
     * ever set and when conversion throws JSONException, which is only logged.
     */
    public String getUserExtraInfoJson() {
        if (userExtraInfo == null) {
            return null;
        }
        String userExtraInfoStr = null;
        try {
            JSONObject jsonObject = ConfigJsonBuilder.toJsonObject(userExtraInfo);
            userExtraInfoStr = jsonObject.toString();
        } catch (JSONException e) {
            Logger2.error("Options", TextBuilder.newBuilder("getUserExtraInfoStr JSONException ")
                    .append(e.getMessage()).toString());
        }
        return userExtraInfoStr;
    }

    /**
     * Replaces the contents in place (clear, then putAll) rather than swapping the map, so code
     * holding the map sees the new entries. A null argument leaves the old extras untouched, so
     * this method cannot clear them; the LinkedHashMap keeps insertion order when iterated.
     */
    public void setUserExtraInfo(Map<String, Object> extraInfo) {
        if (extraInfo == null) {
            return;
        }
        Map<String, Object> userExtraInfo = this.userExtraInfo;
        if (userExtraInfo == null) {
            userExtraInfo = new LinkedHashMap<String, Object>();
            this.userExtraInfo = userExtraInfo;
        }
        userExtraInfo.clear();
        userExtraInfo.putAll(extraInfo);
    }

    /**
     * Merges into the existing extras, and on a duplicate key the new value wins. Example:
     * existing {a=1} plus {a=2, b=3} gives {a=2, b=3}.
     */
    public void addUserExtraInfo(Map<String, Object> extraInfo) {
        if (extraInfo == null) {
            return;
        }
        Map<String, Object> userExtraInfo = this.userExtraInfo;
        if (userExtraInfo == null) {
            userExtraInfo = new LinkedHashMap<String, Object>();
            this.userExtraInfo = userExtraInfo;
        }
        userExtraInfo.putAll(extraInfo);
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    /**
     * Same pattern as getUserExtraInfoJson: returns null when properties is unset or when
     * conversion fails.
     */
    public String getPropertiesJson() {
        if (properties == null) {
            return null;
        }
        String propertiesStr = null;
        try {
            JSONObject jsonObject = ConfigJsonBuilder.toJsonObject(properties);
            propertiesStr = jsonObject.toString();
        } catch (JSONException e) {
            Logger2.error("Options", TextBuilder.newBuilder("getPropertiesStr JSONException ")
                    .append(e.getMessage()).toString());
        }
        return propertiesStr;
    }

    public EventListener2 getListener() {
        return listener;
    }

    public void setListener(EventListener2 listener) {
        this.listener = listener;
    }

    /**
     * Keeps a reference to the caller's map, not a copy, so later addProperties calls write into
     * that same map. Null is ignored, leaving the earlier properties in place.
     */
    public void setProperties(Map<String, Object> properties) {
        if (properties == null) {
            return;
        }
        this.properties = properties;
    }

    /**
     * Unlike setProperties, a null argument still creates an empty HashMap when none exists, so
     * getProperties then returns an empty map instead of null.
     */
    public void addProperties(Map<String, Object> properties) {
        Map<String, Object> parameterProperties = this.properties;
        if (parameterProperties == null) {
            parameterProperties = new HashMap<String, Object>();
            this.properties = parameterProperties;
        }
        if (properties != null) {
            parameterProperties.putAll(properties);
        }
    }

    public Context getContext() {
        return context;
    }

    public Storage getStorage() {
        return storage;
    }

    public String getApiKey() {
        return apiKey;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * When installId is null or empty, fills it from AppInfo.getVersionName using whatever context
     * holds at that moment, and keeps that value for later calls.
     */
    public String getInstallId() {
        if (TextUtils.isEmpty(installId)) {
            installId = AppInfo.getVersionName(context);
        }
        return installId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRegion() {
        return region;
    }

    public boolean isOffline() {
        return offline;
    }


    public void setEndpoint(String endpoint) {
        if (TextUtils.isEmpty(endpoint)) {
            Logger2.error("Options", "setEndpoint error: endpoint is null or empty");
            return;
        }
        try {
            // 验证或修正URL格式
            if (!endpoint.matches("^(http://|https://).*")) {
                // 如果URL没有协议，尝试添加https://
                endpoint = "https://" + endpoint;
            }

            // 使用Java原生URL类解析
            URL url = new URL(endpoint);
            String domain = url.getHost();
            if(TextUtils.isEmpty(domain)){
                Logger2.error("Options", "setEndpoint error: invalid domain in URL: " + endpoint);
            }else {
                endpointHost = domain;
            }
        } catch (MalformedURLException e) {
            Logger2.error("Options", MiscUtils.concat("setEndpoint error: malformed URL: ", endpoint), e);
        }catch (Exception e) {
            Logger2.error("Options", MiscUtils.concat("setEndpoint unexpected error: " , endpoint), e);
        }
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setPrimarySnapshotProvider2(ResourceSnapshotProvider provider) {
        this.primarySnapshotProvider = provider;
    }

    public void setSecondarySnapshotProvider(ResourceSnapshotProvider provider) {
        this.secondarySnapshotProvider = provider;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    /**
     * Ignores null and empty strings, so a blank value never overwrites a stored one.
     */
    public void setCachedValue(String cachedValue) {
        if (cachedValue == null) {
            return;
        }
        if (cachedValue.length() == 0) {
            return;
        }
        this.cachedValue = cachedValue;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Also sets the global Logger2 level, so logging follows the new level at once and not only
     * this field.
     */
    public void setLogLevel(LoggerLevelEnum logLevel) {
        this.logLevel = logLevel;
        Logger2.setLevel(logLevel);
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Writes tertiarySnapshotProvider, which is the field getPrimarySnapshotProvider returns.
     */
    public void setPrimarySnapshotProvider(ResourceSnapshotProvider tertiarySnapshotProvider) {
        this.tertiarySnapshotProvider = tertiarySnapshotProvider;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Writes offline, not debugMode. Turning offline on also drops cachedValue; turning it off
     * leaves cachedValue null until it is set again.
     */
    public void setDebugModeFlag(boolean offline) {
        this.offline = offline;
        if (offline) {
            this.cachedValue = null;
        }
    }

    public void setCachedValueNull() {
        this.cachedValue = null;
    }
}

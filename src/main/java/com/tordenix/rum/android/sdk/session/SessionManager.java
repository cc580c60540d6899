/*
 * Creates and stores the current session ID, using its suffix to mark whether the session fell
 * inside the sampling rate from the SDK listener. The ID lives in a volatile static field so every
 * thread reads the latest one. Both the init and update paths regenerate it and save it to private
 * preferences, so SdkOptions must already hold a context and an API key.
 */
package com.tordenix.rum.android.sdk.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.android.sdk.config.EventListener2;
import com.tordenix.rum.android.sdk.logging.Logger2;
import com.tordenix.rum.android.sdk.text.TextBuilder;
import com.tordenix.rum.android.sdk.util.ConfigJsonBuilder;

public class SessionManager {
    public static final String TAG = "SessionManager";
    public static volatile String sessionId;

    // 生成会话 ID：后缀 -01 表示命中采样，-00 表示未命中
    public static String generateSessionId() {
        EventListener2 listener = SdkOptions.Holder.getInstance().getListener();
        if (listener != null) {
            double sessionSampling = listener.getSessionSampling();
            if (sessionSampling >= 0) {
                // random falls in [0, 100), so a rate of 30 passes about 30% of the time: 29.9
                // gives -01 and 30.0 gives -00; a rate of 100 always passes and 0 never does.
                double random = Math.random() * 100;
                Logger2.log(TAG, "generateSessionId sessionSampling: " + sessionSampling + " random: " + random);
                if (random < sessionSampling) {
                    return ConfigJsonBuilder.generateId() + "-01"; // 采样通过
                } else {
                    return ConfigJsonBuilder.generateId() + "-00"; // 采样未通过
                }
            }
        }
        // With no listener or a negative rate, the session is treated as not sampled.
        return ConfigJsonBuilder.generateId() + "-00";
    }

    public static String getSessionId() {
        return sessionId;
    }

    // 生成新会话 ID 并写入 SharedPreferences
    public static void initSessionId() {
        sessionId = generateSessionId();
        Logger2.log(TAG, TextBuilder.newBuilder("initSessionId now sessionId: ").append(sessionId).toString());

        String apiKey = SdkOptions.Holder.getInstance().getApiKey();
        // The preferences file is named after the API key plus _rum, and the ID goes under key
        // session.id; apply writes to disk asynchronously, while the in-memory field is already
        // updated.
        SharedPreferences sharedPreferences = SdkOptions.Holder.getInstance().getContext().getSharedPreferences(apiKey + "_rum", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("session.id", sessionId);
            edit.apply();
        }
    }

    // 更新会话 ID 并写入 SharedPreferences
    public static void updateSessionId() {
        sessionId = generateSessionId();
        Logger2.log(TAG, TextBuilder.newBuilder("updateSessionId now sessionId: ").append(sessionId).toString());

        String apiKey = SdkOptions.Holder.getInstance().getApiKey();
        SharedPreferences sharedPreferences = SdkOptions.Holder.getInstance().getContext().getSharedPreferences(apiKey + "_rum", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("session.id", sessionId);
            edit.apply();
        }
    }
}

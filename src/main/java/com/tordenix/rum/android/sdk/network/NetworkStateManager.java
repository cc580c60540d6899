/*
 * Holds one process-wide NetworkData snapshot and a list of listeners that are told when the
 * snapshot changes. updateNetworkData copies the connection type and subtype into the existing
 * snapshot object and then notifies the listeners in the order they were registered.
 * updateLocalAddress stores the address and saves the connection type and address to
 * SharedPreferences, but it notifies no one. getNetworkData returns the live object, so holders of
 * that object see later updates in place.
 */
package com.tordenix.rum.android.sdk.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordenix.rum.android.sdk.app.SdkOptions;
import com.tordenix.rum.core.model.network.NetworkData;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 *
 * 保存当前设备的网络状态信息，目前包含：
 * 1. 当前连接类型
 * 2. 当前本地 IP 地址
 */

public class NetworkStateManager {

    public interface NetworkListener {
        void onNetworkChanged();
    }
    /**
     * The update methods change this object in place and do not replace it, so a reference taken
     * earlier still shows the current values.
     */
    public static NetworkData networkData = new NetworkData();

    /**
     * A copy-on-write list lets notifyListeners iterate over a snapshot while listeners are added
     * or removed, even from inside a callback.
     */
    public static final CopyOnWriteArrayList<NetworkListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(NetworkListener listener) {
        if (listener == null) return;
        // Duplicates, compared with equals, are skipped, so a listener registered twice is still
        // called once per change.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public static void removeListener(NetworkListener listener) {
        if (listener == null) return;
        listeners.remove(listener);
    }

    public static NetworkData getNetworkData() {
        return networkData;
    }

    public static void updateNetworkData(NetworkData newData) {
        // A null argument returns before notifying. Only type and subtype are copied below, so the
        // local address keeps the value set by updateLocalAddress.
        if (newData == null) return;
        networkData.setConnectionType(newData.getConnectionType());
        networkData.setConnectionSubtype(newData.getConnectionSubtype());
        notifyListeners();
    }

    public static void updateLocalAddress(String newData) {
        // The snapshot is updated first because the saved values are read back from it. The saved
        // connection type is whatever updateNetworkData last set. The preferences file is named
        // after the API key plus "_rum", and apply() writes it asynchronously.
        networkData.setLocalAddress(newData);
        String apiKey = SdkOptions.SdkOptionsHolder.getInstance().getApiKey();
        SharedPreferences sp = SdkOptions.SdkOptionsHolder.getInstance().getContext().getSharedPreferences(apiKey + "_rum", Context.MODE_PRIVATE);
        if(sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("net.model", networkData.getConnectionType());
            editor.putString("net.ip", networkData.getLocalAddress());
            editor.apply();
        }
    }

    public static void notifyListeners() {
        for (NetworkListener listener : listeners) {
            try {
                listener.onNetworkChanged();
            } catch (Throwable ignore) {
                // 防止某个监听器异常影响其他监听器
            }
        }
    }
}

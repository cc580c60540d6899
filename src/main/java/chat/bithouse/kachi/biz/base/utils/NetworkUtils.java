package chat.bithouse.kachi.biz.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks on the given context's ConnectivityManager; status changes come from
 * utilcode's NetworkUtils.
 */
public abstract class NetworkUtils {

    /**
     * A listener that ignores both changes unless it overrides them.
     */
    public interface OnNetworkStatusChangedListener extends com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener {
        @Override
        default void onDisconnected() {
        }

        @Override
        default void onConnected(com.blankj.utilcode.util.NetworkUtils.NetworkType networkType) {
        }
    }

    /**
     * True when there is an active network that is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static void registerListener(OnNetworkStatusChangedListener listener) {
        com.blankj.utilcode.util.NetworkUtils.registerNetworkStatusChangedListener(listener);
    }
}

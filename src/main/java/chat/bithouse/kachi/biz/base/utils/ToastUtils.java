/*
 * Shows toast messages in one custom centred layout and keeps the latest such toast in a static
 * field, so each new message cancels the previous one. Every show variant ends in showText, either
 * directly or through showById. If building the custom toast throws, a short system toast is tried
 * instead, and a second failure is swallowed.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.R;

public abstract class ToastUtils {

    /**
     * A null or empty message becomes the network error string resource, so a toast is attempted
     * unless that lookup also returns empty.
     */
    public static void showOrNetworkError(String warnMessage) {
        if (TextUtils.isEmpty(warnMessage)) {
            warnMessage = StringUtils.getString(R.string.wangluo_wu_toast);
        }
        showText(warnMessage);
    }

    public static void showTextOrNetworkError(String warnMessage) {
        showOrNetworkError(warnMessage);
    }

    public static void show(String text) {
        showText(text);
    }

    public static void show(int id) {
        showById(id);
    }

    public static void showMsg(String text) {
        showText(text);
    }

    public static void showToast(String text) {
        showText(text);
    }

    public static void showRes(int id) {
        showById(id);
    }

    /**
     * Empty text is ignored. Every toast uses the application context held in BizUtils.
     */
    public static void showText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        MyApplication context = BizUtils.app;
        try {
            // 创建自定义的 Toast 布局
            View singleTextLine = LayoutInflater.from(context).inflate(R.layout.toast_text_layout, null);
            TextView defaultMsg = singleTextLine.findViewById(R.id.tv_message);
            defaultMsg.setGravity(Gravity.CENTER);
            defaultMsg.setText(text);

            // Cancelling the last custom toast first stops messages from queuing behind each
            // other.
            if (null != customToast) {
                customToast.cancel();
            }
            customToast = new Toast(context);
            customToast.setDuration(Toast.LENGTH_LONG);
            customToast.setGravity(Gravity.CENTER, 0, 0);
            customToast.setView(singleTextLine);
            customToast.show();

        } catch (Exception exception) {
            try {
                // 使用 Android 自带的 Toast 布局显示
                @SuppressWarnings("deprecation")
                final Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                toast.show();

            } catch (Exception finalException) {
                // nothing to do
            }
        }
    }

    /**
     * Unlike StringUtils.getString, this lookup has no try and no locale wrapping, so an unknown
     * id throws to the caller.
     */
    public static void showById(final int id) {
        String message = BizUtils.app.getString(id);
        showText(message);
    }

    /**
     * The latest custom toast, kept so showText can cancel it before showing the next one.
     */
    public static Toast customToast = null;// 自定义的Toast
    public static Toast lastToast = null;
}

/*
 * Serves several H5 page bridge methods from one class, with kind choosing the branch and str
 * carrying the callback name. Kind 0 asks for microphone permission and 1 closes the page through
 * its listener. Kind 2 returns a broker token, 3 reports the notification permission state, and
 * any other kind uploads a local file named by the params path. Direct replies are wrapped with
 * JSBridgeUtil.wrapResponse before callJs sends them to the web view.
 */
package unnamed;

import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager;
import chat.bithouse.kachi.biz.h5.JSBridgeUtil;
import chat.bithouse.kachi.biz.updownload.OssUploadManager;
import chat.bithouse.kachi.h5.BizH5Activity;
import chat.bithouse.kachi.h5.BizH5;
import chat.bithouse.kachi.h5.H5Impl;
import chat.bithouse.kachi.h5.H5ImplFileUploadListener;
import chat.bithouse.kachi.h5.H5ImplRecordPermissionListener;
import chat.bithouse.kachi.lib.permission.RxPermissions;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;
import chat.bithouse.kachi.webview.bridge.IJSBridgeMethod;

import com.blankj.utilcode.util.ActivityUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsBridgeMethodHandler implements IJSBridgeMethod {
    public final byte kind;
    public final H5Impl impl;

    public JsBridgeMethodHandler(H5Impl h5Impl, byte type) {
        this.kind = type;
        this.impl = h5Impl;
    }

    @Override
    public final void handle(String str, JSONObject params) {
        byte type = this.kind;
        H5Impl h5Impl = this.impl;
        switch (type) {
            case 0:
                BizH5.H5Listener listener = h5Impl.getListener();
                // With no listener the activity is null and is passed on as null.
                // H5ImplRecordPermissionListener carries the callback name and the H5Impl into the
                // permission result handling.
                BizH5Activity bizH5Activity = listener != null ? listener.getActivity() : null;
                H5ImplRecordPermissionListener permissionCallback = new H5ImplRecordPermissionListener(str, h5Impl);
                PermissionManager.Companion.requestPermissions(bizH5Activity,
                        new String[]{"android.permission.RECORD_AUDIO"},
                        permissionCallback);
                return;
            case 1:
                BizH5.H5Listener closeListener = h5Impl.getListener();
                // Without a listener there is nothing to close, and the call returns with no
                // reply.
                if (closeListener != null) {
                    closeListener.close();
                    return;
                }
                return;
            case 2:
                JSONObject response = new JSONObject();
                try {
                    String token;
                    // The token is cached in BizUtils.coinMerchantToken. A call that finds the
                    // cache empty reads COIN_MERCHANT_TOKEN from preferences and stores it, and
                    // later calls reuse it. An absent preference gives an empty string, which is
                    // sent; the next call reads preferences again because the cache is still
                    // empty.
                    if (TextUtils.isEmpty(BizUtils.coinMerchantToken)) {
                        token = PreferenceHelper.getString("COIN_MERCHANT_TOKEN", "");
                        BizUtils.coinMerchantToken = token;
                    } else {
                        token = BizUtils.coinMerchantToken;
                    }
                    response.put("brokerToken", token);
                    h5Impl.getWebView().callJs(str, JSBridgeUtil.wrapResponse(response));
                    return;
                } catch (JSONException e) {
                    return;
                }
            case 3:
                try {
                    // The permission is checked against the current top activity, not an activity
                    // taken from the H5 listener.
                    boolean perRequestPost = RxPermissions.isGranted(ActivityUtils.getTopActivity(), "android.permission.POST_NOTIFICATIONS");
                    JSONObject statusResponse = new JSONObject();
                    // Example: a granted POST_NOTIFICATIONS yields status "1", and a denied one
                    // yields "2".
                    statusResponse.put("status", perRequestPost ? "1" : "2");
                    h5Impl.getWebView().callJs(str, JSBridgeUtil.wrapResponse(statusResponse));
                    return;
                } catch (JSONException e) {
                    return;
                }
            default:
                // A null params object, or a missing or empty path, returns without any callback.
                if (params == null || TextUtils.isEmpty(params.optString("path"))) {
                    return;
                }
                File file = new File(params.optString("path"));
                OssUploadManager manager = OssUploadManager.Companion.getInstance();
                H5ImplFileUploadListener uploadCallback = new H5ImplFileUploadListener(str, h5Impl);
                try {
                    // The upload goes through the OssUploadManager instance, with
                    // H5ImplFileUploadListener holding the callback name and the H5Impl. An
                    // exception thrown while starting the upload ends the call.
                    manager.upload("file", file, uploadCallback, false);
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}

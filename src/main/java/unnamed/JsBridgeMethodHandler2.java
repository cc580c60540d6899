/*
 * Handles JavaScript bridge calls from an H5 page, with the mode byte selecting one action:
 * reporting a checkout or purchase event, reading order fields, saving a merchant token, opening a
 * URL through the in-app H5 page, or passing it to openBrowser. Every branch catches any exception
 * and returns quietly, so a malformed payload sends no error back.
 */
package unnamed;

import android.text.TextUtils;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.JumpUtils;
import chat.bithouse.kachi.h5.BizH5;
import chat.bithouse.kachi.h5.BizH5Activity;
import chat.bithouse.kachi.h5.H5Impl;
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;
import chat.bithouse.kachi.webview.bridge.IJSBridgeMethod;


import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class JsBridgeMethodHandler2 implements IJSBridgeMethod {
    public final byte mode;

    public JsBridgeMethodHandler2(BizH5 bizH5, byte mode) {
        this.mode = mode;
    }

    public JsBridgeMethodHandler2(BizH5Activity bizH5Activity, H5Impl h5Impl, byte mode) {
        this.mode = mode;
    }

    @Override
    public final void handle(String str, JSONObject jSONObject) {
        switch (this.mode) {
            case 0:
                try {
                    // optInt returns 0 when orderType is absent, so a missing orderType is
                    // reported as a purchase.
                    int iOptInt = jSONObject.optInt("orderType");
                    String strOptString = jSONObject.optString("orderId");
                    // optDouble yields NaN when price is absent, and that NaN is passed on
                    // unchanged.
                    double dOptDouble = jSONObject.optDouble("price");
                    String strOptString2 = jSONObject.optString("currency");
                    String strOptString3 = jSONObject.optString("packId");
                    // Only orderType 1 counts as a checkout. Every other value, including 0 or 2,
                    // is tracked as a purchase.
                    if (iOptInt == 1) {
                        EventAgentWrapper.INSTANCE.trackCheckout(strOptString2, strOptString3, strOptString, dOptDouble);
                        return;
                    } else {
                        EventAgentWrapper.INSTANCE.trackPurchase(strOptString2, strOptString3, strOptString, dOptDouble);
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            case 1:
                try {
                    jSONObject.optString("orderId");
                    jSONObject.optDouble("price");
                    jSONObject.optString("currency");
                    jSONObject.optString("packId");
                    return;
                } catch (Exception e3) {
                    return;
                }
            case 2:
                try {
                    // An absent key yields an empty string, which the check below rejects, so this
                    // call never clears a stored token.
                    String strOptString4 = jSONObject.has("brokerToken") ? jSONObject.optString("brokerToken") : "";
                    MyApplication app = BizUtils.app;
                    if (!TextUtils.isEmpty(strOptString4)) {
                        // The token is kept both in memory and in preferences under
                        // COIN_MERCHANT_TOKEN.
                        BizUtils.coinMerchantToken = strOptString4;
                        PreferenceHelper.putString("COIN_MERCHANT_TOKEN", strOptString4);
                    }
                    return;
                } catch (Exception e4) {
                    return;
                }
            case 3:
                try {
                    String strOptString5 = jSONObject.has("url") ? jSONObject.optString("url") : "";
                    // isBlank also rejects URLs made only of whitespace, so nothing is opened for
                    // them.
                    if (!StringsKt.isBlank(strOptString5)) {
                        JumpUtils.H5Inner.ofUrl(strOptString5).start(null);
                        return;
                    }
                    return;
                } catch (Exception e5) {
                    return;
                }
            // Mode 4 and any other value take this branch.
            default:
                try {
                    String strOptString6 = jSONObject.has("url") ? jSONObject.optString("url") : "";
                    if (StringsKt.isBlank(strOptString6)) {
                        return;
                    }
                    // The application object serves as the context for opening the URL.
                    JumpUtils.H5Inner.openBrowser(BizUtils.app, strOptString6);
                    return;
                } catch (Exception e6) {
                    return;
                }
        }
    }
}

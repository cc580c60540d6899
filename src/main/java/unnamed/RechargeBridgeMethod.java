/*
 * Handles a JavaScript bridge call from the H5 page by opening the recharge dialog over the
 * hosting activity. The method name and params are never read. Each call builds a new ChargeDialog
 * with business type 5 and links it back to the H5Impl through an H5ImplRechargeListener.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import chat.bithouse.kachi.h5.BizH5Activity;
import chat.bithouse.kachi.h5.H5Impl;
import chat.bithouse.kachi.h5.H5ImplRechargeListener;
import chat.bithouse.kachi.payment.ui.ChargeDialog;
import chat.bithouse.kachi.webview.bridge.IJSBridgeMethod;

import org.json.JSONObject;

public final class RechargeBridgeMethod implements IJSBridgeMethod {
    public final BizH5Activity activity;
    public final H5Impl h5Impl;

    public RechargeBridgeMethod(BizH5Activity bizH5Activity, H5Impl h5Impl) {
        this.activity = bizH5Activity;
        this.h5Impl = h5Impl;
    }

    @Override // chat.bithouse.kachi.webview.bridge.IJSBridgeMethod
    public final void handle(String method, JSONObject params) {
        H5Impl h5Impl = this.h5Impl;
        try {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            ChargeDialog chargeDialog = new ChargeDialog();
            chargeDialog.setBusinessType(5);
            // The listener is given the H5Impl captured at construction, which is the only link
            // from the dialog back to this page's bridge.
            chargeDialog.setCallback(new H5ImplRechargeListener(h5Impl));
            chargeDialog.commitFragment(supportFragmentManager, null);
        } catch (Exception unused) {
            // Failures to show the recharge dialog are ignored.
        }
    }
}

/*
 * Calls the page's rechargeSuccess() JavaScript function when a charge ends with result code 0;
 * other codes trigger no call.
 */
package chat.bithouse.kachi.h5

import chat.bithouse.kachi.payment.listener.OnChargeCallback

class H5ImplRechargeListener(val _h5Impl: H5Impl):OnChargeCallback {
    override fun onChargeResult(resultCode: Int) {
        if (resultCode == 0) {
            _h5Impl.webView?.loadUrl("javascript:rechargeSuccess()")
        }
    }
}

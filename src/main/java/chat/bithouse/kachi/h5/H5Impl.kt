/*
 * Holds the JS bridge method objects for a BizH5 page. Each one is created once, when the page is
 * constructed, and receives this H5Impl; several also receive the hosting activity.
 */
package chat.bithouse.kachi.h5

import android.view.ViewGroup
import unnamed.JsBridgeHandler
import unnamed.JsBridgeMethodHandler
import unnamed.JsBridgeMethodHandler2
import unnamed.RechargeBridgeMethod

class H5Impl(
    mActivity: BizH5Activity,
    mainContainer: ViewGroup) : BizH5(mActivity, mainContainer) {


    /**
     * Instances of the same handler class here differ only by the integer passed after this page.
     */
    val checkAudioPermissionMethod = JsBridgeMethodHandler(this, 0)
    val uploadAudioFileMethod = JsBridgeMethodHandler(this, 4)

    val animMp4Method = JsBridgeHandler(mActivity, this, 0)

    val jumpNewH5Method = JsBridgeMethodHandler2(mActivity, this, 3)
    val jumpBrowserMethod = JsBridgeMethodHandler2(mActivity, this, 4)

    val shareMethod = JsBridgeHandler(mActivity, this, 1)
    val reyouGameMethod = JsBridgeHandler(mActivity, this)
    val rechargeMethod = RechargeBridgeMethod(mActivity, this)

    val quitMethod = JsBridgeMethodHandler(this, 1)

    val setCoinMerchantTokenMethod = JsBridgeMethodHandler2(this, 2)

    val getCoinMerchantTokenMethod = JsBridgeMethodHandler(this, 2)

    val getNotificationRequestStatusMethod = JsBridgeMethodHandler(this, 3)
}

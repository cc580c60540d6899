package chat.bithouse.kachi.h5

import android.view.ViewGroup
import unnamed.JsBridgeHandler
import unnamed.JsBridgeMethodHandler
import unnamed.JsBridgeMethodHandler2
import unnamed.RechargeBridgeMethod

/**
 * All bridge handlers are created when H5Impl is constructed, and each one holds this instance.
 * Some also hold the activity. The same class built with different integers gives separate
 * instances.
 */
class H5Impl(
    mActivity: BizH5Activity,
    mainContainer: ViewGroup) : BizH5(mActivity, mainContainer) {


    val bridgeMethodName0 = JsBridgeMethodHandler(this, 0)
    val bridgeMethodName4 = JsBridgeMethodHandler(this, 4)

    val bridgeHandler0 = JsBridgeHandler(mActivity, this, 0)

    val bridgeMode3 = JsBridgeMethodHandler2(mActivity, this, 3)
    val bridgeMode4 = JsBridgeMethodHandler2(mActivity, this, 4)

    val bridgeHandler1 = JsBridgeHandler(mActivity, this, 1)
    val bridgeHandler = JsBridgeHandler(mActivity, this)
    val jsRechargeMethod = RechargeBridgeMethod(mActivity, this)

    val bridgeMethodName1 = JsBridgeMethodHandler(this, 1)

    val bridgeMode2 = JsBridgeMethodHandler2(this, 2)

    val bridgeMethodName2 = JsBridgeMethodHandler(this, 2)

    val bridgeMethodName3 = JsBridgeMethodHandler(this, 3)
}

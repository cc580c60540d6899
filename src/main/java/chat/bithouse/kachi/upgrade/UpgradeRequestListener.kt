/*
 * Handles the upgrade-check response. Both outcomes clear UpgradeManager's in-flight flag, and the
 * current queued dialog is dismissed unless an upgrade dialog is shown. On success the data is
 * stored in UpgradeManager before showUpgradeDialog reads it back.
 */
package chat.bithouse.kachi.upgrade

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.DialogSeqManager
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.main.MainUpgradeListener
import chat.bithouse.kachi.upgrade.bean.UpgradeInfo

class UpgradeRequestListener(private val upgradeListener: MainUpgradeListener) : SimpleModelRequestListener<UpgradeInfo>() {
    override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
        UpgradeManager.upgradeRequesting.set(false)
        DialogSeqManager.instance.dismissCurrent()
    }

    override fun onData(info: BizInfo<*>) {
        UpgradeManager.upgradeRequesting.set(false)
        val upgradeInfo = info.data as UpgradeInfo?
        UpgradeManager.upgradeInfo = upgradeInfo
        // Stays false when the activity is null or finishing, or when the data is null, so the
        // current dialog is dismissed in those cases.
        var hasUpgradeDialog = false
        upgradeListener.activity?.let { activity ->
            if (upgradeInfo != null && !activity.isFinishing) {
                if (upgradeInfo.needUpgrade()) {
                    UpgradeManager.showUpgradeDialog(activity)
                }
                hasUpgradeDialog = upgradeInfo.needUpgrade()
            }
        }

        if (!hasUpgradeDialog) {
            DialogSeqManager.instance.dismissCurrent()
        }
        // Checked after the dialog handling, so this listener fires whatever the upgrade outcome.
        if (info.errno == 1104) {
            BizUser.getInstance().tokenInvalidListener?.onTokenInvalid()
        }
    }

}

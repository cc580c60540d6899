/*
 * Holds the process-wide upgrade state and shows the upgrade page as a queued H5 dialog.
 * UpgradeRequestListener clears the in-flight flag and stores the fetched UpgradeInfo here, then
 * calls showUpgradeDialog. showUpgradeDialog reads that stored info rather than taking it as an
 * argument, so the store must happen first.
 */
package chat.bithouse.kachi.upgrade

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.DialogSeqManager
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.upgrade.bean.UpgradeInfo
import java.util.concurrent.atomic.AtomicBoolean

object UpgradeManager {

    /**
     * UpgradeRequestListener resets this to false on both success and error; no code here sets it
     * to true.
     */
    val upgradeRequesting = AtomicBoolean(false)

    var upgradeInfo: UpgradeInfo? = null

    fun showUpgradeDialog(activity: Activity) {
        val info = upgradeInfo
        if (info != null && !activity.isFinishing) {
            val url = info.upgrade_url
            // A null or empty upgrade_url shows nothing, even when an upgrade is required.
            if (!TextUtils.isEmpty(url)) {
                // appendQueryParameter adds channel=google after any query parameters the URL
                // already has instead of replacing them.
                val tempUrl = Uri.parse(url).buildUpon()
                val destinationUrl = tempUrl.appendQueryParameter("channel", "google").build().toString()

                DialogSeqManager.instance
                    .enqueue("app_upgrade", 9, object : DialogSeqManager.OnHandleListener {
                        override fun onHandle() {
                            // Full-height, transparent, non-dismissable H5 dialog for the upgrade page
                            val subscript = JumpUtils.SubscriptH5Inner.createSubscript(destinationUrl)
                            subscript.setDialogRatio(1.0f)
                            subscript.setBgColorRes(R.color.color_transparent_FFFFFF)
                            subscript.setCancelable(false)
                            subscript.setCanceledOnTouchOutside(false)
                            subscript.start(null)
                        }
                    })
            }
        }
    }

}

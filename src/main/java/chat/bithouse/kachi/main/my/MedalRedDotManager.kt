/*
 * Decides whether the medal red dot shows. It shows only when userId is the logged-in uid, the app
 * version is 4.8 or 4.8.x, and that user's stored flag is not yet true.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper

object MedalRedDotManager {

    @JvmStatic
    fun shouldShowMedalDot(userId: String): Boolean {
        val nowVersionName: String = BizUtils.getVersionName()
        // Strips ".0000", so a version name of "4.8.0000" becomes "4.8" and matches.
        val appVersionFormat = nowVersionName.replace(".0000", "")
        val has48Version = appVersionFormat == "4.8" || appVersionFormat.startsWith("4.8.")
        val userFlag = "key_medal_label_dot_48_" + BizUtils.getUid()
        val hasShowed48LocalStorage = PreferenceHelper.getBoolean(userFlag, false)
        return BizUtils.getUid() == userId && has48Version && !hasShowed48LocalStorage
    }
}

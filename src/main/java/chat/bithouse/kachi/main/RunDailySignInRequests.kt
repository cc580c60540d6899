/*
 * The time is stored before the load, so it is recorded even when mainVM is null and nothing
 * loads.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper

//需要签到时记录签到时间并请求签到信息
internal suspend fun MainActivity.runDailySignInRequests() {
    if (MainActivity.needsDailySignIn()) {
        PreferenceHelper.putLong(System.currentTimeMillis(), "today_sign_in_time")
        mainVM?.loadDailySignInfo()
    }
}

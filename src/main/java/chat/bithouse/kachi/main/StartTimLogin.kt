/*
 * Starts TIM login on the current BizUser, doing nothing when none exists.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.biz.user.BizUser

internal suspend fun startTimLogin() {
    BizUser.getInstance()?.startTimLogin()
}

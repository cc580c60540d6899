/*
 * Starts collectMyPageRedDot through the project's launch helper on the given activity.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.biz.base.request.retrofit.launch

internal suspend fun launchMyPageRedDotListener(mainActivity: MainActivity) {
    mainActivity.launch({ collectMyPageRedDot(mainActivity) }, null)

}

/*
 * Function object that, when invoked, starts MainActivity if isBackgroundServiceRunning() returns
 * true, then has MainModule hang up and finish the given call on the main thread.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.isBackgroundServiceRunning
import chat.bithouse.kachi.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class BackgroundVideoHangUpAction(
    private val mainModule: MainModule,
    private val videoData: VideoMessageData,
    hangUpType: Int,
) : () -> Unit {

    /**
     * Narrowed to Byte for hangUpVideoAndFinish, so Int values outside -128..127 wrap; for
     * example, 300 becomes 44.
     */
    private val hangUpType = hangUpType.toByte()

    override fun invoke() {
        if (isBackgroundServiceRunning()) {
            IntentUtils.startActivityClass(BizUtils.app, MainActivity::class.java)
        }
        // A new scope is built on each call, so the hang-up coroutine is not tied to any caller
        // lifecycle.
        val mainScope = CoroutineScope(Dispatchers.Main + Job())
        mainScope.launch {
            mainModule.hangUpVideoAndFinish(videoData, hangUpType)
        }
    }
}

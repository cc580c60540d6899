/*
 * Function object run when a minimized call is hung up: it uploads a hang-up tracking log and
 * sends a socket message picked by hang-up type. The upload is launched on an IO coroutine and not
 * awaited. The socket send and the Zlog line run synchronously on the calling thread, so the
 * message can go out before the upload finishes. Each invocation builds its own JSON payload and
 * scope.
 */
package chat.bithouse.kachi.manager

import android.icu.text.SimpleDateFormat
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.lib.log.Zlog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Date
import java.util.Locale

/**
 * 最小化之后挂断需要的操作：记录log，发送socket
 */
internal class BackgroundVideoLogAction(
    hangUpType: Int,
    private val videoData: VideoMessageData,
) : () -> Unit {

    /**
     * Stored as a Byte and widened again with toInt() in the when, so 258 wraps to 2 and is sent
     * as the 2120 message.
     */
    private val hangUpType = hangUpType.toByte()

    override fun invoke() {

        val simple: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // Formatted when invoke runs, not when the upload happens, using the default time zone.
        val sendTime = simple.format(Date(System.currentTimeMillis()))

        val jsonObject = JSONObject()
        jsonObject.put("call_id", videoData?.callId.toString())
        jsonObject.put("time", sendTime)
        jsonObject.put("target_id", videoData?.inviteUid.toString())

        val mainScope = CoroutineScope(Dispatchers.IO + Job())
        mainScope.launch {
            val logUploadVM = LogUploadVM()
            val trackParams = TrackParams()
            trackParams.biz = "video_call"
            trackParams.bizType = "BIZ_LOG_TYPE_HANG_UP"
            // The type key is added only inside the coroutine; the other three keys are set before
            // launch.
            jsonObject.put("type", "悬浮挂断")
            trackParams.data = jsonObject.toString()
            logUploadVM.upLoadLog(trackParams)
        }

        // 按挂断类型发送对应的socket消息
        when (hangUpType.toInt()) {
            // Only 2 and 5 have their own message; every other value, including zero or negatives,
            // takes the else branch. Each bean carries a fresh VideoMessageData holding just the
            // callId.
            2 -> {
                SocketManager.sendBean(BaseSocketBean<VideoMessageData>().apply {
                    type = "2120"
                    extends = VideoMessageData().apply {
                        callId = videoData.callId
                    }
                })
            }

            5 -> {
                SocketManager.sendBean(BaseSocketBean<VideoMessageData>().apply {
                    type = "2320"
                    extends = VideoMessageData().apply {
                        callId = videoData.callId
                    }
                })
            }

            else -> {
                SocketManager.sendBean(BaseSocketBean<VideoMessageData>().apply {
                    type = "2020"
                    extends = VideoMessageData().apply {
                        callId = videoData.callId
                    }
                })
            }
        }

        Zlog.write("VideoCallActivity", "hangUpVideo ----->finish")
    }
}

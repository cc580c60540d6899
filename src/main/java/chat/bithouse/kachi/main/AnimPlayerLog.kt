/*
 * Reports animation-player failures by sending MediaCodec codec exceptions to the activity's log
 * upload view model as tracking records.
 */
package chat.bithouse.kachi.main

import android.media.MediaCodec
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import com.tencent.qgame.animplayer.util.IALog

internal class AnimPlayerLog(
    private val activity: MainActivity,
) : IALog {
    override fun onException(tag: String, msg: String, e: Throwable) {
        // Other throwables are dropped; msg becomes the record data, and nothing is sent while
        // logUploadVM is null.
        if (e is MediaCodec.CodecException) {
            TrackParams().apply {
                biz = "anim_play"
                bizType = "anim_play_fail"
                data = msg
            }.let { activity.logUploadVM?.upLoadLog(it) }
        }
    }
}

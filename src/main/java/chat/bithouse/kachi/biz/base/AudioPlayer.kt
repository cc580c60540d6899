/*
 * Wraps one lazily created MediaPlayer to play audio from a URL. playUrl resets the player, sets
 * the source and prepares it asynchronously; the player's callbacks then update `isPrepared` and
 * forward to pendingTask, completionListener and errorListener. A coroutine on the IO dispatcher
 * polls once a second, reads position and duration on the main thread only while the player is
 * prepared, and passes them to progressListener. stopPlayback stops and resets the player and
 * cancels the poller, so the next playUrl launches a new one.
 */
package chat.bithouse.kachi.biz.base

import android.media.MediaPlayer
import android.text.TextUtils
import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 音频播放器
 */
class AudioPlayer() {

    companion object {
        /**
         * The player is stopped and reset only when `currentUrl` is non-empty, and errors from
         * that are swallowed. The poller is cancelled and its reference cleared in every case.
         */
        fun stopPlayback(helper: AudioPlayer) {
            val url = helper?.currentUrl
            if(url == helper.currentUrl && !TextUtils.isEmpty(url)) {
                try {
                    helper.mediaPlayer.stop()
                    helper.mediaPlayer.reset()
                    helper.isPrepared = false
                } catch (e: Exception) {
                    e.message
                }
            }
            helper?.countDownJob?.cancel()
            helper.countDownJob = null
        }
    }
    @set:JvmName("assign_progressListener") var progressListener: AudioPlayerListener? = null
    fun setProgressListener(listener: AudioPlayerListener?) {
        this.progressListener = listener
    }
    val mediaPlayer: MediaPlayer by lazy {
        MediaPlayer().apply {
            setOnCompletionListener { mp -> completionListener?.onCompletion(mp) }
            // Clearing `isPrepared` stops progress reports. Returning false when no error listener
            // is set makes MediaPlayer call the completion listener next.
            setOnErrorListener { mp, what, extra -> isPrepared = false; errorListener?.onError(mp, what, extra) ?: false }
            // playUrl never calls start(), so playback begins only if pendingTask starts the
            // player on each prepare.
            setOnPreparedListener { isPrepared = true; pendingTask?.onPrepared(this) }
        }
    }

    private val scope = CoroutineScope(Dispatchers.IO + Job())
    var countDownJob: Job? = null
    private var isPrepared = false
    var pendingTask: MediaPlayer.OnPreparedListener? = null

    var currentUrl: String = ""

    @set:JvmName("assign_completionListener") var completionListener: MediaPlayer.OnCompletionListener? = null
    @set:JvmName("assign_errorListener") var errorListener: MediaPlayer.OnErrorListener? = null
    fun setCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        this.completionListener = listener
    }
    fun setErrorListener(listener: MediaPlayer.OnErrorListener?) {
        this.errorListener = listener
    }

    fun playUrl(url: String?) {
        val app: MyApplication? = BizUtils.getApp()
        if (url?.isNotEmpty() == true) {
            currentUrl = url
            try { // 重置 MediaPlayer 为初始状态
                isPrepared = false
                mediaPlayer.reset()
                // 设置音频源
                mediaPlayer.setDataSource(url)
                // 异步准备 MediaPlayer
                mediaPlayer.prepareAsync()
                // At most one poller runs; later playUrl calls reuse it. Example: 3 s into a 10 s
                // clip it reports (3000, 10000).
                if (countDownJob == null) {
                    countDownJob = scope.launch {
                        while (isActive) {
                            delay(1000)
                            // The MediaPlayer is read on the main thread. A null result skips the
                            // tick, and the listener itself is called from the IO thread.
                            val progress = withContext(Dispatchers.Main) {
                                if (isPrepared) mediaPlayer.currentPosition to mediaPlayer.duration else null
                            }
                            if (progress != null) progressListener?.onProgress(progress.first, progress.second)
                        }
                    }
                }
            } catch (e: Exception) {
                // If reset, setDataSource or prepareAsync throws, a toast is shown and the poller
                // is not launched on that call.
                ToastUtils.show(StringUtils.getString(R.string.biz_audio_play_failed))
                e.message
            }
        } else {
            // url 为空时重置 MediaPlayer
            isPrepared = false
            mediaPlayer.reset()
            completionListener?.onCompletion(mediaPlayer)
        }
    }
}

/*
 * Tracks one voice recording for the voice input dialog by creating a timestamped output file,
 * timing the recording and pushing results to the dialog through a weak handler. A Timer runs
 * StartTimeTask, which posts message 100 on each tick. That message updates the shown time and
 * enforces a 60-second cap. Messages 101, 102 and 103 either hand the finished file and duration
 * to the dialog or reset it, and 102 also shows a too-short toast. recorder, startUptime, timer
 * and voiceDialog are public and are never assigned here except when cleared, so callers must set
 * startUptime before starting the timer. Release of the recorder and audio focus runs off the main
 * thread, through StopRecordTask or the cap path.
 */
package chat.bithouse.kachi.biz.base

import android.content.Context
import android.media.AudioManager
import android.media.MediaRecorder
import android.os.Message
import android.os.SystemClock
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizFileUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.lib.utils.WeakHandler
import chat.bithouse.kachi.phrases.dialog.InputVoiceDialog
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

class AudioRecorder : WeakHandler.IHandler {
    var recorder: MediaRecorder? = null
    var filePath: String? = null
    /**
     * Baseline in SystemClock.uptimeMillis terms; message 100 subtracts it from the same clock, so
     * a wall-clock value here would give wrong times.
     */
    var startUptime: Long = 0
    /**
     * Last elapsed time seen by message 100, clamped to 60000 at the cap; message 101 turns it
     * into whole seconds, e.g. 59999 ms becomes 59.
     */
    var elapsedMillis: Long = 0
    var startTimeTask: StartTimeTask? = null
    val handler = WeakHandler(this)
    var timer: Timer? = null
    /**
     * releaseRecorder abandons focus only while this is true and then resets it, so focus is given
     * up at most once per request.
     */
    var audioFocusRequested: Boolean = false
    var voiceDialog: InputVoiceDialog? = null
    /**
     * The max-time path resets this to false when it stops the timer itself.
     */
    val stopPending = AtomicBoolean(false)

    @Throws(IOException::class)
    fun prepareOutputFile() {
        val dir = BizFileUtils.getRootDir() + "tmpaudio/"
        BizFileUtils.ensureDir(dir)

        val fileName = "tempim_" + System.currentTimeMillis() + ".mp3"
        filePath = dir + fileName

        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
    }

    /**
     * Nulling the recorder after release makes a repeated call skip the recorder part.
     */
    fun releaseRecorder() {
        recorder?.release()
        recorder = null

        val audioManager = BizUtils.app
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioFocusRequested) {
            audioManager.abandonAudioFocus(null)
            audioFocusRequested = false
        }
    }

    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            100 -> {
                val uptime = SystemClock.uptimeMillis() - startUptime
                // The 500 ms slack past 60000 lets a tick near the minute still show 60; past it,
                // e.g. at 60700 ms, elapsedMillis is clamped to 60000 and the dialog shows 60.
                if (uptime > 60500L) {
                    elapsedMillis = 60000L
                    val app = BizUtils.app
                    voiceDialog?.setRecordTime(60L)
                    ToastUtils.showText(StringUtils.getString(R.string.biz_audio_record_max_time_toast))
                    // Cancelling and nulling the timer here means the stop work below runs at most
                    // once for that timer, even if a tick is already queued.
                    if (timer != null) {
                        timer?.cancel()
                        timer = null
                        startTimeTask = null
                        stopPending.set(false)
                        // Release runs as a background task so it stays off the handler's thread;
                        // any exception is printed and swallowed.
                        ThreadUtils.execute(object : ThreadUtils.Task<Any>() {
                            init {
                                isBackgroundTask = true
                            }

                            override fun doInBackground(): Any? {
                                try {
                                    releaseRecorder()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                return null
                            }

                            override fun onResult(result: Any?) {}
                        })
                    }
                } else {
                    // Below the cap the dialog shows whole seconds, e.g. 12345 ms shows 12.
                    elapsedMillis = uptime
                    val app = BizUtils.app
                    voiceDialog?.setRecordTime(uptime / 1000L)
                }
            }

            101 -> {
                val app = BizUtils.app
                val path = filePath
                // Needs both a file path and a dialog; with either missing the message does
                // nothing.
                if (path != null) {
                    val vd = voiceDialog
                    if (vd != null) {
                        val seconds = elapsedMillis / 1000L
                        vd.setRecordTime(seconds)
                        vd.showRecordedState(true)
                        vd.filePath = path
                        // Because of the clamp, this value is at most 60.
                        vd.recordSeconds = seconds.toInt()
                        vd.updatePlayButton(false)
                        vd.setSaveEnabled(true)
                    }
                }
            }

            // Resets the dialog to its unrecorded state and clears its file path; 103 does the
            // same without the toast.
            102 -> {
                val app = BizUtils.app
                val vd = voiceDialog
                if (vd != null) {
                    vd.setRecordTime(0L)
                    vd.showRecordedState(false)
                    vd.filePath = ""
                    vd.recordSeconds = 0
                    vd.updatePlayButton(false)
                    ToastUtils.showById(R.string.biz_audio_record_too_short)
                }
            }

            103 -> {
                val app = BizUtils.app
                val vd = voiceDialog
                if (vd != null) {
                    vd.setRecordTime(0L)
                    vd.showRecordedState(false)
                    vd.filePath = ""
                    vd.recordSeconds = 0
                    vd.updatePlayButton(false)
                }
            }

            104 -> {
                val app = BizUtils.app
            }
        }
    }

    /**
     * Does no UI work on the Timer thread and only hands each tick to the handler as message 100.
     */
    class StartTimeTask(private val recorder: AudioRecorder) : TimerTask() {
        override fun run() {
            recorder.handler.sendEmptyMessage(100)
        }
    }
}

/**
 * Releases the recorder off the main thread once recording is stopped.
 */
class StopRecordTask(private val recorder: AudioRecorder) : Runnable {
    /**
     * Exceptions from release are printed and swallowed so they don't escape the runnable.
     */
    override fun run() {
        try {
            recorder.releaseRecorder()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

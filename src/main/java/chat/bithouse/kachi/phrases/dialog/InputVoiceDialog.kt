/*
 * A bottom-sheet dialog for recording a voice phrase, playing it back, and handing its file path
 * and length to a save callback. initViews creates an AudioRecorder, which holds a reference back
 * to the dialog, and an AudioPlayer, which reports progress, completion and errors through the
 * listener interfaces this class implements. Button clicks drive the recorder and player, while
 * helper methods switch icons, labels, visibility groups and the time text between the start,
 * recording, recorded and playing states. filePath and recordSeconds are read when the view is
 * built, on playback and on save. onDestroyView stops the timers and releases the recorder and
 * player.
 */
package chat.bithouse.kachi.phrases.dialog

import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AudioPlayer
import chat.bithouse.kachi.biz.base.AudioPlayerListener
import chat.bithouse.kachi.biz.base.AudioRecorder
import chat.bithouse.kachi.biz.base.StopRecordTask
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogCommentPhrasesInputVoiceBinding
import chat.bithouse.kachi.lib.utils.ThreadUtils
import com.gyf.immersionbar.ImmersionBar
import unnamed.SwitchRunnable
import java.io.File
import java.util.Locale

/**
我的常用语：输入语音
 */
class InputVoiceDialog : BottomShowVBDialogFragment<DialogCommentPhrasesInputVoiceBinding>(),
    AudioPlayerListener, OnCompletionListener, OnErrorListener {

    /**
     * Created in initViews and set to null in onDestroyView, so click handlers and teardown
     * null-check it.
     */
    var recorder: AudioRecorder? = null
    var player: AudioPlayer? = null
    /**
     * Length of the recording in seconds; the idle time display passes recordSeconds * 1000 to
     * updateTimeText as milliseconds.
     */
    var recordSeconds = 0
    /**
     * Main-looper handler that moves player progress updates onto the main thread; onDestroyView
     * clears it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * When this holds a non-empty path to an existing file before the view is built, initViews
     * opens in the recorded state instead of the start state.
     */
    var filePath: String? = ""

    /**
     * Called on save with the current path (an empty string when null) and recordSeconds, after
     * which the dialog dismisses; the default does nothing.
     */
    var onSaveListener: (path: String, seconds: Int) -> Unit = {
        path: String, seconds: Int ->

    }


    // 背景的透明度
    override fun getDimAmount(): Float {
        return 0.75f
    }

    override fun getHeight(): Int {
        return -1
    }


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        return DialogCommentPhrasesInputVoiceBinding.inflate(
            inflater,
            parent,
            false
        )
    }


    override fun initViews() {
        // Every later step needs the binding, so nothing is set up if it is missing.
        val vb = binding ?: return

        // 底部导航栏适配
        dialog?.window?.decorView?.setWindowInsetsListener { insets ->
            vb.clContent.setPadding(
                0,
                0,
                0,
                insets.bottom
            )
        }

        // The recorder keeps a reference to this dialog, which is set here.
        recorder = AudioRecorder().also {
            it.voiceDialog = this
        }

        player = AudioPlayer().also {
            it.progressListener = this
            it.completionListener = this
            it.errorListener = this
        }

        // Sets the initial start state. Both buttons start selected, which in this file means
        // idle: updateRecordButton and updatePlayButton store the inverse of their argument in
        // isSelected.
        setSaveEnabled(false)
        showRecordedState(false)
        updatePlayButton(false)
        vb.ivRecord.isSelected = true
        vb.ivRecordPlay.isSelected = true

        // 恢复之前录制的语音
        val recordedFilePath = filePath
        if (!TextUtils.isEmpty(recordedFilePath) && File(recordedFilePath).exists()) {
            updatePlayButton(false)
            showRecordedState(true)
            // Shows the full length: with recordSeconds 12, updateTimeText(0, 12000) gives
            // "00:12".
            updateTimeText(0, recordSeconds * 1000)
        }

        vb.ivRecord.setSingleClickListener {
            // Selected means the record button is idle. The recorder is released and handed to a
            // background task only when stopPending is false, and the button switches to its
            // recording look in either case.
            if (vb.ivRecord.isSelected) {
                val recorder = this@InputVoiceDialog.recorder
                if (recorder != null && !recorder.stopPending.get()) {
                    recorder.releaseRecorder()
                    ThreadUtils.execute(SwitchRunnable(recorder, 7.toByte()))
                }

                updateRecordButton(true)
                return@setSingleClickListener
            }

            // Otherwise the button is in its recording look. When stopPending is set, it is
            // cleared before a StopRecordTask is submitted, and the button returns to idle.
            val recorder2 = this@InputVoiceDialog.recorder
            if (recorder2 != null) {
                val recording = recorder2.stopPending
                if (recording.get()) {
                    recording.set(false)
                    ThreadUtils.submit(StopRecordTask(recorder2))
                }
            }
            updateRecordButton(false)
        }

        // Reset returns to the start layout, disables save, zeroes the time text and progress bar,
        // and stops any playback.
        vb.ivRecordReset.setSingleClickListener {
            showRecordedState(false)
            updateRecordButton(false)
            setSaveEnabled(false)
            setRecordTime(0L)
            player?.let { AudioPlayer.stopPlayback(it) }
        }

        vb.ivRecordPlay.setSingleClickListener {
            // Selected means idle, so this plays the file at filePath and shows the stop look.
            // Otherwise it stops playback and restores the full-length time.
            if (vb.ivRecordPlay.isSelected) {
                player?.playUrl(filePath)
                updatePlayButton(true)
                return@setSingleClickListener
            }
            player?.let { AudioPlayer.stopPlayback(it) }
            updatePlayButton(false)
            updateTimeText(0, recordSeconds * 1000)
        }

        vb.vBlank.setSingleClickListener {
            dismissAllowingStateLoss()
        }

        vb.tvSave.setSingleClickListener {
            onSaveListener(filePath ?: "", recordSeconds)
            dismissAllowingStateLoss()
        }
    }

    override fun onProgress(
        progress: Int,
        totalDuration: Int
    ) {
        // Posted to the main-looper handler so the text update runs on the main thread.
        handler.post({ updateTimeText(progress, totalDuration) })
    }

    /**
     * Playback finished, so the button returns to the play look and the time returns to the full
     * length.
     */
    override fun onCompletion(player: MediaPlayer?) {
        updatePlayButton(false)
        updateTimeText(0, recordSeconds * 1000)
    }

    fun setSaveEnabled(enabled: Boolean) {
        binding?.apply {
            // Colors need a context; if the fragment has none, nothing changes, including
            // isEnabled.
            val ctx = context ?: return
            tvSave.isEnabled = enabled
            if (enabled) {
                tvSave.setTextColor(ctx.getColor(R.color.color_black_151d15))
                tvSave.setBackgroundResource(R.drawable.round30_fcf54c_98e744)
            } else {
                tvSave.setTextColor(
                    ctx.getColor(
                        R.color.color_gray_33505f70_alpha20
                    )
                )
                tvSave.setBackgroundResource(R.drawable.round30_aab7c4_alpha20)
            }
        }

    }

    fun updatePlayButton(selected: Boolean) {
        binding?.apply {
            ivRecordPlay.setImageResource(
                if (selected) {
                    R.drawable.icon_comment_phrases_record_stop
                } else {
                    R.drawable.icon_comment_phrases_record_play
                }
            )
            // Inverted so that isSelected true marks the idle play state the click listener checks
            // for.
            ivRecordPlay.isSelected = !selected
            tvRecordPlayText.text = if (selected) {
                StringUtils.getString(R.string.zhaohu_yuyin_jiehsu)
            } else {
                StringUtils.getString(R.string.zhaohu_yuyin_bofang)
            }
        }

    }

    fun updateRecordButton(selected: Boolean) {
        binding?.apply {
            ivRecord.setImageResource(
                if (selected) {
                    R.drawable.icon_comment_phrases_record_ing
                } else {
                    R.drawable.icon_comment_phrases_start_record
                }
            )
            // Uses the same inversion as the play button, which the record click listener relies
            // on.
            ivRecord.isSelected = !selected
            tvStartRecordText.text = if (selected) {
                StringUtils.getString(R.string.zhaohu_yuyin_jiehsu)
            } else {
                StringUtils.getString(R.string.changyong_yuyin_shijian)
            }
        }

    }

    fun updateTimeText(
        progress: Int,
        totalMs: Int
    ) {
        binding?.apply {
            // Shows remaining time: totalMs 65000 with progress 5000 leaves 60 s, shown as
            // "01:00". Integer division drops partial seconds.
            val durationSec = ((totalMs - progress) / 1000)
            val minutes = (durationSec / 60)
            val seconds = (durationSec % 60)
            tvVoiceTime.text = buildString {
                append(String.format("%02d", minutes))
                append(':')
                append(String.format("%02d", seconds))
            }
        }

    }

    /**
     * timestamp is taken as seconds: 75 shows "01:15" and sets the progress bar to 75.
     */
    fun setRecordTime(timestamp: Long) {
        binding?.apply {
            val minutes = (timestamp / 60)
            val seconds = (timestamp % 60)
            tvVoiceTime.text = buildString {
                append(String.format(Locale.US, "%02d", minutes))
                append(":")
                append(String.format(Locale.US, "%02d", seconds))
            }
            pbRecord.progress = timestamp.toInt()
        }

    }

    /**
     * true shows the recorded group and the save button. false shows the start group and hides
     * save as INVISIBLE, so it keeps its layout space, unlike the spacers, which become GONE.
     */
    fun showRecordedState(showSaveRow: Boolean) {
        binding?.apply {
            groupStartRecord.isVisible = !showSaveRow
            groupHasRecord.isVisible = showSaveRow
            if (showSaveRow) {
                spaceTop24.isVisible = false
                spaceBottom26.isVisible = true
                tvSave.isVisible = true
            } else {
                spaceTop24.isVisible = true
                spaceBottom26.isVisible = false
                tvSave.isInvisible = true
            }
        }

    }

    /**
     * Tears down in order: ImmersionBar for this dialog, then the recorder's timers and handler
     * messages before it is stopped and released, then the player's countdown job and MediaPlayer,
     * and finally any progress posts still queued on this handler.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let {
            activity?.let { activity ->
                ImmersionBar.destroy(
                    activity,
                    it
                )
            }
        }
        recorder?.let {
            it.handler.removeMessages(100)
            it.startTimeTask?.cancel()
            it.startTimeTask = null
            it.timer?.cancel()
            it.timer = null
            try {
                it.recorder?.stop()
            } catch (e: Exception) {
                // stopping a recorder that never started may throw; release anyway
            }
            it.releaseRecorder()
        }

        recorder = null
        player?.let { player ->
            player.countDownJob?.cancel()
            player.countDownJob = null
            player.mediaPlayer.reset()
        }

        player = null
        handler.removeCallbacksAndMessages(null)
    }

    override fun onError(
        mp: MediaPlayer?,
        what: Int,
        extra: Int
    ): Boolean {
        // Resets the play button and time the same way onCompletion does; returning false lets
        // MediaPlayer also call the completion listener.
        updatePlayButton(false)
        updateTimeText(0, recordSeconds * 1000)
        return false
    }

    override fun onResume() {
        // Sets up ImmersionBar with a transparent bar and light status-bar text before
        // super.onResume runs.
        ImmersionBar.with(
            this,
            false
        ).apply {
            transparentBar()
            statusBarDarkFont(false)
        }.init()
        super.onResume()
    }
}

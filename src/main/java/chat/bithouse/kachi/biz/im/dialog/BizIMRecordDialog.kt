/*
 * Records a voice message while this bottom dialog is shown, then sends it or drops it when
 * recording stops. initViews registers the dialog as a socket observer, vibrates once, creates a
 * new .m4a file under the cache "Audio" folder, starts a MediaRecorder stored on the shared
 * AudioManager singleton, and schedules that manager's tasks on its handler. When AudioManager
 * reports the stop through the listener, the dialog either closes (cancelled, zero length,
 * failure) or builds a SoundMessage, sends it through BizIM and plays a cached sound. Socket event
 * "2002" marks the recording cancelled; onDismiss and onDestroyView detach the listener and call
 * stopRecording(false).
 */
package chat.bithouse.kachi.biz.im.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.app.BaseApplication
import chat.bithouse.kachi.biz.base.manager.SoundPoolManager
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.VibratorM
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.data.SoundMessage
import chat.bithouse.kachi.biz.im.databinding.BizImRecordSoundBinding
import chat.bithouse.kachi.biz.im.utils.AudioManager
import chat.bithouse.kachi.biz.im.view.TouchForwardingTextView
import com.gyf.immersionbar.ImmersionBar
import unnamed.MediaErrorHandler
import unnamed.MiscUtils
import unnamed.MultiTouchListener
import unnamed.RecorderErrorListener
import java.io.File

class BizIMRecordDialog : BaseVBFDialogFragment<BizImRecordSoundBinding>(),
    SocketObserveManager.SocketMessageObserve {
    /**
     * While set, its targetView points at the record container so touches it receives reach the
     * recorder; onDismiss clears it.
     */
    var touchForwardView: TouchForwardingTextView? = null
    /**
     * Recipient id; when not empty it becomes message.userId and read receipts are requested.
     */
    var targetId: String? = ""
    /**
     * Set by socket event "2002"; a later successful stop then closes the dialog without sending
     * anything.
     */
    var cancelled = false

    var touchStartX = 0f
    var touchStartY = 0f
    /**
     * Order matters here: the listener must be installed on AudioManager before the recorder
     * starts, so the stop callback can reach this dialog.
     */
    override fun initViews() {
        val binding = binding ?: return
        SocketObserveManager.addObserver(this)
        binding.apply {
            durationTV.text = "0\""
            val params =
                recordContainer.layoutParams as ViewGroup.MarginLayoutParams
            // Lifts the record panel above the navigation bar, for example 65dp at density 3 gives
            // 195px, plus a 126px bar gives a 321px bottom margin.
            if (ImmersionBar.hasNavigationBar(this@BizIMRecordDialog)) {
                val navigationBarHeight = ImmersionBar.getNavigationBarHeight(this@BizIMRecordDialog)
                params.bottomMargin = SizeUtils.dp2px(65f) + navigationBarHeight
            }

            // Without a host activity, recording is never started, although the socket observer is
            // already registered.
            activity ?: return
            activity ?: return

            touchForwardView?.targetView = recordContainer
            val recordTV = recordContainer

            val listener = object : AudioManager.Callback {
                // Shows whole elapsed seconds since recordStartMs, for example 12,500 ms gives
                // "12s\""; 0 is shown while no start time is recorded, and any error is swallowed.
                override fun onPlaybackFinished() {
                    try {
                        val audioManager = AudioManager.instance
                        this@BizIMRecordDialog.binding?.durationTV?.text =
                            "${if (audioManager.recordStartMs == 0L) 0 else ((System.currentTimeMillis() - audioManager.recordStartMs) / 1000L).toInt()}s\""
                    } catch (e: Exception) {
                        // Errors while updating the elapsed time are ignored
                    }
                }

                // Ignores the stop unless the binding exists, the fragment is added and its view
                // lifecycle is at least STARTED; in those early returns the dialog is not
                // dismissed here.
                override fun onPlaybackStopped(success: Boolean) {
                    val binding = this@BizIMRecordDialog.binding ?: return
                    if (!isAdded) return
                    if (viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(
                            Lifecycle.State.STARTED
                        ) != true
                    ) return

                    binding.durationTV.text = "${AudioManager.instance.durationSeconds}\""
                    if (success) {
                        if (cancelled) {
                            this@BizIMRecordDialog.dismissSafely()
                            return
                        }
                        // A recording that rounds to zero seconds is reported as too short and not
                        // sent.
                        if (AudioManager.instance.durationSeconds == 0) {
                            MiscUtils.showFormattedToast(R.string.yuyying_shijian_duan)
                            this@BizIMRecordDialog.dismissSafely()
                            return
                        }


                        val userId = targetId
                        val soundPath = AudioManager.instance.audioPath
                        val duration = AudioManager.instance.durationSeconds
                        val message = SoundMessage()

                        val userName = BizUtils.getNickname()
                        val userAvatar = BizUtils.getAvatar()
                        val userGender = BizUtils.getUserGender()
                        val userUId = BizUtils.getUid()

                        if (!TextUtils.isEmpty(userId)) {
                            message.userId = userId
                            message.isNeedReadReceipt = true
                        }


                        if (!TextUtils.isEmpty(null)) {
                            message.groupId = null
                            message.isNeedReadReceipt = false
                        }

                        message.selfSend = true
                        message.messageTime = System.currentTimeMillis()
                        message.localPath = soundPath
                        message.duration = duration
                        message.type = 4
                        message.readStatus = 1
                        message.sendStatus = 1

                        // The server clock replaces the local time set above, so message ordering
                        // follows the server.
                        message.messageTime = BizUtils.getServerTime()

                        message.source = "normal"

                        BizIM.getInstance().sendSoundMessage(message)
                        val soundPoolManager = SoundPoolManager.instance
                        val context: Context =
                            this@BizIMRecordDialog.context?.applicationContext ?: return
                        // Uses the sound resource cached under key 1; if there is none, the
                        // message is still sent but no sound plays.
                        val soundResId = soundPoolManager.cache[1]

                        if (soundResId != null) {
                            // Locking the manager keeps the player swap and start from
                            // interleaving with other code that locks the same manager.
                            synchronized(soundPoolManager) {
                                try {
                                    val mediaPlayer = soundPoolManager.mediaPlayer
                                    // Reuse the player when it already holds this sound
                                    if (mediaPlayer != null && soundPoolManager.playingId == soundResId) {
                                        if (mediaPlayer.isPlaying) {
                                            mediaPlayer.pause()
                                        }
                                        mediaPlayer.seekTo(0)
                                    } else {
                                        // Otherwise, release any old player and create a new one.
                                        soundPoolManager.release()
                                        soundPoolManager.mediaPlayer =
                                            MediaPlayer.create(context, soundResId)
                                        soundPoolManager.playingId = soundResId
                                    }

                                    // Now, configure and play the player.
                                    soundPoolManager.mediaPlayer?.apply {
                                        isLooping = false

                                        setOnErrorListener(MediaErrorHandler(soundPoolManager, 3.toByte()))

                                        start()
                                    }
                                } catch (e: Exception) {
                                    // Any failure while creating or starting the player releases
                                    // it, so a broken player is not kept for reuse.
                                    soundPoolManager.release()
                                }
                            }
                        }
                    } else {
                        showToastMessage("Record Failed！")
                    }
                    // Reached after sending or after a failed recording; both paths close the
                    // dialog.
                    this@BizIMRecordDialog.dismissSafely()
                }
            }

            this@BizIMRecordDialog.binding?.let { binding ->

                val context = context

                if (context != null) {
                    val vibrator = VibratorM(context)

                    (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.let { vibratorService ->
                        if (vibratorService.hasVibrator()) {
                            val timings = vibrator.durations
                            val amplitudes = vibrator.amplitudes
                            VibrationEffect.createWaveform(timings, amplitudes, 0)
                            // A single 150 ms vibration at the default amplitude marks the start
                            // of recording.
                            vibratorService.vibrate(
                                VibrationEffect.createOneShot(
                                    150,
                                    VibrationEffect.DEFAULT_AMPLITUDE
                                )
                            )
                        }
                    }
                }

                // Stops any playback and clears its callback before the microphone is taken, so
                // recording does not overlap playback events.
                AudioManager.instance.stopPlayback(true)
                AudioManager.instance.callback = null
                val recordDurationTickTask = AudioManager.instance.recordTickTask
                val handler = AudioManager.instance.handler

                AudioManager.instance.listener = listener

                // Any exception from directory creation or recorder setup lands in the catch, so a
                // half-built recorder is not left running.
                try {
                    // Ensure the cache directory exists
                    val cacheDir = File(BaseApplication.getInstance().cacheDir, "Audio")
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs()
                    }

                    // Create a unique audio file path
                    AudioManager.instance.audioPath =
                        File(cacheDir, "${System.currentTimeMillis()}.m4a").absolutePath

                    // MediaRecorder requires this order: source, then output format, then file and
                    // encoder, then prepare and start; a wrong order throws and is caught below.
                    MediaRecorder().apply {
                        // Stored on the manager so stopRecording, the error listener and the
                        // handler tasks can reach this recorder.
                        AudioManager.instance.recorder = this
                        setAudioSource(MediaRecorder.AudioSource.MIC)
                        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                        setOutputFile(AudioManager.instance.audioPath)
                        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        // Caps recording at 60,000 ms, the same delay used for the tick task
                        // below.
                        setMaxDuration(60000)
                        setOnErrorListener(RecorderErrorListener(AudioManager.instance))
                        prepare()
                        start()
                    }

                    // Successfully started, now set up tasks
                    AudioManager.instance.recordStartMs = System.currentTimeMillis()

                    // Removing first keeps only one pending copy of the tick task on the handler.
                    handler.removeCallbacks(recordDurationTickTask)
                    handler.postDelayed(recordDurationTickTask, 60000L)

                    handler.postDelayed(
                        AudioManager.instance.recordTimeoutTask,
                        AudioManager.progressIntervalMs.toLong()
                    )
                } catch (e: Exception) {
                    // If anything fails, stop the recording without sending it.
                    AudioManager.instance.stopRecording(false)
                }

                // Touches on the record container drive the gesture handling through
                // MultiTouchListener, which receives this dialog and its binding.
                recordTV.setOnTouchListener(MultiTouchListener(this@BizIMRecordDialog, binding, 2.toByte()))
            }
        }
    }

    /**
     * Places the dialog at the bottom with wrap-content size, a fully dimmed backdrop, a
     * transparent background, a white navigation bar when one exists, and outside-touch cancel;
     * onStart later overrides the width and dim.
     */
    override fun applyWindowStyle() {
        dialog?.window?.let { window ->
            val params = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0)
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.BottomDialogAnimation  // 自定义动画样式
            params.dimAmount = 1f
            window.attributes = params

            // A ColorDrawable with no color is transparent, removing the default dialog frame.
            window.setBackgroundDrawable(ColorDrawable())

            ImmersionBar.with(this, false).run {
                transparentNavigationBar()
                if (ImmersionBar.hasNavigationBar(this@BizIMRecordDialog)) {
                    navigationBarColor(R.color.white)
                    navigationBarDarkIcon(false)
                }
                init()
            }

            dialog?.let {
                it.setCanceledOnTouchOutside(true)
                it.setCancelable(true)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return BizImRecordSoundBinding.inflate(inflater, container, false)
    }

    /**
     * The listener is cleared before stopping, so the stop cannot call back into a view that is
     * being destroyed.
     */
    override fun onDestroyView() {
        AudioManager.instance.listener = null
        AudioManager.instance.stopRecording(false)
        super.onDestroyView()
    }

    /**
     * Besides stopping the recorder, releases the touch-forwarding target and leaves the socket
     * observer list so later events no longer reach this dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        AudioManager.instance.listener = null
        AudioManager.instance.stopRecording(false)
        touchForwardView?.targetView = null
        SocketObserveManager.observers.remove(this)
        super.onDismiss(dialog)
    }

    /**
     * Runs after applyWindowStyle, replacing the full dim with none and stretching the width to
     * the screen; it requires a dialog window, since the !! throws otherwise.
     */
    override fun onStart() {
        super.onStart()
        val params = dialog?.window?.attributes
        params!!.dimAmount = 0f
        // 设置 Dialog 的大小（可选）
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }

    /**
     * Only event "2002" is handled; it flags the current recording as cancelled, and the flag
     * takes effect when the stop callback arrives.
     */
    override fun onMessage(event: String?, data: String?) {
        when (event) {
            "2002" -> {
                cancelled = true
            }
        }
    }


}

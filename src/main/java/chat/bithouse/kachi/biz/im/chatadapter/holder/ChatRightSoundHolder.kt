/*
 * Plays a voice message through the shared AudioManager singleton and animates a Lottie view while
 * it plays. setModel shows the duration in seconds and installs a click listener on the container.
 * That listener picks the audio source: localPath if set, otherwise a file in the record download
 * directory named by the sound UUID, downloaded first if it is missing. Each start stores this
 * holder's playCallback as the manager's callback, so events go only to the holder that started
 * playback last. stopObserver stops playback and clears that callback when the activity's
 * lifecycle stops.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.requireLifecycleOwner
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.im.data.SoundMessage
import chat.bithouse.kachi.biz.im.utils.AudioManager
import com.airbnb.lottie.LottieAnimationView
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.qcloud.tuicore.TUIConfig
import unnamed.CommonUtils

class ChatRightSoundHolder(layout: ConstraintLayout) :
    ChatRightHolder<SoundMessage>(layout), View.OnClickListener {

    val titleView: TextView? = findViewById(R.id.titleTV)
    val container: LinearLayout? = findViewById(R.id.soundContainer)

    /**
     * Seconds taken from the bound message; while it equals DEFAULT_DURATION (0),
     * onPlaybackFinished leaves the label alone.
     */
    var duration = DEFAULT_DURATION
    val playAnim: LottieAnimationView? = findViewById(R.id.playAnimAV)
    var message: SoundMessage? = null
    /**
     * Built once in init. It reads message and duration at call time, so after a rebind it
     * reflects the new message.
     */
    val playCallback: AudioManager.Callback

    /**
     * The same instance is passed to addObserver on every bind. It stops the shared player and
     * detaches any holder's callback, not just this one's.
     */
    private val stopObserver = object : DefaultLifecycleObserver {
        override fun onStop(lifecycleOwner: LifecycleOwner) {
            AudioManager.instance.run {
                stopPlayback(true)
                this.callback = null
            }
        }
    }

    init {
        statusIcon?.setOnClickListener(this)
        container?.setBackgroundResource(R.drawable.biz_im_right_bg)
        container?.setOnLongClickListener {
            showMorePop(true, message)
            true
        }
        playCallback = object : AudioManager.Callback {
            override fun onPlaybackStopped(flag: Boolean?) {
                // If message is null, null != 0 holds and the label is still reset. A bound
                // message with zero duration skips the reset and leaves the animation running.
                if (message?.duration != 0) {
                    titleView?.setText("$duration\"")
                    playAnim?.cancelAnimation()
                }
            }

            override fun onPlaybackFinished() {
                if (duration == DEFAULT_DURATION) {
                    return
                }
                val mediaPlayer = AudioManager.instance.player
                val pos = mediaPlayer?.currentPosition ?: 0
                // Remaining seconds use integer division, e.g. duration 10 and currentPosition
                // 3500 ms give 3500/1000 = 3, so the label reads 7".
                titleView?.setText("${duration - pos / 1000}\"")
            }
        }
    }

    override fun bind(position: Int, data: Any?) {
        setModel(data as SoundMessage?, position)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Only the status icon is handled here; container clicks go through the listener set in
        // setModel.
        if (v == null) { return }
        if (v == statusIcon) {
            resend(message)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_sound
    }

    override fun setModel(msg: SoundMessage?, position: Int) {
        super.setModel(msg, position)
        
        message = msg
        if (msg == null) { return }
        
        // Shows whole seconds followed by a double-quote mark, e.g. 12".
        titleView?.setText("${msg.duration}\"")
        duration = msg.duration
        container?.setSingleClickListener {
            val playAnim = this.playAnim
            // Just a local alias of playCallback, passed to the manager in the branches that play
            // at once.
            val resetCallback = playCallback
            if (TextUtils.isEmpty(msg.localPath)) {
                // The path is the download directory string joined directly with the element's
                // UUID, with no separator added here.
                val filePath = TUIConfig.getRecordDownloadDir() + msg.soundElem.getUUID()
                if (!CommonUtils.fileExists(filePath)) {
                    msg.soundElem.downloadSound(
                        filePath, object : V2TIMDownloadCallback {
                            override fun onProgress(progress: V2TIMElem.V2ProgressInfo) {
                                if (progress.totalSize > 0) {
                                    val rate =
                                        100 * progress.currentSize / progress.totalSize
                                }
                            }

                            override fun onSuccess() {
                                // The download finishes asynchronously, so playback starts only if
                                // the activity from the adapter callback still exists and is not
                                // finishing.
                                val activity = callback?.getActivity()
                                if (activity != null && !activity.isFinishing) {
                                    val mgr = AudioManager.instance
                                    mgr.togglePlay(filePath)
                                    mgr.callback = playCallback
                                    playAnim?.playAnimation()
                                }
                            }

                            override fun onError(code: Int, desc: String) {

                            }
                        })
                } else {
                    val mgr = AudioManager.instance
                    mgr.togglePlay(filePath)
                    mgr.callback = resetCallback
                    playAnim?.playAnimation()
                }
            } else {
                val mgr = AudioManager.instance
                // Tapping the message that is already playing from the same localPath stops it and
                // detaches the callback; any other state toggles playback of this path.
                if (mgr.player != null && mgr.player!!.isPlaying && TextUtils.equals(
                        mgr.currentPath,
                        msg.localPath
                    )
                ) {
                    mgr.stopPlayback(true)
                    mgr.callback = null
                } else {
                    mgr.togglePlay(msg.localPath)
                    mgr.callback = resetCallback
                    playAnim?.playAnimation()
                }
            }
        }
        // The observer is registered only when the adapter callback can supply an activity.
        callback?.getActivity()?.let {
            it.requireLifecycleOwner().lifecycle?.addObserver(stopObserver)
        }
    }

    companion object {
        const val DEFAULT_DURATION = 0
    }
}

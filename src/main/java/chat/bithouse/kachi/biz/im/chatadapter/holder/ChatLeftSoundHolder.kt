/*
 * Shows a received voice message as a seconds label with a Lottie animation, and plays it through
 * the AudioManager singleton on tap. The tap picks one of three sources: the message's localPath,
 * a cached file in the record download directory named by the sound element's uuid, or a fresh
 * download to that same file. Every start hands playbackCallback to AudioManager's single callback
 * property, which then drives this holder's label and animation. Whichever holder started playback
 * last receives the updates. stopObserver, added to the host activity's lifecycle in setModel,
 * stops playback and clears that callback when the activity stops.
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
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.qcloud.tuicore.TUIConfig
import unnamed.ChatHolderLongClickListener
import unnamed.CommonUtils

class ChatLeftSoundHolder(itemView: ConstraintLayout) : ChatLeftHolder<SoundMessage>(
    itemView
), View.OnClickListener {
    private val titleText = findView(R.id.titleTV) as TextView?
    private val soundContainer = findView(R.id.soundContainer) as LinearLayout?
    private val playAnimView = findView(R.id.playAnimAV) as LottieAnimationView?
    var message: SoundMessage? = null
    /**
     * Seconds shown in the label; playbackCallback reads it to restore or count down the text.
     */
    private var duration = 0

    /**
     * Background and long-press listener are set once per holder, not on every bind.
     */
    init {
        TrackInstrument.trackViewOnClick(ChatLeftSoundHolder::class.java, itemView)
        soundContainer?.setBackgroundResource(R.drawable.biz_im_left_bg)
        soundContainer?.setOnLongClickListener(ChatHolderLongClickListener(this, 2.toByte()))
    }

    override fun bind(position: Int, item: Any?) {
        setModel(item as SoundMessage?, position)
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_sound
    }

    override fun setModel(message: SoundMessage?, position: Int) {
        super.setModel(message, position)
        this.message = message
        if (message != null) {
            duration = message.duration
            // The label is the duration plus a double quote, e.g. a 12-second clip shows 12".
            titleText?.text = message.duration.toString() + "\""
            // The click listener is replaced on each bind, so the closure acts on the message
            // bound last.
            soundContainer?.setSingleClickListener {
                TrackInstrument.trackViewOnClick(
                    ChatLeftSoundHolder::class.java,
                    it
                )
                // TextUtils.isEmpty is true for both null and "", so either case falls back to the
                // download directory.
                if (TextUtils.isEmpty(message.localPath)) {
                    val filePath =
                        TUIConfig.getRecordDownloadDir() + message.soundElem.uuid
                    // The cache file is keyed by uuid, so a repeat tap on the same message finds
                    // it and skips the download.
                    if (!CommonUtils.fileExists(filePath)) {
                        message.soundElem.downloadSound(
                            filePath,
                            object : V2TIMDownloadCallback {
                                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo) {
                                    val currentSize = progressInfo.currentSize
                                    val totalSize = progressInfo.totalSize
                                    if (totalSize > 0) {
                                        val progress = 100 * currentSize / totalSize
                                    }
                                }

                                override fun onError(code: Int, msg: String) {
                                }

                                // Playback after a download starts only while the holder still has
                                // a callback whose activity exists and is not finishing.
                                override fun onSuccess() {
                                    callback?.run {
                                        getActivity()?.run {
                                            if (!isFinishing) {
                                                AudioManager.instance.run {
                                                    togglePlay(filePath)
                                                    this.callback = playbackCallback
                                                }
                                                playAnimView?.playAnimation()
                                            }
                                        }
                                    }
                                }
                            })
                    } else {
                        AudioManager.instance.run {
                            togglePlay(filePath)
                            this.callback = playbackCallback
                        }
                        playAnimView?.playAnimation()
                    }
                } else {
                    AudioManager.instance.run {
                        val player = player
                        // For a local file, a tap while that same path is playing stops it. Any
                        // other state starts this path.
                        if (player != null && player.isPlaying
                            && TextUtils.equals(
                                currentPath,
                                message.localPath
                            )
                        ) {
                            stopPlayback(true)
                            this.callback = null
                        } else {
                            togglePlay(message.localPath)
                            this.callback = playbackCallback
                            playAnimView?.playAnimation()
                        }
                    }
                }
            }
            // Registration needs a callback with an activity; without one, nothing here stops
            // playback when the screen stops.
            callback?.run {
                getActivity()?.apply {
                    requireLifecycleOwner().lifecycle?.addObserver(stopObserver)
                }
            }
        }
    }

    /**
     * Stops whatever AudioManager is playing, not only this holder's clip, and empties the shared
     * callback.
     */
    private val stopObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            AudioManager.instance.run {
                stopPlayback(true)
                this.callback = null
            }
        }
    }

    private val playbackCallback = object : AudioManager.Callback {
        override fun onPlaybackStopped(stopped: Boolean?) {
            // With no message, the label and animation are always reset. A bound message with
            // duration 0 (DEFAULT_POSITION) leaves both untouched.
            if (message == null || message!!.duration != DEFAULT_POSITION) {
                titleText?.text = duration.toString() + "\""
                playAnimView?.cancelAnimation()
            }
        }

        override fun onPlaybackFinished() {
            if (duration == DEFAULT_POSITION) return
            val curPos = AudioManager.instance.player?.currentPosition ?: 0
            // The position is integer-divided by 1000: duration 12 at position 4500 gives 12 - 4 =
            // 8, shown as 8". Without a player the position is 0 and the full duration shows.
            titleText?.text = (duration - curPos/1000).toString() + "\""
        }
    }


    companion object {
        /**
         * Used as a duration sentinel. A zero duration turns off the countdown and, for a bound
         * message, the reset in onPlaybackStopped.
         */
        const val DEFAULT_POSITION = 0
    }
}

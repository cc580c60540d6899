/*
 * Plays a queue of full-screen MP4 animations from the app's assets, one job at a time, and
 * reports each finished job's redEnvelopeId. Callers put AnimJob entries in jobQueue. afterViews
 * builds and sizes the AnimView once, then starts the first job. A job ends on video completion,
 * on playback failure, or after the 4000 ms timeout, whichever comes first. finishCurrentJob then
 * fires onJobFinished and calls playNextJob, and the dialog dismisses itself once the queue is
 * empty. isPlaying and currentJob are shared by these steps, and the main-thread handler keeps
 * them on one thread.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.databinding.DialogDecoEntryEffectPreBinding
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import java.util.ArrayDeque
import org.json.JSONObject
import unnamed.MiscUtils

class RoomHotPreDialog : BaseVBFDialogFragment<DialogDecoEntryEffectPreBinding>() {

    /**
     * Called from finishCurrentJob with the ending job's id, after the playing state is cleared
     * and before the next job starts; onDestroyView resets it to null.
     */
    var onJobFinished: ((redEnvelopeId: Long) -> Unit)? = null
    private var currentJob: AnimJob? = null

    private var animView: AnimView? = null

    /**
     * While true, playNextJob returns at once, so at most one job plays at a time.
     */
    private var isPlaying = false
    /**
     * Set at the end of afterViews and reset in onDestroyView; this class itself never reads it.
     */
    var isViewPrepared = false
        private set

    // Screen width and height
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * Public FIFO queue; playNextJob polls from its head, and onDestroyView clears it without
     * reporting the jobs left in it.
     */
    val jobQueue = ArrayDeque<AnimJob>()
    /**
     * The player callbacks and the timeout are both funnelled through this main-looper handler, so
     * finishCurrentJob and playNextJob run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Time after which the current animation is finished anyway (4000 ms)
    private val dismissDelay = 4000.toShort()

    private val timeoutTask = Runnable {
        if (isPlaying) {
            finishCurrentJob()
        }
    }

    /**
     * Sets only the starting height, for example 1080 px wide × 16/9 = 1920 px; the JSON image
     * size below overrides it.
     */
    private val aspectRatio = 16f / 9f

    data class AnimJob(
        val redEnvelopeId: Long,
        val isRank: Boolean,
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogDecoEntryEffectPreBinding {
        return DialogDecoEntryEffectPreBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        val binding = binding ?: return
        val ctx = context ?: return

        screenWidth = BizUtils.getScreenWidth()
        screenHeight = BizUtils.getScreenHeight()

        val rootLayout = binding.mainLayout

        // The AnimView is built once and kept across later afterViews calls until onDestroyView
        // nulls it.
        if (animView == null) {
            rootLayout.removeAllViews()
            val anim = AnimView(ctx)
            animView = anim

            anim.setLoop(0)
            anim.setAnimListener(object : IAnimListener {
                override fun onFailed(errorType: Int, errorMsg: String?) {
                    // Posting moves the finish step out of the player's callback and onto the main
                    // thread.
                    handler.post { finishCurrentJob() }
                }

                override fun onVideoComplete() {
                    handler.post { finishCurrentJob() }
                }
            })

            rootLayout.addView(anim)

            val navigationBarHeight = ImmersionBar.getNavigationBarHeight(ctx)
            var targetWidth = screenWidth
            var targetHeight = (screenWidth * aspectRatio).toInt()

            // If the JSON parsing or the layoutParams cast throws, the exception is swallowed and
            // the view keeps the params it got from addView.
            try {
                val jsonStr = """
            {
                "imageList": [
                    {
                        "imageWidth": "512",
                        "imageHeight": "916"
                    }
                ]
            }
        """

                val jsonObject = JSONObject(jsonStr)
                val imageList = jsonObject.getJSONArray("imageList")

                // Fit the animation's source size into the screen
                if (imageList.length() > 0) {
                    val firstImage = imageList[0] as JSONObject
                    val imageWidth = firstImage.getString("imageWidth").toInt()
                    val imageHeight = firstImage.getString("imageHeight").toInt()

                    // Wide or square sources fill the screen width, and the height follows the
                    // source ratio.
                    if (imageWidth >= imageHeight) {
                        targetWidth = screenWidth
                        targetHeight = (screenWidth * (imageHeight.toFloat() / imageWidth.toFloat())).toInt()
                    } else {
                        // For the 512×916 source on a 1080×2340 screen, the height-first fit gives
                        // a width of 2340 × 512/916 = 1307, which is more than 1080. The code
                        // therefore falls back to width 1080 and height 1080 × 916/512 = 1932.
                        targetHeight = screenHeight
                        targetWidth = (targetHeight * (imageWidth.toFloat() / imageHeight.toFloat())).toInt()

                        if (targetWidth > screenWidth) {
                            targetWidth = screenWidth
                            targetHeight = (targetWidth * (imageHeight.toFloat() / imageWidth.toFloat())).toInt()
                        }
                    }
                }

                val lp = anim.layoutParams as FrameLayout.LayoutParams
                lp.gravity = Gravity.CENTER
                lp.width = targetWidth
                lp.height = targetHeight
                // With CENTER gravity in a FrameLayout, the bottom margin moves the centered view
                // up by the navigation bar height.
                lp.bottomMargin = navigationBarHeight
                anim.layoutParams = lp
            } catch (e: Exception) {
            }
        }

        isViewPrepared = true
        // If nothing is queued yet, this call dismisses the dialog right away.
        playNextJob()
    }

    /**
     * Full-screen, transparent and undimmed. Touches outside and back presses are disabled, so the
     * dialog ends only when its queue runs out.
     */
    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.TOP
            windowAnimations = R.style.CenterDialogAnimation
            dimAmount = 0f
            window.attributes = this
        }

        window.setBackgroundDrawable(ColorDrawable())
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        ImmersionBar.with(this, false)
            .transparentBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
    }

    private fun finishCurrentJob() {
        // Makes repeat finishes a no-op, for example a timeout that was already posted, or a
        // failure that arrives after completion.
        if (!isPlaying && currentJob == null) return
        handler.removeCallbacks(timeoutTask)

        // The id is taken before currentJob is cleared so the callback still receives it.
        val job = currentJob
        val id = job?.redEnvelopeId
        currentJob = null
        isPlaying = false

        if (id != null) {
            onJobFinished?.invoke(id)
        }

        playNextJob()
    }

    fun playNextJob() {
        if (isPlaying) return
        val job = jobQueue.poll()

        if (job == null) {
            dismissAllowingStateLoss()
            return
        }

        // When there is no context or AnimView, the polled job is not put back and isPlaying stays
        // false.
        val ctx = context ?: return
        val anim = animView ?: return
        currentJob = job
        isPlaying = true

        anim.visibility = View.VISIBLE

        // Restart the timeout for this job
        handler.removeCallbacks(timeoutTask)
        handler.postDelayed(timeoutTask, dismissDelay.toLong())

        val assetName = if (job.isRank) {
            "room_rank_anim.mp4"
        } else {
            "room_hot_anim.mp4"
        }

        // Stops any earlier playback on the shared view before loading the next asset.
        anim.stopPlay()
        anim.startPlay(ctx.assets, assetName)
    }

    /**
     * Resets every piece of playback state, so a reopened dialog rebuilds the view and starts with
     * an empty queue.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(timeoutTask)
        animView?.let {
            it.stopPlay()
        }
        animView = null
        jobQueue.clear()
        currentJob = null
        isPlaying = false
        isViewPrepared = false
        onJobFinished = null
        super.onDestroyView()
    }

    override fun getDialogTag() = "RoomHotPreDialog"
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getAnimationStyle() = R.style.CenterDialogAnimation

    // No dimming behind the dialog
    override fun getDimAmount(): Float {
        return 0f
    }
}

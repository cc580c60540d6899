/*
 * Plays a one-shot SVGA animation for a room interactive item, then shows a result and calls a
 * completion callback. playSvga decodes the cached file on the IO dispatcher, stores the entity in
 * SVGAEntityCache and starts the animation. When the animation finishes, rock-paper-scissors
 * completes at once. Dice and slot items first show result images, and completeAfterResultDelay
 * keeps them on screen for two seconds. An incrementing activeId acts as a generation token:
 * release and reset bump it, so every pending decode, finish callback or delay checks isCurrent
 * and returns without touching views or state.
 */
package chat.bithouse.kachi.room.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.biz.base.utils.findLifecycleOwner
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.updownload.WSVGACache
import chat.bithouse.kachi.room.manager.more.bean.RoomInteractiveBean
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class RoomInteractivePlayer(
    private val views: RoomInteractiveViews,
) {

    private var svgaJob: Job? = null
    private var resultJob: Job? = null
    /**
     * Generation counter that playSvga, release and reset each increment; async work holding an
     * older value treats itself as cancelled.
     */
    private var activeId = 0
    /**
     * Makes playSvga ignore new requests until the current generation finishes or stops, or
     * release or reset runs.
     */
    private var playing = false

    /**
     * Invalidates in-flight work and hides every view; the jobs are dropped, not cancelled, and
     * end at their own isCurrent checks.
     */
    fun release() {
        activeId++
        svgaJob = null
        resultJob = null
        playing = false
        clearViews()
    }

    /**
     * Same invalidation as release but leaves the views as they are.
     */
    fun reset() {
        activeId++
        svgaJob = null
        resultJob = null
        playing = false
    }

    fun isPlaying(): Boolean {
        return playing
    }

    fun playSvga(
        scope: CoroutineScope,
        bean: RoomInteractiveBean,
        path: String,
        callback: (RoomInteractiveBean) -> Unit,
    ) {
        // Calls made while busy are dropped, not queued.
        if (playing) {
            return
        }
        playing = true
        // For example, activeId 3 becomes 4 and this launch captures 4; a release before decoding
        // ends makes it 5, so the check below exits.
        val id = ++activeId
        val currentJob = scope.launch {
            val entity = withContext(Dispatchers.IO) { decodeVideoEntity(path) }
            if (!isCurrent(id)) {
                return@launch
            }
            if (entity == null) {
                stopIfActive(id)
                return@launch
            }
            SVGAEntityCache.putEntity(path, entity)
            playVideoEntity(entity, bean, id, callback)
        }
        svgaJob = currentJob
        // Clears the field only if no later play has replaced it.
        currentJob.invokeOnCompletion {
            if (svgaJob == currentJob) {
                svgaJob = null
            }
        }
    }

    private suspend fun decodeVideoEntity(path: String): SVGAVideoEntity? {
        // Returns null when no cached file exists for path; playSvga handles that like a decode
        // failure.
        val cachePath = WSVGACache.instance.getPath(path) ?: return null
        return suspendCancellableCoroutine { continuation ->
            try {
                SVGAParser(views.svgInteractive.context).decodeFromInputStream(
                    FileInputStream(cachePath),
                    SVGACache.buildCacheKey(path),
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            continuation.resume(videoItem)
                        }

                        override fun onError() {
                            // Deletes the unparseable file so it is not decoded again on the next
                            // play.
                            File(cachePath).delete()
                            continuation.resume(null)
                            super.onError()
                        }
                    },
                    closeInputStream = true
                )
            } catch (e: Exception) {
                // Errors thrown while opening the stream or starting the parse also resolve to
                // null instead of propagating.
                continuation.resume(null)
            }
        }
    }

    private fun playVideoEntity(
        entity: SVGAVideoEntity,
        bean: RoomInteractiveBean,
        id: Int,
        callback: (RoomInteractiveBean) -> Unit,
    ) {
        val svgInteractive = views.svgInteractive
        if (!isCurrent(id)) {
            return
        }
        svgInteractive.setVisible(true)
        // A single loop, so onFinished runs once per play.
        svgInteractive.setLoops(1)
        svgInteractive.setCallback(object : SVGACallback {
            override fun onFinished() {
                if (!isCurrent(id)) {
                    return
                }
                when {
                    // Rock-paper-scissors shows no result image and completes as soon as the
                    // animation ends.
                    bean.checkIsRockPaperScissors() -> {
                        clearViews()
                        if (!isCurrent(id)) {
                            return
                        }
                        try {
                            callback(bean)
                        } finally {
                            if (isCurrent(id)) {
                                svgaJob = null
                                resultJob = null
                                playing = false
                            }
                        }
                    }

                    bean.checkIsDice() -> {
                        val svgInteractive = views.svgInteractive
                        val ivSlotResult2 = views.ivSlotResult2
                        val ivSlotResult1 = views.ivSlotResult1
                        val ivDiceResult = views.ivDiceResult

                        svgInteractive.stopAnimation()
                        svgInteractive.clear()
                        svgInteractive.visibility = View.GONE
                        ivSlotResult1.visibility = View.GONE
                        ivSlotResult2.visibility = View.GONE

                        ivDiceResult.setVisible(true)
                        // A null result is treated as 0.
                        ivDiceResult.setImageResource(bean.getDiceResultImage(bean.result ?: 0))
                        completeAfterResultDelay(bean, id, callback)
                    }

                    bean.checkIsSlot() -> {
                        val ivDiceResult = views.ivDiceResult
                        val ivSlotResult1 = views.ivSlotResult1
                        val ivSlotResult2 = views.ivSlotResult2

                        ivDiceResult.visibility = View.GONE
                        ivSlotResult1.setVisible(true)
                        ivSlotResult2.setVisible(true)
                        // A two-digit result is split into tens and units; 37 shows slot images
                        // for 3 and 7.
                        val resultImage1 = (bean.result ?: 0) / 10
                        val resultImage2 = (bean.result ?: 0) % 10
                        ivSlotResult1.setImageResource(bean.getSlotImage(resultImage1))
                        ivSlotResult2.setImageResource(bean.getSlotImage(resultImage2))
                        completeAfterResultDelay(bean, id, callback)
                    }

                    else -> stopIfActive(id)
                }
            }
        })
        svgInteractive.setVideoItem(entity)
        svgInteractive.startAnimation()
    }

    private fun completeAfterResultDelay(
        bean: RoomInteractiveBean,
        id: Int,
        callback: (RoomInteractiveBean) -> Unit,
    ) {
        // The delay runs in the lifecycle scope of the view's owner, so it is cancelled if that
        // lifecycle is destroyed; with no owner, the play stops at once.
        val owner = views.svgInteractive.context.findLifecycleOwner()
        if (owner == null) {
            stopIfActive(id)
            return
        }
        // Only one result wait runs at a time; a pending one is cancelled before the next starts.
        resultJob?.cancel()
        val currentJob = owner.lifecycleScope.launch {
            // Keep the result on screen for a moment before completing
            delay(2000L)
            // Exits without clearing if this job was cancelled or a newer generation took over
            // during the delay.
            if (!isActive || !isCurrent(id)) {
                return@launch
            }
            clearViews()
            if (!isCurrent(id)) {
                return@launch
            }
            try {
                callback(bean)
            } finally {
                if (isCurrent(id)) {
                    svgaJob = null
                    resultJob = null
                    playing = false
                }
            }
        }
        resultJob = currentJob
        // Clears the field only if a later call has not replaced it.
        currentJob.invokeOnCompletion {
            if (resultJob == currentJob) {
                resultJob = null
            }
        }
    }

    /**
     * Hides the views and frees the player, but only for the current generation, so stale work
     * cannot end a newer play.
     */
    private fun stopIfActive(id: Int) {
        if (!isCurrent(id)) {
            return
        }
        clearViews()
        if (!isCurrent(id)) {
            return
        }
        svgaJob = null
        resultJob = null
        playing = false
    }

    /**
     * Hides the animation and all three result images.
     */
    private fun clearViews() {
        views.svgInteractive.stopAnimation()
        views.svgInteractive.clear()
        views.svgInteractive.visibility = View.GONE
        views.ivDiceResult.visibility = View.GONE
        views.ivSlotResult1.visibility = View.GONE
        views.ivSlotResult2.visibility = View.GONE
    }

    private fun isCurrent(id: Int): Boolean {
        return id == activeId
    }
}

/*
 * Hosts a ComposeView, and while an AnimSurfaceView is set, records its children into a Picture
 * instead of drawing them on screen. That picture, padded by shadowPadding above and below, is
 * sent to the anim view as a RasterRequest for the bounds that geometry computes. A pre-draw
 * listener checks those bounds before every frame and resubmits only when they change. A redraw of
 * any descendant forces a fresh recording. Each change of anim view raises generation, which makes
 * requests from the old one stale. Any exception or OutOfMemoryError clears the anim view and
 * calls onDismiss.
 */
package chat.bithouse.kachi.room.view

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.tencent.qgame.animplayer.AnimSurfaceView
import kotlin.math.roundToInt
import unnamed.RasterRequest
import unnamed.RoomLegacyWidgetGeometry
import unnamed.SurfaceRenderTask
import unnamed.TranslationTracker
import chat.bithouse.kachi.biz.base.utils.dpToPxInt

@SuppressLint("ViewConstructor")
class RoomAnnouncementView(
    composeView: ComposeView,
    private val onDismiss: () -> Unit,
) : FrameLayout(composeView.context) {
    /**
     * generateViewId makes the tag unique for each instance; it is passed to every call on the
     * anim view.
     */
    private val viewTag = "room_announcement_${generateViewId()}"
    private val geometry = RoomLegacyWidgetGeometry()
    private val translationState = TranslationTracker()
    private var animView: AnimSurfaceView? = null
    private var recording: Picture? = null
    private var lastBounds: RectF? = null
    /**
     * Raised on every change of anim view; each request keeps the value it saw, and that is how
     * isStale works.
     */
    private var generation = 0L

    // Extra height recorded above and below the content.
    private val shadowPadding = dpToPxInt(8)

    /**
     * Runs before each frame without forcing, so a new request goes out only when the bounds move;
     * returning true lets the frame draw.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        updateAnimation(false)
        true
    }

    init {
        clipChildren = false
        clipToPadding = false
        addView(
            composeView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT),
        )
    }

    /**
     * Setting the same view does nothing. Otherwise the old recording and bounds are dropped so
     * the next dispatchDraw records again and submits, and invalidate triggers that draw.
     */
    fun setAnimView(value: AnimSurfaceView?) {
        if (animView === value) return
        generation++
        animView?.q(viewTag)
        animView = value
        recording = null
        lastBounds = null
        invalidate()
    }

    private fun updateAnimation(forceUpdate: Boolean) {
        val anim = animView ?: return
        // Bounds are forgotten while hidden or zero-sized, so the content is sent again once the
        // view shows.
        if (!isShown || width <= 0 || height <= 0) {
            anim.q(viewTag)
            lastBounds = null
            return
        }
        // A null result skips this pass; the next pre-draw tries again.
        val rect = geometry.calculateBounds(this, anim) ?: return

        // Target bounds without the horizontal translation, padded like the recording.
        rect.offset(-translationX.roundToInt().toFloat(), 0f)
        rect.inset(0f, -shadowPadding.toFloat())

        // Compared before the tracker is overwritten, so it reports movement since the last pass.
        val translationMoved = translationState.translationX != translationX
        translationState.translationX = translationX
        try {
            if (!forceUpdate && lastBounds == rect) {
                if (translationMoved) anim.e?.c()
            } else {
                // Before the first recording there is nothing to submit; this return leaves the
                // whole method.
                val target = recording ?: return
                val currentGeneration = generation
                val raster = RasterRequest(
                    viewTag,
                    rect,
                    { target },
                    70,
                    translationState,
                    isStale = { currentGeneration != generation },
                )
                anim.t(SurfaceRenderTask(anim, raster, 5))
                // A copy is kept, and RectF compares by coordinates, so the next pass skips when
                // the bounds are the same.
                lastBounds = RectF(rect)
            }
        } catch (e: Exception) {
            dismiss()
        } catch (e: OutOfMemoryError) {
            dismiss()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val padding = shadowPadding
        // Without an anim view the children draw straight onto the screen canvas.
        if (animView == null) {
            super.dispatchDraw(canvas)
            return
        }

        // Record the children into a picture that the surface renders instead.
        try {
            val pic = Picture()
            // The picture is height + 2 × padding tall, with the content shifted down by padding:
            // with height 100 and padding 16, it is 132 tall and the content fills 16 to 116.
            val c = pic.beginRecording(width, height + padding * 2)
            try {
                c.translate(0f, padding.toFloat())
                super.dispatchDraw(c)
            } finally {
                // Ends the recording even if a child throws while drawing.
                pic.endRecording()
            }
            recording = pic
            // Forced because the content has changed even when the bounds have not.
            updateAnimation(true)
        } catch (e: Exception) {
            dismiss()
        } catch (e: OutOfMemoryError) {
            dismiss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    override fun onDescendantInvalidated(child: View, target: View) {
        super.onDescendantInvalidated(child, target)
        // A child's redraw has to reach dispatchDraw so that the picture is recorded again.
        if (animView != null) invalidate()
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        // Goes through setAnimView rather than dismiss, so detaching never calls onDismiss.
        setAnimView(null)
        super.onDetachedFromWindow()
    }

    private fun dismiss() {
        // The guard makes onDismiss run at most once for each anim view, even when dispatchDraw
        // and updateAnimation both fail.
        if (animView == null) return
        setAnimView(null)
        onDismiss()
    }
}

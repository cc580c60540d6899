/*
 * Runs the shared-image animation between a caller's thumbnail and the full-screen media viewer in
 * DynamicMediaActivity, and reports the viewed page back when closing. When a session extra is
 * present and animation is not skipped, init postpones the enter transition, hides the real viewer
 * and installs fades plus clip-and-radius transitions that target a proxy image view named by the
 * session. scheduleEnterStart waits for a pre-draw pass or a timeout, then startReturnTransition
 * copies the shown image into the proxy and releases the postponed transition; endEnterTransition
 * later hides the proxy and reveals the viewer. finishWithDynamicResult sets the result and defers
 * closing while the enter animation runs or the pager scrolls, and shared flags stop its main
 * entry points from acting twice.
 */
package chat.bithouse.kachi.dynamic.transition

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.transition.Fade
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.app.SharedElementCallback
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView
import chat.bithouse.kachi.databinding.ActivityDynamicMediaBinding
import chat.bithouse.kachi.dynamic.DynamicMediaActivity

internal class DynamicMediaImageTransition(
    @JvmField val activity: DynamicMediaActivity,
    @JvmField val binding: ActivityDynamicMediaBinding,
    private val bean: DynamicBean,
    skipAnimation: Boolean,
) {
    /**
     * The session string is both the shared-element transition name and a value echoed back in the
     * result; a null or empty session turns all animation off.
     */
    private val session = activity.intent.getStringExtra(EXTRA_SESSION)
    private val isVideo = bean.isVideo()
    private val shouldAnimate = !skipAnimation && !session.isNullOrEmpty()
    /**
     * Starts true only when animating, so endEnterTransition does nothing in the non-animated
     * case.
     */
    private var enterAnimating = shouldAnimate
    /**
     * Ensures the postponed enter transition is released at most once, whichever of pre-draw,
     * image arrival, timeout or early close gets there first.
     */
    private var returnStarted = false
    /**
     * Set once the finish path commits; it blocks repeat closes and stops the shared-element
     * callbacks from overwriting the proxy's radius and clip during the return.
     */
    private var finishing = false
    /**
     * Set when a close is requested mid-enter; endEnterTransition then performs the close instead
     * of running pendingAction.
     */
    private var pendingFinish = false
    /**
     * Only ever turned on by finishWithDynamicResult (it is ORed); while true no shared element is
     * mapped, so closing only fades.
     */
    @JvmField var noReturn = false
    /**
     * While true, endEnterTransition, finishWithDynamicResult, startReturnTransition and
     * endRunnable all do nothing.
     */
    @JvmField var released = false
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null
    /**
     * Consumed once by endEnterTransition; discarded if a pending finish takes precedence.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * For videos, prepareProxyImage prefers this drawable over the video cover's drawable.
     */
    private var cachedDrawable: Drawable? = null
    /**
     * Read by onMapSharedElements: only when true is the proxy handed to the framework as the
     * shared element.
     */
    private var sharedElementActive = false

    // Starts the postponed transition even when the proxy image could not be prepared in time.
    private val timeoutRunnable = Runnable {
        startReturnTransition(true)
    }
    /**
     * endEnterTransition removes this runnable from the root's queue, and the guard there keeps a
     * late run harmless.
     */
    @JvmField val endRunnable = Runnable {
        if (!released) {
            endEnterTransition()
        }
    }

    init {
        binding.photoView.hostManaged = true
        binding.photoView.needAnim = false
        binding.photoView.thumbnailUrls = activity.intent.getStringArrayListExtra(EXTRA_THUMBNAILS)
        // Closes requested by the viewer go through the same path as other closes, so the result
        // and return animation are always set up here.
        binding.photoView.setPhotoBrowseHostCallback {
            finishWithDynamicResult(false)
        }
        binding.photoView.setPageListener(object : PhotoBrowseView.PageListener {
            // An image arriving for the page shown while the enter animation runs ends it.
            override fun onImageShown(position: Int) {
                // Only the page currently shown counts; with false the call does nothing unless
                // prepareProxyImage succeeds, so an image that is not yet laid out leaves waiting
                // to the pre-draw listener or the timeout.
                if (shouldAnimate && enterAnimating && position == binding.photoView.currentPosition) {
                    startReturnTransition(false)
                }
            }
        })

        if (shouldAnimate) {
            // Held back until startReturnTransition has prepared the proxy; the real viewer, video
            // surface and cover stay at alpha 0 so only the proxy and faded chrome are seen
            // meanwhile.
            activity.supportPostponeEnterTransition()
            binding.clRoot.background = null
            binding.clRoot.isTransitionGroup = false
            // The bars become transition groups so each fades as one unit, while the root is not
            // treated as one.
            binding.topBar.isTransitionGroup = true
            binding.footerView.isTransitionGroup = true
            binding.photoView.setVBackgroundColor(Color.TRANSPARENT)
            binding.photoView.inputBlocked = true
            binding.photoView.alpha = 0f
            if (isVideo) {
                binding.surface.alpha = 0f
                binding.ivVideoCover.alpha = 0f
            }
            binding.imageTransitionProxy.transitionName = session
            activity.window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
            activity.window.enterTransition = createFade(DYNAMIC_MEDIA_TRANSITION_DURATION_MS)
            activity.window.returnTransition = createFade(RETURN_TRANSITION_DURATION_MS)
            // Enter animates from the caller's corner radius to square corners and return does the
            // reverse; e.g. a radius of 8 goes 8 to 0 on enter and 0 to 8 on return.
            val initialRadius = activity.intent.getFloatExtra(EXTRA_RADIUS, 0f)
            activity.window.sharedElementEnterTransition =
                createImageTransition(DYNAMIC_MEDIA_TRANSITION_DURATION_MS, startRadius = initialRadius, endRadius = 0f)
                    .addTarget(session!!)
                    .addListener(object : android.transition.Transition.TransitionListener {
                        override fun onTransitionStart(transition: android.transition.Transition) = Unit
                        // Cancel is treated like end, so the viewer is revealed even when the
                        // transition is interrupted.
                        override fun onTransitionEnd(transition: android.transition.Transition) = endEnterTransition()
                        override fun onTransitionCancel(transition: android.transition.Transition) = endEnterTransition()
                        override fun onTransitionPause(transition: android.transition.Transition) = Unit
                        override fun onTransitionResume(transition: android.transition.Transition) = Unit
                    })
            activity.window.sharedElementReturnTransition =
                createImageTransition(RETURN_TRANSITION_DURATION_MS, startRadius = 0f, endRadius = initialRadius)
                    .addTarget(session!!)
            activity.setEnterSharedElementCallback(object : SharedElementCallback() {
                // Replaces whatever the framework proposes: the list ends up empty, or holds only
                // the proxy under the session name, which makes a no-return close a plain fade.
                override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>?) {
                    names?.clear()
                    sharedElements?.clear()
                    if (sharedElementActive && !noReturn) {
                        names?.add(session!!)
                        sharedElements?.put(session!!, binding.imageTransitionProxy)
                    }
                }

                override fun onSharedElementStart(
                    sharedElementNames: MutableList<String>?,
                    sharedElements: MutableList<View>?,
                    sharedElementSnapshots: MutableList<View>?,
                ) {
                    // Clearing both tags makes ImageClipTransition.captureValues fall back to the
                    // view's own radius and visible area until onSharedElementEnd sets them again.
                    binding.imageTransitionProxy.setTag(R.id.dynamic_image_transition_radius, null)
                    binding.imageTransitionProxy.setTag(R.id.dynamic_image_transition_clip, null)
                    if (!finishing) {
                        binding.imageTransitionProxy.applyCornerRadius(0f)
                    }
                }

                override fun onSharedElementEnd(
                    sharedElementNames: MutableList<String>?,
                    sharedElements: MutableList<View>?,
                    sharedElementSnapshots: MutableList<View>?,
                ) {
                    // The tags carry the caller's radius and clip so later captures use them
                    // instead of measuring; a missing clip means the whole view, (0,0,1,1) as
                    // fractions of its size.
                    if (!finishing) {
                        val radius = activity.intent.getFloatExtra(EXTRA_RADIUS, 0f)
                        binding.imageTransitionProxy.setTag(R.id.dynamic_image_transition_radius, radius)
                        val clipRect = activity.intent.getParcelableExtra<RectF>(EXTRA_CLIP)
                        binding.imageTransitionProxy.setTag(R.id.dynamic_image_transition_clip, clipRect)
                        binding.imageTransitionProxy.applyClipAndRadius(radius, clipRect ?: RectF(0f, 0f, 1f, 1f))
                    }
                }
            })
        }
    }

    /**
     * Reveals the real viewer once the enter animation is over; the enterAnimating guard makes
     * repeat calls from the listener, endRunnable or a cancel harmless.
     */
    fun endEnterTransition() {
        if (released || !enterAnimating) {
            return
        }
        enterAnimating = false
        binding.root.removeCallbacks(endRunnable)
        binding.imageTransitionProxy.visibility = View.INVISIBLE
        binding.imageTransitionProxy.setImageDrawable(null)
        binding.photoView.alpha = 1f
        binding.photoView.transitionRunning = false
        binding.photoView.inputBlocked = false
        if (isVideo) {
            binding.surface.alpha = 1f
            binding.ivVideoCover.alpha = 1f
        }
        // Taken and cleared before the branch so it can run at most once, and never when the close
        // path takes over.
        val action = pendingAction
        pendingAction = null
        if (pendingFinish) {
            finishWithDynamicResult(noReturn)
            return
        }
        action?.invoke()
    }

    /**
     * Closes the viewer with a result describing the current page, animating back to the caller's
     * image when possible.
     */
    fun finishWithDynamicResult(forceNoReturn: Boolean) {
        if (released || finishing) {
            return
        }
        noReturn = noReturn || forceNoReturn
        // Mid-enter, the postponed transition is forced to start even without a proxy image; the
        // close resumes from endEnterTransition once the enter ends.
        if (enterAnimating) {
            pendingFinish = true
            startReturnTransition(true)
            return
        }
        // For images, a close during a pager scroll blocks input and hands a retry task to the
        // viewer to run once scrolling stops, keeping the same flag.
        if (!isVideo && binding.photoView.scrollState != 0) {
            binding.photoView.inputBlocked = true
            val closeTask = Runnable {
                finishWithDynamicResult(forceNoReturn)
            }
            if (binding.photoView.scrollState == 0) {
                closeTask.run()
                return
            }
            // Closing is deferred until the pager settles.
            binding.photoView.pendingCloseTask = closeTask
            return
        }
        finishing = true
        // Videos always report position 0; for images the identity lookup gives null when the
        // position is past the identity list, which rules out a shared-element return.
        val position = if (isVideo) {
            0
        } else {
            binding.photoView.currentPosition
        }
        val identity = bean.buildImageIdentities().getOrNull(position)
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(EXTRA_SESSION, session)
            putExtra(EXTRA_IDENTITY, identity)
            putExtra(EXTRA_NO_RETURN, noReturn)
            putExtra("key_dynamic_position", position)
        })
        // Without animation the activity closes at once with the result already set.
        if (!shouldAnimate) {
            activity.finish()
            return
        }
        binding.photoView.inputBlocked = true
        binding.photoView.transitionRunning = true
        // Short-circuit order means prepareProxyImage is only called when a return target could
        // exist at all.
        val hasReturnTarget = !noReturn && identity != null && prepareProxyImage()
        sharedElementActive = hasReturnTarget
        // The proxy, square-cornered, takes the viewer's place so the return flight starts from
        // exactly what is on screen.
        if (sharedElementActive) {
            binding.imageTransitionProxy.applyCornerRadius(0f)
            binding.imageTransitionProxy.visibility = View.VISIBLE
            binding.photoView.alpha = 0f
        }
        if (isVideo) {
            binding.surface.alpha = 0f
            binding.ivVideoCover.alpha = 0f
        }
        activity.supportFinishAfterTransition()
    }

    /**
     * Fades the background and bars, plus video overlays for videos; enter uses 300 ms and return
     * 200 ms.
     */
    fun createFade(definitionDuration: Long): Fade {
        return Fade().apply {
            addTarget(binding.mediaBackground)
            addTarget(binding.topBar)
            addTarget(binding.footerView)
            if (isVideo) {
                addTarget(binding.loadingAV)
                addTarget(binding.pbVideo)
                addTarget(binding.ivReplay)
                addTarget(binding.vVideoTopMask)
            }
            duration = definitionDuration
        }
    }

    /**
     * Fills the proxy with a copy of the shown image placed where it already appears on screen,
     * returning false when views are not laid out or no drawable can be copied.
     */
    fun prepareProxyImage(): Boolean {
        if (isVideo) {
            val view = binding.imageTransitionProxy
            if (view.width <= 0 || view.height <= 0) {
                return false
            }
            val drawable = cachedDrawable ?: binding.ivVideoCover.drawable ?: return false
            // A fresh, mutated copy keeps changes made to the proxy's drawable away from the
            // source view's drawable.
            val clone = drawable.constantState?.newDrawable(activity.resources)?.mutate()
            if (clone == null || clone.intrinsicWidth <= 0 || clone.intrinsicHeight <= 0) {
                return false
            }
            view.setImageDrawable(clone)
            // Fits the cover centered inside the proxy; e.g. a 1920x1080 cover in a 1080x1920
            // proxy scales by 0.5625 to 1080x607.5 and is shifted down by 656.25.
            view.imageMatrix = Matrix().apply {
                setRectToRect(
                    RectF(0f, 0f, clone.intrinsicWidth.toFloat(), clone.intrinsicHeight.toFloat()),
                    RectF(0f, 0f, view.width.toFloat(), view.height.toFloat()),
                    Matrix.ScaleToFit.CENTER,
                )
            }
            return true
        }

        val photo = binding.photoView.getCurrentPhotoView() ?: return false
        val source = photo.drawable ?: return false
        val view = binding.imageTransitionProxy
        if (photo.width <= 0 || photo.height <= 0 || view.width <= 0 || view.height <= 0) {
            return false
        }
        val clone = source.constantState?.newDrawable(activity.resources)?.mutate() ?: return false
        val matrix = Matrix(photo.imageMatrix)
        val photoLocation = IntArray(2)
        val viewLocation = IntArray(2)
        photo.getLocationOnScreen(photoLocation)
        view.getLocationOnScreen(viewLocation)
        // Shifts the photo's own matrix by the screen offset between the photo and the proxy plus
        // the photo's padding; e.g. a photo 200 px below the proxy with no padding moves the image
        // down 200.
        matrix.postTranslate(
            (photoLocation[0] - viewLocation[0] + photo.paddingLeft).toFloat(),
            (photoLocation[1] - viewLocation[1] + photo.paddingTop).toFloat(),
        )
        view.setImageDrawable(clone)
        view.imageMatrix = matrix
        return true
    }

    /**
     * The listener retries every frame until the proxy can be prepared, returning true so drawing
     * is never cancelled, while the timeout forces a start after 300 ms.
     */
    fun scheduleEnterStart() {
        if (!shouldAnimate) {
            return
        }
        preDrawListener = ViewTreeObserver.OnPreDrawListener {
            startReturnTransition(false)
            true
        }.also { binding.root.viewTreeObserver.addOnPreDrawListener(it) }
        binding.root.postDelayed(timeoutRunnable, ENTER_TRANSITION_TIMEOUT_MS)
    }

    fun startReturnTransition(ignorePhotoTransform: Boolean) {
        // Always tries to prepare the proxy; with ignorePhotoTransform false a failure returns
        // early so a later pre-draw can retry, while true proceeds with or without an image.
        if (released || returnStarted || !shouldAnimate || (!prepareProxyImage() && !ignorePhotoTransform)) {
            return
        }
        returnStarted = true
        // A shared element is used only if the proxy actually received an image.
        sharedElementActive = binding.imageTransitionProxy.drawable != null
        binding.root.removeCallbacks(timeoutRunnable)
        removePreDrawListener()
        binding.photoView.transitionRunning = true
        if (sharedElementActive) {
            // The proxy starts at the caller's radius; with no proxy the viewer is shown directly
            // instead.
            val radius = activity.intent.getFloatExtra(EXTRA_RADIUS, 0f)
            binding.imageTransitionProxy.applyCornerRadius(radius)
            binding.imageTransitionProxy.visibility = View.VISIBLE
        } else {
            binding.photoView.alpha = 1f
        }
        // Posted so the transition starts after the current pre-draw or layout pass rather than
        // inside it.
        binding.root.post { activity.supportStartPostponedEnterTransition() }
    }

    fun removePreDrawListener() {
        val listener = preDrawListener ?: return
        // Removing a listener from a ViewTreeObserver that is no longer alive throws, hence the
        // check.
        if (binding.root.viewTreeObserver.isAlive) {
            binding.root.viewTreeObserver.removeOnPreDrawListener(listener)
        }
        preDrawListener = null
    }

    companion object {
        /**
         * Intent extra keys; the clip extra is a RectF in fractions of the view size and
         * thumbnails is a string list.
         */
        const val EXTRA_SESSION = "dynamic.image.session"
        const val EXTRA_IDENTITY = "dynamic.image.key"
        const val EXTRA_NO_RETURN = "dynamic.image.no_return"
        const val EXTRA_RADIUS = "dynamic.image.radius"
        const val EXTRA_CLIP = "dynamic.image.clip"
        const val EXTRA_THUMBNAILS = "dynamic.image.thumbnails"
        const val DYNAMIC_MEDIA_TRANSITION_DURATION_MS = 300L
        const val RETURN_TRANSITION_DURATION_MS = 200L
        const val ENTER_TRANSITION_TIMEOUT_MS = 300L
    }

}

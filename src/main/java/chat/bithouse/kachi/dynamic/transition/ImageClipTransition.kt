/*
 * Transition that animates a view's corner radius and its visible area, kept as a rectangle in
 * fractions of the view size, between a start and an end state. captureValues measures the radius
 * from the view or its rounded parent and the visible part of the view, but tags set on the view
 * take precedence and constructor radii override both. createAnimator interpolates both values
 * with deceleration and applies each frame; when cancelled it puts back the view's original radius
 * and clip bounds.
 */
package chat.bithouse.kachi.dynamic.transition

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.RectF
import android.transition.Transition
import android.transition.TransitionValues
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView

class ImageClipTransition(
    private val startRadius: Float?,
    private val endRadius: Float?,
    definitionOrder: Long,
    @JvmField val definitionDuration: Long,
) : Transition() {

    @JvmField val order = definitionOrder.toShort()

    override fun captureStartValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
        // A non-null constructor radius replaces the measured or tagged start radius; the end
        // radius is handled the same way in captureEndValues.
        startRadius?.let { transitionValues.values[PROP_RADIUS] = it }
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        captureValues(transitionValues)
        endRadius?.let { transitionValues.values[PROP_RADIUS] = it }
    }

    override fun getTransitionProperties(): Array<String> {
        return arrayOf(PROP_RADIUS, PROP_CLIP)
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?,
    ): Animator? {
        // Any missing or mistyped value gives no animator, so that view is left alone by this
        // transition.
        if (startValues == null || endValues == null) {
            return null
        }
        val startRadius = startValues.values[PROP_RADIUS] as? Float ?: return null
        val endRadius = endValues.values[PROP_RADIUS] as? Float ?: return null
        val startClip = startValues.values[PROP_CLIP] as? RectF ?: return null
        val endClip = endValues.values[PROP_CLIP] as? RectF ?: return null
        val view = endValues.view
        // Saved so a cancelled animation can restore the view's own radius and clip bounds.
        val originalRadius = when (view) {
            is DynamicTransitionImageView -> view.cornerRadius
            is RoundRectImageView -> view.getRadius()
            else -> 0f
        }
        val originalClip = view.clipBounds
        // Applies the start state before the first frame so the view does not flash at its end
        // state.
        view.applyClipAndRadius(startRadius, startClip)
        val interpolator = DecelerateInterpolator()
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { valueAnimator ->
                val progress = interpolator.getInterpolation(valueAnimator.animatedValue as Float)
                // Radius and every clip edge are lerped separately; e.g. start 12 and end 0 at
                // progress 0.5 give a radius of 6.
                val radius = startRadius + (endRadius - startRadius) * progress
                val clip = RectF(
                    startClip.left + (endClip.left - startClip.left) * progress,
                    startClip.top + (endClip.top - startClip.top) * progress,
                    startClip.right + (endClip.right - startClip.right) * progress,
                    startClip.bottom + (endClip.bottom - startClip.bottom) * progress,
                )
                view.applyClipAndRadius(radius, clip)
            }
            addListener(object : AnimatorListenerAdapter() {
                private var canceled = false

                override fun onAnimationCancel(animation: Animator) {
                    canceled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (canceled) {
                        view.applyCornerRadius(originalRadius)
                        view.clipBounds = originalClip
                        return
                    }
                    // A normal end pins exactly the end values; a cancel restores the originals
                    // instead.
                    view.applyClipAndRadius(endRadius, endClip)
                }
            })
        }
    }



    companion object {
        private const val PROP_RADIUS = "dynamic:image:radius"
        private const val PROP_CLIP = "dynamic:image:clip"

        /**
         * Radius comes first from a RoundRectFrameLayout parent, then from the view's own type,
         * otherwise 0. The clip is the visible rectangle relative to the view's position, divided
         * by its size: a 200x400 view whose top 50 px are hidden gives top 0.125, while a fully
         * visible or unmeasured view gives (0,0,1,1).
         */
        internal fun captureValues(transitionValues: TransitionValues) {
            val view = transitionValues.view
            val parent = view.parent
            val radius = when {
                parent is RoundRectFrameLayout -> parent.radius
                view is DynamicTransitionImageView -> view.cornerRadius
                view is RoundRectImageView -> view.getRadius()
                else -> 0f
            }
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val clip = Rect()
            val clipRect = if (view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(clip)) {
                RectF(
                    (clip.left - location[0]) / view.width.toFloat(),
                    (clip.top - location[1]) / view.height.toFloat(),
                    (clip.right - location[0]) / view.width.toFloat(),
                    (clip.bottom - location[1]) / view.height.toFloat(),
                )
            } else {
                RectF(0f, 0f, 1f, 1f)
            }
            // Tagged values, set by DynamicMediaImageTransition's shared-element callbacks, take
            // precedence over the measured ones.
            val taggedRadius = view.getTag(R.id.dynamic_image_transition_radius) as? Float
            transitionValues.values[PROP_RADIUS] = taggedRadius ?: radius
            val taggedClip = view.getTag(R.id.dynamic_image_transition_clip) as? RectF
            transitionValues.values[PROP_CLIP] = taggedClip ?: clipRect
        }
    }
}

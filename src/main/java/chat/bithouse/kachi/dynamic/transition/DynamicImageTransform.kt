/*
 * Helpers for image transitions between screens: they set the corner radius on rounded image
 * views, clip a view to a fractional region, and build a set that animates bounds, image matrix
 * and clip together.
 */
package chat.bithouse.kachi.dynamic.transition

import android.graphics.Rect
import android.graphics.RectF
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.TransitionSet
import android.view.View
import android.view.animation.DecelerateInterpolator

import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView

/**
 * Fractions scale the current width and height, so (0, 0.25, 1, 0.75) on a 200x400 view gives
 * Rect(0, 100, 200, 300); the full unit rect clears the clip.
 */
fun View.applyClipAndRadius(radius: Float, fraction: RectF) {
    when (this) {
        is DynamicTransitionImageView -> {
            cornerRadius = radius
        }

        is RoundRectImageView -> {
            setRadius(radius)
        }
    }
    clipBounds = if (fraction == RectF(0f, 0f, 1f, 1f)) {
        null
    } else {
        Rect(
            (fraction.left * width).toInt(),
            (fraction.top * height).toInt(),
            (fraction.right * width).toInt(),
            (fraction.bottom * height).toInt()
        )
    }
}

fun View.applyCornerRadius(radius: Float) {
    applyClipAndRadius(radius, RectF(0f, 0f, 1f, 1f))
}

fun View.applyParentRadius() {
    val parent = parent as? RoundRectFrameLayout
    // Falls back to 0 when the parent isn't a RoundRectFrameLayout.
    applyCornerRadius(parent?.radius ?: 0f)
}

fun createImageTransition(
    duration: Long,
    startRadius: Float? = null,
    endRadius: Float? = null,
    clipStartDelay: Long = 0L,
    clipDuration: Long = duration / 2,
): TransitionSet =
    TransitionSet().apply {
        ordering = TransitionSet.ORDERING_TOGETHER
        addTransition(ChangeBounds())
        addTransition(ChangeImageTransform())
        addTransition(ImageClipTransition(startRadius, endRadius, clipStartDelay, clipDuration))
        // Set after the children are added, so the duration and interpolator also reach each child
        // transition.
        this.duration = duration
        interpolator = DecelerateInterpolator()
    }

/*
 * Turns a gift-fly request into a node stamped with the current elapsed time and stores it in
 * view.giftFlyNodes under view.lock. It then calls ensureLoopState outside the lock.
 */
package com.opensource.svgaplayer

import android.os.SystemClock

internal class GiftFlyPlayRunnable(
    private val request: SurfaceGiftFlyRequest,
    private val view: SVGASurfaceAnimationView
) : Runnable {
    override fun run() {
        // Combo overlays skip this step, while every other style calls cancelGiftFlyInternal for
        // the same id first.
        if (request.style != SurfaceGiftFlyStyle.OVERLAY_COMBO) {
            view.cancelGiftFlyInternal(request.id)
        }
        val oneShot = request.style == SurfaceGiftFlyStyle.OVERLAY_COMBO
        // 飞行时长：连击样式 200ms，其它 300ms
        val flyDuration = if (oneShot) 200L else 300L
        val node = SVGASurfaceAnimationView.GiftFlyNode(
            request.id,
            request.uid,
            request.style,
            request.bitmap,
            request.containerWidthPx,
            request.containerHeightPx,
            request.iconWidthPx,
            request.iconHeightPx,
            request.iconOffsetXPx,
            request.iconOffsetYPx,
            request.fromX,
            request.fromY,
            request.toX,
            request.toY,
            request.endScale,
            flyDuration,
            620L,
            SystemClock.elapsedRealtime(),
            request.onComplete
        )
        synchronized(view.lock) {
            // Keyed by id, so a node with an existing id replaces the earlier entry.
            view.giftFlyNodes[request.id] = node
        }
        view.ensureLoopState()
    }
}

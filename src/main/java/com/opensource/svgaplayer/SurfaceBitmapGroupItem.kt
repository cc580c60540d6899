/*
 * Holds data for an overlay made of bitmap layers, each paired with a destination rectangle, plus
 * pivot, bounce, slide and auto-expiry settings. The drawOffset fields are @Volatile, so a write
 * on one thread is seen by others.
 */
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.RectF

class SurfaceBitmapGroupItem(
    override val id: String,
    val layers: List<Layer>,
    val pivotX: Float,
    val pivotY: Float,
    /** >0 启用爆裂进场动画，0 直接显示。 */
    val bounceDurationMs: Long = 0L,
    val bounceFrom: Float = 1f,
    val bounceTo: Float = 1f,
    /** 图标中轴线左右滑入动画，0 不滑动。 */
    val slideDurationMs: Long = 0L,
    val slideFromX: Float = 0f,
    val slideToX: Float = 0f,
    /** >0 时自动移除，0 由外部控制。 */
    val autoExpireMs: Long = 0L,
    /** 自动过期时的回调。 */
    val onExpire: (() -> Unit)? = null,
    override val zIndex: Int = 0,
    /** 逐帧动画像素位移。 */
    @Volatile var drawOffsetX: Float = 0f,
    @Volatile var drawOffsetY: Float = 0f
) : SurfaceOverlayItem() {

    class Layer(
        val bitmap: Bitmap,
        val dst: RectF
    )
}

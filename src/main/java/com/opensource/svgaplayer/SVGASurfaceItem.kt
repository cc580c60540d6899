package com.opensource.svgaplayer

import android.graphics.RectF
import android.widget.ImageView

/**
 * 单个动画项的可创建绘制快照。
 *
 * 说明：
 * - `videoItem` 是 SVGA 原始数据
 * - `bounds` 表示该动画在同一个 Surface 容器中的目标矩形
 * - `scaleType` 只决定该动画落到 `bounds` 后按什么方式适配矩形
 */
data class SVGASurfaceItem(
    val id: String,
    val videoItem: SVGAVideoEntity,
    val bounds: RectF,
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    val visible: Boolean = true
)

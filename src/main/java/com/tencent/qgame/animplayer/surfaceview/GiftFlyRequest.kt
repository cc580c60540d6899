package com.tencent.qgame.animplayer.surfaceview

import android.graphics.Bitmap

/**
 * 单次礼物飞屏请求。
 *
 * @param id 请求标识
 * @param bitmap 礼物图标 Bitmap
 * @param containerWidthPx 容器宽
 * @param containerHeightPx 容器高
 * @param iconWidthPx icon 宽度（px）
 * @param iconHeightPx icon 高度（px）
 * @param iconOffsetXPx icon X 偏移（px）
 * @param iconOffsetYPx icon Y 偏移（px）
 * @param fromX 起点 X
 * @param fromY 起点 Y
 * @param toX 终点 X
 * @param toY 终点 Y
 * @param endScale 终点时的 scale
 * @param onComplete 完成回调
 */
data class GiftFlyRequest(
    val id: String,
    val bitmap: Bitmap,
    val containerWidthPx: Int,
    val containerHeightPx: Int,
    val iconWidthPx: Int,
    val iconHeightPx: Int,
    val iconOffsetXPx: Int,
    val iconOffsetYPx: Int,
    val fromX: Float,
    val fromY: Float,
    val toX: Float,
    val toY: Float,
    val endScale: Float,
    val onComplete: () -> Unit,
)

package com.tencent.qgame.animplayer

/**
 * 滑入并消失的动画参数。
 *
 * @property totalDurationMs 总时长（毫秒）
 * @property enterDurationMs 滑入耗时（毫秒）
 * @property exitDurationMs 滑出耗时（毫秒）
 * @property fromRight true=从右侧进入
 */
data class CompositeVapSlide(
    val totalDurationMs: Long,
    val enterDurationMs: Long = 500,
    val exitDurationMs: Long = 500,
    val fromRight: Boolean = true,
)

/*
 * Declares the callback through which a listener receives beauty statistics.
 */
package com.midazo.faceunity

/**
 * 美颜状态回调。
 */
interface IEventCallback {
    fun onBeautyStats(stats: BeautyStats)
}

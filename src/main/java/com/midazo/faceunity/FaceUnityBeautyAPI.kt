package com.midazo.faceunity

import io.agora.rtc2.RtcEngine

/**
 * 美颜 API：FaceUnity beauty on the RTC engine's camera frames.
 */
interface FaceUnityBeautyAPI {
    /** What the beauty runs on: the engine, where its stats go, and which views are mirrored. */
    class Config(val rtcEngine: RtcEngine, val eventCallback: IEventCallback?, val mirrorMode: MirrorMode)

    /** Returns 0 when beauty is on, else an error code (see [FaceUnityBeautyAPIImpl]). */
    fun initialize(config: Config): Int

    fun release(): Int
}

/** A new beauty API, not yet initialized. */
fun createFaceUnityBeautyAPI(): FaceUnityBeautyAPI = FaceUnityBeautyAPIImpl()

/** Per-frame processing cost of the beauty, in ms, over the last reporting period. */
data class BeautyStats(val minCostMs: Long, val maxCostMs: Long, val averageCostMs: Long)

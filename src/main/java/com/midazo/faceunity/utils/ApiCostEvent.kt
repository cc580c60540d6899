package com.midazo.faceunity.utils

/**
 * 性能事件名
 */
object ApiCostEvent {
    /** 信道占用 */
    const val CHANNEL_USAGE = "channelUsage"

    /** 感知首帧 */
    const val FIRST_FRAME_PERCEIVED = "firstFramePerceived"

    /** 实际首帧 */
    const val FIRST_FRAME_ACTUAL = "firstFrameActual"
}

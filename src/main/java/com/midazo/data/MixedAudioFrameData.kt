package com.midazo.data

/**
 * One frame of the call's mixed (local + remote) audio: 16-bit PCM, [channels] interleaved, at
 * [samplesPerSec] Hz.
 */
class MixedAudioFrameData(
    val buffer: ByteArray,
    val samplesPerChannel: Int,
    val channels: Int,
    val samplesPerSec: Int
)

/*
 * An immutable snapshot of render counters for one backend and generation, with times in
 * nanoseconds and memory in bytes. Every field after canvasMaxTimeNs has a default, so a snapshot
 * needs only the first five values.
 */
package com.opensource.svgaplayer

/**
 * As a data class it has value equality and copy(), so a snapshot can be derived by changing only
 * some counters.
 */
internal data class SurfaceRenderStats(
    val backend: SurfaceRenderBackend,
    val generation: Long,
    val canvasFrames: Long,
    val canvasTimeNs: Long,
    val canvasMaxTimeNs: Long,
    val glFrames: Long = 0L,
    val reusedContentFrames: Long = 0L,
    val consumedFrames: Long = 0L,
    val swapTimeNs: Long = 0L,
    val swapMaxTimeNs: Long = 0L,
    val inputCount: Int = 0,
    val estimatedInputBufferBytes: Long = 0L,
    val textureCount: Int = 0,
    val textureBytes: Long = 0L,
    val textureUploads: Long = 0L,
    val textureUploadedBytes: Long = 0L,
    val canvasRegions: Int = 0,
    val giftFlyBatch: SurfaceGiftFlyBatchStats = SurfaceGiftFlyBatchStats(),
    val canvasReuse: SurfaceCanvasReuseStats = SurfaceCanvasReuseStats(),
    val avatarTilesEnabled: Boolean = false,
    val canvasInputCreations: Long = 0L,
    val canvasInputRetirements: Long = 0L,
    val retiringConsumedFrames: Long = 0L
)

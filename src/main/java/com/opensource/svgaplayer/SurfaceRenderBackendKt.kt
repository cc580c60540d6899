/*
 * Frame pacing constants for the hybrid backend, in milliseconds and frames per second.
 */
@file:JvmName("SurfaceRenderBackendKt")

package com.opensource.svgaplayer

internal const val HYBRID_FRAME_INTERVAL_MS = 16L

internal const val HYBRID_TARGET_FPS = 60L

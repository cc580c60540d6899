/*
 * Selects how a surface draws: canvas only, or GL combined with canvas.
 */
package com.opensource.svgaplayer

internal enum class SurfaceRenderBackend {
    DIRECT_CANVAS,
    HYBRID_GL_CANVAS
}

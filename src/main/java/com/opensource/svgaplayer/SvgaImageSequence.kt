/*
 * Builds, when it can, a per-frame list of bitmaps for a video where each frame shows at most one
 * unmasked, fully opaque image exactly filling the video area. from returns null for audio,
 * disabled antiAlias, shapes, masks, mattes, partial alpha, two visible sprites in one frame,
 * missing or recycled images, non-filling layouts, or no visible frame.
 */
package com.opensource.svgaplayer

import android.graphics.Bitmap

/**
 * Snapshot of SVGA images that are only static in video coordinates.
 */
internal class SvgaImageSequence private constructor(val frames: List<Bitmap?>) {
    companion object {
        fun from(video: SVGAVideoEntity): SvgaImageSequence? {
            val width = video.videoSize.width
            val height = video.videoSize.height
            if (video.frames <= 0 || width <= 0.0 || height <= 0.0 ||
                !video.antiAlias || video.audioList.isNotEmpty() || video.movieItem?.audios.orEmpty().isNotEmpty()
            ) return null

            // A slot stays null for a frame where no sprite is visible.
            val result = MutableList(video.frames) { null as Bitmap? }
            val values = FloatArray(9)
            for (sprite in video.spriteList) {
                if (sprite.matteKey.orEmpty().isNotEmpty() || sprite.imageKey?.contains(".matte") == true) return null
                for ((frame, state) in sprite.frames.withIndex()) {
                    if (state.shapes.isNotEmpty() || state.maskPath != null) return null
                    // Sprite frames beyond the video's frame count are ignored.
                    if (state.alpha <= 0.0 || frame >= result.size) continue
                    // A second visible sprite in the same frame would need compositing, so the
                    // whole video is rejected.
                    if (state.alpha != 1.0 || result[frame] != null) return null
                    val bitmap = video.imageMap[sprite.imageKey] ?: return null
                    if (bitmap.isRecycled) return null
                    state.transform.getValues(values)
                    // Accepts only a positive, axis-aligned scale that stretches the layout to the
                    // video size.
                    if (!SvgaSequenceLayout.supports(width, height, state.layout.width, state.layout.height, values)) return null
                    result[frame] = bitmap
                }
            }
            if (result.isEmpty() || result.all { it == null }) return null
            return SvgaImageSequence(result.toList())
        }
    }
}

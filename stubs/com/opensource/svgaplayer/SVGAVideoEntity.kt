// Stand-in for the SVGA player core (com.opensource.svgaplayer, SVGAPlayer-Android, not served): the parsed video
// entity and the parts of it the in-tree extensions read. The stand-in does not decode the movie, so an entity is
// an empty one-second video: no sprites, images or audio.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.graphics.Matrix

class SVGARect(val x: Double, val y: Double, val width: Double, val height: Double)

class SVGAVideoSpriteFrameEntity(val alpha: Double, val layout: SVGARect, val transform: Matrix, val maskPath: Any?, val shapes: List<Any>)

class SVGAVideoSpriteEntity(val imageKey: String?, val matteKey: String?, val frames: List<SVGAVideoSpriteFrameEntity>)

class MovieEntity(val audios: List<Any>)

/** Dynamic images and texts laid over a video; the stand-in draws none. */
class SVGADynamicEntity

class SVGAVideoEntity {
    var antiAlias = true
    val videoSize = SVGARect(0.0, 0.0, 0.0, 0.0)
    val FPS = 20
    val frames = 20
    val movieItem: MovieEntity? = null
    val spriteList = emptyList<SVGAVideoSpriteEntity>()
    val audioList = emptyList<Any>()
    val imageMap = HashMap<String, Bitmap>()

    fun clear() = imageMap.clear()
}

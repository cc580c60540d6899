// Stand-in for the SVGA player core (com.opensource.svgaplayer.SVGACallback, not served): play events of an
// SVGAImageView.
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause() {}
    fun onFinished() {}
    fun onRepeat() {}
    fun onStep(frame: Int, percentage: Double) {}
}

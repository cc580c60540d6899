package com.tencent.qgame.animplayer

/**
 * renderFrame only draws the video frame; viewport, clearing and swap callbacks do nothing here.
 */
internal sealed class CompositeTrackRender : IRenderListener {
    abstract val isYuv: Boolean
    override fun updateViewPort(width: Int, height: Int) = Unit
    override fun renderFrame() {
        drawVideoFrame(true)
    }
    override fun clearFrame() = Unit
    override fun clearFrameBuffer() = Unit
    override fun swapBuffers() = Unit
}

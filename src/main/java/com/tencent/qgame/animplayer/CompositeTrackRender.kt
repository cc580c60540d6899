package com.tencent.qgame.animplayer

import android.opengl.GLES11Ext
import android.opengl.GLES20

/**
 * renderFrame only draws the video frame; viewport, clearing and swap callbacks do nothing here.
 */
internal sealed class CompositeTrackRender : IRenderListener {
    abstract val isYuv: Boolean
    override var animConfig: AnimConfig? = null
    override val externalTexture: Int get() = 0
    override fun updateViewPort(width: Int, height: Int) = Unit
    override fun renderFrame() {
        drawVideoFrame(true)
    }
    override fun clearFrame() = Unit
    override fun clearFrameBuffer() = Unit
    override fun swapBuffers() = Unit
    override fun initRender() = Unit
    override fun setYUVData(width: Int, height: Int, y: ByteArray?, u: ByteArray?, v: ByteArray?) = Unit
    override fun destroyRender() = Unit

    /**
     * The VAP core stand-in reads no frame layout (the colour and alpha areas of a frame) from the
     * video, so frames of a composite track are not drawn.
     */
    override fun drawVideoFrame(clear: Boolean) = Unit
}

/** A track whose decoder hands out YUV planes through setYUVData. */
internal class CompositeYuvTrackRender(val mirrorX: Boolean) : CompositeTrackRender() {
    override val isYuv = true
}

/** A track decoded into the external texture that backs its SurfaceTexture. */
internal class CompositeOesTrackRender(val mirrorX: Boolean) : CompositeTrackRender() {
    override val isYuv = false
    override var externalTexture = 0

    override fun initRender() {
        val ids = IntArray(1)
        GLES20.glGenTextures(1, ids, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0])
        externalTexture = ids[0]
    }

    override fun destroyRender() {
        GLES20.glDeleteTextures(1, intArrayOf(externalTexture), 0)
        externalTexture = 0
    }
}

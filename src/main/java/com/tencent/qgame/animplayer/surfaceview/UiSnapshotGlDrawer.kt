package com.tencent.qgame.animplayer.surfaceview

import android.graphics.Bitmap
import android.graphics.Rect
import android.opengl.GLES20
import android.opengl.GLUtils
import com.tencent.qgame.animplayer.util.GlFloatArray
import com.tencent.qgame.animplayer.util.ShaderUtil

/**
 * Draws the captured view snapshots of a frame as textured quads, each at its bounds on the anchor.
 * A texture is uploaded again only when its entry brings another bitmap or content version.
 */
internal class UiSnapshotGlDrawer {
    /** One snapshot of a frame: [bitmap] drawn at [bounds], in the anchor's pixels. */
    class Entry(val key: String, val bitmap: Bitmap, val bounds: Rect, val contentVersion: Long)

    private class Texture(val id: Int, var bitmap: Bitmap? = null, var version: Long = -1L)

    private var program = 0
    private var aPosition = 0
    private var aTexCoord = 0
    private val vertexArray = GlFloatArray()
    private val texCoordArray = GlFloatArray()
    private val textures = HashMap<String, Texture>()

    fun draw(frame: List<Entry>, anchorWidth: Int, anchorHeight: Int) {
        // Textures of targets that left the frame are freed.
        textures.keys.filter { key -> frame.none { it.key == key } }.forEach { key ->
            GLES20.glDeleteTextures(1, intArrayOf(textures.remove(key)!!.id), 0)
        }
        if (frame.isEmpty() || !ensureInit()) return
        GLES20.glUseProgram(program)
        GLES20.glEnable(GLES20.GL_BLEND)
        // Bitmaps hold premultiplied colour.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        texCoordArray.setVertexAttribPointer(aTexCoord)
        for (entry in frame) {
            if (entry.bitmap.isRecycled) continue
            val texture = textures.getOrPut(entry.key) {
                val ids = IntArray(1)
                GLES20.glGenTextures(1, ids, 0)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0])
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                Texture(ids[0])
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.id)
            if (texture.bitmap !== entry.bitmap || texture.version != entry.contentVersion) {
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, entry.bitmap, 0)
                texture.bitmap = entry.bitmap
                texture.version = entry.contentVersion
            }
            // Anchor pixels to clip space, whose y axis points up.
            val left = entry.bounds.left * 2f / anchorWidth - 1f
            val right = entry.bounds.right * 2f / anchorWidth - 1f
            val top = 1f - entry.bounds.top * 2f / anchorHeight
            val bottom = 1f - entry.bounds.bottom * 2f / anchorHeight
            vertexArray.setArray(floatArrayOf(left, bottom, left, top, right, bottom, right, top))
            vertexArray.setVertexAttribPointer(aPosition)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    /** A failed compile leaves the program at 0, so the next draw tries again. */
    private fun ensureInit(): Boolean {
        if (program != 0) return true
        program = ShaderUtil.createProgram(VERTEX, FRAGMENT)
        if (program == 0) return false
        aPosition = GLES20.glGetAttribLocation(program, "a_Position")
        aTexCoord = GLES20.glGetAttribLocation(program, "a_TexCoord")
        // Bitmap rows go top down, so texture row 0 is the quad's top.
        texCoordArray.setArray(floatArrayOf(0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f))
        return true
    }

    fun release() {
        textures.values.forEach { GLES20.glDeleteTextures(1, intArrayOf(it.id), 0) }
        textures.clear()
        if (program != 0) {
            GLES20.glDeleteProgram(program)
            program = 0
        }
    }

    companion object {
        private const val VERTEX = "attribute vec4 a_Position;\nattribute vec2 a_TexCoord;\nvarying vec2 v_TexCoord;\n" +
            "void main() {\n  gl_Position = a_Position;\n  v_TexCoord = a_TexCoord;\n}"
        private const val FRAGMENT = "precision mediump float;\nuniform sampler2D u_Texture;\nvarying vec2 v_TexCoord;\n" +
            "void main() {\n  gl_FragColor = texture2D(u_Texture, v_TexCoord);\n}"
    }
}

/*
 * Draws a translucent colour over the whole viewport, using a small GL program that fills a quad
 * with one uniform colour. draw calls ensureInit, which builds the program on the GL context
 * current at that time, and then blends the colour over what is already drawn. release deletes the
 * program, and the next draw builds it again.
 */
package com.tencent.qgame.animplayer.surfaceview

import android.opengl.GLES20
import com.tencent.qgame.animplayer.util.GlFloatArray
import com.tencent.qgame.animplayer.util.ShaderUtil

/**
 * 铺一层整幅 [android.graphics.Color] 风格 ARGB 半透明色遮罩。
 */
internal class DimMaskGlDrawer {
    private var program = 0
    private var aPosition = 0
    private var uColor = 0
    private val vertexArray = GlFloatArray()
    private var initialized = false

    /**
     * 在当前上下文上绘制全幅遮罩。
     * @param colorArgb ARGB 颜色（默认 [DEFAULT_COLOR_ARGB] 即 0xBF000000）
     */
    fun draw(colorArgb: Int) {
        ensureInit()
        // If building the program failed, initialized stays false and nothing is drawn; the next
        // call tries again.
        if (!initialized) return
        GLES20.glUseProgram(program)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glEnable(GLES20.GL_BLEND)
        // Colour uses source alpha; destination alpha becomes srcA + dstA·(1−srcA).
        GLES20.glBlendFuncSeparate(
            GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA,
            GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA,
        )
        vertexArray.setVertexAttribPointer(aPosition)
        // ushr keeps the sign bit out: 0xBF000000 gives a=191 and r=g=b=0, so the uniform is about
        // (0, 0, 0, 0.75).
        val a = (colorArgb ushr 24) and 0xFF
        val r = (colorArgb ushr 16) and 0xFF
        val g = (colorArgb ushr 8) and 0xFF
        val b = colorArgb and 0xFF
        GLES20.glUniform4f(
            uColor,
            r / 255f,
            g / 255f,
            b / 255f,
            a / 255f,
        )
        // In strip order the four corners form two triangles covering clip space from −1 to 1.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        // Blending is turned off again so later draws are not blended; depth test is left
        // disabled.
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    fun ensureInit() {
        if (initialized) return
        program = ShaderUtil.createProgram(VERTEX, FRAGMENT)
        if (program == 0) return
        aPosition = GLES20.glGetAttribLocation(program, "a_Position")
        uColor = GLES20.glGetUniformLocation(program, "u_Color")
        vertexArray.setArray(
            floatArrayOf(
                -1f, -1f,
                -1f, 1f,
                1f, -1f,
                1f, 1f,
            ),
        )
        initialized = true
    }

    /**
     * Call this with the same GL context current. The vertex array is kept.
     */
    fun release() {
        if (program != 0) {
            GLES20.glDeleteProgram(program)
            program = 0
        }
        initialized = false
    }

    companion object {
        private const val TAG = "DimMaskGlDrawer"
        /** 与 [android.graphics.Color] 打包一致，这里 0xBF000000 → a=0xBF */
        const val DEFAULT_COLOR_ARGB: Int = 0xBF000000.toInt()
        private const val VERTEX = "attribute vec4 a_Position;\nvoid main() {\n  gl_Position = a_Position;\n}"
        private const val FRAGMENT = "precision mediump float;\nuniform vec4 u_Color;\nvoid main() {\n  gl_FragColor = u_Color;\n}"
    }
}

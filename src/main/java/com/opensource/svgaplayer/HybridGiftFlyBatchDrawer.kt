/*
 * Draws runs of consecutive gift-fly image commands in batched GL calls. It packs up to 256 quads
 * per block into a shared geometry object, uploads them to one streaming vertex buffer, and draws
 * them against a fixed index buffer. The constructor builds the shader program and both buffers,
 * and release frees them. draw walks the command list from a start index and hands each block to
 * submit, which issues one indexed draw per run and rebinds texture and scissor only when they
 * change. Attribute, buffer and scissor state is reset after construction and after every draw.
 */
package com.opensource.svgaplayer

import android.opengl.GLES20
import android.os.Debug
import android.os.Trace

internal class HybridGiftFlyBatchDrawer(
    private val width: Int,
    private val height: Int,
) {
    /**
     * Cleared at the start of each block in draw and read by submit for upload and run data.
     */
    private val geometry = HybridGiftFlyBatchGeometry()
    /**
     * Index 0 is the streaming vertex buffer and index 1 the index buffer; zero entries mean not
     * allocated or already released.
     */
    private val buffers = IntArray(2)
    private var program = 0
    /**
     * Locations stay -1 until looked up, which lets unbind skip attributes that were never
     * resolved.
     */
    private var position = -1
    private var uv = -1
    private var alpha = -1
    private var edges = -1
    private var sampler = -1

    init {
        try {
            program = createProgram()
            position = GLES20.glGetAttribLocation(program, "aPosition")
            uv = GLES20.glGetAttribLocation(program, "aUv")
            alpha = GLES20.glGetAttribLocation(program, "aAlpha")
            edges = GLES20.glGetAttribLocation(program, "aEdges")
            sampler = GLES20.glGetUniformLocation(program, "uTexture")
            // Construction fails if any input is missing from the linked program, instead of
            // drawing with an invalid location.
            check(position >= 0 && uv >= 0 && alpha >= 0 && edges >= 0 && sampler >= 0)
            GLES20.glGenBuffers(2, buffers, 0)
            buffers.forEach { check(it != 0) { "Fly batch buffer allocation failed" } }
            // 144 bytes per quad is 4 vertices at the 36-byte stride used by attribute.
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffers[0])
            // 256 quads of 144 bytes each
            GLES20.glBufferData(
                GLES20.GL_ARRAY_BUFFER,
                36864,
                null,
                GLES20.GL_STREAM_DRAW
            )
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffers[1])
            // 3072 bytes is 256 quads times 6 unsigned short indices times 2 bytes. The indices
            // are uploaded once as static data and reused by every block.
            GLES20.glBufferData(
                GLES20.GL_ELEMENT_ARRAY_BUFFER,
                3072,
                geometry.indices,
                GLES20.GL_STATIC_DRAW
            )
        } catch (error: Throwable) {
            // Frees whatever was created before the failure, then rethrows; the finally block
            // still runs unbind.
            release()
            throw error
        } finally {
            unbind()
        }
    }

    /**
     * Consumes consecutive GIFT_FLY image commands from first and returns the index of the first
     * command not consumed. That is first itself when it is not a fly image, or commands.size at
     * the end. For example, 600 accepted fly images that pack one quad each, followed by another
     * command, draw blocks of 256, 256 and 88 quads. That run counts two capacity splits and one
     * barrier split, and returns 600.
     */
    fun draw(
        commands: List<HybridCommand>,
        first: Int,
        offset: Float,
        textures: HybridGlDrawer,
        metrics: HybridFlyFrameMetrics,
    ): Int {
        try {
            var cursor = first
            while (cursor < commands.size) {
                geometry.clear()
                metrics.measure("SVGA fly pack", HybridFlyFrameMetrics.PACK) {
                    // Packing stops at the first command that is not a GIFT_FLY image, or when the
                    // block reaches the 256-quad capacity allocated in init.
                    while (cursor < commands.size && geometry.quads < 256) {
                        val image = commands[cursor] as? HybridCommand.Image
                        if (image == null || image.batchDomain != HybridBatchDomain.GIFT_FLY) {
                            break
                        }
                        val textureId = textures.textureId(image.image)
                        val accepted = geometry.append(
                            textureId,
                            image.dst,
                            image.alpha,
                            if (image.image.background == null) {
                                1f
                            } else {
                                image.image.backgroundScale
                            },
                            image.clip,
                            offset,
                            width,
                            height
                        )
                        // Rejected images are still consumed, so a stretch of fully culled images
                        // yields no block and no draw.
                        if (accepted) {
                            metrics.visible++
                        } else {
                            metrics.culled++
                        }
                        cursor++
                    }
                }
                if (geometry.quads > 0) {
                    submit(metrics)
                    // The command after the block classifies the split: another fly image means
                    // capacity cut it, any other command is a barrier, and the list end counts as
                    // neither.
                    val stop = commands.getOrNull(cursor)
                    if (stop is HybridCommand.Image && stop.batchDomain == HybridBatchDomain.GIFT_FLY) {
                        metrics.capacitySplits++
                    } else if (stop != null) {
                        metrics.barrierSplits++
                    }
                }
                // A non-fly command or the end of the list ends the batch. An empty block can only
                // stop here, because the pack loop leaves with zero quads only at those points.
                val stop = commands.getOrNull(cursor)
                if (stop !is HybridCommand.Image || stop.batchDomain != HybridBatchDomain.GIFT_FLY) {
                    return cursor
                }
            }
            return cursor
        } finally {
            // Runs even when drawing throws, so later GL drawing does not inherit this drawer's
            // attribute, buffer or scissor state.
            unbind()
        }
    }

    /**
     * Uploads the packed block, then issues one glDrawElements per run, each run carrying its own
     * texture and clip.
     */
    private fun submit(metrics: HybridFlyFrameMetrics) {
        metrics.blocks++
        metrics.textureSplits += geometry.textureSplits
        metrics.clipSplits += geometry.clipSplits
        metrics.measure("SVGA fly vertex upload", HybridFlyFrameMetrics.UPLOAD) {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffers[0])
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, buffers[1])
            // flip sets the limit to the data written and rewinds to zero, so glBufferSubData
            // sends exactly the packed vertices.
            geometry.vertices.flip()
            // Orphan the previous vertex storage before uploading this block.
            GLES20.glBufferData(
                GLES20.GL_ARRAY_BUFFER,
                36864,
                null,
                GLES20.GL_STREAM_DRAW
            )
            // Only the used part is sent; for example, 88 quads upload 12672 of the 36864 bytes.
            GLES20.glBufferSubData(
                GLES20.GL_ARRAY_BUFFER,
                0,
                geometry.quads * 144,
                geometry.vertices
            )
            metrics.vertexUploads++
            metrics.vertexBytes += geometry.quads * 144
        }
        metrics.measure("SVGA fly draw", HybridFlyFrameMetrics.DRAW) {
            // The sampler reads texture unit 0, where each run's texture is bound below.
            GLES20.glUseProgram(program)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glUniform1i(sampler, 0)
            // Both start at -1, so the first run always binds its texture and applies its scissor
            // state.
            var boundTexture = -1
            var boundScissor = -1
            // Each vertex is 9 floats: position at byte 0, uv at 8, alpha at 16 and four edge
            // values at 20. These offsets must match the geometry's packing.
            attribute(position, 2, 0)
            attribute(uv, 2, 8)
            attribute(alpha, 1, 16)
            attribute(edges, 4, 20)
            for (index in 0 until geometry.runs) {
                if (boundTexture != geometry.textures[index]) {
                    boundTexture = geometry.textures[index]
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, boundTexture)
                }
                // Only touch the scissor state when it differs from the last run that set it.
                val scissorable =
                    boundScissor < 0 || geometry.clipped[index] != geometry.clipped[boundScissor] || (geometry.clipped[index] && (geometry.clips[boundScissor * 4] != geometry.clips[index * 4] || geometry.clips[boundScissor * 4 + 1] != geometry.clips[index * 4 + 1] || geometry.clips[boundScissor * 4 + 2] != geometry.clips[index * 4 + 2] || geometry.clips[boundScissor * 4 + 3] != geometry.clips[index * 4 + 3]))
                // boundScissor is the index of the run whose clip was last applied, so the
                // comparison reads that run's four clip ints directly.
                if (scissorable) {
                    if (geometry.clipped[index]) {
                        GLES20.glEnable(GLES20.GL_SCISSOR_TEST)
                        // Each run's four clip ints go to glScissor in its x, y, width, height
                        // order.
                        GLES20.glScissor(
                            geometry.clips[index * 4],
                            geometry.clips[index * 4 + 1],
                            geometry.clips[index * 4 + 2],
                            geometry.clips[index * 4 + 3]
                        )
                    } else {
                        GLES20.glDisable(GLES20.GL_SCISSOR_TEST)
                    }
                    boundScissor = index
                }
                // Draws 6 indices per quad. The byte offset is firstQuads times 6 indices times 2
                // bytes, so a run starting at quad 10 begins 120 bytes in.
                GLES20.glDrawElements(
                    GLES20.GL_TRIANGLES,
                    geometry.quadCounts[index] * 6,
                    GLES20.GL_UNSIGNED_SHORT,
                    geometry.firstQuads[index] * 12
                )
                metrics.flyDraws++
                metrics.totalDraws++
                metrics.maxRunQuads = maxOf(metrics.maxRunQuads, geometry.quadCounts[index])
            }
        }
    }

    /**
     * Points a float attribute at the currently bound array buffer with the 36-byte stride, so
     * submit binds buffers[0] before calling it.
     */
    private fun attribute(location: Int, size: Int, offset: Int) {
        GLES20.glEnableVertexAttribArray(location)
        GLES20.glVertexAttribPointer(
            location, size, GLES20.GL_FLOAT, false, 36, offset
        )
    }

    /**
     * Safe to repeat: buffer names are zeroed after deletion (GL ignores zero names), and program
     * is reset to 0.
     */
    fun release() {
        GLES20.glDeleteBuffers(2, buffers, 0)
        buffers.fill(0)
        if (program != 0) {
            GLES20.glDeleteProgram(program)
        }
        program = 0
    }

    private fun createProgram(): Int {
        // Only the precision output is read; the range goes to a throwaway array. A precision of 0
        // means the fragment stage has no highp floats.
        val highPrecision = IntArray(1)
        GLES20.glGetShaderPrecisionFormat(
            GLES20.GL_FRAGMENT_SHADER, GLES20.GL_HIGH_FLOAT, IntArray(2), 0, highPrecision, 0
        )
        // Fall back to mediump where the fragment shader has no highp floats.
        val precision = if (highPrecision[0] > 0) "highp" else "mediump"
        // The same varying declarations go into both shaders, so names, types and precisions match
        // at link time.
        val varyings =
            "varying $precision vec2 vUv; varying $precision float vAlpha; varying $precision vec4 vEdges;"
        var vertexShader = 0
        var fragmentShader = 0
        var program = 0
        try {
            vertexShader = createShader(
                GLES20.GL_VERTEX_SHADER, """
                attribute vec2 aPosition; attribute vec2 aUv;
                attribute float aAlpha; attribute vec4 aEdges;
                $varyings
                void main() { gl_Position = vec4(aPosition, 0.0, 1.0);
                    vUv = aUv; vAlpha = aAlpha; vEdges = aEdges; }
            """
            )
            // The texel is scaled by alpha and an edge coverage. For each axis, coverage is the
            // distance of gl_FragCoord inside the vEdges rectangle plus 0.5, clamped to 0..1, so
            // edges are compared in window pixels. A pixel centre 0.5 inside an edge gives 1, one
            // on the edge gives 0.5, and one 0.5 outside gives 0.
            fragmentShader = createShader(
                GLES20.GL_FRAGMENT_SHADER, """
                precision $precision float;
                uniform sampler2D uTexture;
                $varyings
                void main() {
                    vec2 edge = clamp(min(gl_FragCoord.xy - vEdges.xy,
                        vEdges.zw - gl_FragCoord.xy) + 0.5, 0.0, 1.0);
                    float coverage = edge.x * edge.y;
                    gl_FragColor = texture2D(uTexture, clamp(vUv, vec2(0.0), vec2(1.0)))
                        * vAlpha * coverage;
                }
            """
            )
            // Deleting the shaders in finally is allowed even on success, because attached shaders
            // live on with the program.
            program = GLES20.glCreateProgram()
            check(program != 0)
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)
            val linked = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0)
            if (linked[0] == 0) {
                throw IllegalStateException(GLES20.glGetProgramInfoLog(program))
            }
            return program
        } catch (error: Throwable) {
            if (program != 0) {
                GLES20.glDeleteProgram(program)
            }
            throw error
        } finally {
            if (vertexShader != 0) {
                GLES20.glDeleteShader(vertexShader)
            }
            if (fragmentShader != 0) {
                GLES20.glDeleteShader(fragmentShader)
            }
        }
    }

    /**
     * Returns a compiled shader name. On a compile error it deletes the shader itself and throws
     * with the info log, so callers only clean up shaders that were returned.
     */
    private fun createShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        check(shader != 0) { "Fly batch shader allocation failed" }
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        val compiled = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
        if (compiled[0] == 0) {
            val log = GLES20.glGetShaderInfoLog(shader)
            GLES20.glDeleteShader(shader)
            throw IllegalStateException(log)
        }
        return shader
    }

    /**
     * Leaves the program and texture bindings as they are and resets only the attribute arrays,
     * buffer bindings and scissor test.
     */
    private fun unbind() {
        if (position >= 0) {
            GLES20.glDisableVertexAttribArray(position)
        }
        if (uv >= 0) {
            GLES20.glDisableVertexAttribArray(uv)
        }
        if (alpha >= 0) {
            GLES20.glDisableVertexAttribArray(alpha)
        }
        if (edges >= 0) {
            GLES20.glDisableVertexAttribArray(edges)
        }
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0)
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST)
    }
}

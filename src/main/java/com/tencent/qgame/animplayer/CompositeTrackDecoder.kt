/*
 * Decodes the video track of one composite VAP layer and passes its frames to a
 * VapSurfaceCompositor. start posts preparation to the render thread, which reads the track format
 * and asks the compositor for a track. The callback then posts codec setup and the decode loop to
 * the decode thread. Frames either render straight into the compositor's surface or, when needYuv
 * is set, are copied out as Y, U and V planes for onYuvFrame. Each decode exit reports
 * onDecoderStopped or onDecodeEos with the layer and generation, and the completed flag keeps the
 * completion and destroy callbacks to at most one run.
 */
package com.tencent.qgame.animplayer

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Looper
import android.view.Surface
import com.tencent.qgame.animplayer.file.IFileContainer
import com.tencent.qgame.animplayer.util.ALog
import com.tencent.qgame.animplayer.util.MediaUtil
import com.tencent.qgame.animplayer.util.ThreadTask
import java.util.concurrent.atomic.AtomicBoolean

internal class CompositeTrackDecoder(
    player: AnimPlayer,
    val request: CompositeVapRequest,
    val generation: Long,
    private val compositor: VapSurfaceCompositor,
) : Decoder(player) {

    /**
     * Whichever of completeWithoutNode, destroy or onCompositorComplete first wins compareAndSet
     * runs the completion callbacks, so onVideoComplete and onVideoDestroy are not called twice.
     */
    private val completed = AtomicBoolean(false)
    /**
     * Set when the width is not a multiple of 16 and player.enableVersion1 is on. For example, a
     * width of 750 leaves 750 % 16 = 14, so frames are copied out as bytes instead of rendered to
     * a surface.
     */
    private var needYuv = false
    /**
     * Set by destroy so that a later completion also calls onVideoDestroy; each start clears it.
     */
    private var needDestroy = false
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Row stride and plane height of the decoder's output buffers. They start at the video size
     * and are replaced from KEY_STRIDE and KEY_SLICE_HEIGHT when the output format changes.
     */
    private var alignWidth = 0
    private var alignHeight = 0
    private var outputFormat: MediaFormat? = null

    override fun start(fileContainer: IFileContainer) {
        needDestroy = false
        // A stop requested before start skips decoding but still completes, so listeners still see
        // an end.
        if (isStopReq) {
            isRunning = false
            completeWithoutNode()
            return
        }
        isRunning = true
        // If the render thread has no handler, nothing is posted and isRunning stays true.
        renderThread.handler?.post { prepareVideo(fileContainer) }
    }

    /**
     * Calls stop, then blocks until every task already queued on the decode thread has run, so the
     * codec is done with its output surface before that surface is torn down. It returns at once
     * if the decode thread has no handler. It throws if called on the decode thread itself, which
     * would wait on itself forever, or if that thread no longer accepts posts.
     */
    fun stopAndAwaitCodec() {
        stop()
        val codecHandler = decodeThread.handler ?: return
        if (Looper.myLooper() == codecHandler.looper) {
            error("Cannot wait for codec on its own thread")
        }
        // Empty task that completes once the codec thread has drained its queue.
        val barrier = ThreadTask {}
        if (!codecHandler.post(barrier)) {
            error("Codec thread exited before Surface teardown")
        }
        barrier.await()
    }

    private fun prepareVideo(fileContainer: IFileContainer) {
        var extractor: MediaExtractor? = null
        try {
            extractor = MediaUtil.getExtractor(fileContainer)
            val videoTrackIndex = MediaUtil.selectVideoTrack(extractor)
            if (videoTrackIndex < 0) throw IllegalStateException("No video track found")
            extractor.selectTrack(videoTrackIndex)
            val videoFormat = extractor.getTrackFormat(videoTrackIndex)
            // HEVC tracks on a device without HEVC support fail with 10008 and complete without
            // asking the compositor for a track.
            if (MediaUtil.checkIsHevc(videoFormat) && !MediaUtil.isDeviceSupportHevc()) {
                fail(10008, "0x8 hevc not support", extractor)
                return
            }

            videoWidth = videoFormat.getInteger("width")
            videoHeight = videoFormat.getInteger("height")
            alignWidth = videoWidth
            alignHeight = videoHeight
            needYuv = alignWidth % 16 != 0 && player.enableVersion1
            // A non-null copy of the extractor that the callback can release.
            val currentExtractor = extractor
            // The callback may run later, and each of its exits releases the extractor. A null
            // track completes without decoding, a stop request reports onDecoderStopped, and
            // otherwise decoding is posted to the decode thread.
            compositor.prepareTrack(
                decoder = this,
                request = request,
                videoWidth = videoWidth,
                videoHeight = videoHeight,
                needYuv = needYuv,
            ) { track ->
                if (track == null) {
                    currentExtractor.release()
                    completeWithoutNode()
                    return@prepareTrack
                }
                if (isStopReq) {
                    currentExtractor.release()
                    compositor.onDecoderStopped(request.layer, generation)
                    return@prepareTrack
                }

                // A null handler or a refused post counts as not scheduled, so the extractor is
                // released here because configureAndDecode will never run.
                val scheduled = decodeThread.handler?.post {
                    configureAndDecode(currentExtractor, videoFormat, track.outputSurface)
                } == true
                if (!scheduled) {
                    currentExtractor.release()
                    compositor.onDecoderStopped(request.layer, generation)
                }
            }
        } catch (t: Throwable) {
            // Also covers exceptions thrown synchronously by prepareTrack; fail releases the
            // extractor only if one was created.
            fail(10001, "0x1 MediaExtractor exception e=$t", extractor)
        }
    }

    private fun configureAndDecode(
        extractor: MediaExtractor,
        videoFormat: MediaFormat,
        decoderSurface: Surface?,
    ) {
        // Covers a stop that arrived while this task waited in the queue; the codec was never
        // created, so only the extractor is released.
        if (isStopReq) {
            releaseCodec(null, extractor)
            compositor.onDecoderStopped(request.layer, generation)
            return
        }
        var codec: MediaCodec? = null
        try {
            val mime = videoFormat.getString(MediaFormat.KEY_MIME)
                ?: throw IllegalStateException("missing mime")
            codec = MediaCodec.createDecoderByType(mime)
            val codec0 = codec!!
            // Requests planar YUV420 and passes no surface, so output arrives in byte buffers.
            // Note that videoFormat is changed in place.
            if (needYuv) {
                codec0.configure(
                    videoFormat.also { it.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) },
                    null,
                    null,
                    0,
                )
            } else {
                // The surface path needs the compositor's surface; a missing one is thrown and
                // handled by the catch below like any codec error.
                codec0.configure(
                    videoFormat,
                    decoderSurface ?: throw IllegalStateException("missing decoder surface"),
                    null,
                    0,
                )
            }
            codec0.start()
            decodeLoop(extractor, codec0)
        } catch (t: Throwable) {
            ALog.reportException(TAG, t) { "decode layer=${request.layer} error=$t" }
            // Exceptions raised while stopping are logged but not reported as failures.
            if (!isStopReq) {
                onFailed(10002, "0x2 MediaCodec exception e=$t")
            }
            releaseCodec(codec, extractor)
            compositor.onDecoderStopped(request.layer, generation)
        }
    }

    private fun decodeLoop(extractor: MediaExtractor, codec: MediaCodec) {
        val bufferInfo = MediaCodec.BufferInfo()
        var sawInputEos = false
        var sawOutputEos = false
        var firstVideoFrameRendered = false
        var frameIndex = 0
        val inputBuffers = codec.inputBuffers

        // Each pass feeds at most one input sample and polls for at most one output buffer, each
        // waiting up to TIMEOUT_USEC. The loop ends on the decoder's EOS buffer or on a stop
        // request.
        while (!sawOutputEos && !isStopReq) {
            if (!sawInputEos) {
                val inputBufferIndex = codec.dequeueInputBuffer(TIMEOUT_USEC)
                if (inputBufferIndex >= 0) {
                    val buffer = inputBuffers[inputBufferIndex]
                    val sampleSize = extractor.readSampleData(buffer, 0)
                    // A negative size means no samples remain, so one empty buffer carrying the
                    // EOS flag is queued exactly once.
                    if (sampleSize < 0) {
                        codec.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        sawInputEos = true
                    } else {
                        codec.queueInputBuffer(inputBufferIndex, 0, sampleSize, extractor.sampleTime, 0)
                        extractor.advance()
                    }
                }
            }

            val outputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC)
            when {
                outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    outputFormat = codec.outputFormat
                    try {
                        // If the format lacks these keys, getInteger throws and the catch falls
                        // back to the video size.
                        alignWidth = outputFormat?.getInteger(MediaFormat.KEY_STRIDE) ?: videoWidth
                        alignHeight = outputFormat?.getInteger(MediaFormat.KEY_SLICE_HEIGHT) ?: videoHeight
                    } catch (t: Throwable) {
                        alignWidth = videoWidth
                        alignHeight = videoHeight
                    }
                }
                outputBufferIndex >= 0 -> {
                    val eos = bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                    if (!eos) {
                        // Paces output by presentation time and gets a stop check so that it can
                        // stop waiting early.
                        speedControlUtil.preRender(bufferInfo.presentationTimeUs) { isStopReq }
                    }
                    if (!isStopReq) {
                        if (needYuv && !eos) {
                            processYuv(codec, outputBufferIndex, bufferInfo)
                        }
                        // Only real frames on the surface path are rendered; YUV frames were
                        // already copied, and the EOS buffer holds no picture.
                        codec.releaseOutputBuffer(outputBufferIndex, !eos && !needYuv)
                        if (!eos) {
                            if (!firstVideoFrameRendered) {
                                firstVideoFrameRendered = true
                                // onVideoStart fires once, at the first shown frame. frameIndex
                                // counts only non-EOS frames, starting at 0.
                                onVideoStart()
                            }
                            player.pluginManager.onDecoding(frameIndex)
                            onVideoRender(frameIndex, player.configManager.getConfig())
                            frameIndex += 1
                        }
                        sawOutputEos = eos
                    } else {
                        // During a stop the buffer is still returned to the codec, just not
                        // rendered.
                        codec.releaseOutputBuffer(outputBufferIndex, false)
                    }
                }
            }
        }

        // The codec is released before the compositor is told the outcome: stopped, or a natural
        // end of stream.
        releaseCodec(codec, extractor)
        if (isStopReq) {
            compositor.onDecoderStopped(request.layer, generation)
        } else {
            compositor.onDecodeEos(request.layer, generation)
        }
    }

    private fun fail(errorType: Int, message: String, extractor: MediaExtractor?) {
        extractor?.release()
        onFailed(errorType, message)
        completeWithoutNode()
    }

    private fun completeWithoutNode() {
        if (completed.compareAndSet(false, true)) {
            player.audioPlayer?.stop()
            isRunning = false
            onVideoComplete()
            if (needDestroy) {
                onVideoDestroy()
            }
        }
    }

    private fun processYuv(codec: MediaCodec, outputBufferIndex: Int, bufferInfo: MediaCodec.BufferInfo) {
        val buffer = codec.outputBuffers[outputBufferIndex] ?: return
        // Copies only the valid region from offset to offset + size, clamped to the buffer
        // capacity; an empty region is skipped.
        val start = bufferInfo.offset.coerceAtLeast(0)
        val end = (start + bufferInfo.size).coerceAtMost(buffer.capacity())
        if (end <= start) return
        buffer.position(start)
        buffer.limit(end)
        val data = ByteArray(end - start)
        buffer.get(data)
        if (data.isEmpty()) return

        val yWidth = videoWidth
        val yHeight = videoHeight
        // Planes are sized to the video, not the stride. For example, 640x360 gives 230,400 bytes
        // of Y and 57,600 each of U and V.
        val y = ByteArray(yWidth * yHeight)
        val u = ByteArray(yWidth * yHeight / 4)
        val v = ByteArray(yWidth * yHeight / 4)
        val colorFormat = runCatching { outputFormat?.getInteger(MediaFormat.KEY_COLOR_FORMAT) }.getOrNull()
        // Semi-planar output is split into separate planes first, so both layouts are read as
        // planar below.
        val yuvData = if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
            yuv420spToPlanar(data)
        } else {
            data
        }
        // Source planes use stride alignWidth, with Y at 0, U at alignWidth*alignHeight and V at
        // 5/4 of that. With a 768x368 alignment, U starts at 282,624 and V at 353,280.
        yuvCopy(yuvData, 0, alignWidth, alignHeight, y, yWidth, yHeight)
        yuvCopy(yuvData, alignWidth * alignHeight, alignWidth / 2, alignHeight / 2, u, yWidth / 2, yHeight / 2)
        yuvCopy(
            yuvData,
            alignWidth * alignHeight * 5 / 4,
            alignWidth / 2,
            alignHeight / 2,
            v,
            yWidth / 2,
            yHeight / 2,
        )
        compositor.onYuvFrame(request.layer, generation, yWidth, yHeight, y, u, v)
    }

    private fun yuvCopy(
        src: ByteArray,
        srcOffset: Int,
        srcWidth: Int,
        srcHeight: Int,
        dest: ByteArray,
        destWidth: Int,
        destHeight: Int,
    ) {
        // Copies destWidth bytes per row for the smaller of the two heights. It stops at the first
        // row that would read past src and leaves the remaining rows zero.
        val rows = minOf(srcHeight, destHeight)
        for (row in 0 until rows) {
            val srcPos = srcOffset + row * srcWidth
            val destPos = row * destWidth
            if (srcPos < 0 || srcPos + destWidth > src.size) break
            System.arraycopy(src, srcPos, dest, destPos, destWidth)
        }
    }

    // Splits the interleaved UV plane of semi-planar data into separate U and V planes.
    private fun yuv420spToPlanar(src: ByteArray): ByteArray {
        val dest = ByteArray(src.size)
        // The Y plane is copied unchanged. Each interleaved pair starting at the end of Y puts its
        // first byte in the U plane at i and its second a quarter plane later. With a 16x16
        // alignment, U fills 256..319 and V fills 320..383.
        var dstIndex = alignWidth * alignHeight
        System.arraycopy(src, 0, dest, 0, minOf(dstIndex, src.size))
        var i = dstIndex
        var j = i
        while (j + 1 < src.size && i < alignWidth * alignHeight * 5 / 4) {
            dest[i] = src[j]
            dest[i + dstIndex / 4] = src[j + 1]
            j += 2
            i += 1
        }
        return dest
    }

    /**
     * Each step is wrapped on its own so that one failure does not skip the rest. The speed
     * control is then reset for the next run.
     */
    private fun releaseCodec(codec: MediaCodec?, extractor: MediaExtractor?) {
        runCatching { codec?.stop() }
        runCatching { codec?.release() }
        runCatching { extractor?.release() }
        speedControlUtil.reset()
    }

    /**
     * While running, it stops decoding and asks the compositor to stop the track; onVideoDestroy
     * is left to a later completion path, which checks needDestroy. When not running, it destroys
     * directly unless completion already ran.
     */
    override fun destroy() {
        needDestroy = true
        if (isRunning) {
            stop()
            compositor.stopTrack(request.layer, generation)
        } else if (completed.compareAndSet(false, true)) {
            onVideoDestroy()
        }
    }

    /**
     * The compositor-side end of the track; it shares the same at-most-once completion guard as
     * completeWithoutNode.
     */
    fun onCompositorComplete() {
        if (completed.compareAndSet(false, true)) {
            player.audioPlayer?.stop()
            isRunning = false
            onVideoComplete()
            if (needDestroy) {
                onVideoDestroy()
            }
        }
    }

    companion object {
        private const val TAG = "AnimPlayer.CompositeDecoder"
        /**
         * Poll timeout of 10 ms for the codec's input and output queues.
         */
        private const val TIMEOUT_USEC = 10_000L
    }
}

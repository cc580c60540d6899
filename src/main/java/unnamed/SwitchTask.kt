/*
 * Bundles a task code and four untyped argument slots into a Runnable, so a caller can build it
 * now and run it later. run switches on type: 7 starts an upload through OssUploadManager, 8 shows
 * a PK result overlay, and any other code does nothing. The slots are read with unsafe casts, so
 * each code relies on the caller placing the expected types in the expected slots.
 */
package unnamed

import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.databinding.RoomPkResultViewBinding
import chat.bithouse.kachi.room.manager.pk.RoomPKResultManager
import java.io.File

/**
 * Runnable that carries up to four arguments and runs one of several deferred tasks selected by [type].
 */
class SwitchTask : Runnable {
    @JvmField
    val type: Byte
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, type: Byte) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Each parameter is assigned to the field of its own name, so the parameter order changes
     * nothing about where values land.
     */
    constructor(first: Any?, third: Any?, second: String?, fourth: Any?, type: Byte) {
        this.type = type
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    override fun run() {
        when (type.toInt()) {
            7 -> {
                // Each cast here throws if its slot holds null or a value of another type.
                val ossUploadManager = first as OssUploadManager
                val path = second as String
                val file = third as File
                val listener = fourth as OssUploadManager.UploadListener
                // The last argument is always passed as true.
                ossUploadManager.upload(path, file, listener, true)
            }
            8 -> {
                val resultManager = first as RoomPKResultManager
                val resultBinding = third as RoomPkResultViewBinding
                val pkLeftResult = second as String
                val pkRightResult = fourth as String
                val resultListener = resultManager.resultListener
                // With no listener set, the overlay is skipped without any other effect.
                if (resultListener != null) {
                    val clPkResult = resultBinding.includeResult.clPkResult
                    val svgaLeftResult = resultBinding.includeResult.svgaLeftResult
                    val svgaRightResult = resultBinding.includeResult.svgaRightResult
                    resultListener.showPkResultOverlay(clPkResult, svgaLeftResult, svgaRightResult, pkLeftResult, pkRightResult)
                }
            }
        }
    }
}

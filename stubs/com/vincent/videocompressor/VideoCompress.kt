// Stand-in for VideoCompressor (com.vincent.videocompressor), not served; it re-encodes with the device's
// MediaCodec, which a JVM lacks. The stand-in copies the video unchanged to the destination on a worker thread
// and reports start, success or failure on the main looper.
package com.vincent.videocompressor

import android.os.Handler
import android.os.Looper
import java.io.File

object VideoCompress {
    interface CompressListener {
        fun onStart()
        fun onSuccess()
        fun onFail()
        fun onProgress(percent: Float)
    }

    class VideoCompressTask(private val listener: CompressListener, private val quality: Int) {
        fun execute(srcPath: String, destPath: String) {
            val main = Handler(Looper.getMainLooper())
            main.post { listener.onStart() }
            Thread {
                val ok = runCatching { File(srcPath).copyTo(File(destPath), overwrite = true) }.isSuccess
                main.post { if (ok) listener.onSuccess() else listener.onFail() }
            }.start()
        }
    }
}

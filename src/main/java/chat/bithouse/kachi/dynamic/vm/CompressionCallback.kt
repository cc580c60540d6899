package chat.bithouse.kachi.dynamic.vm

import com.vincent.videocompressor.VideoCompress
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Holds the state handed to a running video compression task, and resumes the upload with the compressed
// file (flag true) or, when compression fails, with the original file (flag false).
class CompressionCallback(
    val continuation: CancellableContinuation<Pair<String, Boolean>>,
    val outputPath: String,
    videoFile: File,
    val videoPath: String,
) : VideoCompress.CompressListener {
    override fun onStart() {}

    override fun onSuccess() = continuation.resume(outputPath to true)

    override fun onFail() = continuation.resume(videoPath to false)

    override fun onProgress(percent: Float) {}
}

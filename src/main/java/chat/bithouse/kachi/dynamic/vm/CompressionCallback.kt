package chat.bithouse.kachi.dynamic.vm

import java.io.File
import kotlinx.coroutines.CancellableContinuation

// Holds the state handed to a running video compression task.
class CompressionCallback(
    val continuation: CancellableContinuation<Pair<String, Boolean>>,
    val outputPath: String,
    videoFile: File,
    val videoPath: String,
)

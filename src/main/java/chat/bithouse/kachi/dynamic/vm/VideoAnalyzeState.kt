/*
 * Result of analyzing a video: duration, width, height and optional path and thumbnail strings, or
 * a failure message.
 */
package chat.bithouse.kachi.dynamic.vm

sealed interface VideoAnalyzeState {
    class Success(
        val duration: Long,
        val width: Int,
        val path: String?,
        val thumbnail: String?,
        val height: Int
    ) : VideoAnalyzeState

    class Fail(val message: String) : VideoAnalyzeState
}

package chat.bithouse.kachi.video.vm

/**
 * State of the capture of a call's mixed audio, as CallManager reports it.
 */
sealed class RecordingState {
    object Recording : RecordingState()
    object Stopped : RecordingState()
    data class Error(val throwable: Throwable) : RecordingState()
}

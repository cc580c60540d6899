/*
 * Face-check result: either a no-face time, which may be null, or the UpLoadNoFace singleton.
 */
package chat.bithouse.kachi.video.bean

sealed class FaceCheckState {
    data class NoFaceTime(val time: Long?) : FaceCheckState()
    object UpLoadNoFace : FaceCheckState()
}

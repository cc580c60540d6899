/*
 * Singletons naming what a permission request is for: the camera, the microphone or answering.
 */
package chat.bithouse.kachi.video.bean

sealed class PermissionSource {
    object Camera : PermissionSource()
    object Mic : PermissionSource()
    object Answer : PermissionSource()
}

/*
 * Result of a permission check, given as one of two singletons: Denied or Granted.
 */
package chat.bithouse.kachi.video.bean

sealed class PermissionState {
    object Denied : PermissionState()
    object Granted : PermissionState()
}

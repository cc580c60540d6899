package chat.bithouse.kachi.lib.permission

/**
 * The outcome for one permission, or for several joined by ", " in [name]: [granted] when all are
 * granted, [requested] when the user was asked for any of them.
 */
class Permission(val name: String, val granted: Boolean, val requested: Boolean) {
    val isGranted: Boolean get() = granted
}

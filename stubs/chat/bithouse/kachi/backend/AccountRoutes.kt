/*
 * Part of the stand-in for the app's servers (see Backend): login, sign-up profile, logout, phone binding, account deletion, ban appeal, settings.
 */
package chat.bithouse.kachi.backend

object AccountRoutes {
    fun reset() {
    }

    fun install(b: Backend) {
    }
}

/*
 * Part of the stand-in for the app's servers (see Backend): Discover's say-hi, search, the My page, profiles, profile editing, visitors and walls.
 */
package chat.bithouse.kachi.backend

object ProfileRoutes {
    fun reset() {
    }

    fun install(b: Backend) {
    }
}

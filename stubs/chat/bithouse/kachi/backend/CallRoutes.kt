/*
 * Part of the stand-in for the app's servers (see Backend): 1v1 video and voice calls: cost, starting, matching, moderation, rating, history.
 */
package chat.bithouse.kachi.backend

object CallRoutes {
    fun reset() {
    }

    fun install(b: Backend) {
    }
}

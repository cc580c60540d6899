/*
 * Part of the stand-in for the app's servers (see Backend): the Dynamics tab: moments, publishing, details, comments, likes, interactions.
 */
package chat.bithouse.kachi.backend

object FeedRoutes {
    fun reset() {
    }

    fun install(b: Backend) {
    }
}

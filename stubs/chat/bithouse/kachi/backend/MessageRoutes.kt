/*
 * Part of the stand-in for the app's servers (see Backend): the Message tab: conversations, 1:1 and group chat calls, phrases, AI replies, chat gifts, friends.
 */
package chat.bithouse.kachi.backend

object MessageRoutes {
    fun reset() {
    }

    fun install(b: Backend) {
    }
}

/*
 * Part of the stand-in for the app's servers (see Backend): wallet, levels, decorations, tasks, sign-in, popups, upgrade, certification, reports, web bridge calls.
 */
package chat.bithouse.kachi.backend

object WalletRoutes {
    fun reset() {
    }

    fun install(b: Backend) {
    }
}

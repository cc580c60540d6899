/*
 * Passes each socket message to every registered observer in list order; the copy-on-write list
 * tolerates changes mid-dispatch, and re-adding an observer moves it last.
 */
package chat.bithouse.kachi.biz.base.socket

import java.util.concurrent.CopyOnWriteArrayList

object SocketObserveManager {
    val observers = CopyOnWriteArrayList<SocketMessageObserve>()

    fun dispatchMessage(type: String, body: String?) {
        observers.forEach { it.onMessage(type, body) }
    }

    fun addObserver(observe: SocketMessageObserve) {
        observers.remove(observe)
        observers.add(observe)
    }

    fun interface SocketMessageObserve {
        fun onMessage(type: String, body: String?)
    }
}

package chat.bithouse.kachi.lib.utils

import android.os.Message
import android.view.View

/**
 * Ticks on message 111 every [interval] ms while not paused and [count] is left; each tick clicks
 * [owner] once, so a held item repeats its click.
 */
class CountDownWorker : WeakHandler.IHandler {
    lateinit var handler: WeakHandler
    var interval = 1000
    var isPaused = false
    var count = 0
    var owner: View? = null

    override fun handleMessage(message: Message) {
        if (message.what != 111 || isPaused || count <= 0) return
        count--
        owner?.performClick()
        handler.sendEmptyMessageDelayed(111, interval.toLong())
    }
}

/*
 * Event object carrying a blacklist action, a uid, and an error number and message.
 */
package chat.bithouse.kachi.room.report.event

import android.annotation.SuppressLint
import chat.bithouse.kachi.biz.base.event.BaseEvent

@SuppressLint("ParcelCreator")
class BlackEvent :BaseEvent(){
    companion object{
        const val BLACK = 1
        const val REMOVE_BLACK = 2
    }

    /**
     * Set to BLACK or REMOVE_BLACK; the default 0 matches neither.
     */
    var event = 0
    var errno = -1
    var errMsg: String? = ""
    var uid: String? = ""
}

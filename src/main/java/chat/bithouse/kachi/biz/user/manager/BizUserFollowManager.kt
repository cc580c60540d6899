/*
 * Sends follow and unfollow requests for a user id and turns the outcome into a FollowEvent on the
 * event bus. follow and unfollow each build the matching request, attach a listener and run it
 * with executeAlt. The default listeners post the event code, the server errno, the message on
 * error and the target uid. A listener passed to follow replaces the default one, so this object
 * posts no FollowEvent for that call.
 */
package chat.bithouse.kachi.biz.user.manager

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.FollowEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.user.request.BizUserFollowRequest
import chat.bithouse.kachi.biz.user.request.BizUserUnFollowRequest
import chat.bithouse.kachi.manager.EventBusManager

object BizUserFollowManager {

    /**
     * Posts event 1 on success, with an empty errMsg, and on error, with the server message.
     * Subscribers tell the two outcomes apart by errno and errMsg.
     */
    class FollowRequestListener(private val uid: String) : SimpleModelRequestListener<Any>() {
        override fun onData(info: BizInfo<*>) {}
        override fun onSuccess(info: BizInfo<*>) {
            val event = FollowEvent()
            event.event = 1
            event.errno = info.errno
            event.errMsg = ""
            event.uid = uid
            EventBusManager.getInstance().eventBus.post(event)
        }

        override fun onError(code: Int, msg: String, info: BizInfo<*>) {
            val event = FollowEvent()
            event.event = 1
            event.errno = info.errno
            event.errMsg = msg
            event.uid = uid
            EventBusManager.getInstance().eventBus.post(event)
        }


    }

    /**
     * Works like FollowRequestListener, but tags every event with 2.
     */
    class UnFollowRequestListener(private val uid: String) : SimpleModelRequestListener<Any>() {
        override fun onData(info: BizInfo<*>) {}
        override fun onSuccess(info: BizInfo<*>) {
            val event = FollowEvent()
            event.event = 2
            event.errno = info.errno
            event.errMsg = ""
            event.uid = uid
            EventBusManager.getInstance().eventBus.post(event)
        }

        override fun onError(code: Int, msg: String, info: BizInfo<*>) {
            val event = FollowEvent()
            event.event = 2
            event.errno = info.errno
            event.errMsg = msg
            event.uid = uid
            EventBusManager.getInstance().eventBus.post(event)
        }


    }


    fun follow(uid: String, listener: SimpleModelRequestListener<Any>?) {
        // An empty uid returns before any request is made or event is posted.
        if (TextUtils.isEmpty(uid)) return
        val requestListener = listener ?: FollowRequestListener(uid)

        BizUserFollowRequest().apply {
            this.uid = uid
            this.listener = requestListener
        }.executeAlt()
    }

    /**
     * Unlike follow, unfollow takes no caller listener and always reports through
     * UnFollowRequestListener.
     */
    fun unfollow(uid: String) {
        if (TextUtils.isEmpty(uid)) return
        val listener = UnFollowRequestListener(uid)
        BizUserUnFollowRequest().apply {
            this.uid = uid
            this.listener = listener
        }.executeAlt()
    }

}

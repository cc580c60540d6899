/*
 * Chat outcome: success with nullable content and items, or failure with a reason.
 */
package chat.bithouse.kachi.biz.im.vm

sealed interface BizIMAIState {
    class ChatSuccess(@JvmField val content:String?,@JvmField val items:List<Any?>?) : BizIMAIState
    class ChatFail(@JvmField val reason:String) : BizIMAIState
}

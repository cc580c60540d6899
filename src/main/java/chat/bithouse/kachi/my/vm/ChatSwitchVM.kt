/*
 * Loads and saves the chat setting switches over two request paths. The chat, video-call and
 * voice-call switches go through a Retrofit API. The stranger-chat switch uses callback-style
 * request objects wrapped in suspendCancellableCoroutine. Each operation runs inside
 * launchInViewModel and reports only by posting to its own SingleLiveEvent. Failures become Error
 * states or fallback values instead of reaching the caller.
 */
package chat.bithouse.kachi.my.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.my.request.StrangerChatRequest
import chat.bithouse.kachi.my.request.UpdateStrangerChatRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * 聊天设置VM
 */
class ChatSwitchVM : ViewModel() {
    /**
     * Receives the result of getCurrentStatue, either as Success or as Error.
     */
    private val currentStatus = SingleLiveEvent<ChatSwitchStatus>()
    /**
     * Refers to the same event instance as the private field, so callers can also set values
     * through it.
     */
    val currentStatusObserved = currentStatus

    /**
     * Receives the outcome of updateSwitch, which echoes the values that were requested.
     */
    private val switchStatus = SingleLiveEvent<ChatSwitchStatus>()
    val switchStatusObserved = switchStatus


    /**
     * Holds whether stranger chat is on; it also falls back to true when the fetch fails.
     */
    private val strangerChatStatus = SingleLiveEvent<Boolean>()
    val strangerChatStatusObserved = strangerChatStatus
    /**
     * Receives the outcome of updateStrangerChatStatus.
     */
    private val strangerUpdateStatus = SingleLiveEvent<StrangerChatStatus>()
    val strangerUpdateStatusObserved = strangerUpdateStatus


    /**
     * 获取会话设置状态
     */
    fun getCurrentStatue() {
        // Server codes map so that 1 becomes true and any other number becomes false. Missing
        // video or voice codes stay null, so chat=0 with videoCall absent gives Success(false,
        // null, ...).
        launchInViewModel(block = {
            RetrofitClient.lazyInstance
                .retrofitInstance
                .create(ChatSwitchApi::class.java)
                .getSwitch()
                .run {
                    // With no data, the result is an Error with all three switches true and the
                    // server message. Network failures in onError use the same all-true defaults.
                    data?.run {
                        ChatSwitchStatus.Success(
                            chat = chat == 1,
                            videoCall = videoCall?.let { it == 1 },
                            voiceCall = voiceCall?.let { it == 1 },
                        )
                    } ?: ChatSwitchStatus.Error(
                        chat = true,
                        videoCall = true,
                        voiceCall = true,
                        msg = errmsg!!
                    )
                }.run { currentStatus.value = this }
        }, onError = { code, msg ->
            currentStatus.value = ChatSwitchStatus.Error(true, true, true, msg)
        })
    }

    // 拉取网络开关状态
    fun getStrangerChatStatus() {
        // Turns the listener callbacks into a single suspended Boolean. Any exception resumed here
        // goes to onError, which posts true.
        launchInViewModel(block = {
            suspendCancellableCoroutine<Boolean> { cont ->
                val request = StrangerChatRequest()
                request.listener = object : SimpleModelRequestListener<JSONObject?>() {
                    override fun onError(errNo: Int, errmsg: String, info: BizInfo<*>) {
                        cont.resumeWithException(IllegalStateException(errmsg))
                    }

                    override fun onData(info: BizInfo<*>) {
                        // A null body is treated as a failure, using the server message or a
                        // generic network toast string.
                        val body = info.data as JSONObject?
                        if (body == null) {
                            cont.resumeWithException(
                                IllegalStateException(
                                    info.errmsg
                                        ?: StringUtils.getString(R.string.wangluo_wu_toast)
                                )
                            )
                        } else {
                            try {
                                // A body without "status" counts as enabled. With "status", 1
                                // gives true and 0 gives false.
                                if (body.has("status")) {
                                    val flag = body.getInt("status") == 1
                                    cont.resume(flag)
                                } else {
                                    cont.resume(true)
                                }
                            } catch (e: Exception) {
                                // Errors thrown by getInt, such as a non-numeric status, end up as
                                // the fallback value true.
                                cont.resumeWithException(
                                    IllegalStateException(
                                        info.errmsg
                                            ?: StringUtils.getString(R.string.wangluo_wu_toast)
                                    )
                                )
                            }
                        }
                    }
                }
                // Starts the request; the continuation resumes only from the listener callbacks
                // above.
                request.execute()
            }.run {
                strangerChatStatus.value = this
            }
        }, onError = { _, _ ->
            strangerChatStatus.value = true
        })
    }

    // 更新网络开关
    fun updateStrangerChatStatus(enable: Boolean) {
        // Records the click event before sending the request, so the event is tracked even if the
        // request later fails. On failure the Error carries !enable, the state before the toggle,
        // together with the message.
        launchInViewModel(block = {
            suspendCancellableCoroutine<String> { cont ->
                EventAgentWrapper.track(
                    enable.takeIf { b -> b }
                        ?.let { "stranger_on_click" }
                        ?: "stranger_off_click"
                )
                val request = UpdateStrangerChatRequest()
                // true is sent as 1 and false as 0.
                request.status = (enable.takeIf { b -> b }?.let { 1 } ?: 0)
                request.listener = object : SimpleModelRequestListener<String>() {
                    override fun onError(errNo: Int, errmsg: String, info: BizInfo<*>) {
                        cont.resumeWithException(IllegalStateException(errmsg))
                    }

                    override fun onData(info: BizInfo<*>) {
                        // The response body is not read. The success toast depends only on the
                        // requested state.
                        val msg = enable.takeIf { b -> b }?.let { R.string.mosheng_xiaoxi_kai }
                            ?: R.string.mosheng_xiaoxi_guan
                        cont.resume(StringUtils.getString(msg))
                    }
                }
                request.executeAlt()
            }.run {
                // The Success carries the localized toast text resumed above.
                strangerUpdateStatus.value = StrangerChatStatus.Success(this)
            }
        }, onError = { _, msg ->
            strangerUpdateStatus.value = StrangerChatStatus.Error(!enable, msg)
        })
    }

    /**
     * 更新会话设置状态
     */
    fun updateSwitch(chat: Boolean?, video: Boolean?, voice: Boolean?) {
        // Each nullable flag passes through as null, or as 1 for true and 0 for false. Both
        // Success and Error echo the caller's arguments, not server values.
        launchInViewModel(block = {
            RetrofitClient.lazyInstance
                .retrofitInstance
                .create(ChatSwitchApi::class.java)
                .updateSwitch(
                    chat?.let { if (it) 1 else 0 },
                    video?.let { if (it) 1 else 0 },
                    voice?.let { if (it) 1 else 0 }
                ).run {
                    // The response is not inspected. Reaching this point without an exception
                    // counts as success.
                    switchStatus.value = ChatSwitchStatus.Success(
                        chat = chat,
                        videoCall = video,
                        voiceCall = voice,
                    )
                }
        }, onError = { code, msg ->
            switchStatus.value = ChatSwitchStatus.Error(
                chat = chat,
                videoCall = video,
                voiceCall = voice,
                msg = msg
            )
        })
    }
}

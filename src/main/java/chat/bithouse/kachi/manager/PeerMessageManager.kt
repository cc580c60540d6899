/*
 * Receives messages pushed over the messaging connection and reacts to some of them by numeric
 * type, using one lazily created shared instance. Creating that instance registers the listener
 * with MsgConnection.getTimApi(), and clear() removes it. For each message, BizMsgUtils.getMsgType
 * reads the type from the raw content, while a JSONObject of the same content supplies the
 * "extends" payload, which Gson maps into a bean for each branch. The branches act on shared app
 * state: local log upload, URI dispatch, the current user's personal room auth, and the floating
 * room window.
 */
package chat.bithouse.kachi.manager

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.BizMsgGroupInfo
import chat.bithouse.kachi.biz.base.utils.BizMsgUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.bean.WidgetInfo
import chat.bithouse.kachi.biz.feed.data.SchemaInfo
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.biz.user.request.bean.PersonalRoomInfo
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import chat.bithouse.kachi.lib.msgconnection.MsgInfo
import chat.bithouse.kachi.lib.msgconnection.api.IConnectionAPI
import chat.bithouse.kachi.log.LogManager
import chat.bithouse.kachi.main.discover.bean.LoveMatchInfo
import chat.bithouse.kachi.manager.peer.bean.CustomRoomStatusChangeMessage
import chat.bithouse.kachi.room.manager.RoomFloatManager
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import org.json.JSONException
import org.json.JSONObject

/**
 * 远端推送消息管理者
 */
class PeerMessageManager {
    /**
     * Kept as one field so that clear() removes the same object that init added; a new object
     * there would leave the registered listener in place.
     */
    val msgListener: IConnectionAPI.MsgListener = object : IConnectionAPI.MsgListener {
        override fun onMessage(info: MsgInfo) {
            val type: Int = BizMsgUtils.getMsgType(info.content)
            var jo: JSONObject? = null
            try {
                jo = JSONObject(info.content)
            } catch (e: JSONException) {
            }
            // Content that is not a JSON object ends handling here for every type, including 234,
            // which uses no payload.
            if (jo == null) {
                return
            }
            when (type) {
                234 -> {
                    //日志
                    LogManager.triggerLocalLogUpload(LogManager.getInstance())
                }

                404 -> {
                    try {
                        // A missing "extends" key throws JSONException, which the catch below
                        // absorbs; toString() turns a nested object back into JSON text for Gson.
                        val extend = jo["extends"].toString()
                        val entity: WidgetInfo? =
                            GsonFactory.getSingletonGson().fromJson<WidgetInfo>(
                                extend,
                                object :
                                    TypeToken<WidgetInfo?>() {}.getType()
                            )
                        if (entity != null) {
                            entity.position == "home"
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }

                403 -> {
                    try {
                        val extend = jo["extends"].toString()
                        val info =
                            GsonFactory.getSingletonGson().fromJson<SchemaInfo>(
                                extend,
                                object :
                                    TypeToken<SchemaInfo?>() {}.getType()
                            )
                        if (info != null) {
                            val scheme = info.scheme
                            if (scheme != null) {
                                // Dispatches with the application context from BizUtils.app,
                                // because no activity is at hand inside a listener.
                                GlobalDispatchManager.dispatchUri(BizUtils.app, scheme)
                            }
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }

                410 -> {
                    try {
                        val extend = jo["extends"].toString()
                        val matchInfo: LoveMatchInfo =
                            GsonFactory.getSingletonGson().fromJson<LoveMatchInfo>(
                                extend,
                                object :
                                    TypeToken<LoveMatchInfo>() {}.getType()
                            )
                    } catch (e: Exception) {
                        e.toString()
                    }
                }

                411 -> {
                    try {
                        val extend = jo["extends"].toString()
                        val matchInfo: LoveMatchInfo =
                            GsonFactory.getSingletonGson().fromJson<LoveMatchInfo>(
                                extend,
                                object :
                                    TypeToken<LoveMatchInfo>() {}.getType()
                            )
                    } catch (e: Exception) {
                        e.toString()
                    }
                }

                308 -> {
                    // 个人房间状态变化
                    val pushMessage = CustomRoomStatusChangeMessage()
                    // Reads status and live_id from the same top-level JSON that produced the
                    // type.
                    pushMessage.parse(jo)
                    val auth = BizUser.getInstance()?.personalRoomAuth
                    if (auth != null) {
                        // Writes into the cached auth object held by BizUser, so later readers of
                        // personalRoomAuth see the pushed status without a reload.
                        auth.status = pushMessage.status
                    }
                    val authInfo = BizUser.getInstance()?.personalRoomAuth
                    var info: PersonalRoomInfo? = null
                    if (authInfo != null) {
                        info = authInfo.data
                    }
                    if (info != null) {
                        // A missing live_id is stored as an empty string, never as null.
                        info.live_id = pushMessage.live_id ?: ""
                    }
                }

                37 -> {
                    // 被踢出房间时关闭悬浮窗
                    try {
                        // Only acts when a floating room is showing; otherwise the message is
                        // ignored.
                        val roomInfo =
                            RoomFloatManager.getInstance().roomInfo
                        if (roomInfo != null) {
                            val strInfo = info.content
                            if (strInfo == null || TextUtils.isEmpty(strInfo)) {
                                return
                            }
                            // Parses the raw content a second time into a typed group bean to read
                            // roomid and extendsX.
                            val entity: BizMsgGroupInfo<Any>? =
                                GsonFactory.getSingletonGson().fromJson<BizMsgGroupInfo<Any>>(
                                    strInfo,
                                    object :
                                        TypeToken<BizMsgGroupInfo<Any>>() {}.getType()
                                )

                            val liveId =
                                if ((roomInfo.feed) == null) null else (roomInfo.feed)!!.liveid
                            // Closes only when the pushed roomid matches the floating room's live
                            // id, for example "123" against "123"; with "124" the method returns.
                            // TextUtils.equals treats two nulls as equal, so a null roomid matches
                            // a room with no feed.
                            if (entity?.extendsX == null ||
                                !TextUtils.equals(entity.roomid, liveId)
                            ) {
                                // This return, like the one above, exits onMessage entirely, which
                                // is fine because nothing follows the when block.
                                return
                            }
                            RoomFloatManager.getInstance().closeRoom(false)
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }

                else -> {}
            }
        }
    }

    init {
        // If getTimApi() returns null here, the listener is never registered, and the instance
        // stays silent for its whole life.
        MsgConnection.getTimApi()?.addMsgListener(msgListener)
    }

    /** Stops receiving pushed messages; the main screen calls this when it is destroyed. */
    fun clear() {
        MsgConnection.getTimApi()?.removeMsgListener(msgListener)
    }

    companion object {
        /**
         * Renames the property getter for Java so that it does not clash with the explicit
         * getInstance() below, which would otherwise compile to the same JVM signature.
         */
        @get:JvmName("instanceValue")
        val instance: PeerMessageManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PeerMessageManager()
        }

        @JvmStatic
        fun getInstance(): PeerMessageManager = instance
    }
}

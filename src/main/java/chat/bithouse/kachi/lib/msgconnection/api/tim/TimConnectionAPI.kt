/*
 * Wraps the Tencent IM SDK (V2TIM with TUILogin) behind BaseConnectionAPI: it starts the SDK
 * lazily, logs in, joins rooms, sets the user profile and turns incoming custom messages into
 * MsgInfo for msgListeners. updateProfile, joinRoom and login each wrap their SDK work in a
 * closure handed to ensureInitialized, which queues it in pendingActions until initState reaches 2
 * and then drains the queue. sdkListener mirrors the connection into connected and forwards events
 * to SocketObserveManager and userStatusListener. roomId, joinToken and lastVersions are shared by
 * joinRoom, login and handleCustomMessage so that stale join callbacks and older message versions
 * are dropped.
 */
package chat.bithouse.kachi.lib.msgconnection.api.tim

import android.content.Context
import android.text.TextUtils
import android.util.SparseLongArray
import chat.bithouse.kachi.biz.base.event.IMEvent
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.msgconnection.JoinInfo
import chat.bithouse.kachi.lib.msgconnection.MsgInfo
import chat.bithouse.kachi.lib.msgconnection.MsgLoginParam
import chat.bithouse.kachi.lib.msgconnection.UnZipMsgUtils
import chat.bithouse.kachi.lib.msgconnection.api.BaseConnectionAPI
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.service.UploadDataWithJsonService
import com.google.gson.JsonObject
import com.tencent.imsdk.manager.BaseManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import java.util.ConcurrentModificationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.CommonUtils
import unnamed.MiscUtils

/**
 * appId goes both to initSDK and to TUILogin.login, so one instance serves both steps.
 */
class TimConnectionAPI(val context: Context, private val appId: Int) : BaseConnectionAPI() {
    @Volatile var initState = 0 // 0: none, 1: initializing, 2: ready
    @Volatile private var listenersRegistered = false
    /**
     * Holds the expireTime of the last login that got past the skip check; login compares each new
     * expireTime against it.
     */
    private var loginTime = 0L
    /**
     * Set by joinRoom before the join completes; queued closures and SDK callbacks compare their
     * captured room against it to ignore superseded joins.
     */
    var roomId: String? = null
    /**
     * Taken from param.sign on each login; this group is quit and re-joined after every successful
     * TUILogin.
     */
    var groupId: String? = null
    /**
     * Written only by sdkListener, so it stays false until the first onConnectSuccess.
     */
    private var connected = false
    /**
     * True only after joinGroup succeeds for the current roomId and token; cleared when a new room
     * is requested or the join fails.
     */
    private var inRoom = false
    /**
     * Caller-supplied per join; a callback whose captured token differs from this field is
     * ignored, so a later joinRoom with a new token supersedes an earlier one for the same room.
     */
    var joinToken = 0L
    /**
     * Highest extends.version seen per message type; a missing type reads as 0, so any positive
     * version passes the first time. Cleared on a room change and on login.
     */
    val lastVersions = SparseLongArray()
    /**
     * Guards pendingActions plus the writes to initState and listenersRegistered.
     */
    private val lock = Any()
    /**
     * Closures waiting for SDK init; each is removed from the list when it is dispatched, so it
     * runs once.
     */
    private val pendingActions = ArrayList<() -> Unit>()
    /**
     * Parallelism 1 makes initSDK blocks run one at a time; SupervisorJob keeps one failed block
     * from cancelling the scope.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Registered once by registerListeners before initSDK runs, so early connection events are not
     * missed.
     */
    private val sdkListener = object : V2TIMSDKListener() {
        override fun onConnectFailed(code: Int, error: String) {
            super.onConnectFailed(code, error)
            connected = false
            // Failure and success are told apart by the code string sent to observers; the payload
            // is empty.
            SocketObserveManager.dispatchMessage("-667", "")
        }

        override fun onConnectSuccess() {
            super.onConnectSuccess()
            connected = true
            SocketObserveManager.dispatchMessage("667", "")
        }

        override fun onKickedOffline() {
            super.onKickedOffline()
            userStatusListener?.onUserOffline()
        }

        override fun onUserSigExpired() {
            super.onUserSigExpired()
            connected = false
            SocketObserveManager.dispatchMessage("-667", "")
            // Sig expiry broadcasts the same code as a connect failure and also tells
            // userStatusListener.
            userStatusListener?.onUserSigExpired()
        }
    }

    /**
     * Copies and clears the queue under the lock, then runs the copy outside it so SDK calls don't
     * hold the lock. The return inside synchronized (an inline function) leaves the whole method
     * when nothing is queued.
     */
    private fun dispatchPendingInitActions(onIoThread: Boolean) {
        val actions: List<() -> Unit> = synchronized(lock) {
            if (pendingActions.isEmpty()) return
            ArrayList(pendingActions).also { pendingActions.clear() }
        }

        actions.forEach { action ->
            if (onIoThread) {
                // Called from ioScope after init, so each action gets its own coroutine on the
                // main dispatcher instead of running on the IO thread.
                mainScope.launch { action() }
            } else {
                action()
            }
        }
    }

    /**
     * A null action only triggers init. If the SDK is ready, the queue is drained on the caller's
     * thread. If it is initializing, the action just waits. Otherwise state goes to 1 and init is
     * launched. Example: two calls at state 0 – the first launches init, the second sees 1 and
     * returns, and both actions run when init succeeds.
     */
    private fun ensureInitialized(action: (() -> Unit)?) {
        if (action != null) {
            synchronized(lock) {
                pendingActions.add(action)
            }
        }

        // 避免排队任务中重复触发初始化。
        if (initState == 2) {
            // Drained synchronously, so in the ready state the action has run before
            // ensureInitialized returns.
            dispatchPendingInitActions(false)
            return
        }

        synchronized(lock) {
            if (initState == 2) {
                dispatchPendingInitActions(false)
                return
            }
            if (initState == 1) {
                return
            }
            // Set under the lock so only one caller can launch initSDK.
            initState = 1
            // 尽早注册监听。
            registerListeners()
        }

        ioScope.launch {
            val start = System.currentTimeMillis()
            Zlog.write("MsgConnection", "initSDK start, appId=$appId, thread=${Thread.currentThread().name}")
            var success = false
            try {
                val config = V2TIMSDKConfig().apply { setLogLevel(4) }
                V2TIMManager.getInstance().initSDK(context, appId, config)
                // Success is read from BaseManager.isInited() after the call, not from initSDK's
                // own result.
                success = BaseManager.getInstance().isInited()
            } catch (e: Exception) {
                Zlog.write("MsgConnection", "initSDK exception, costMs=${System.currentTimeMillis() - start}, error=${e}")
            }
            synchronized(lock) {
                // A failure resets the state to 0, so the next ensureInitialized retries; queued
                // actions stay in pendingActions until a later success.
                initState = if (success) 2 else 0
            }
            Zlog.write("MsgConnection", "initSDK finish, success=$success, costMs=${System.currentTimeMillis() - start}, thread=${Thread.currentThread().name}")
            if (success) {
                dispatchPendingInitActions(true)
            }
        }
    }

    /** The SDK connection is up (login may still be pending). */
    val isConnected: Boolean get() = connected
    val isTimConnected: Boolean get() = connected
    /** Logged in with the connection up. */
    val isReady: Boolean get() = isLoggedIn() && connected
    /** initState: 2 once the SDK is ready. */
    val connectState: Int get() = initState

    /**
     * The MsgLoginParam only carries the two strings into the deferred closure: appKey becomes the
     * nickname and sessionId the faceUrl, the same mapping login uses. The setSelfInfo result is
     * ignored.
     */
    override fun updateProfile(sessionId: String, appKey: String) {
        val param = MsgLoginParam().apply {
            this.sessionId = sessionId
            this.appKey = appKey
        }

        ensureInitialized {
            val profile = V2TIMUserFullInfo().apply {
                setNickname(param.appKey)
                faceUrl = param.sessionId
            }
            V2TIMManager.getInstance().setSelfInfo(profile, object : V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String) {
                }
            })
        }
    }

    override fun isLoggedIn(): Boolean {
        // Short-circuits, so the SDK login status is not read before init has finished.
        return initState == 2 && V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED
    }

    override fun joinRoom(joinToken: Long, roomId: String) {
        MiscUtils.appendAndLog(
            StringBuilder().apply {
                append("joinRoom roomId:")
                append(roomId)
                append(",joinToken:")
                append(joinToken)
                append(" currentRoomId:")
            },
            this.roomId.orEmpty(), "MsgConnection"
        )
        this.joinToken = joinToken
        // Same room and already joined: the caller gets joined=true at once with no SDK call,
        // though joinToken was still updated above.
        if (TextUtils.equals(roomId, this.roomId) && inRoom) {
            val joinInfo = JoinInfo().apply {
                joined = true
                this.roomId = roomId
            }
            handleJoinResult(joinInfo)
            MiscUtils.appendAndLog(
                StringBuilder().apply {
                    append("Already in the room, roomId:")
                    append(roomId)
                    append(",joinToken:")
                    append(joinToken)
                    append(" currentRoomId:")
                },
                this.roomId.orEmpty(), "MsgConnection"
            )
            return
        }
        // Recording the target before init lets queued closures detect that they are stale;
        // clearing lastVersions keeps the new room's messages from being dropped against old
        // versions.
        this.roomId = roomId
        inRoom = false
        lastVersions.clear()
        Zlog.write("MsgConnection", "joinRoom before roomId: $roomId")
        ensureInitialized {
            // Re-checked when the closure runs, which can be much later. Example: joinRoom(1,"A")
            // queued, then joinRoom(2,"B"); A's closure finds roomId "B" and skips joinGroup.
            if (!TextUtils.equals(roomId, this.roomId)) {
                return@ensureInitialized
            }
            if (joinToken != this.joinToken) {
                return@ensureInitialized
            }

            V2TIMManager.getInstance().joinGroup(roomId, "some reason", object : V2TIMCallback {
                override fun onSuccess() {
                    // The callback repeats the check because another joinRoom may have run while
                    // joinGroup was pending.
                    if (TextUtils.equals(roomId, this@TimConnectionAPI.roomId) && joinToken == this@TimConnectionAPI.joinToken) {
                        Zlog.write("MsgConnection", "joinRoom success$roomId")
                        val joinInfo = JoinInfo().apply {
                            joined = true
                            this.roomId = roomId
                        }
                        inRoom = true
                        handleJoinResult(joinInfo)
                    }
                }

                override fun onError(code: Int, desc: String) {
                    if (TextUtils.equals(roomId, this@TimConnectionAPI.roomId) && joinToken == this@TimConnectionAPI.joinToken) {
                        Zlog.write("MsgConnection", "joinRoom err code = $code, desc = $desc")
                        inRoom = false
                        // Only code 10015 yields a JoinInfo with joined=false; other errors just
                        // log and clear inRoom.
                        when (code) {
                            10015 -> {
                                Zlog.write("MsgConnection", "--->joinRoom onError code 10015")
                                val joinInfo = JoinInfo().apply {
                                    joined = false
                                    this.roomId = roomId
                                }
                                handleJoinResult(joinInfo)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun login(param: MsgLoginParam?) {
        // A null param is ignored without starting the SDK.
        if (param == null) return
        ensureInitialized {
            lastVersions.clear()
            val loginStatus = V2TIMManager.getInstance().loginStatus
            // Skips when the SDK is logged in or logging in and either the user matches or the new
            // expireTime is less than 86400000 above loginTime. Example: loginTime 1000,
            // expireTime 50000 – the gap of 49000 skips the login while a session exists.
            if ((loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED ||
                    (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINING)) &&
                (TextUtils.equals(V2TIMManager.getInstance().loginUser, param.userId) ||
                (param.expireTime - loginTime < 86400000L))) {
                return@ensureInitialized
            }
            // Both fields are stored before TUILogin returns, so a failed login still leaves them
            // updated.
            loginTime = param.expireTime
            groupId = param.sign
            TUILogin.login(context, appId, param.userId,
                param.token, object : TUICallback() {
                    override fun onSuccess() {
                        // Quits groupId and joins it again; the join runs on both quit success and
                        // quit error, so it happens whether or not the user was already a member.
                        val processJoinGroup = {
                            val preid = param.sign
                            V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
                                override fun onSuccess() {
                                    V2TIMManager.getInstance()
                                        .joinGroup(groupId, "group global",
                                            object : V2TIMCallback {
                                                override fun onSuccess() {
                                                }

                                                override fun onError(code: Int, desc: String) {
                                                }
                                            })
                                }

                                override fun onError(code: Int, desc: String) {
                                    V2TIMManager.getInstance()
                                        .joinGroup(groupId, "group global",
                                            object : V2TIMCallback {
                                                override fun onSuccess() {
                                                }

                                                override fun onError(code: Int, desc: String) {
                                                }
                                            })
                                }
                            })
                        }
                        processJoinGroup()
                        // Posted right after the group calls start, without waiting for them to
                        // finish.
                        val mIMEvent = IMEvent()
                        mIMEvent.event = 1
                        EventBusManager.getInstance().eventBus.post(mIMEvent)
                        val profile = V2TIMUserFullInfo().apply {
                            setNickname(param.appKey)
                            faceUrl = param.sessionId
                        }
                        V2TIMManager.getInstance().setSelfInfo(profile, object : V2TIMCallback {
                            override fun onSuccess() {
                            }

                            override fun onError(code: Int, desc: String) {
                            }
                        })
                    }

                    override fun onError(code: Int, desc: String) {
                        // 6206 and 6208 go to onUserSigExpired; every other code goes to
                        // onUserOffline.
                        if (code == 6206 || code == 6208) {
                            userStatusListener?.onUserSigExpired()
                        } else {
                            userStatusListener?.onUserOffline()
                        }
                        // The failure is uploaded only when the service found at that path is an
                        // UploadDataWithJsonService; otherwise nothing is sent.
                        when (val api = CommonUtils.navigateByPath("/app/service/upload/data")) {
                            is UploadDataWithJsonService -> {
                                val jsonObject = JsonObject().apply {
                                    addProperty("biz", "tim_login")
                                    addProperty("bizType", "tim_login_fail")
                                    addProperty("code", code)
                                    addProperty("desc", desc)
                                }
                                api.uploadDataWithJson(jsonObject)
                            }
                        }
                    }
                })
        }
    }

    private fun handleCustomMessage(customData: ByteArray?) {
        if (customData == null) return
        val msgInfo = MsgInfo()
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
        var content = String(customData)
        try {
            val jsonObj = JSONObject(content)

            if (jsonObj.has("time") && jsonObj.has("expire")) {
                val time = jsonObj.optLong("time", 0)
                val expire = jsonObj.optLong("expire", 0)
                val nowTimeMs = System.currentTimeMillis()
                // time and expire are multiplied by 1000 before the comparison with milliseconds.
                // Example: time 1700000000, expire 60 – the message is dropped once now passes
                // 1700000060000. A zero or missing value disables the check.
                if (time > 0 && expire > 0 && nowTimeMs > (time + expire) * 1000) {
                    return
                }
            }

            if (jsonObj.has("extends")) {
                val extendsJson = jsonObj.optJSONObject("extends")
                if (extendsJson != null && extendsJson.has("isGzip") && extendsJson.optBoolean("isGzip")) {
                    // A gzipped extends is replaced by its unzipped form and content is
                    // re-serialized, so listeners get the expanded JSON.
                    jsonObj.put("extends", UnZipMsgUtils.unzipJson(extendsJson))
                    content = jsonObj.toString()
                }

                // Read again because extends may have just been replaced.
                val extendsObj = jsonObj.optJSONObject("extends")
                if (extendsObj != null && extendsObj.has("version")) {
                    val version = extendsObj.optLong("version")
                    if (version > 0) {
                        val type = jsonObj.optInt("type")
                        // Per-type dedup: with 5 stored for type 3, version 5 is dropped and 6 is
                        // accepted and stored. A version of 0 or below bypasses the check.
                        val lastVersion = lastVersions[type]
                        if (lastVersion >= version) return
                        lastVersions.put(type, version)
                    }
                }
            }
        } catch (e: JSONException) {

        }

        // After a JSONException, content keeps its last value and the message is still delivered.
        msgInfo.content = content
        try {
            // Listeners run synchronously on the SDK callback thread; a
            // ConcurrentModificationException ends the loop, so any remaining listeners miss this
            // message.
            msgListeners?.forEach { it.onMessage(msgInfo) }
        } catch (e: ConcurrentModificationException) {

        }
    }

    /**
     * C2C and group messages go to the same handler; groupID and sender are ignored, so both share
     * lastVersions.
     */
    private val messageListener = object : V2TIMSimpleMsgListener() {
        override fun onRecvC2CCustomMessage(
            msgID: String?,
            sender: V2TIMUserInfo?,
            customData: ByteArray?
        ) {
            super.onRecvC2CCustomMessage(msgID, sender, customData)
            handleCustomMessage(customData)
        }

        override fun onRecvGroupCustomMessage(
            msgID: String?,
            groupID: String?,
            sender: V2TIMGroupMemberInfo?,
            customData: ByteArray?
        ) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData)
            handleCustomMessage(customData)
        }
    }

    /**
     * The unlocked check is a fast path; the second check under the lock decides. Removing each
     * listener before adding it keeps the SDK holding one copy even if it was added before.
     */
    private fun registerListeners() {
        if (listenersRegistered) return
        synchronized(lock) {
            if (listenersRegistered) return
            // 避免重复注册导致多次回调。
            V2TIMManager.getInstance().removeIMSDKListener(sdkListener)
            V2TIMManager.getInstance().addIMSDKListener(sdkListener)
            V2TIMManager.getInstance().removeSimpleMsgListener(messageListener)
            V2TIMManager.getInstance().addSimpleMsgListener(messageListener)
            listenersRegistered = true
        }
    }
}

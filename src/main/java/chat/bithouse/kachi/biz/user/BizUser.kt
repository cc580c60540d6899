/*
 * Holds the signed-in user's session as a process-wide singleton. It copies login and profile
 * replies into `BizUtils` fields and `PreferenceHelper` keys, and `logout` clears both. A login
 * reply flows from `activateUser` to `onLoginResult`, which stores every field and then calls
 * `loginListener.onLoginSuccess`, after which `refreshPersonalRoomAuth` runs. The messaging link
 * needs `initConnection` first. Its status callbacks call `requestTimSign`, which stores the new
 * sign and group id and then either starts the login with `startTimLogin` or leaves the group with
 * `quitTimGroup`. `handleResponse` turns each raw HTTP reply into one `IRequestListener` callback.
 */
package chat.bithouse.kachi.biz.user

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizLoginInfo
import chat.bithouse.kachi.biz.base.data.user.BizTimSignInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.event.PersonalRoomAuthRefreshEvent
import chat.bithouse.kachi.biz.base.request.BizBaseRequest
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.user.account.AccountUtils
import chat.bithouse.kachi.biz.user.request.BizPersonalRoomAuthRequest
import chat.bithouse.kachi.biz.user.request.BizProfileSyncRequest
import chat.bithouse.kachi.biz.user.request.BizTimSignRequest
import chat.bithouse.kachi.biz.user.request.BizUserActiveRequest
import chat.bithouse.kachi.biz.user.request.BizUserNameRandomRequest
import chat.bithouse.kachi.biz.user.request.bean.PersonalRoomAuthInfo
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.msgconnection.MsgConnection
import chat.bithouse.kachi.lib.msgconnection.MsgLoginParam
import chat.bithouse.kachi.lib.msgconnection.api.IConnectionAPI.UserStatusListener
import chat.bithouse.kachi.lib.msgconnection.api.tim.TimConnectionAPI
import chat.bithouse.kachi.lib.msgconnection.api.tim.TimLogoutCallback
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.manager.EventBusManager
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import com.zenredex.lib.net.HttpEngineFactory
import com.zenredex.lib.net.OkHttpEngine
import com.zenredex.lib.net.RequestListener
import com.zenredex.lib.net.request.HttpRequest
import com.zenredex.lib.net.request.IRequest
import com.zenredex.lib.net.response.HttpResponse
import com.tencent.imsdk.v2.V2TIMManager
import unnamed.DispatchAdapter
import unnamed.MiscUtils

class BizUser {

    /**
     * One shared `BizUser` is created when the class loads; the other objects all reach the same
     * listeners and fields through it.
     */
    companion object {
        @JvmField
        val instance = BizUser()

        /**
         * Gives Java callers a plain static getter for the same object as `instance`.
         */
        @JvmStatic
        fun getInstance() = instance


        /**
         * 处理响应
         * @param request 请求
         * @param response 响应内容
         * @param listener 监听器
         */
        @JvmStatic
        fun handleResponse(request: IRequest?, response: HttpResponse, listener: IRequestListener) {
            // A null request fails straight away with code -1, an empty message and no data, and
            // the response is never read.
            if (request == null) {
                listener.onFailure(-1, "", null)
                return
            }
            val code = response.code
            val msg = response.message
            val data = response.body
            // Only HTTP 200 looks at the body's business error code. Any other status passes the
            // HTTP code, message and raw body on unchanged, so an `errno` given to `onFailure` may
            // be an HTTP code rather than a business code.
            if (code == 200) {
                // A 200 whose body did not parse into a `BizInfo` is reported as -1 with an empty
                // message, the same as a null request.
                if (data is BizInfo<*>) {
                    val bizInfo = data
                    val errno = bizInfo.errno
                    // On success the whole `BizInfo` is passed on, not its inner `data`. For
                    // example, a 200 carrying errno 1104 calls `onFailure(1104, errmsg, data)`
                    // instead.
                    if (errno == 0) {
                        //请求成功
                        listener.onSuccess(data)
                    } else {
                        //业务逻辑处理失败
                        listener.onFailure(errno, bizInfo.errmsg, bizInfo.data)
                    }
                } else {
                    //数据解析失败
                    listener.onFailure(-1, "", null)
                }
            } else {
                //HTTP 请求失败
                listener.onFailure(code, msg, data)
            }
        }
    }

    /**
     * Callback pair that `handleResponse` drives; each response leads to exactly one of the two
     * methods being called.
     */
    interface IRequestListener {
        fun onSuccess(data: Any?)
        fun onFailure(errno: Int, errmsg: String?, data: Any?)
    }

    /**
     * Called from `onLoginResult` when the login reply carries errno 1104.
     */
    interface TokenInvalidListener {
        fun onTokenInvalid()
    }

    /**
     * `onLoginRequired` comes from the connection's online and sig-expired events, `onLogout`
     * comes from `logout` before anything is cleared, and `onLoginSuccess` comes after a
     * successful login has been fully stored.
     */
    interface LoginListener {
        fun onLoginRequired()
        fun onLogout()
        fun onLoginSuccess()
    }

    /**
     * Assigned only in `initConnection`. `startTimLogin`, `quitTimGroup` and `saveUserInfo` all
     * read it, so calling any of them first throws `UninitializedPropertyAccessException`.
     */
    lateinit var connectionAPI: TimConnectionAPI
    @JvmField
    val userInfoLiveData = MutableLiveData<BizInfo<*>>()
    /**
     * Rebuilt on each `startTimLogin` call; reading it before the first call throws.
     */
    lateinit var loginParam: MsgLoginParam
    @JvmField
    var tokenInvalidListener: TokenInvalidListener? = null
    @JvmField
    var loginListener: LoginListener? = null
    /**
     * Stays null until the first successful personal-room auth request, and keeps its last value
     * when a later request fails.
     */
    @JvmField
    var personalRoomAuth: PersonalRoomAuthInfo? = null
    /**
     * Shared Gson used by `saveLabels` to serialize the label list.
     */
    @JvmField
    val gson: Gson = GsonFactory.getSingletonGson()

    /**
     * 刷新个人房权限
     */
    fun refreshPersonalRoomAuth() {
        // With no token there is no session to ask about, so no request is sent and
        // `personalRoomAuth` is left as it is.
        if (TextUtils.isEmpty(BizUtils.getToken())) {
            return
        }
        val request: BizBaseRequest = BizPersonalRoomAuthRequest()
        request.listener = object : SimpleModelRequestListener<PersonalRoomAuthInfo?>() {
            // Errors are ignored on purpose: the cached auth and its listeners are left untouched.
            override fun onError(code: Int, msg: String, data: BizInfo<*>) {
            }

            override fun onData(data: BizInfo<*>) {
                // The cast assumes the request parsed its payload as `PersonalRoomAuthInfo`. Any
                // other payload type throws here, before the field or the event is changed.
                val authInfo: PersonalRoomAuthInfo = data.data as PersonalRoomAuthInfo
                personalRoomAuth = authInfo
                // The event is posted only after the field is set, so subscribers that read
                // `personalRoomAuth` see the new value.
                EventBusManager.getInstance().eventBus.post(PersonalRoomAuthRefreshEvent())
            }
        }
        request.execute()
    }

    /**
     * Sends a GET for a random name and returns the engine to the caller. The reply is routed
     * through `handleResponse`, so the caller gets one success or failure callback.
     */
    fun getRandomName(listener: IRequestListener): OkHttpEngine? {
        val request = BizUserNameRandomRequest()
        val engine = HttpEngineFactory.create()
        engine.request = request
        engine.listener = object : RequestListener {
            override fun onResponse(request: HttpRequest, response: HttpResponse) {
                handleResponse(request, response, listener)
            }
        }
        engine.get()
        return engine
    }

    fun initConnection() {
        // Must run before any login, quit or profile update, because those all use
        // `connectionAPI`.
        connectionAPI = MsgConnection.getTimApi()
        connectionAPI.userStatusListener = object : UserStatusListener {

            // Belongs to this one listener object. Only `onUserOffline` increments it and nothing
            // here resets it, so at most six offline events (counts 0 through 5) trigger a new
            // sign request. Calling `initConnection` again installs a new listener with a fresh
            // count.
            var retryCount = 0
            override fun onUserOnline() {
                loginListener?.onLoginRequired()
            }
            override fun onUserOffline() {
                if (retryCount > 5) {
                    return
                }
                retryCount++
                requestTimSign()
            }
            // An expired sig both tells the UI a login is needed and fetches a new sig. When the
            // token is present, that fetch logs in again through `requestTimSign`.
            override fun onUserSigExpired() {
                loginListener?.onLoginRequired()
                requestTimSign()
            }
        }
    }

    /**
     * 登录结果处理
     * @param bizInfo 业务处理结果
     */
    fun onLoginResult(bizInfo: BizInfo<*>?) {
        // A null result is ignored, and so is any errno other than 0, 1104 or 403.
        if (bizInfo == null) return
        val errno = bizInfo.errno
        if (errno == 0) {
            // Every login field is written twice: once to the in-memory `BizUtils` field and once
            // to the matching preference key. The key names match those removed in `logout`, so a
            // logout clears each one.
            val userInfo = bizInfo.data as BizLoginInfo
            MiscUtils.appendAndLog(StringBuilder("loginResult ------->uid = "), userInfo.uid, "UID")
            BizUtils.setUserId(userInfo.uid)
            val huajiaoId = userInfo.huajiao_id
            // An empty `huajiao_id` keeps whatever id is already stored instead of overwriting it
            // with blank.
            if (!TextUtils.isEmpty(huajiaoId)) {
                BizUtils.huajiaoId = huajiaoId
                PreferenceHelper.putString("huajiao_id", huajiaoId)
            }
            // The token is stored before the listener is notified at the end. Code that runs from
            // `onLoginSuccess` therefore already sees the new token in both memory and storage.
            BizUtils.token = userInfo.token
            PreferenceHelper.putString("token", BizUtils.token)
            MiscUtils.appendAndLog(
                StringBuilder("loginResult tokenEmpty=").append(TextUtils.isEmpty(BizUtils.getToken())).append(", uid="),
                userInfo.uid,
                "Token"
            )
            BizUtils.setNickname(userInfo.nickname)
            BizUtils.setAvatar(userInfo.avatar)
            BizUtils.birthday = userInfo.birthday
            PreferenceHelper.putString("birthday", BizUtils.birthday)
            BizUtils.age = userInfo.age.toLong()
            // The int and long put helpers take the value first and the key second, the reverse of
            // the string and boolean helpers used around them.
            PreferenceHelper.putLong(BizUtils.age, "age")
            BizUtils.userGender = userInfo.gender
            PreferenceHelper.putString("user_gender", BizUtils.userGender)
            BizUtils.userCity = userInfo.city
            PreferenceHelper.putString("user_city", BizUtils.userCity)
            BizUtils.userSource = userInfo.source
            PreferenceHelper.putString("user_source", BizUtils.userSource)
            PreferenceHelper.putBoolean("verified", userInfo.isVerified())
            BizUtils.signature = userInfo.signature
            PreferenceHelper.putString("signature", BizUtils.signature)
            PreferenceHelper.putBoolean("user_authed", userInfo.authed)
            BizUtils.roleTypeName = userInfo.role_type_name
            PreferenceHelper.putString("role_type_name", BizUtils.roleTypeName)
            BizUtils.timSign = userInfo.tim_sig
            PreferenceHelper.putString("tim_sign", BizUtils.timSign)
            PreferenceHelper.putString("trtc_sign", userInfo.trtc_sig)
            BizUtils.broadcastGroupId = userInfo.broadcast_group_id
            PreferenceHelper.putString("broadcast_group_id", BizUtils.broadcastGroupId)
            // The stored value is the server time multiplied by 1000, a semicolon, and the
            // device's elapsed-realtime clock at this moment. For example, time 1000 with an
            // elapsed time of 5000 gives "1000000;5000". A time of zero or less leaves the
            // previous value in place.
            val logSysTime = bizInfo.time
            if (logSysTime > 0) {
                PreferenceHelper.putString("server_elapsed_time", (logSysTime * 1000).toString() + ";" + SystemClock.elapsedRealtime())
            }
            // A missing `permission_allowed` block turns both the feed and withdraw flags off
            // rather than keeping earlier values.
            val allow_publish_dynamic = if (userInfo.permission_allowed == null) false else userInfo.permission_allowed!!.feed
            PreferenceHelper.putBoolean("allow_publish_dynamic", allow_publish_dynamic)
            val allow_withdraw = if (userInfo.permission_allowed == null) false else userInfo.permission_allowed!!.withdraw
            PreferenceHelper.putBoolean("allow_withdraw", allow_withdraw)
            val area = userInfo.area
            if (!TextUtils.isEmpty(area)) {
                BizUtils.area = area
                PreferenceHelper.putString("area", area)
            }
            BizUtils.wealthLevel = userInfo.wealthLevel
            PreferenceHelper.putInt(BizUtils.wealthLevel, "user_wealth_level")
            BizUtils.svip = userInfo.vipLevel
            PreferenceHelper.putInt(BizUtils.svip, "user_svip")
            // Without a chat bubble all three bubble settings are reset to empty or zero, so a
            // previous user's bubble does not carry over.
            if (userInfo.chatBubble != null) {
                BizUtils.setUserBubble(userInfo.chatBubble.icon)
                BizUtils.setUserBubbleTextColor(userInfo.chatBubble.textColor)
                BizUtils.setUserBubbleTag(userInfo.chatBubble.tagBubble)
            } else {
                BizUtils.setUserBubble("")
                BizUtils.setUserBubbleTextColor("")
                BizUtils.setUserBubbleTag(0)
            }
            saveLabels(userInfo.labels)

            PreferenceHelper.putInt(userInfo.disableGiftSelf, "user_send_gift_self")
            val authServiceVersion = userInfo.authServiceVersion
            // A version of 0 leaves the stored auth service version unchanged.
            if (authServiceVersion != 0) PreferenceHelper.putInt(authServiceVersion, "user_auth_service_version")
            loginListener?.onLoginSuccess()
        } else if (errno == 1104) {
            if (tokenInvalidListener != null) {
                tokenInvalidListener!!.onTokenInvalid()
            }
        } else if (errno == 403) {
            Zlog.write("UID", "loginResult 403-------->")
            AccountUtils.logout(BizUtils.app, bizInfo.errmsg, true)
        }
    }

    fun logout() {
        // Builds a short caller chain for the log. Frames 3 to 6 are used, so at most four are
        // shown, joined as in "A.b:10 <- C.d:20". A shallower stack just gives fewer entries.
        val trace = Thread.currentThread().stackTrace
        val builder = StringBuilder()
        for (i in 3 until Math.min(trace.size, 7)) {
            if (builder.isNotEmpty()) {
                builder.append(" <- ")
            }
            builder.append(trace[i].className)
                    .append(".")
                    .append(trace[i].methodName)
                    .append(":")
                    .append(trace[i].lineNumber)
        }
        // The log records whether a token was still present before anything is cleared.
        Zlog.write("Token", "logout tokenEmptyBeforeClear=" + TextUtils.isEmpty(BizUtils.getToken()) + ", callerChain=" + builder)
        // The listener hears about the logout while the user's fields are still filled, and the
        // TIM group is left before the sign and group id are wiped.
        loginListener?.onLogout()
        quitTimGroup()
        // Removing the stored keys as well as the in-memory fields keeps the next start from
        // reloading the old user. They go first: a getter that finds its field empty reloads it
        // from them, so a request on another thread would otherwise bring the old token back.
        val keys = arrayOf(
            "uid", "token", "nickname", "avatar", "birthday", "height", "weight", "user_gender", "user_city", "age", "user_source",
            "inviteCode", "signature", "user_authed", "user_labels", "broadcast_group_id", "new_user", "huajiao_id",
            "allow_publish_dynamic", "allow_withdraw",
            "role_type_name", "verified", "APPSFLY_MEDIA_SOURCE", "IN_GAME_WEREWOLF", "tim_sign", "trtc_sign", "broadcast_group_id", "area", "room_music_last_id", "room_music_play_status", "today_sign_in_time", "COIN_MERCHANT_TOKEN", "room_gift_effect", "room_entry_effect", "dynamic_upload_video","user_svip","user_wealth_level","user_bubble","user_bubble_text_color","user_bubble_tag","floating_window_request","room_floating_window_request","dynamic_comment_permission",
            "dynamic_message_receive", "dynamic_comment_enable", "main_video_tab_guide", "user_send_gift_self", "user_auth_service_version"
        )
        // 移除一组键
        PreferenceHelper.editor.storage.removeValuesForKeys(keys)
        // The uid is logged before it is blanked, so the log shows which user was cleared. The
        // in-memory fields below are reset only after their keys were removed above.
        MiscUtils.appendAndLog(StringBuilder("clearUserInfo ------->uid = "), BizUtils.uid, "UID")
        BizUtils.uid = ""
        BizUtils.huajiaoId = ""
        BizUtils.roleTypeName = ""
        BizUtils.timSign = ""
        BizUtils.broadcastGroupId = ""
        BizUtils.token = ""
        BizUtils.newUser = false
        BizUtils.userGender = ""
        BizUtils.userCity = ""
        BizUtils.userSource = ""
        BizUtils.nickname = ""
        BizUtils.birthday = ""
        BizUtils.height = 0
        BizUtils.weight = 0
        BizUtils.age = 0L
        BizUtils.signature = ""
        BizUtils.avatar = ""
        BizUtils.appsflyMediaSource = ""
        BizUtils.inGameWerewolf = false
        BizUtils.area = ""
        BizUtils.coinMerchantToken = ""
        BizUtils.svip = 0
        BizUtils.wealthLevel = 0
        BizUtils.userBubble = ""
    }

    /**
     * 同步资料
     * @param profileName 资料名称
     * @param profileValue 资料值
     * @param listener 监听器
     * @return 请求引擎
     */
    fun syncProfile(profileName: String, profileValue: Any?, listener: IRequestListener?): OkHttpEngine {
        // Wraps the single name and value in a one-entry map and sends it as JSON. For example,
        // name "nickname" with value "abc" becomes `{"nickname":"abc"}`, and a null value is kept
        // as the map entry's value.
        val request = BizProfileSyncRequest()
        val profiles: MutableMap<String, Any?> = HashMap()
        profiles[profileName] = profileValue
        request.profiles = GsonFactory.getSingletonGson().toJson(profiles)
        val engine = HttpEngineFactory.create()
        engine.request = request
        // `DispatchAdapter` receives this object, the name, the value, the caller's listener and
        // the byte 2.
        engine.listener = DispatchAdapter(this, profileName, profileValue, listener, 2.toByte())
        engine.postForm()
        return engine
    }


    /**
     * Each call builds a new `MsgLoginParam` and sends it to `connectionAPI.login`, which requires
     * `initConnection` to have run.
     */
    fun startTimLogin() {
        loginParam = MsgLoginParam()
        loginParam.expireTime = System.currentTimeMillis()
        loginParam.userId = BizUtils.getUid()
        // When the in-memory sign is empty it is reloaded from the "tim_sign" key and cached back
        // into `BizUtils`. The same fallback applies to the group id on the next line.
        loginParam.token = if (TextUtils.isEmpty(BizUtils.timSign)) PreferenceHelper.getString("tim_sign", "").also { BizUtils.timSign = it } else BizUtils.timSign
        loginParam.sign = if (TextUtils.isEmpty(BizUtils.broadcastGroupId)) PreferenceHelper.getString("broadcast_group_id", "").also { BizUtils.broadcastGroupId = it } else BizUtils.broadcastGroupId
        loginParam.appKey = BizUtils.getNickname()
        loginParam.sessionId = BizUtils.getAvatar()
        connectionAPI.login(loginParam)
    }

    fun quitTimGroup() {
        // Version tracking is always cleared. The group quit itself happens only when `initState`
        // is 2 and the SDK does not report a logged-out status.
        connectionAPI.run {
            this.lastVersions.clear()
            if (this.initState == 2) {
                if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
                    return
                } else {
                    V2TIMManager.getInstance().quitGroup(this.groupId, TimLogoutCallback(this))   //登出大房间
                }
            }
        }
    }

    /**
     * 用户激活
     * @param request 请求实体
     * @param listener 监听器
     * @return 请求引擎
     */
    fun activateUser(request: BizUserActiveRequest, listener: IRequestListener): OkHttpEngine {
        val engine = HttpEngineFactory.create()
        engine.request = request
        engine.listener = object : RequestListener {
            override fun onResponse(request: HttpRequest, response: HttpResponse) {
                val code = response.code
                // The HTTP code is logged for every reply, including failures.
                Zlog.write("UID", "login ------->code = $code")
                if (code == 200) {
                    val data: Any? = response.body
                    if (data != null) {
                        val bizInfo = data as BizInfo<*>
                        // A 403 skips `userInfoLiveData`, `onLoginResult` and the auth refresh.
                        // The reply is only passed to the caller's listener, so `onLoginResult`'s
                        // 403 logout is not triggered from here.
                        if (bizInfo.errno == 403) {
                            handleResponse(request, response, listener)
                            return
                        }
                        // The LiveData gets the reply even when errno is another non-zero code.
                        // `onLoginResult` then stores nothing for such codes, apart from its 1104
                        // handling.
                        userInfoLiveData.value = bizInfo
                        onLoginResult(bizInfo)
                        // The auth refresh runs after the token has been stored, so its
                        // empty-token check passes on a successful login.
                        refreshPersonalRoomAuth()
                    }
                }
                // Reached for every reply apart from the 403 early return, so the caller is told
                // only after the local state has been updated.
                handleResponse(request, response, listener)
            }
        }
        engine.postForm()
        return engine
    }


    /**
     * Fetches a fresh sign and group id and then logs in to TIM with them. It is called from the
     * offline and sig-expired callbacks.
     */
    fun requestTimSign() {
        val start = System.currentTimeMillis()
        Zlog.write("TimSign", "------->start = $start")
        val request = BizTimSignRequest()


        val engine = HttpEngineFactory.create()
        engine.request = request
        engine.listener = object :RequestListener {
            override fun onResponse(request: HttpRequest, response: HttpResponse) {
                Zlog.write("TimSign", "------->api end = " + (System.currentTimeMillis() - start))
                // Only HTTP 200 with a non-null body and a non-null payload is acted on. Every
                // other reply is dropped silently, and no error reaches a caller.
                val errno = response.code
                if (errno == 200) {
                    val data = response.body
                    if (data != null) {
                        val bizInfo = data as BizInfo<*>
                        val info = bizInfo.data as BizTimSignInfo?
                        if (info != null) {
                            BizUtils.timSign = info.tim_sig
                            PreferenceHelper.putString("tim_sign", BizUtils.timSign)
                            BizUtils.broadcastGroupId = info.broadcast_group_id
                            PreferenceHelper.putString("broadcast_group_id", BizUtils.broadcastGroupId)
                            // With no app token the new sign is still saved, but the user is taken
                            // out of the group instead of being logged in. This covers a sign
                            // reply that arrives after logout.
                            val token_empty = TextUtils.isEmpty(BizUtils.getToken())
                            if (!token_empty) {
                                startTimLogin()
                            } else {
                                quitTimGroup() //登出大房间
                            }
                        }
                    }
                }
            }
        }
        engine.get()
        // This timing only covers the call to `get()`, while the log inside the listener measures
        // the time until the reply arrives.
        Zlog.write("TimSign", "------->end = " + (System.currentTimeMillis() - start))
    }

    /**
     * 保存用户信息
     * @param userInfo 用户信息
     */
    fun saveUserInfo(userInfo: BizUserInfo) {
        BizUtils.setUserId(userInfo.uid)
        val huajiaoId = userInfo.huajiao_id
        if (!TextUtils.isEmpty(huajiaoId)) {
            BizUtils.huajiaoId = huajiaoId
            PreferenceHelper.putString("huajiao_id", huajiaoId)
        }
        BizUtils.setNickname(userInfo.nickname)
        BizUtils.setAvatar(userInfo.avatar)
        BizUtils.birthday = userInfo.birthday
        PreferenceHelper.putString("birthday", BizUtils.birthday)
        BizUtils.height = userInfo.height
        PreferenceHelper.putInt(BizUtils.height, "height")
        BizUtils.weight = userInfo.weight
        PreferenceHelper.putInt(BizUtils.weight, "weight")
        BizUtils.age = userInfo.age
        PreferenceHelper.putLong(BizUtils.age, "age")
        BizUtils.signature = userInfo.signature
        PreferenceHelper.putString("signature", BizUtils.signature)
        BizUtils.userGender = userInfo.gender
        PreferenceHelper.putString("user_gender", BizUtils.userGender)
        BizUtils.userCity = userInfo.city
        PreferenceHelper.putString("user_city", BizUtils.userCity)
        PreferenceHelper.putBoolean("verified", userInfo.isVerified())
        PreferenceHelper.putBoolean("user_authed", userInfo.authed)
        BizUtils.svip = userInfo.vipLevel
        PreferenceHelper.putInt(BizUtils.svip, "user_svip")
        val area = userInfo.area
        if (!TextUtils.isEmpty(area)) {
            BizUtils.area = area
            PreferenceHelper.putString("area", area)
        }
        if (userInfo.chatBubble != null) {
            BizUtils.setUserBubble(userInfo.chatBubble.icon)
            BizUtils.setUserBubbleTextColor(userInfo.chatBubble.textColor)
            BizUtils.setUserBubbleTag(userInfo.chatBubble.tagBubble)
        } else {
            BizUtils.setUserBubble("")
            BizUtils.setUserBubbleTextColor("")
            BizUtils.setUserBubbleTag(0)
        }
        BizUtils.svip = userInfo.vipLevel
        PreferenceHelper.putInt(BizUtils.svip, "user_svip")
        BizUtils.wealthLevel = userInfo.wealthLevel
        PreferenceHelper.putInt(BizUtils.wealthLevel, "user_wealth_level")
        PreferenceHelper.putInt(userInfo.disableGiftSelf, "user_send_gift_self")
        val authServiceVersion = userInfo.authServiceVersion
        if (authServiceVersion != 0) PreferenceHelper.putInt(authServiceVersion, "user_auth_service_version")

        // Requires `initConnection` to have run. It is called after the local fields are saved, so
        // the connection gets the same nickname and avatar that were just stored.
        connectionAPI.updateProfile(userInfo.avatar, userInfo.nickname)

    }

    fun saveLabels(labels: ArrayList<*>?) {
        // A null or empty list stores an empty string, so labels from an earlier session are
        // cleared. A non-empty list is stored as its JSON array.
        if (labels != null && !labels.isEmpty()) {
            val labelString = gson.toJson(labels)
            PreferenceHelper.putString("user_labels", labelString)
            return
        }
        PreferenceHelper.putString("user_labels", "")
    }
}

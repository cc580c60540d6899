/*
 * Keeps the client joined to one live room, sends a heartbeat packet over the socket every 5
 * seconds, and refreshes the room token when it nears expiry. sendHeart replaces the current
 * Session on the main thread, cancels the old session's coroutines and launches runHeart. runHeart
 * calls the join request, stores the returned token, and then loops over heartbeats. Socket
 * replies reach onMessage, which resets the attempt counter, marks the session stopped, starts a
 * token refresh or updates the seat position. Session fields are read and written under `lock`,
 * and each async step checks that `session` is still the same instance before applying a result,
 * so results for a replaced or destroyed session are dropped.
 */
package chat.bithouse.kachi.manager

import android.os.Handler
import android.os.Looper

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.RooReconnectEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.manager.bean.RoomHeartInfo
import chat.bithouse.kachi.room.data.RefreshTokenParams
import chat.bithouse.kachi.room.data.RoomJoinHeartInfo
import chat.bithouse.kachi.room.request.RoomJoinHeartRequest
import chat.bithouse.kachi.room.vm.RoomTokenApi

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * Registers itself as a socket observer once, when the object is first touched.
 */
object RoomHeartManager : SocketObserveManager.SocketMessageObserve {

    /**
     * Identifies a session by room and sequence number; refreshToken goes ahead only when both
     * match the current session.
     */
    data class RequestSession(val liveId: String, val id: Long)

    private val mainHandler = Handler(Looper.getMainLooper())
    internal val lock = Any()
    /**
     * Only incremented inside sendHeart on the main thread, so two sendHeart calls for the same
     * room still get different ids.
     */
    private var sessionSeq = 0L
    /**
     * Null before the first sendHeart and after onDestroy.
     */
    internal var session: Session? = null

    init {
        SocketObserveManager.addObserver(this)
    }

    fun getCurrentRoomToken(): RoomJoinHeartInfo.RoomToken? {
        return synchronized(lock){
            session?.roomToken
        }
    }

    suspend fun refreshToken(request: RequestSession): Boolean {
        // 是新的直播间还是前个直播间
        val requestSession = synchronized(lock) {
            val current = session ?: return@synchronized null
            if (current.sessionId != request.id ||
                current.liveId != request.liveId
            ) {
                return@synchronized null
            }
            current
        } ?: return false
        // Runs in the session's own scope, so cancelling the session cancels the refresh. The
        // mutex lets at most one refresh per session run at a time.
        val body = requestSession.scope.async {
            requestSession.mutex.withLock {
                try {
                    // Null here means the session was replaced while this call waited for the
                    // mutex.
                    val params = synchronized(lock) {
                        if (session != requestSession) {
                            return@synchronized null
                        }
                        val body = RefreshTokenParams()
                        body.liveId = requestSession.liveId
                        val currentRoomToken = requestSession.roomToken
                        body.refreshToken = currentRoomToken?.refreshToken
                        return@synchronized body
                    }
                    // Without a refresh token, for example before the join has returned one, there
                    // is nothing to send.
                    if (params == null || params.refreshToken.isNullOrEmpty()) {
                        return@withLock false
                    }
                    val api = RetrofitClient.getInstance().getRetrofit().create(RoomTokenApi::class.java)
                    val roomToken = api.refreshToken(params).data ?: return@withLock false
                    // The session is checked again after the network call, and updateRoomToken
                    // also drops a token that is not newer.
                    synchronized(lock) {
                        if (session != requestSession) {
                            return@withLock false
                        }
                        updateRoomToken(requestSession, roomToken)
                    }
                    true
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Zlog.e("RoomHeartManager", "refreshToken error: " + e.message)
                    false
                }
            }
        }.await()

        return body
    }

    private suspend fun roomJoinApi(liveid: String): RoomJoinHeartInfo {
        val roomJoinRequest = RoomJoinHeartRequest()
        roomJoinRequest.liveId = ""
        roomJoinRequest.liveId = liveid
        // Turns the callback request into a suspend call. Null data or onFailure resumes with
        // IllegalStateException, and the isCompleted check ignores any callback after the first.
        return suspendCancellableCoroutine { cont ->
            roomJoinRequest.listener =
                object : SimpleModelRequestListener<RoomJoinHeartInfo>() {
                    override fun onResponse(info: BizInfo<RoomJoinHeartInfo>) {
                        if (!cont.isCompleted) {
                            val data = info.data
                            if (data != null) {
                                cont.resume(data)
                            } else {
                                cont.resumeWithException(IllegalStateException())
                            }
                        }

                    }
                    override fun onFailure(
                        errorCode: Int,
                        message: String?,
                        orignalInfo: BizInfo<RoomJoinHeartInfo>?
                    ) {
                        if (!cont.isCompleted) {
                            cont.resumeWithException(IllegalStateException(message))
                        }
                    }
                }
            // The listener has to be set before the request starts.
            roomJoinRequest.executeStream()
        }
    }

    fun sendHeart(liveID: String?) {
        if (liveID.isNullOrBlank()) {
            return
        }
        runOnMainThread {
            // A new Session is created even for the same room, which restarts the join.
            val newSession = Session(liveId = liveID, sessionId = ++sessionSeq)
            val oldSession = synchronized(lock) {
                session.also {
                    session = newSession
                }
            }
            // The old job is cancelled only after the swap, so anything it still delivers fails
            // the session check.
            oldSession?.job?.cancel()
            newSession.scope.launch {
                runHeart(newSession)
            }
        }
    }

    /**
     * Callers hold `lock`. The incoming token replaces the stored one only when its createdAt is
     * strictly greater, with a missing createdAt counted as 0. With a stored value of 100, an
     * incoming 100 is ignored and an incoming 150 is kept.
     */
    private fun updateRoomToken(
        requestSession: Session,
        roomToken: RoomJoinHeartInfo.RoomToken
    ) {
        if (session != requestSession) {
            return
        }
        val currentToken = requestSession.roomToken
        if (currentToken != null) {
            val currentCreatedAt = roomToken.createdAt ?: 0L
            val latestCreatedAt = currentToken.createdAt ?: 0L
            if (currentCreatedAt <= latestCreatedAt) {
                return
            }
        }
        requestSession.roomToken = roomToken
    }



    /**
     * The outer loop joins and then runs the heartbeat loop. An exception waits 2 s and joins
     * again. A join whose session has been replaced ends the loop.
     */
    private suspend fun runHeart(requestSession: Session) {
        var shouldRetryJoin = false
        while (requestSession.job.isActive) {
            try {
                val roomJoinHeartInfo = roomJoinApi(requestSession.liveId)
                // Join results are applied on the main thread. A successful join resets the
                // attempt counter to 1 and clears stopped.
                val joined = withContext(Dispatchers.Main) {
                    //防止切换直播间后用又切回来
                    val accepted = synchronized(lock) {
                        if (session != requestSession) {
                            return@synchronized false
                        }
                        roomJoinHeartInfo.roomToken?.let {
                            updateRoomToken(requestSession, it)
                        }
                        requestSession.sendAttempts = 1
                        requestSession.stopped = false
                        true
                    }
                    if (!accepted) {
                        return@withContext false
                    }
                    // Set only when the heartbeat loop gave up, so RooReconnectEvent is posted for
                    // rejoins and not for the first join.
                    if (shouldRetryJoin) {
                        shouldRetryJoin = false
                        EventBusManager.getInstance().getEventBus().post(RooReconnectEvent())
                    }
                    true
                }
                if (!joined) {
                    return
                }
                while (requestSession.job.isActive) {
                    val shouldContinue = withContext(Dispatchers.Main) {
                        // sendAttempts starts at 1, is incremented on each send and is reset to 1
                        // by a "202" reply. Sends go out at 1, 2 and 3, and at 4 the loop gives
                        // up. Three unanswered heartbeats, about 15 s, therefore trigger a rejoin.
                        // A "203" stop or a replaced session ends the loop as well.
                        val seatPosition = synchronized(lock) {
                            if (session != requestSession ||
                                requestSession.sendAttempts > 3 ||
                                requestSession.stopped
                            ) {
                                return@synchronized null
                            }
                            requestSession.sendAttempts++
                            requestSession.seatPosition
                        } ?: return@withContext false
                        SocketManager.sendBean(
                            BaseSocketBean<RoomHeartInfo>().also {
                                // The heartbeat carries the room id and the seat position, which
                                // is empty when the user holds no seat.
                                it.type = "201"
                                it.extends = RoomHeartInfo().also { heartInfo ->
                                    heartInfo.groupId = requestSession.liveId
                                    heartInfo.micSeat = seatPosition
                                }
                            }
                        )
                        true
                    }
                    // 心跳未得到回应，重新加入直播间
                    if (!shouldContinue) {
                        shouldRetryJoin = true
                        break
                    }
                    // Interval between heartbeats.
                    delay(5000L)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Zlog.e("RoomHeartManager", "room join/heart failed: ${e.message}")
                // Back-off before retrying the join after a join or send error.
                delay(2000L)
            }
        }
    }

    /**
     * After this, every pending callback finds `session` null and drops its result.
     */
    fun onDestroy() {
        runOnMainThread {
            val oldSession = synchronized(lock) {
                val currentSession = session
                session = null
                currentSession
            }
            oldSession?.job?.cancel()
        }
    }

    override fun onMessage(type: String, body: String) {
        // This may run on any thread, so it takes a snapshot of the session. Changes are applied
        // later on the main thread, and only if the session is still the same.
        val session = synchronized(lock) { session } ?: return
        try {
            when (type) {
                "202", "203" -> {
                    val jsonObject = JSONObject(body)
                    // optString returns an empty string for a missing key, so the keys are tried
                    // in order. A message with no id at all is accepted for the current session.
                    var groupId: String? = jsonObject.optString("liveId")
                    if (groupId.isNullOrBlank()) {
                        groupId = jsonObject.optString("liveid")
                        if (groupId.isNullOrBlank()) {
                            groupId = jsonObject.optString("groupId")
                        }
                    }
                    if (!groupId.isNullOrBlank() && groupId != session.liveId) {
                        return
                    }
                    //心跳返回服务器时间，如果token在10分钟内过期则去刷新token
                    val serverTime = if (jsonObject.has("time")){
                        jsonObject.getLong("time")
                    }else{
                        null
                    }

                    runOnMainThread {
                        var shouldRefreshToken = false
                        synchronized(lock) {
                            if (this.session == session) {
                                // "203" makes the heartbeat loop stop and rejoin. Any other type
                                // here is a reply, which resets the counter.
                                if (type == "203") {
                                    session.stopped = true
                                }else{
                                    session.sendAttempts = 1
                                    //是否应该刷新Token
                                    val currentRoomToken =session.roomToken
                                    serverTime?.let {
                                        if (currentRoomToken != null) {
                                            // Refreshes when expireAt minus the server time is at
                                            // most 600000 ms. For example, expireAt 1,000,000 and
                                            // time 500,000 give 500,000, so a refresh starts. A
                                            // missing expireAt counts as 0 and gives a negative
                                            // difference for any positive time.
                                            shouldRefreshToken = (currentRoomToken.expireAt ?: 0L)-serverTime<= 10 *60*1000
                                        }
                                    }
                                }
                            }
                        }
                        //刷新token
                        if (shouldRefreshToken) {
                            // The job starts lazily so it can be recorded in heartJob under the
                            // lock before it runs. That way two replies arriving close together
                            // cannot both start a refresh.
                            var refreshTokenJob = session.scope.launch(start = CoroutineStart.LAZY) {
                                refreshToken(request = RequestSession(session.liveId,session.sessionId))
                            }
                            //防止刷新任务都还没执行前就判断通过了
                            val shouldStartRefreshJob = synchronized(lock) {
                                if (this.session != session) {
                                    false
                                } else if (session.heartJob == null || session.heartJob?.isCompleted == true) {
                                    session.heartJob = refreshTokenJob
                                    true
                                } else {
                                    false
                                }
                            }
                            if (shouldStartRefreshJob) {
                                refreshTokenJob.start()
                            } else {
                                refreshTokenJob.cancel()
                            }
                        }
                    }

                }
                "222" -> {
                    // A room link update. Gson may return null for an empty body, in which case
                    // nothing happens.
                    val linkInfo = Gson().fromJson<BaseSocketBean<BizMsgLinkInfo>>(
                        body,
                        object : TypeToken<BaseSocketBean<BizMsgLinkInfo>>() {}.type
                    ) ?: return
                    val liveInfo = linkInfo.extends ?: return
                    if (liveInfo.liveid != session.liveId) {
                        return
                    }
                    // The seat is taken from the entry whose guest uid matches the current user.
                    // It becomes empty when the user is not in the list.
                    val seatPosition = liveInfo.link?.contents
                        ?.firstOrNull { it.content?.guest_user?.uid == BizUtils.getUid() }
                        ?.position
                        ?.toString()
                        .orEmpty()
                    runOnMainThread {
                        synchronized(lock) {
                            if (this.session == session) {
                                session.seatPosition = seatPosition
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON and missing fields are logged, and the message is dropped.
            Zlog.e("RoomHeartManager", "invalid room socket message: ${e.message}")
        }
    }

    /**
     * Each session owns a job and an IO scope. Cancelling the job stops its heartbeat loop and
     * refresh. Its mutable fields are changed under `lock`.
     */
    class Session internal constructor(
        val liveId: String,
        val sessionId: Long
    ) {
        /**
         * With a SupervisorJob, a failing child does not cancel the other children.
         */
        val job = SupervisorJob()
        val scope = CoroutineScope(job + Dispatchers.IO)
        val mutex = Mutex()
        var sendAttempts = 1
        var roomToken : RoomJoinHeartInfo.RoomToken? = null
        var seatPosition: String = ""
        var stopped = false
        var heartJob : Job ?= null
    }

    /**
     * Runs the action inline when already on the main thread and otherwise posts it. A posted
     * action runs later, which is why callers re-check the session inside it.
     */
    fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            mainHandler.post(action)
        }
    }
}

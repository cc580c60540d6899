/*
 * Keeps one OkHttp WebSocket open to a server-supplied address and turns its traffic into
 * SocketClient callbacks on the main thread. connect() fetches the address through WebSocketApi
 * when none is stored, then opens the socket with a shared listener. On open, a heartbeat loop
 * sends a type "0" frame every 3 seconds and counts the beats that go unacknowledged. A close, a
 * failure, a failed address fetch or too many missed acks all lead to disconnect() and then
 * tryReConnect(). The flags, counters and socket reference are read and written from the IO scope,
 * OkHttp callback threads and the main thread.
 */
package chat.bithouse.kachi.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.event.SocketEvent
import chat.bithouse.kachi.biz.base.socket.SocketCode
import chat.bithouse.kachi.biz.base.request.retrofit.BaseParamInterceptor
import chat.bithouse.kachi.biz.base.request.retrofit.BaseUrlInterceptor
import chat.bithouse.kachi.biz.base.request.retrofit.HeadInterceptor
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.manager.api.WebSocketApi
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.hjq.gson.factory.GsonFactory
import com.zenredex.lib.net.CustomLogInterceptor
import com.zenredex.lib.net.ExceptionInterceptor
import com.zenredex.lib.net.exception.CustomHttpException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import unnamed.MiscUtils
import unnamed.NetworkStatusListener

object SocketManager {

    // 3 秒心跳
    private const val HEARTBEAT_INTERVAL: Long = 3 * 1000

    // 心跳未确认次数，超过上限则断连
    private val missedAckCount = AtomicInteger(0)
    /**
     * A type "1" frame resets the count, so beats at 3, 6, 9 and 12 s raise it to 1, 2, 3 and 4,
     * and only the fourth unacknowledged beat (4 > 3) drops the socket.
     */
    private const val maxMissedAcks: Byte = 3

    // 标识是否连接成功
    var connected: Boolean = false
        private set
    /**
     * True from the start of connect() until onOpen, disconnect() or a failed address fetch clears
     * it; while it is true, tryReConnect() does nothing.
     */
    private var connectRunning = false


    /**
     * Both heartbeatJob and connectJob run here on the IO dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    private var heartbeatJob: Job? = null
    private var connectJob: Job? = null

    // socket websocket连接
    private var webSocket: WebSocket? = null

    // 记录上次心跳发出的时间 目前没用到 但是可用于检查是否后台还活着
    private var lastHeartbeatTime: Long = 0

    // 主线程 Handler
    private val mainHandler = Handler(Looper.getMainLooper())

    // okhttpClient 创建
    private val okHttpClient: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val builder = OkHttpClient.Builder()
        builder.apply {
            addInterceptor(ExceptionInterceptor())
            addInterceptor(BaseParamInterceptor())
            addInterceptor(HeadInterceptor())
            addInterceptor(BaseUrlInterceptor())
            addInterceptor(CustomLogInterceptor())
        }
        // The lazy value is what trackOkHttpBuilder returns, so that call produces the client
        // every socket is opened with.
        TrackInstrument.trackOkHttpBuilder(builder)
    }

    /**
     * Raised once per socket connect() opens and zeroed in onOpen, so it counts attempts since the
     * last successful open.
     */
    private val reConnectCount = AtomicInteger(0)

    // ---- WebSocket callbacks ----
    private var connectAddress: String? = null

    /**
     * Every socket shares this one listener, so callbacks identify their socket by reference
     * rather than by listener.
     */
    private val listener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            EventBusManager.getInstance().eventBus.post(SocketEvent("Socket已连接"))
            Zlog.write("WebSocketManager", "onOpen ---> response code = ${response.code}")
            connected = true
            connectRunning = false
            reConnectCount.set(0)
            missedAckCount.set(0)
            // 启动心跳 3秒一次
            heartbeatJob?.cancel()
            // The first beat goes out 3 s after open, and each loop waits before sending.
            heartbeatJob = scope.launch {
                while (true) {
                    if (!isActive) break
                    delay(HEARTBEAT_INTERVAL)
                    // While not connected the frame is silently dropped, yet the beat still counts
                    // as missed.
                    sendTypeMessage("0")
                    lastHeartbeatTime = System.currentTimeMillis()
                    val misCount = missedAckCount.incrementAndGet()
                    if (misCount > maxMissedAcks) {
                        Zlog.write("WebSocketManager", "Missed ACKs exceeded limit, reconnecting...")
                        // disconnect() cancels this very job, but tryReConnect() is not
                        // suspending, so it still runs before the break ends the loop.
                        disconnect()
                        tryReConnect()
                        break
                    }

                }
            }
            mainHandler.post {
                SocketClient.getInstance().onOpen()
            }

        }

        /**
         * Each text frame is a BaseSocketBean; its type is the socket code. A type "1" frame
         * acknowledges a heartbeat and only resets the missed-ack count; every other frame is
         * handed, whole, to SocketClient on the main thread.
         */
        override fun onMessage(webSocket: WebSocket, text: String) {
            // Unparsable JSON or a missing type yields null, and the frame is dropped without
            // notice.
            val type = try {
                GsonFactory.getSingletonGson().fromJson(text, BaseSocketBean::class.java)?.type
            } catch (e: Exception) {
                null
            } ?: return
            if (type == SocketCode.CODE_1) {
                missedAckCount.set(0)
                return
            }
            mainHandler.post {
                SocketClient.getInstance().onMessage(type, text)
            }
        }

        // A socket that closes or fails while current is dropped and reconnected; callbacks of a
        // socket already replaced by tryReConnect() are ignored.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Answers the peer's close with the normal closure code 1000 before treating the
            // socket as lost.
            webSocket.close(1000, null)
            onLost(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Zlog.write("WebSocketManager", "onFailure ---> ${t.message}")
            onLost(webSocket)
        }

        private fun onLost(socket: WebSocket) {
            // tryReConnect() nulls or replaces the reference before opening a new socket, so late
            // callbacks from an old socket stop here.
            if (socket !== this@SocketManager.webSocket) return
            disconnect()
            tryReConnect()
        }
    }

    // 初始化监听
    init {
        val application = BizUtils.getApp()
        // If getApp() returns null, no lifecycle hook is registered and reconnects come only from
        // the socket's own paths.
        application?.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                Zlog.write("WebSocketManager", "init ----> ActivityLifecycleCallbacks")
                // Runs on every resume; the guard in tryReConnect() makes it a no-op while
                // connected or connecting.
                tryReConnect()
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })

        NetworkUtils.registerListener(NetworkStatusListener())

    }

    fun connect() {
        // Only one pending open exists at a time; a new call drops any delayed open still waiting.
        connectJob?.cancel()
        connectRunning = true
        connectJob = scope.launch {
            val reConnectTime = 3 * 1000L
            try {
                if (connectAddress.isNullOrEmpty()) {
                    // The fetch runs as a separate coroutine, not as a child of connectJob, so
                    // connectJob ends at once; on success requestConnect() calls connect() again,
                    // and connectRunning stays true throughout.
                    scope.launch {
                        requestConnect()
                    }

                    return@launch
                }
                // Every open, including the first, waits 3 s first; cancelling during this wait
                // lands in the catch below and opens nothing.
                delay(reConnectTime)

                // 拼接参数
                val url = connectAddress +
                        "?userId=" + BizUtils.getUid() +
                        "&token=" + BizUtils.getToken() +
                        "&deviceId=" + BizUtils.getDeviceId()

                // 创建WebSocket
                webSocket = okHttpClient.newWebSocket(
                    Request.Builder().url(url).build(),
                    listener
                )

                reConnectCount.incrementAndGet()
                val logMessage = "reConnect count = ${reConnectCount.get()} time = ${reConnectTime}s " +
                        "\nconnectRunning:$connectRunning"
                EventBusManager.getInstance().eventBus.post(SocketEvent(logMessage))
                Zlog.write("WebSocketManager", logMessage)
            } catch (ignore: Throwable) {

            }
        }

    }

    /**
     * 请求 webSocket 的地址
     */
    private suspend fun requestConnect(){
        try {
            val retrofitClient = RetrofitClient.getInstance()
            val webSocketApi = retrofitClient.retrofit.create(WebSocketApi::class.java)
            val baseResp = webSocketApi.fetchWebSocketInfo()
            Zlog.write("WebSocketManager", "requestConnect ====>")
            // An errno of 0 stores the address and reopens through connect().
            if (baseResp.errno == 0) {
                val data = baseResp.data
                connectAddress = data?.connectAddress
                connect()
            } else {
                // No retry follows; the next tryReConnect(), for example on an activity resume,
                // starts over.
                connectRunning = false
            }
        }catch (exception: Exception) {
            // A 402 error also stops without retrying.
            if (exception is CustomHttpException && exception.errno == 402) {
                val logMessage = buildString {
                    append("requestConnect error = ")
                    append("code = ")
                    append(exception.errno)
                    append(" msg = ")
                    append(exception.errmsg)
                    append(" http msg = ")
                    append(exception.message)
                }
                Zlog.write("WebSocketManager", logMessage)
                connectRunning = false
            } else {
                MiscUtils.appendExceptionAndLog(exception, StringBuilder("requestConnect error = "), "WebSocketManager")
                // Any other error waits 1 s and retries; connectJob has already finished, so
                // tryReConnect() is not blocked by an active job.
                delay(1000L)
                disconnect()
                tryReConnect()
            }
        }
    }

    // ---- helpers ----
    fun isConnected(): Boolean = webSocket != null && connected

    /**
     * The socket itself stays open; only the flags and the heartbeat are reset, and
     * SocketClient.onClose is posted on every call, even when already disconnected.
     */
    fun disconnect() {
        mainHandler.post {
            SocketClient.getInstance().onClose()
        }
        connected = false
        connectRunning = false
        heartbeatJob?.cancel()
    }

    /**
     * Returns false when not connected or when OkHttp's send() refuses the frame.
     */
    fun sendText(text: String): Boolean {
        if (!isConnected()) return false
        return webSocket?.send(text) ?: false
    }

    fun sendBean(bean: BaseSocketBean<*>): Boolean {
        val text = GsonFactory.getSingletonGson().toJson(bean)
        return sendText(text)
    }

    /**
     * 发送指定类型的消息
     * @param content 消息类型
     */
    fun sendTypeMessage(content: String) {
        // Only the type field is set, so a heartbeat is a bean whose type is "0".
        val bean = BaseSocketBean<Any>()
        bean.type = content
        val text = GsonFactory.getSingletonGson().toJson(bean)
        sendText(text)


    }

    /**
     * Locks on the SocketManager object, so reconnects from OkHttp threads, the IO scope and the
     * main thread never interleave here.
     */
    @Synchronized
    fun tryReConnect() {
        Zlog.write("WebSocketManager", "tryReConnect ----> connectNum = ${reConnectCount.get()}")
        // More than 3 attempts without an open forgets the address so the next connect() fetches
        // it again; for example, a count of 4 becomes null address and count 0.
        if (reConnectCount.get() > 3) {
            connectAddress = null
            reConnectCount.set(0)
        }
        val isActive = connectJob?.isActive == true

        val logMessage = "tryReConnect count = ${reConnectCount.get()} " +
                "\nconnectRunning:$connectRunning"

        EventBusManager.getInstance().eventBus.post(SocketEvent(logMessage))

        Zlog.write(
            "WebSocketManager",
            "tryReConnect ----> inReConnect = $isActive" +
                    " - isConnect = ${isConnected()}" +
                    " - hasToken = ${BizUtils.getToken().isNotEmpty()}" +
                    " - connectRunning = $connectRunning"
        )

        // Proceeds only when not connected, no open is pending, a token exists and no connect is
        // running.
        if (!isConnected() && !isActive && BizUtils.getToken().isNotEmpty() && !connectRunning) {
            Zlog.write("WebSocketManager", "real ReConnect ---->")
            // The old socket is closed with 1000 and nulled, so its later onClosing or onFailure
            // is ignored by onLost.
            webSocket?.close(1000, null)
            webSocket = null
            disconnect()
            connect()
        }
    }

}

/*
 * Stand-in for the app's servers: the *.example hosts (and the app's own hosts) of the request
 * classes and the Retrofit APIs, and the WebSocket whose address ws/connect hands out. It serves
 * them on loopback with in-memory users, sessions and data, and answers each call from the request
 * and that state in the envelope the app's beans parse (BizInfo: errno, errmsg, consume, time,
 * data). The app reaches it through the JVM's own settings, not through its code: start() makes it
 * the HTTPS proxy (https.proxyHost/Port; OkHttp tunnels every https host through it) and the trust
 * store (javax.net.ssl.trustStore) of its certificate.
 */
package chat.bithouse.kachi.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** A refused call: answered with this errno, message and data (1104 = the session token is invalid). */
class ApiError(val errno: Int, message: String, val data: Any? = null) : Exception(message)

/** A user of the stand-in. */
class User(val uid: String, var nickname: String, var gender: String) {
    var avatar = ""
    var age = 22
    var city = ""
    var signature = ""
    var birthday = ""
    /** The certification as BizUserInfo reads it: "1" verified (face compared), "3" under review, else not verified. */
    var verified = "0"
    /** Uids this user follows. */
    val follows: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Profile fields set through profile/sync, by name. */
    val profile = ConcurrentHashMap<String, Any>()

    /** The fields the user beans (BizUserInfo, BizLoginInfo) read. */
    fun info(): MutableMap<String, Any?> = mutableMapOf(
        "uid" to uid, "huajiao_id" to uid, "nickname" to nickname, "gender" to gender, "avatar" to avatar,
        "age" to age, "city" to city, "signature" to signature, "birthday" to birthday, "verified" to verified,
        "height" to profile["height"], "weight" to profile["weight"]
    )
}

/** One request as the stand-in received it. */
class Call(r: RecordedRequest) {
    val method: String = r.method ?: ""
    /** The path without its leading slash, e.g. "user/fastLogin". */
    val path: String = r.requestUrl!!.encodedPath.trim('/')
    val query: Map<String, String> = r.requestUrl!!.let { u -> u.queryParameterNames.associateWith { u.queryParameter(it) ?: "" } }
    val body: String = r.body.readUtf8()
    val form: Map<String, String> =
        if (r.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true)
            body.split('&').filter { '=' in it }.associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=')) }
        else emptyMap()
    /** The JSON body, plain or AES-encrypted as the payment requests send it (HttpEncryptUtils.encryptAes). */
    val json: JsonObject? = (if (body.startsWith("{")) body else Backend.aes(body, false)?.takeIf { it.startsWith("{") })
        ?.let { JsonParser.parseString(it).asJsonObject }
    val token: String? = r.getHeader("Cookie")?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("token=") }?.substringAfter('=')

    /** A parameter from the query, the form or the JSON body. */
    fun param(name: String): String? = query[name] ?: form[name] ?: json?.get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun int(name: String, default: Int) = param(name)?.toIntOrNull() ?: default

    /** The signed-in caller; a missing or unknown token is refused with 1104. */
    fun user(): User = token?.let { Backend.sessions[it] }?.let { Backend.users[it] } ?: throw ApiError(1104, "token invalid")

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
}

object Backend {
    val gson = Gson()
    private var server: MockWebServer? = null
    private val nextUid = AtomicInteger(10001)

    /** Users by uid, and the uid of each session token. */
    val users = ConcurrentHashMap<String, User>()
    val sessions = ConcurrentHashMap<String, String>()
    /** Every call served, in order, so tests can check what the app sent. */
    val calls = CopyOnWriteArrayList<Call>()
    /** The open socket of each uid. */
    private val sockets = ConcurrentHashMap<String, WebSocket>()

    /** Paths whose whole answer the app decrypts (BizSecurityBaseRequest.encryptParam): served AES-encrypted. */
    val encrypted: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Answers by path (no leading slash). Each area's routes add theirs in [install]. */
    val routes = ConcurrentHashMap<String, (Call) -> Any?>()

    /** Hosts the certificate names: every *.example host, the app's own hosts and the OSS buckets (UploadRoutes). */
    private val HOSTS = listOf("example", "service.example", "app.example", "messenger.example", "host.example",
        "staging.example", "cdn.example", "media-host.example", "main.example", "primary.example",
        "secondary.example", "test.example", "app-one.example", "app-two.example", "app-three.example", "kachi.chat", "oss-ap-southeast-1.aliyuncs.com")

    init {
        install()
    }

    private fun install() {
        StartRoutes.install(this)
        AccountRoutes.install(this)
        ProfileRoutes.install(this)
        RoomRoutes.install(this)
        RoomPlayRoutes.install(this)
        MessageRoutes.install(this)
        CallRoutes.install(this)
        FeedRoutes.install(this)
        WalletRoutes.install(this)
        UploadRoutes.install(this)
    }

    fun route(path: String, handler: (Call) -> Any?) {
        routes[path.trim('/')] = handler
    }

    /** The JVM settings that point the app at this server. */
    private val settings = mutableMapOf<String, String>()

    /**
     * Starts the server once per JVM (per Robolectric sandbox: a test in another graphics mode runs its
     * own) and points the JVM's HTTPS proxy and trust store, and its RSA key of the app's passwords (RoomKey), at it,
     * again on each call.
     */
    @Synchronized
    fun start(): Backend {
        if (server != null) return apply { settings.forEach(System::setProperty); RoomKey.install() }
        val cert = HeldCertificate.Builder().commonName("backend stand-in")
            .apply { HOSTS.forEach { addSubjectAlternativeName(it); addSubjectAlternativeName("*.$it") } }.build()
        val mock = MockWebServer()
        mock.useHttps(HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), true)
        mock.protocols = listOf(Protocol.HTTP_1_1)
        mock.dispatcher = object : Dispatcher() {
            override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
            override fun dispatch(request: RecordedRequest) = serve(request)
        }
        mock.start(InetAddress.getByName("127.0.0.1"), 0)
        server = mock
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("backend", cert.certificate) }
        val file = File.createTempFile("backend", ".p12").apply { deleteOnExit() }
        file.outputStream().use { store.store(it, "backend".toCharArray()) }
        settings += mapOf("javax.net.ssl.trustStore" to file.path, "javax.net.ssl.trustStorePassword" to "backend",
            "javax.net.ssl.trustStoreType" to "PKCS12", "https.proxyHost" to "127.0.0.1", "https.proxyPort" to mock.port.toString())
        return start()
    }

    /** Forgets all users, sessions, calls and area data. */
    fun reset() {
        users.clear(); sessions.clear(); calls.clear(); sockets.values.forEach { it.close(1000, null) }; sockets.clear()
        StartRoutes.reset()
        AccountRoutes.reset()
        ProfileRoutes.reset()
        RoomRoutes.reset()
        RoomPlayRoutes.reset()
        MessageRoutes.reset()
        CallRoutes.reset()
        FeedRoutes.reset()
        WalletRoutes.reset()
        UploadRoutes.reset()
    }

    /** Creates a user. */
    fun addUser(nickname: String, gender: String = "M"): User =
        User(nextUid.getAndIncrement().toString(), nickname, gender).also { users[it.uid] = it }

    /** Opens a session for a user and returns its token. */
    fun login(user: User): String = UUID.randomUUID().toString().replace("-", "").also { sessions[it] = user.uid }

    /** Sends a socket message (type, time, extends, and the room's liveid for a room's message) to a user's open socket; false when none is open. */
    fun push(uid: String, type: String, extends: Any?, liveid: String? = null): Boolean =
        sockets[uid]?.send(gson.toJson(mapOf("type" to type, "liveid" to liveid, "time" to System.currentTimeMillis(), "extends" to extends))) ?: false

    fun isConnected(uid: String) = sockets.containsKey(uid)

    private fun serve(r: RecordedRequest): MockResponse {
        if (r.method == "CONNECT") return MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
        if (r.getHeader("Host")?.contains(".aliyuncs.com") == true) return UploadRoutes.oss(r)
        val call = Call(r)
        calls += call
        UploadRoutes.picture(r)?.let { return it }
        if (call.path == "ws") return socket(call)
        val handler = routes[call.path] ?: return MockResponse().setResponseCode(404)
        val (errno, msg, data) = try {
            Triple(0, "", handler(call))
        } catch (e: ApiError) {
            Triple(e.errno, e.message ?: "", e.data)
        }
        val body = mapOf("errno" to errno, "errmsg" to msg, "consume" to 0, "time" to System.currentTimeMillis() / 1000, "data" to data)
        val text = gson.toJson(body)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(if (call.path in encrypted) aes(text, true)!! else text)
    }

    /**
     * The app's AES (ECB, key of HttpEncryptUtils) in Base64: requests come PKCS5-padded, answers go
     * space-padded (the app decrypts without padding and trims). Null when [text] does not decrypt.
     */
    fun aes(text: String, encrypt: Boolean): String? = runCatching {
        val key = javax.crypto.spec.SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES")
        if (encrypt) {
            val bytes = text.toByteArray().let { it + ByteArray((16 - it.size % 16) % 16) { ' '.code.toByte() } }
            java.util.Base64.getEncoder().encodeToString(javax.crypto.Cipher.getInstance("AES/ECB/NoPadding").apply { init(1, key) }.doFinal(bytes))
        } else String(javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(2, key) }.doFinal(java.util.Base64.getDecoder().decode(text)))
    }.getOrNull()

    /** The socket of ws/connect: a session's user only; each heartbeat "0" is acknowledged with "1", a picked interaction and a PK result's close go to RoomPlayRoutes and the call messages the app sends to CallRoutes. */
    private fun socket(call: Call): MockResponse {
        val uid = sessions[call.query["token"]]?.takeIf { it == call.query["userId"] } ?: return MockResponse().setResponseCode(401)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                sockets[uid] = webSocket
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val msg = JsonParser.parseString(text).asJsonObject
                if (msg["type"]?.asString == "0") {
                    webSocket.send(gson.toJson(mapOf("type" to "1", "time" to System.currentTimeMillis())))
                } else if (msg["type"]?.asString == "201") RoomRoutes.heartbeat({ webSocket.send(it) }, msg)
                else if (msg["type"]?.asString in setOf("231", "234")) RoomPlayRoutes.interact(uid, msg)
                else if (msg["type"]?.asString == "5105") msg["extends"]?.asJsonObject?.let { RoomPlayRoutes.closePkResult(uid, it) }
                else CallRoutes.onSocket(uid, msg)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                sockets.remove(uid, webSocket)
                webSocket.close(1000, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                sockets.remove(uid, webSocket)
            }
        })
    }
}

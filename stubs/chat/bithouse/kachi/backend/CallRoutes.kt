/*
 * Part of the stand-in for the app's servers (see Backend): 1v1 video and voice calls: cost, starting, matching, moderation, rating, history,
 * and the talk the apps' socket messages lead (answer 2005, channel joined 2013, hang-up 2020/2120/2320), billed a minute ahead to the caller.
 */
package chat.bithouse.kachi.backend

import android.os.SystemClock
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

object CallRoutes {
    /** One call: who called whom, how, and what became of it. */
    class Rec(val id: Long, val caller: String, val callee: String, val voice: Boolean, val match: Boolean) {
        val created = System.currentTimeMillis()
        var answered = false
        var duration = 0
        /** The callee has seen the missed call; uids that hid the record or rated the call. */
        var read = false
        val hidden: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val judged: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** Uids in the call's channel; the talk's start on the device clock, the minutes paid, and whether it ended. */
        val joined: MutableSet<String> = ConcurrentHashMap.newKeySet()
        var talkStart: Long? = null
        var paid = 0
        var ended = false
        fun party(uid: String) = uid == caller || uid == callee
    }

    private val nextId = AtomicLong(900001)
    /** The reasons a matched user is asked for on declining a call. */
    private val MATCH_CANCEL_REASON = mapOf("title" to "Why decline?", "reasons" to listOf(
        mapOf("type" to 1, "text" to "Not in the mood"), mapOf("type" to 2, "text" to "Busy now"), mapOf("type" to 99, "text" to "Other")))
    /** Seconds a matched user cannot hang up once they have taken the call up. */
    const val MATCH_HANGUP_LOCK = 5
    val records = ConcurrentHashMap<Long, Rec>()
    /** A callee's video price a minute in coins (voice costs half); 60 unless set. */
    val prices = ConcurrentHashMap<String, Int>()
    /** Uids that cannot be called now (checkVideoEnabled answers isEnable 0 with a reason). */
    val unavailable: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** What the app reported: ratings, warning answers, no-face reports, screenshots, audio captures. */
    val ratings = CopyOnWriteArrayList<Map<String, String?>>()
    val warningAnswers = ConcurrentHashMap<Long, Int>()
    val reports = CopyOnWriteArrayList<Map<String, String?>>()
    /** Uids banned from calls, and the intimacy a video call with a uid needs (0 unless set). */
    val callBans: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val videoIntimacy = ConcurrentHashMap<String, Int>()
    /** Uids under moderation: their talks ask the apps for an audio sample and a screenshot of the video. */
    val flagged: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun reset() {
        listOf(records, prices, warningAnswers, videoIntimacy).forEach { it.clear() }
        unavailable.clear(); ratings.clear(); reports.clear(); callBans.clear(); flagged.clear()
    }

    /**
     * Whether [me] may call [target], in the intimacy answer's fields: disabled by the caller's own ban (98), the target's ban (99)
     * or the target being unavailable (1, with its reason), else enabled while the target's video call switch is on.
     */
    fun callState(me: User, target: User): Map<String, Any?> {
        val by = when { me.uid in callBans -> 98; target.uid in callBans -> 99; target.uid in unavailable -> 1; else -> 0 }
        val on = if (by == 0 && AccountRoutes.matchSwitches[target.uid]?.get("videoCall") != 0) 1 else 0
        return mapOf("videoEnabled" to on, "videoCallDisableBy" to by, "videoIntimacy" to (videoIntimacy[target.uid] ?: 0),
            "videoInvalidToast" to if (by == 1) "${target.nickname} is busy now" else null)
    }

    fun price(uid: String, voice: Boolean) = (prices[uid] ?: 60).let { if (voice) it / 2 else it }

    /** Opens a call from [caller] to [callee] and rings the callee (2002 / 2202, or 2102 / 2302 when matched). */
    fun invite(caller: User, callee: User, voice: Boolean, match: Boolean = false): Rec {
        val rec = Rec(nextId.getAndIncrement(), caller.uid, callee.uid, voice, match).also { records[it.id] = it }
        val type = if (match) (if (voice) "2302" else "2102") else if (voice) "2202" else "2002"
        Backend.push(callee.uid, type, mapOf("callId" to rec.id, "inviteUid" to caller.uid.toLong(), "nickname" to caller.nickname,
            "avatar" to caller.avatar, "gender" to caller.gender, "age" to caller.age, "currency" to 1, "amount" to price(callee.uid, voice),
            "unit" to "min", "time" to rec.created, "cancelReason" to if (match) MATCH_CANCEL_REASON else null) + terms(match))
        return rec
    }

    /** The callee took the call up (2005, or a matched call's answer): both sides are sent the channel to join (2010). */
    fun answer(rec: Rec) {
        for (uid in listOf(rec.caller, rec.callee)) Backend.push(uid, "2010", mapOf("callId" to rec.id, "channelName" to "call-${rec.id}",
            "token" to "rtc-${rec.id}-$uid", "time" to System.currentTimeMillis()))
        rec.answered = true
    }

    /**
     * [uid] is in the call's channel (2013); once both are, the talk starts (2012) and its first minute is paid. A talk with a
     * flagged user asks for the first 5 seconds of its audio and, a second in, one screenshot of the video.
     */
    @Synchronized
    fun joined(rec: Rec, uid: String) {
        if (!rec.joined.add(uid) || rec.joined.size < 2 || rec.talkStart != null) return
        rec.talkStart = SystemClock.elapsedRealtime()
        val checks = if (rec.caller in flagged || rec.callee in flagged) mapOf("audioCaptureConfig" to mapOf("begin" to 0, "duration" to 5),
            "screenshotConfig" to mapOf("begin" to 1, "interval" to 10, "maxNum" to 1)) else emptyMap()
        for (it in listOf(rec.caller, rec.callee)) Backend.push(it, "2012", mapOf("callId" to rec.id, "time" to System.currentTimeMillis()) + checks)
        settle(rec)
    }

    /**
     * Takes each minute of a talk from the caller's coins as it starts, telling the caller the balance (1010) and whether the
     * next minute is short (2030); a minute the coins cannot pay ends the call for both (2000). Minutes pass on the device
     * clock the app's own call timer counts (SystemClock; a test moves it).
     */
    @Synchronized
    private fun settle(rec: Rec) {
        val start = rec.talkStart ?: return
        val price = price(rec.callee, rec.voice)
        val pocket = WalletRoutes.pocket(rec.caller)
        while (!rec.ended && rec.paid <= (SystemClock.elapsedRealtime() - start) / 60_000) {
            if (pocket.coins < price) return end(rec, null)
            pocket.book("coin", -price.toLong(), if (rec.voice) "Voice call" else "Video call")
            rec.paid++
            Backend.push(rec.caller, "1010", mapOf("callId" to rec.id, "amount" to pocket.coins))
            Backend.push(rec.caller, "2030", mapOf("callId" to rec.id, "status" to if (pocket.coins < price) 1 else 0,
                "msg" to "Your coins run out in a minute. Top up to keep talking."))
        }
    }

    /** Ends a call: the talk's duration is kept and the other side of [by] (both when the server ends it) is told (2000). */
    @Synchronized
    private fun end(rec: Rec, by: String?) {
        if (rec.ended) return
        rec.ended = true
        rec.talkStart?.let { rec.duration = ((SystemClock.elapsedRealtime() - it) / 1000).toInt() }
        for (uid in listOf(rec.caller, rec.callee).filter { it != by }) Backend.push(uid, "2000", mapOf("callId" to rec.id, "time" to System.currentTimeMillis()))
    }

    /** A socket message from [uid]'s app (Backend hands on all but the heartbeat). */
    fun onSocket(uid: String, msg: JsonObject) {
        val rec = { runCatching { records[msg["extends"].asJsonObject["callId"].asLong] }.getOrNull()?.takeIf { it.party(uid) && !it.ended } }
        when (msg["type"]?.asString) {
            "2005" -> rec()?.takeIf { it.callee == uid }?.let(::answer)
            "2013" -> records.values.filter { !it.ended && it.party(uid) }.maxByOrNull { it.id }?.let { joined(it, uid) }
            "2020", "2120", "2320" -> rec()?.let { end(it, uid) }
        }
    }

    private fun rec(call: Call, name: String = "callId"): Rec =
        call.param(name)?.toLongOrNull()?.let { records[it] }?.takeIf { it.party(call.user().uid) } ?: throw ApiError(404, "call not found")

    private fun target(call: Call) = Backend.users[call.param("uid")] ?: throw ApiError(404, "user not found")

    /**
     * A call's terms, as its ring and the cost answer carry them: no free minutes and no minimum talk for the callee's income
     * note (the first minute is paid as the talk starts, see [settle]); a matched call locks its callee's hang-up for its first
     * [MATCH_HANGUP_LOCK] seconds.
     */
    private fun terms(match: Boolean) = mapOf("freeCost" to 0, "showIncomeOfMinDuration" to 0,
        "allowHangupCountdown" to if (match) MATCH_HANGUP_LOCK else 0, "isMatchCall" to if (match) 1 else 0)

    /** The terms of a direct call to the target: the cost routes are asked before one is started. */
    private fun cost(call: Call, voice: Boolean) = mapOf("currency" to 1, "cost" to price(target(call).uid, voice), "unit" to "min") + terms(false)

    /** A direct call: refused with 5020 while the caller's coins are below a minute of the callee's price. */
    private fun initiate(call: Call, voice: Boolean): Long {
        val caller = call.user()
        val callee = target(call)
        if (WalletRoutes.pocket(caller.uid).coins < price(callee.uid, voice)) throw ApiError(5020, "Not enough coins")
        return invite(caller, callee, voice).id
    }

    private fun history(call: Call, me: String): Map<String, Any?> {
        val answered = call.param("answer") == "1"
        val mine = records.values.filter { it.party(me) && me !in it.hidden && it.answered == answered }.sortedByDescending { it.id }
        val offset = call.int("offset", 0)
        val page = mine.drop(offset).take(call.int("num", 20))
        val list = page.map { r ->
            val other = Backend.users[if (r.caller == me) r.callee else r.caller]
            mapOf("id" to r.id.toString(), "uid" to other?.uid, "nickname" to other?.nickname, "avatar" to other?.avatar,
                "gender" to (other?.gender ?: "M"), "age" to (other?.age ?: 0), "duration" to r.duration, "readStatus" to if (r.read) 1 else 0,
                "status" to if (r.answered) "" else if (r.callee == me) "Missed" else "No answer", "created_at" to r.created / 1000,
                "business_type" to if (r.voice) "3" else "1")
        }
        if (!answered) page.filter { it.callee == me }.forEach { it.read = true }
        return mapOf("list" to list, "hasUnRead" to unread(me), "offset" to offset + page.size, "lastId" to (page.lastOrNull()?.id ?: 0),
            "more" to (offset + page.size < mine.size))
    }

    private fun unread(me: String) = if (records.values.any { it.callee == me && !it.answered && !it.read && me !in it.hidden }) 1 else 0

    fun install(b: Backend) {
        // Open talks are settled a few times a second.
        Executors.newSingleThreadScheduledExecutor { Thread(it, "call-billing").apply { isDaemon = true } }
            .scheduleWithFixedDelay({ runCatching { records.values.forEach(::settle) } }, 100, 100, TimeUnit.MILLISECONDS)
        b.route("videoCall/checkVideoEnabled") { call ->
            val me = call.user()
            val target = target(call)
            when {
                target.uid in unavailable -> mapOf("isEnable" to 0, "reason" to "${target.nickname} is busy now")
                target.gender == me.gender -> mapOf("isEnable" to 0, "reason" to "Calls between users of the same gender are not supported")
                else -> mapOf("isEnable" to 1, "isShowVerify" to 0)
            }
        }
        b.route("videoCall/cost") { call -> cost(call, false) }
        b.route("videoCall/voiceCost") { call -> cost(call, true) }
        b.route("videoCall/initiateVideoCall") { call -> initiate(call, false) }
        b.route("videoCall/initiateVoiceCall") { call -> initiate(call, true) }
        // The matched user takes up a call the matchmaking rang them with.
        val answerMatch = { voice: Boolean ->
            { call: Call ->
                val rec = rec(call)
                if (!rec.match || rec.voice != voice || rec.callee != call.user().uid) throw ApiError(400, "not a matching call")
                answer(rec)
                rec.id.toString()
            }
        }
        b.route("videoCall/initiateMatchVideoCall", answerMatch(false))
        b.route("videoCall/initiateMatchVoiceCall", answerMatch(true))
        b.route("videoCall/refreshCallRtcToken") { call -> rec(call).let { "rtc-${it.id}-${System.nanoTime()}" } }
        b.route("videoCall/callWarningModalRes") { call -> rec(call).let { warningAnswers[it.id] = call.int("confirmRes", 0) }; null }
        b.route("videoCallStatExtends/judgeList") { call ->
            val rec = rec(call)
            mapOf("isJudge" to if (rec.answered && call.user().uid !in rec.judged) 1 else 0)
        }
        b.route("videoCallStatExtends/judgeReport") { call ->
            val rec = rec(call)
            val me = call.user().uid
            if (!rec.judged.add(me)) throw ApiError(400, "already rated")
            ratings += mapOf("uid" to me, "callId" to rec.id.toString(), "otherUid" to call.param("otherUid"),
                "idList" to call.param("idList"), "content" to call.param("content"))
            ""
        }
        for (path in listOf("videoCallStatExtends/report", "videoCallScreenshot/report", "audioCapture/report")) {
            b.route(path) { call -> rec(call); reports += mapOf("path" to path, "uid" to call.user().uid) + call.form + call.query; null }
        }
        b.route("videoCall/getRecord") { call -> history(call, call.user().uid) }
        b.route("videoCall/getRecordUnRead") { call -> mapOf("hasUnRead" to unread(call.user().uid)) }
        b.route("videoCall/hideRecord") { call -> rec(call, "id").hidden += call.user().uid; "" }
    }
}

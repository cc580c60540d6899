/*
 * Part of the stand-in for the app's servers (see Backend): 1v1 video and voice calls: cost, starting, matching, moderation, rating, history.
 */
package chat.bithouse.kachi.backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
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
        fun party(uid: String) = uid == caller || uid == callee
    }

    private val nextId = AtomicLong(900001)
    /** The reasons a matched user is asked for on declining a call. */
    private val MATCH_CANCEL_REASON = mapOf("title" to "Why decline?", "reasons" to listOf(
        mapOf("type" to 1, "text" to "Not in the mood"), mapOf("type" to 2, "text" to "Busy now"), mapOf("type" to 99, "text" to "Other")))
    val records = ConcurrentHashMap<Long, Rec>()
    /** A callee's video price a minute in coins (voice costs half); 60 unless set. */
    val prices = ConcurrentHashMap<String, Int>()
    /** Uids that cannot be called now (checkVideoEnabled answers isEnable 0 with a reason). */
    val unavailable: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** What the app reported: ratings, warning answers, no-face reports, screenshots, audio captures. */
    val ratings = CopyOnWriteArrayList<Map<String, String?>>()
    val warningAnswers = ConcurrentHashMap<Long, Int>()
    val reports = CopyOnWriteArrayList<Map<String, String?>>()

    fun reset() {
        listOf(records, prices, warningAnswers).forEach { it.clear() }
        unavailable.clear(); ratings.clear(); reports.clear()
    }

    fun price(uid: String, voice: Boolean) = (prices[uid] ?: 60).let { if (voice) it / 2 else it }

    /** Opens a call from [caller] to [callee] and rings the callee (2002 / 2202, or 2102 / 2302 when matched). */
    fun invite(caller: User, callee: User, voice: Boolean, match: Boolean = false): Rec {
        val rec = Rec(nextId.getAndIncrement(), caller.uid, callee.uid, voice, match).also { records[it.id] = it }
        val type = if (match) (if (voice) "2302" else "2102") else if (voice) "2202" else "2002"
        Backend.push(callee.uid, type, mapOf("callId" to rec.id, "inviteUid" to caller.uid.toLong(), "nickname" to caller.nickname,
            "avatar" to caller.avatar, "gender" to caller.gender, "age" to caller.age, "currency" to 1, "amount" to price(callee.uid, voice),
            "unit" to "min", "freeCost" to 0, "isMatchCall" to if (match) 1 else 0, "time" to rec.created,
            "cancelReason" to if (match) MATCH_CANCEL_REASON else null))
        return rec
    }

    private fun rec(call: Call, name: String = "callId"): Rec =
        call.param(name)?.toLongOrNull()?.let { records[it] }?.takeIf { it.party(call.user().uid) } ?: throw ApiError(404, "call not found")

    private fun target(call: Call) = Backend.users[call.param("uid")] ?: throw ApiError(404, "user not found")

    private fun cost(call: Call, voice: Boolean) = mapOf("currency" to 1, "cost" to price(target(call).uid, voice), "unit" to "min",
        "freeCost" to 0, "showIncomeOfMinDuration" to 0, "allowHangupCountdown" to 0, "isMatchCall" to 0)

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
                rec.answered = true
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

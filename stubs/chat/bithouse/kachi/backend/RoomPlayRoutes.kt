/*
 * Part of the stand-in for the app's servers (see Backend): what is done inside a voice room: gifts, user cards, admins, room info, ranks, PK, red packets, heat and its lucky bags, the backpack, follows, likes, games, levels, logs.
 */
package chat.bithouse.kachi.backend

import android.os.SystemClock
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.IMServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object RoomPlayRoutes {
    /** What is done inside a room of [RoomRoutes] (its owner, admins, name, notice and background are kept there): who is kicked or muted, gifts, its log. */
    class Play(val room: Room) {
        val liveid get() = room.id
        val owner get() = room.owner
        val admins get() = room.admins
        var title: String
            get() = room.name
            set(value) { room.name = value }
        val kicked: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val silenced: MutableSet<String> = ConcurrentHashMap.newKeySet()
        var intro: String
            get() = room.notice
            set(value) { room.notice = value }
        /** Permissions the owner took from each admin. */
        val revoked = ConcurrentHashMap<String, Set<String>>()
        val followers: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** Coins each uid gave in this room this week and last week; the room's heat is this week's sum. */
        val givenWeek = ConcurrentHashMap<String, Long>()
        val givenLastWeek = ConcurrentHashMap<String, Long>()
        /** Gift value each uid on a seat received since the last clear. */
        val received = ConcurrentHashMap<String, Long>()
        /** Room level experience; 100 a level, at most [DAY_EXP] of it gained each day ([day], [dayExp]). */
        var exp = 0
        var day = ""
        var dayExp = 0
        /** When each uid entered the room, on the device clock (SystemClock; a test moves it). */
        val entered = ConcurrentHashMap<String, Long>()
        /** Minutes of the running PK, 0 when none runs; its id and start on the device clock its time runs on (SystemClock; a test moves it). */
        var pkMinutes = 0
        var pkId = ""
        var pkStart = 0L
        /** PK points each seated uid received in the latest PK, and the coins each sender gave to each side (left, right). */
        val pkReceived = ConcurrentHashMap<String, Long>()
        val pkGiven = listOf(ConcurrentHashMap<String, Long>(), ConcurrentHashMap<String, Long>())
        /**
         * Heat lucky bags, one for each full 1000 of this week's heat: {redEnvelopeId, uid (whose gift dropped it), relateId, amount, num,
         * createdAt (ms), countdown (when it opens, ms), shares, receivers (uid to coins), times (uid to when they grabbed, ms)}.
         */
        val bags = CopyOnWriteArrayList<MutableMap<String, Any?>>()
        /** When each uid's online (like) task started, and who liked the room. */
        val onlineTasks = ConcurrentHashMap<String, Long>()
        val liked: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** Operation log, newest first: {user, operator, type, recordText, createdAt}. */
        val opLog = CopyOnWriteArrayList<Map<String, Any?>>()

        fun role(uid: String) = when (uid) { owner -> "room_master"; in admins -> "personal_admin"; else -> "audience" }

        /** The owner may do everything, an admin all but managing admins and switching the mode, others nothing. */
        fun permissions(uid: String) = when (role(uid)) {
            "room_master" -> ALL
            "personal_admin" -> ALL - "admin_manage" - "mode_change" - revoked[uid].orEmpty()
            else -> emptyList()
        }

        fun log(type: Int, operator: User, user: User?, text: String) {
            opLog.add(0, mapOf("type" to type, "recordText" to text, "createdAt" to System.currentTimeMillis() / 1000,
                "operator" to brief(operator), "user" to user?.let { brief(it) }))
        }

        fun heat() = givenWeek.values.sum()

        /** Adds [n] experience, no more than today's [DAY_EXP] in all. */
        fun gain(n: Int) {
            val today = java.time.LocalDate.now().toString()
            if (day != today) { day = today; dayExp = 0 }
            val add = minOf(n, DAY_EXP - dayExp)
            dayExp += add
            exp += add
        }

        /** Milliseconds left of the running PK. */
        fun pkLeft() = pkMinutes * 60_000L - (SystemClock.elapsedRealtime() - pkStart)

        /** The PK side of a seated uid: 0 left (seats 1, 2, 5, 6), 1 right (3, 4, 7, 8), null off the PK seats. */
        fun pkSide(uid: String) = room.seats.entries.firstOrNull { it.value == uid }?.key?.takeIf { it in 1..8 }?.let { (it - 1) / 2 % 2 }

        private fun brief(u: User) = mapOf("uid" to u.uid, "nickname" to u.nickname, "roleName" to role(u.uid))
    }

    private fun envelopeInfo(e: Map<String, Any?>) = mapOf("redEnvelopeId" to e["redEnvelopeId"], "countdown" to e["countdown"], "user" to packetUser(Backend.users[e["uid"]]),
        "receiptRestriction" to (e["receiptRestriction"] ?: "1"), "caseBy" to "user", "icon" to "",
        "publicScreenMessage" to mapOf("languages" to mapOf("en" to "${Backend.users[e["uid"]]?.nickname} sent a red packet")))

    private fun bagInfo(bag: Map<String, Any?>) = mapOf("redEnvelopeId" to bag["redEnvelopeId"], "countdown" to bag["countdown"], "receiveType" to 1, "receiveIcon" to "",
        "caseBy" to "heat", "triggerByRanking" to 0)

    private val ALL = listOf("kick", "kick_temporary", "silence", "link_invite", "mute", "seat_switch", "pk", "admin_manage", "clear_gift", "play_music",
        "seat_setting", "edit_room_info", "room_notice", "bg_img", "appoint", "mode_change", "boss_setting", "clean_message", "opt_record")
    /** The experience a room may gain in a day. */
    const val DAY_EXP = 300
    /** How long a heat lucky bag waits before it opens, ms, on the server clock (a test may shorten it). */
    var bagWait = 60_000L
    /** Price in coins of each gift id. */
    val giftPrices = ConcurrentHashMap(mapOf("1" to 10L, "2" to 99L, "3" to 520L))

    /** A gift message's giftinfo (room and chat): its icon, and a big gift, from 500 coins on, carries its effect. */
    fun giftInfo(giftId: String, amount: Long): Map<String, Any?> {
        val big = (giftPrices[giftId] ?: 0) >= 500
        return mapOf("giftid" to giftId, "giftname" to MessageRoutes.giftNames[giftId], "amount" to amount.toString(), "icon" to "https://cdn.example/gift/$giftId.png",
            "relativeInfo" to mapOf("property" to mapOf("smallGift" to if (big) 0 else 1, "effectMp4Gift" to if (big) 1 else 0,
                "property_android" to mapOf("smallGift" to if (big) 0 else 1, "effectMp4Gift" to if (big) 1 else 0,
                    "effectMp4" to if (big) mapOf("url" to "https://cdn.example/gift/$giftId.mp4", "md5" to "", "ext" to "mp4", "ver" to "1") else null))))
    }
    /** The Disco screen's suggested words: a short row and the full set. */
    val discoRecommend = CopyOnWriteArrayList<String>()
    val discoMore = CopyOnWriteArrayList<String>()
    /**
     * Red envelopes sent: {redEnvelopeId, uid, relateId, amount, num, countdownOption, receiptRestriction,
     * countdown (when it opens, ms), shares (coins left, one a share), receivers (uid to coins), times (uid to when they grabbed, ms)}.
     */
    val envelopes = CopyOnWriteArrayList<MutableMap<String, Any?>>()
    /** Backpack items of each uid (BizGiftInfo fields with num and expiresAt). */
    val backpacks = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    /** Games each uid entered: {cpId, gameId}. */
    val gameEntries = CopyOnWriteArrayList<Map<String, Any?>>()
    val plays = ConcurrentHashMap<String, Play>()

    fun play(room: Room) = plays.getOrPut(room.id) { Play(room) }

    /** Opens a live room of [RoomRoutes] owned by [owner]. */
    fun addRoom(owner: User, title: String = "${owner.nickname}'s room") = play(RoomRoutes.addRoom(owner, title))

    private fun room(call: Call, vararg names: String): Play =
        names.firstNotNullOfOrNull { call.param(it) }?.let { RoomRoutes.rooms[it] }?.let(::play) ?: throw ApiError(1505, "room not found")

    private fun target(call: Call) = Backend.users[call.param("uid")] ?: throw ApiError(404, "user not found")

    /** The caller, refused unless they hold [permission] in [room]. */
    private fun allowed(call: Call, room: Play, permission: String): User =
        call.user().also { if (permission !in room.permissions(it.uid)) throw ApiError(403, "no permission") }

    fun reset() {
        plays.clear()
        envelopes.clear()
        backpacks.clear()
        gameEntries.clear()
        discoRecommend.clear()
        discoMore.clear()
        bagWait = 60_000L
    }

    /** [amount] coins in [num] shares: equal, the remainder in the first. */
    private fun shares(amount: Long, num: Int) = MutableList(num) { amount / num }.also { it[0] += amount % num }

    private fun packetUser(u: User?) = mapOf("uid" to (u?.uid?.toIntOrNull() ?: 0), "nickname" to u?.nickname, "avatar" to u?.avatar, "gender" to u?.gender, "age" to (u?.age ?: 0))

    /** Takes the next share of a red envelope or heat bag for [uid]: 0 and its coins, 1 when taken before, -1 when none is left. */
    @Suppress("UNCHECKED_CAST")
    fun grab(bag: MutableMap<String, Any?>, uid: String): Pair<Int, Long> {
        val receivers = bag["receivers"] as MutableMap<String, Long>
        val left = bag["shares"] as MutableList<Long>
        synchronized(bag) {
            receivers[uid]?.let { return 1 to it }
            if (left.isEmpty()) return -1 to 0L
            val coins = left.removeAt(0)
            receivers[uid] = coins
            (bag.getOrPut("times") { ConcurrentHashMap<String, Long>() } as MutableMap<String, Long>)[uid] = System.currentTimeMillis()
            WalletRoutes.pocket(uid).book("coin", coins, "red envelope")
            return 0 to coins
        }
    }

    /** A page of [rows] as the record lists read it (RoomRedPacketRecordBean). */
    private fun records(call: Call, rows: List<Map<String, Any?>>): Map<String, Any?> {
        val offset = call.int("offset", 0)
        val page = rows.drop(offset).take(call.int("num", 20))
        return mapOf("list" to page, "offset" to offset + page.size, "more" to (offset + page.size < rows.size))
    }

    /** A red envelope or heat bag as a record row (RoomRedPacketRecord), with the coins [coins] of it at [time] (ms); newest first in the lists. */
    private fun record(bag: Map<String, Any?>, coins: Long, time: Any?) = mapOf("id" to bag["redEnvelopeId"], "amount" to bag["amount"], "createdAt" to time,
        "receiveAmount" to coins, "receiptRestriction" to bag["receiptRestriction"], "receiveType" to 4, "receiveContent" to mapOf("en" to "$coins coins"),
        "receiveIcon" to "")

    @Suppress("UNCHECKED_CAST")
    private fun grabbed(bags: List<Map<String, Any?>>, uid: String) = bags.filter { uid in (it["receivers"] as Map<String, Long>) }
        .map { record(it, (it["receivers"] as Map<String, Long>)[uid]!!, (it["times"] as Map<String, Long>)[uid]) }.sortedByDescending { it["createdAt"] as Long }

    private fun sent(bags: List<Map<String, Any?>>, uid: String) = bags.filter { it["uid"] == uid }
        .map { record(it, it["amount"] as Long - (it["shares"] as List<*>).sumOf { s -> s as Long }, it["createdAt"]) }.sortedByDescending { it["createdAt"] as Long }

    /** Each uid's online task: 60 s in progress, then pending until a like completes it. */
    private fun onlineTask(room: Play, uid: String): Map<String, Any?> {
        val left = (room.onlineTasks.getOrPut(uid) { System.currentTimeMillis() } + 60_000 - System.currentTimeMillis()) / 1000
        return mapOf("taskNo" to "online_$uid", "taskStatus" to if (left > 0) 1 else 2, "remainingSeconds" to maxOf(left, 0), "totalSeconds" to 60,
            "toast" to "", "reward" to null)
    }

    /**
     * Keeps a red envelope [uid] sent in the room [relateId] ([restriction] "1" for followers, "2" for those who liked
     * the room), opening [countdownOption] minutes on, and tells the room (3001), which adds it to its red packet entry.
     */
    fun sendEnvelope(uid: String, relateId: String?, amount: Long, num: Int, countdownOption: Int = 0, restriction: String? = "1"): Int {
        val id = envelopes.size + 1
        val envelope = mutableMapOf<String, Any?>("redEnvelopeId" to id, "uid" to uid, "relateId" to relateId, "amount" to amount, "num" to num,
            "countdownOption" to countdownOption, "receiptRestriction" to restriction, "createdAt" to System.currentTimeMillis(), "countdown" to System.currentTimeMillis() + countdownOption * 60_000L,
            "shares" to shares(amount, num), "receivers" to ConcurrentHashMap<String, Long>())
        envelopes += envelope
        relateId?.let { RoomRoutes.rooms[it] }?.let { r -> r.members.forEach { Backend.push(it, "3001", envelopeInfo(envelope), r.id) } }
        return id
    }

    /** [coins] that [sender] gave in [room] add to its heat, which the room is told (3100); each full 1000 drops a lucky bag (3002), opening [bagWait] on. */
    fun addHeat(room: Play, sender: User, coins: Long) {
        val before = room.heat()
        room.givenWeek.merge(sender.uid, coins, Long::plus)
        val heat = mapOf("liveid" to room.liveid, "heatValue" to room.heat() % 1000, "currentMaxHeatValue" to 1000)
        room.room.members.forEach { Backend.push(it, "3100", heat, room.liveid) }
        repeat((room.heat() / 1000 - before / 1000).toInt()) {
            val bag = mutableMapOf<String, Any?>("redEnvelopeId" to 1000 + envelopes.size + plays.values.sumOf { it.bags.size } + 1,
                "uid" to sender.uid, "relateId" to room.liveid, "amount" to 500L, "num" to 5, "createdAt" to System.currentTimeMillis(),
                "countdown" to System.currentTimeMillis() + bagWait, "shares" to shares(500, 5), "receivers" to ConcurrentHashMap<String, Long>())
            room.bags += bag
            room.room.members.forEach { Backend.push(it, "3002", bagInfo(bag), room.liveid) }
        }
    }

    /** Starts a PK of [minutes] in [room], its points from nil, and tells the room (5101): its seats turn into the PK layout with the start countdown. */
    @Synchronized
    fun startPk(room: Play, minutes: Int) {
        val now = System.currentTimeMillis()
        room.pkReceived.clear(); room.pkGiven.forEach { it.clear() }
        room.pkId = "${room.liveid}_$now"
        room.pkStart = SystemClock.elapsedRealtime()
        room.pkMinutes = minutes
        // The room's seats are in the PK layout (mode 4) from now on, also in its seat list's answer.
        room.room.mode = "4"
        val start = mapOf("pkId" to room.pkId, "status" to 1, "currentTime" to now, "startTime" to now, "endTime" to now + minutes * 60_000L,
            "bgImg" to "", "startToast" to mapOf("languages" to mapOf("en" to "The PK starts")))
        room.room.members.forEach { Backend.push(it, "5101", start, room.liveid) }
    }

    /** A PK's progress as the app reads it (RoomPKProgressBean): each side's points, win (1), draw (0) or loss (-1) and top givers; [changed] the sides just scored. */
    private fun pkProgress(room: Play, changed: Set<Int> = emptySet()): Map<String, Any?> {
        val scores = room.pkGiven.map { it.values.sum() }
        fun side(i: Int) = mapOf("score" to scores[i], "isWinner" to scores[i].compareTo(scores[1 - i]),
            "topUsers" to room.pkGiven[i].entries.sortedByDescending { it.value }.take(3).mapNotNull { (uid, coins) -> Backend.users[uid]?.info()?.plus("count" to coins) })
        val now = System.currentTimeMillis()
        val end = now + maxOf(room.pkLeft(), 0)
        return mapOf("liveId" to room.liveid, "pkId" to room.pkId, "pkDurationId" to room.pkMinutes, "startTime" to end - room.pkMinutes * 60_000L,
            "endTime" to end, "currentTime" to now, "campScore" to mapOf("left" to side(0), "right" to side(1)),
            "scoreChange" to mapOf("isLeftScoreChange" to if (0 in changed) 1 else 0, "isRightScoreChange" to if (1 in changed) 1 else 0))
    }

    /**
     * Ends [room]'s PK, its time up: the room is told the result (5104) with the seats and a public-screen line naming the
     * winning side's seated users by the points they received, and another PK may start.
     */
    @Synchronized
    fun endPk(room: Play) {
        if (room.pkMinutes == 0) return
        val (left, right) = room.pkGiven.map { it.values.sum() }
        val line = if (left == right) "The PK ends in a draw" else "The ${if (left > right) "red" else "blue"} side wins the PK"
        val winners = if (left == right) null else room.pkReceived.entries.filter { room.pkSide(it.key) == if (left > right) 0 else 1 }
            .sortedByDescending { it.value }.take(3).mapNotNull { (uid, points) -> Backend.users[uid]?.info()?.plus("count" to points) }
        val result = pkProgress(room) + mapOf("micInfoSnapshot" to room.room.linkInfo(),
            "endPublicScreenMsg" to mapOf("message" to mapOf("languages" to mapOf("en" to line)), "winCampReceiveTopUsers" to winners))
        room.pkMinutes = 0
        room.room.members.forEach { Backend.push(it, "5104", result, room.liveid) }
    }

    /** Tells the room each seated uid's gift value and PK points (5000), which its seats show. */
    private fun pushGiftCounts(room: Play) {
        val counts = room.room.seats.map { (pos, uid) -> mapOf("seat" to pos, "uid" to uid, "count" to (room.received[uid] ?: 0), "pkCount" to (room.pkReceived[uid] ?: 0)) }
        room.room.members.forEach { Backend.push(it, "5000", mapOf("receiveGiftCounts" to counts), room.liveid) }
    }

    /** An owner's or admin's close of the PK result in the room they are in (socket 5105) closes it for the others there. */
    fun closePkResult(uid: String, extends: JsonObject) {
        val room = RoomRoutes.rooms[extends["liveId"]?.asString]?.let(::play)?.takeIf { "pk" in it.permissions(uid) } ?: return
        room.room.members.filter { it != uid }.forEach { Backend.push(it, "5105", extends, room.liveid) }
    }

    /** An interaction [uid] picked in the room they are in (socket 231, or 234 for a new-version one) plays for everyone there (232, or 234). */
    fun interact(uid: String, msg: JsonObject) {
        val extends = msg["extends"]?.asJsonObject ?: return
        val room = RoomRoutes.rooms[extends["liveId"]?.asString]?.takeIf { uid in it.members } ?: return
        room.members.forEach { Backend.push(it, if (msg["type"].asString == "231") "232" else "234", extends, room.id) }
    }

    /** A ranking page of [given] (uid to coins), highest first, as BizUserInfo rows with their ranking. */
    private fun ranking(given: Map<String, Long>) = given.entries.sortedByDescending { it.value }.mapIndexedNotNull { i, (uid, coins) ->
        Backend.users[uid]?.info()?.plus(mapOf("ranking" to i + 1, "giftCount" to coins))
    }

    fun install(b: Backend) {
        b.route("PublicRoomV2/getMyPermission") { call ->
            val room = room(call, "room_id")
            val uid = call.user().uid
            val pk = if ("pk" in room.permissions(uid)) mapOf("pk" to mapOf("durationOptionId" to listOf(5, 10, 15), "activeCount" to 50)) else null
            mapOf("roleName" to room.role(uid), "permissions" to room.permissions(uid).map { mapOf("name" to it) }, "config" to pk)
        }
        b.route("manage/kick") { call ->
            val room = room(call, "live_id")
            val target = target(call)
            val op = allowed(call, room, if (call.param("is_temporary") == "1") "kick_temporary" else "kick")
            room.kicked += target.uid
            room.log(1, op, target, "${op.nickname} kicked ${target.nickname} out of the room")
            emptyList<Any>()
        }
        b.route("manage/silence") { call ->
            val room = room(call, "live_id")
            val target = target(call)
            val op = allowed(call, room, "silence")
            room.silenced += target.uid
            room.log(2, op, target, "${op.nickname} muted ${target.nickname}")
            emptyList<Any>()
        }
        // Admins: the owner names them by their display id (huajiao_id, the uid here).
        b.route("PublicRoomV2/roleUsers") { call ->
            val room = room(call, "room_id")
            val users = room.admins.mapNotNull { Backend.users[it]?.info() }
            val offset = call.int("offset", 0)
            mapOf("users" to users.drop(offset).take(20), "count" to users.size, "offset" to minOf(offset + 20, users.size),
                "more" to (offset + 20 < users.size), "max" to 10, "can_op" to (room.owner == call.user().uid))
        }
        b.route("PublicRoomV2/roleUsers/add") { call ->
            val room = room(call, "room_id")
            val op = allowed(call, room, "admin_manage")
            val user = Backend.users[call.param("huajiao_id")] ?: throw ApiError(404, "user not found")
            if (user.uid == room.owner || user.uid in room.admins) throw ApiError(409, "already an admin")
            if (room.admins.size >= 10) throw ApiError(410, "admin limit reached")
            room.admins += user.uid
            room.log(3, op, user, "${op.nickname} made ${user.nickname} an admin")
            null
        }
        b.route("PublicRoomV2/roleUsers/remove") { call ->
            val room = room(call, "room_id")
            val op = allowed(call, room, "admin_manage")
            val user = target(call)
            if (!room.admins.remove(user.uid)) throw ApiError(404, "not an admin")
            room.log(4, op, user, "${op.nickname} removed ${user.nickname} from the admins")
            null
        }
        // What each admin may do: all but managing admins, less what the owner took away.
        b.route("publicRoomV2/userPermission/adminUserPermissions") { call ->
            val room = room(call, "liveId", "roomId")
            call.user()
            val taken = room.revoked[call.param("uid")].orEmpty()
            mapOf("permissions" to (ALL - "admin_manage").map { mapOf("name" to it, "title" to it, "effect" to if (it in taken) "0" else "1") })
        }
        b.route("publicRoomV2/userPermission/saveUserPermissions") { call ->
            val room = room(call, "liveId", "roomId")
            allowed(call, room, "admin_manage")
            val uid = call.param("uid") ?: ""
            if (uid !in room.admins) throw ApiError(404, "not an admin")
            room.revoked[uid] = call.json?.getAsJsonArray("permissions")?.map { it.asJsonObject }
                ?.filter { it["effect"]?.asString == "0" }?.map { it["name"].asString }?.toSet().orEmpty()
            1
        }
        b.route("publicRoomV2/updateRoomInfo") { call ->
            val room = room(call, "live_id")
            val op = call.user()
            if (op.uid != room.owner && op.uid !in room.admins) throw ApiError(403, "no permission")
            val profiles = JsonParser.parseString(call.param("profiles") ?: "{}").asJsonObject
            profiles["prname"]?.asString?.let { room.title = it; room.log(5, op, null, "${op.nickname} renamed the room to $it") }
            (profiles["contents"] ?: profiles["intro"])?.asString?.let { room.intro = it }
            profiles["bg_img"]?.asString?.let { room.room.bgImg = it }
            profiles["cover"]?.asString?.let { room.room.cover = it }
            profiles["tags"]?.asString?.let { room.room.tags = it.split(',').filter(String::isNotBlank) }
            profiles["password"]?.asString?.let { room.room.password = RoomKey.open(it) }
            profiles["bossSeatAmount"]?.asString?.toIntOrNull()?.let { room.room.bossSeatAmount = it }
            // A new seat count (the seat settings) drops the seats past it and re-lays the room's seats.
            profiles["seatNum"]?.asInt?.let { n ->
                room.room.seatNum = n
                room.room.seats.keys.filter { it > n }.forEach { room.room.seats.remove(it)?.let { uid -> room.room.linkIds -= uid } }
                RoomRoutes.pushSeats(room.room)
            }
            room.room.pushInfo()
            null
        }
        b.route("personalRoom/uploadCustomBgImg") { call ->
            val room = room(call, "liveId")
            if (call.user().uid != room.owner) throw ApiError(403, "no permission")
            room.room.bgImg = call.param("customBgImg") ?: ""
            room.room.customBgImg = room.room.bgImg
            1
        }
        b.route("publicRoomV2/clearGift") { call ->
            val room = room(call, "liveId")
            val op = allowed(call, room, "clear_gift")
            room.received.clear()
            pushGiftCounts(room)
            room.log(6, op, null, "${op.nickname} cleared the gift counts")
            1
        }

        // Ranks: givers of the room (week, lastWeek), the caller's own place, rooms by heat.
        b.route("publicRoomV2/rankings") { call ->
            val room = room(call, "liveId")
            val rows = ranking(if (call.param("type") == "lastWeek") room.givenLastWeek else room.givenWeek)
            val offset = call.int("offset", 0)
            val page = rows.drop(offset).take(call.int("num", 15))
            mapOf("list" to page, "total" to rows.size, "offset" to offset + page.size, "more" to (offset + page.size < rows.size))
        }
        b.route("publicRoomV2/myRanking") { call ->
            val room = room(call, "liveId")
            val uid = call.user().uid
            ranking(if (call.param("type") == "lastWeek") room.givenLastWeek else room.givenWeek).firstOrNull { it["uid"] == uid }
                ?: (call.user().info() + mapOf("ranking" to 0, "giftCount" to 0))
        }
        b.route("publicRoomV2/heatRankings") { call ->
            val sorted = RoomRoutes.rooms.values.map(::play).sortedByDescending { it.heat() }
            fun row(r: Play) = mapOf("liveId" to r.liveid, "name" to r.title, "heat" to r.heat(), "ranking" to sorted.indexOf(r) + 1, "inLive" to 1,
                "topHeatUserName" to (r.givenWeek.maxByOrNull { it.value }?.let { Backend.users[it.key]?.nickname } ?: ""))
            mapOf("list" to sorted.map(::row), "roomRanking" to call.param("liveId")?.let { RoomRoutes.rooms[it] }?.let { row(play(it)) }, "prizePoolAmount" to 0)
        }

        // Follow a room.
        b.route("roomFollow/add") { call -> room(call, "liveId").followers += call.user().uid; null }
        b.route("roomFollow/cancel") { call -> room(call, "liveId").followers -= call.user().uid; null }

        // PK: only one at a time, ended when its time is up on the clock the app's PK countdown runs on; the FAQ is a page address.
        Executors.newSingleThreadScheduledExecutor { Thread(it, "pk-end").apply { isDaemon = true } }.scheduleWithFixedDelay({
            runCatching { plays.values.filter { it.pkMinutes > 0 && it.pkLeft() <= 0 }.forEach(::endPk) }
        }, 100, 100, TimeUnit.MILLISECONDS)
        b.route("room/pk/start") { call ->
            val room = room(call, "liveId")
            allowed(call, room, "pk")
            if (room.pkMinutes > 0) throw ApiError(501, "a PK is already running")
            startPk(room, call.int("pkDurationId", 5))
            null
        }
        // What a PK point and a PK coin are worth, as the FAQ tells.
        b.route("feed/getPkFAQConfig") { mapOf("unitOfCoin" to "1", "unitOfPoint" to "1") }

        // Room level: 100 experience a level (a gift adds 10), and the caller's tasks: their stay since entering and their gifts.
        b.route("roomLevel/level/getLevelAndTasksInfo") { call ->
            val room = room(call, "liveId")
            val uid = call.user().uid
            val level = room.exp / 100
            val stayed = room.entered[uid]?.let { (SystemClock.elapsedRealtime() - it) / 60_000 } ?: 0
            mapOf("levelInfo" to mapOf("nowLevel" to level, "nextLevel" to level + 1, "currentProcessExp" to room.exp % 100,
                "totalProcessExp" to 100, "todayExp" to if (room.day == java.time.LocalDate.now().toString()) room.dayExp else 0, "todayCanExp" to DAY_EXP),
                "tasks" to listOf(mapOf("taskTitle" to "Stay 10 minutes", "processDesc" to "${minOf(stayed, 10)}/10"),
                    mapOf("taskTitle" to "Send a gift", "processDesc" to "${if (room.givenWeek.containsKey(uid)) 1 else 0}/1")))
        }
        // A gift sent on mic (an AES body and answer): paid from the sender's pocket (5020 when short), counted for each receiver.
        b.encrypted += "publicRoom/sendGift"
        b.route("publicRoom/sendGift") { call ->
            val sender = call.user()
            val json = call.json ?: throw ApiError(400, "bad gift body")
            val room = json["giftjson"]?.asJsonObject?.get("proomid")?.asString?.let { RoomRoutes.rooms[it] }?.let(::play) ?: throw ApiError(1505, "room not found")
            val giftId = json["giftid"]?.asString ?: ""
            val price = giftPrices[giftId] ?: throw ApiError(404, "gift not found")
            val receivers = json["receiver"]?.asString?.split(',')?.filter { Backend.users.containsKey(it) } ?: emptyList()
            if (receivers.isEmpty()) throw ApiError(400, "no receiver")
            val count = maxOf(json["count"]?.asInt ?: 1, 1)
            val each = price * count
            val pocket = WalletRoutes.pocket(sender.uid)
            if (pocket.coins < each * receivers.size) throw ApiError(5020, "not enough coins")
            pocket.book("coin", -each * receivers.size, "gift")
            receivers.forEach {
                room.received.merge(it, each, Long::plus)
                ProfileRoutes.giftsReceived.getOrPut(it) { ConcurrentHashMap() }.merge(giftId, count, Int::plus)
            }
            // During a PK, a gift to a PK seat scores for its side, and the room sees the PK's progress (5102).
            val scored = if (room.pkMinutes > 0) receivers.mapNotNull { to ->
                room.pkSide(to)?.also { room.pkReceived.merge(to, each, Long::plus); room.pkGiven[it].merge(sender.uid, each, Long::plus) }
            }.toSet() else emptySet()
            if (scored.isNotEmpty()) room.room.members.forEach { Backend.push(it, "5102", pkProgress(room, scored), room.liveid) }
            pushGiftCounts(room)
            addHeat(room, sender, each * receivers.size)
            room.gain(10)
            // The room sees the gift (group message 60; a big gift, from 500 coins on, carries its effect).
            val gift = giftInfo(giftId, price)
            receivers.forEach { to ->
                val msg = mapOf("type" to "60", "sender" to sender.info(), "receiver" to Backend.users[to]?.info(), "giftinfo" to gift, "giftNum" to count,
                    "receiver_ids" to receivers.map { Backend.users[it]?.info() })
                IMServer.send("admin", null, room.liveid, Backend.gson.toJson(mapOf("type" to 60, "groupId" to room.liveid, "roomid" to room.liveid,
                    "time" to System.currentTimeMillis() / 1000, "extends" to msg)).toByteArray())
            }
            mapOf("sender" to sender.uid, "receiver" to receivers.joinToString(","), "giftid" to giftId, "dcsn" to json["dcsn"]?.asString, "amount" to each * receivers.size)
        }

        // The server clock (ms) the red packet and lucky bag countdowns run on, unless the room routes serve it.
        // Red envelopes: 1-100 shares of 100-100000 coins, paid from the sender's pocket (5020 when short).
        b.route("redEnvelope/userSendRule") { mapOf("numMin" to 1, "numMax" to 100, "amountMin" to 100, "amountMax" to 100000, "openGlobalNoticeAmount" to 10000) }
        b.route("redEnvelope/userSend") { call ->
            val uid = call.user().uid
            val amount = call.int("amount", 0).toLong()
            val num = call.int("num", 0)
            if (num !in 1..100 || amount !in 100L..100000L) throw ApiError(400, "out of range")
            val pocket = WalletRoutes.pocket(uid)
            if (pocket.coins < amount) throw ApiError(5020, "not enough coins")
            pocket.book("coin", -amount, "red envelope")
            sendEnvelope(uid, call.param("relateId"), amount, num, call.int("countdownOption", 0), call.param("receiptRestriction")).toString()
        }
        // The room's envelopes that still have shares; a like envelope (2) needs the room liked first.
        b.route("redEnvelope/getUserRedEnvelopes") { call ->
            call.user()
            envelopes.filter { it["relateId"] == call.param("liveId") && (it["shares"] as List<*>).isNotEmpty() }.map(::envelopeInfo)
        }
        b.route("redEnvelope/receivePreCheck") { call ->
            val uid = call.user().uid
            val room = room(call, "relateId")
            mapOf("like" to mapOf("check" to if (uid in room.liked) 1 else 0, "priority" to 1,
                "checkFailPopup" to mapOf("title" to "Like the room first", "content" to "Like this room to grab its red packet")))
        }
        b.route("redEnvelope/receive") { call ->
            val uid = call.user().uid
            val id = call.param("redEnvelopeId")?.toIntOrNull()
            val envelope = envelopes.firstOrNull { it["redEnvelopeId"] == id } ?: throw ApiError(404, "red envelope not found")
            if (envelope["relateId"] != call.param("relateId")) throw ApiError(403, "not in this room")
            if (envelope["countdown"] as Long > System.currentTimeMillis()) return@route mapOf("status" to -2, "amount" to 0, "redEnvelopeId" to id)
            val (status, coins) = grab(envelope, uid)
            mapOf("status" to status, "amount" to coins, "redEnvelopeId" to id)
        }
        b.route("redEnvelope/getReceiveRecord") { call ->
            call.user()
            val id = call.param("redEnvelopeId")?.toIntOrNull()
            val envelope = (envelopes + plays.values.flatMap { it.bags }).firstOrNull { it["redEnvelopeId"] == id } ?: throw ApiError(404, "red envelope not found")
            @Suppress("UNCHECKED_CAST") val receivers = envelope["receivers"] as Map<String, Long>
            val best = receivers.maxByOrNull { it.value }?.key
            mapOf("id" to id, "fromId" to id, "amount" to envelope["amount"], "num" to envelope["num"], "relateId" to envelope["relateId"]?.toString()?.toLongOrNull(),
                "remainingAmount" to (envelope["shares"] as List<*>).sumOf { it as Long }, "remainingNum" to (envelope["shares"] as List<*>).size,
                "user" to packetUser(Backend.users[envelope["uid"]]),
                "receiveRecords" to receivers.entries.mapIndexed { i, (u, coins) ->
                    mapOf("id" to i + 1, "uid" to (u.toLongOrNull() ?: 0), "receiveAmount" to coins, "receiveTime" to (envelope["times"] as Map<*, *>)[u], "receiveType" to 1,
                        "receiveContent" to mapOf("en" to "$coins coins"), "bestLuck" to if (u == best) 1 else 0, "user" to packetUser(Backend.users[u]))
                })
        }
        // The caller's red envelopes, sent and grabbed.
        b.route("redEnvelope/getRecordFromUser") { call -> records(call, sent(envelopes, call.user().uid)) }
        b.route("redEnvelope/getReceiveRecordList") { call -> records(call, grabbed(envelopes, call.user().uid)) }
        // Heat lucky bags: five shares of 500 coins for those in the room, once the bag opens (3005 before).
        b.route("redEnvelope/getRoomHeatRedEnvelopes") { call ->
            call.user()
            room(call, "liveId").bags.filter { (it["shares"] as List<*>).isNotEmpty() }.map(::bagInfo)
        }
        b.route("redEnvelope/receiveFromHeat") { call ->
            val uid = call.user().uid
            val id = call.param("redEnvelopeId")?.toIntOrNull()
            val bag = room(call, "relateId").bags.firstOrNull { it["redEnvelopeId"] == id } ?: throw ApiError(404, "lucky bag not found")
            if (bag["countdown"] as Long > System.currentTimeMillis()) throw ApiError(3005, "the lucky bag has not opened yet")
            if (grab(bag, uid).first == -1) throw ApiError(3004, "the lucky bag is empty")
            id.toString()
        }
        b.route("redEnvelope/getUserReceivedInfo") { call ->
            val uid = call.user().uid
            val id = call.param("redEnvelopeId")?.toIntOrNull()
            val bag = plays.values.flatMap { it.bags }.firstOrNull { it["redEnvelopeId"] == id } ?: throw ApiError(404, "lucky bag not found")
            @Suppress("UNCHECKED_CAST") val coins = (bag["receivers"] as Map<String, Long>)[uid]
            mapOf("redEnvelopeId" to id, "status" to if (coins != null) 0 else -1, "amount" to (coins ?: 0), "receiveType" to 1,
                "receiveContent" to mapOf("en" to "${coins ?: 0} coins"), "receiveIcon" to "")
        }
        // The caller's heat bags: grabbed, and dropped by their gifts.
        b.route("redEnvelope/getRecordFromHeat") { call -> records(call, grabbed(plays.values.flatMap { it.bags }, call.user().uid)) }
        b.route("redEnvelope/getSendRecordFromHeat") { call -> records(call, sent(plays.values.flatMap { it.bags }, call.user().uid)) }
        // A heat bag's prizes (its shares left, by coins) and the room's top three heat givers.
        b.route("redEnvelope/getRedEnvelopePrizes") { call ->
            call.user()
            val id = call.param("redEnvelopeId")?.toIntOrNull()
            val room = plays.values.firstOrNull { r -> r.bags.any { it["redEnvelopeId"] == id } } ?: throw ApiError(404, "lucky bag not found")
            val bag = room.bags.first { it["redEnvelopeId"] == id }
            mapOf("caseBy" to "heat", "prizeRecords" to (bag["shares"] as List<*>).groupingBy { it as Long }.eachCount().map { (coins, n) ->
                mapOf("receiveAmount" to coins, "receiveType" to 4, "receiveName" to mapOf("en" to "$coins coins"), "receiveContent" to mapOf("en" to "x$n"), "receiveIcon" to "")
            }, "contributeUsers" to room.givenWeek.entries.sortedByDescending { it.value }.take(3).map { (uid, _) ->
                mapOf("user" to packetUser(Backend.users[uid]) + ("nicknameLang" to mapOf("en" to Backend.users[uid]?.nickname)))
            })
        }
        b.route("heatValue/heatValueProtocol") { listOf("Gifts sent in the room this week add to its heat.", "Each full 1000 heat drops a lucky bag for everyone in the room, which opens a minute later.") }
        // Heat: this week's gift coins against the 1000 that fill the bar.
        b.route("heatValue/getRoomHeatValue") { call ->
            val room = room(call, "liveId")
            mapOf("liveid" to room.liveid, "heatValue" to room.heat() % 1000, "currentMaxHeatValue" to 1000)
        }
        // Backpack items (an AES answer), those of the gift panel's target only when it names one.
        b.encrypted += "useItem/getBackpackList"
        b.route("useItem/getBackpackList") { call -> backpacks[call.user().uid].orEmpty().toList() }
        // The room's online task, whose like completes it (a like adds 10 experience) and starts the next.
        b.route("roomTask/task/getOrResetOnlineTask") { call -> mapOf("onlineTask" to onlineTask(room(call, "liveId"), call.user().uid)) }
        b.route("roomTask/task/completeTaskForRoom") { call ->
            val uid = call.user().uid
            val room = room(call, "liveId")
            val done = onlineTask(room, uid)["taskStatus"] == 2 && call.param("taskNo") == "online_$uid"
            if (done) { room.liked += uid; room.gain(10); room.onlineTasks[uid] = System.currentTimeMillis() }
            mapOf("completeStatus" to if (done) 1 else 0, "onlineTask" to onlineTask(room, uid))
        }
        // Interactions of the bottom bar: dice and slots, each played from its animation in the bucket.
        b.route("interaction/list") { call ->
            call.user()
            listOf(Triple("1", "2", "Dice"), Triple("2", "3", "Slots")).map { (id, type, name) ->
                UploadRoutes.objects.putIfAbsent("interaction/$id.svga", "$name animation".toByteArray())
                mapOf("id" to id, "type" to type, "name" to name, "icon" to "", "version" to "1", "resource" to UploadRoutes.signedUrl("interaction/$id.svga"))
            }
        }

        // Games: the game centre opens once the user has recharged; Disco words.
        b.route("charge/hasOnceRecharge") { call ->
            mapOf("hasOnceRecharge" to if (WalletRoutes.pocket(call.user().uid).bills.any { it["title"] == "recharge" }) 1 else 0)
        }
        // The game centre's code for the caller, and the games they enter.
        b.route("cp/baiShun/getCodeConfig") { call ->
            val uid = call.user().uid
            mapOf("appId" to 1001, "gameConfig" to 1, "gsp" to 101, "appChannel" to "kachi", "userId" to uid, "code" to "code_$uid", "roomId" to "", "gameMode" to 3, "language" to "en")
        }
        b.route("cp/enterGameReport") { call ->
            gameEntries += mapOf("uid" to call.user().uid, "cpId" to call.param("cpId"), "gameId" to call.param("gameId"))
            null
        }
        b.route("disco/getDefaultMap") { call -> call.user(); mapOf("recommend" to discoRecommend.toList(), "more" to discoMore.toList()) }
        b.route("publicRoomV2/roomOpLog") { call ->
            val log = room(call, "liveid").opLog
            val offset = call.int("offset", 0)
            val items = log.drop(offset).take(call.int("num", 15))
            mapOf("data" to items, "offset" to offset + items.size, "more" to (offset + items.size < log.size))
        }
    }
}

/*
 * Part of the stand-in for the app's servers (see Backend): what is done inside a voice room: gifts, user cards, admins, room info, ranks, PK, red packets, heat, follows, games, levels, logs.
 */
package chat.bithouse.kachi.backend

import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object RoomPlayRoutes {
    /** What is done inside a room of [RoomRoutes] (its owner, admins, name and background are kept there): who is kicked or muted, gifts, its log. */
    class Play(val room: Room) {
        val liveid get() = room.id
        val owner get() = room.owner
        val admins get() = room.admins
        var title: String
            get() = room.name
            set(value) { room.name = value }
        val kicked: MutableSet<String> = ConcurrentHashMap.newKeySet()
        val silenced: MutableSet<String> = ConcurrentHashMap.newKeySet()
        var intro = ""
        /** Permissions the owner took from each admin. */
        val revoked = ConcurrentHashMap<String, Set<String>>()
        val followers: MutableSet<String> = ConcurrentHashMap.newKeySet()
        /** Coins each uid gave in this room this week and last week; the room's heat is this week's sum. */
        val givenWeek = ConcurrentHashMap<String, Long>()
        val givenLastWeek = ConcurrentHashMap<String, Long>()
        /** Gift value each uid on a seat received since the last clear. */
        val received = ConcurrentHashMap<String, Long>()
        /** Room level experience; 100 a level. */
        var exp = 0
        /** Minutes of the running PK, 0 when none runs. */
        var pkMinutes = 0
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

        private fun brief(u: User) = mapOf("uid" to u.uid, "nickname" to u.nickname, "roleName" to role(u.uid))
    }

    private val ALL = listOf("kick", "kick_temporary", "silence", "link_invite", "mute", "seat_switch", "pk", "admin_manage", "clear_gift", "play_music",
        "seat_setting", "edit_room_info", "room_notice", "bg_img", "appoint", "mode_change", "boss_setting", "clean_message", "opt_record")
    /** Price in coins of each gift id. */
    val giftPrices = ConcurrentHashMap(mapOf("1" to 10L, "2" to 99L, "3" to 520L))
    /** The Disco screen's suggested words: a short row and the full set. */
    val discoRecommend = CopyOnWriteArrayList<String>()
    val discoMore = CopyOnWriteArrayList<String>()
    /** Red envelopes sent: {redEnvelopeId, uid, relateId, amount, num, countdownOption, receiptRestriction}. */
    val envelopes = CopyOnWriteArrayList<Map<String, Any?>>()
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
        discoRecommend.clear()
        discoMore.clear()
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
            null
        }
        b.route("personalRoom/uploadCustomBgImg") { call ->
            val room = room(call, "liveId")
            if (call.user().uid != room.owner) throw ApiError(403, "no permission")
            room.room.bgImg = call.param("customBgImg") ?: ""
            1
        }
        b.route("publicRoomV2/clearGift") { call ->
            val room = room(call, "liveId")
            val op = allowed(call, room, "clear_gift")
            room.received.clear()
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

        // PK: only one at a time; the FAQ is a page address.
        b.route("room/pk/start") { call ->
            val room = room(call, "liveId")
            allowed(call, room, "pk")
            if (room.pkMinutes > 0) throw ApiError(501, "a PK is already running")
            room.pkMinutes = call.int("pkDurationId", 5)
            null
        }
        b.route("feed/getPkFAQConfig") { mapOf("url" to "https://app.example/pk-faq") }

        // Room level: 100 experience a level (a gift adds 10), and the day's tasks.
        b.route("roomLevel/level/getLevelAndTasksInfo") { call ->
            val room = room(call, "liveId")
            val level = room.exp / 100
            mapOf("levelInfo" to mapOf("nowLevel" to level, "nextLevel" to level + 1, "currentProcessExp" to room.exp % 100,
                "totalProcessExp" to 100, "todayExp" to room.exp, "todayCanExp" to 300),
                "tasks" to listOf(mapOf("taskTitle" to "Stay 10 minutes", "processDesc" to "${minOf(room.exp, 10)}/10"),
                    mapOf("taskTitle" to "Send a gift", "processDesc" to "${if (room.heat() > 0) 1 else 0}/1")))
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
            room.givenWeek.merge(sender.uid, each * receivers.size, Long::plus)
            room.exp += 10
            mapOf("sender" to sender.uid, "receiver" to receivers.joinToString(","), "giftid" to giftId, "dcsn" to json["dcsn"]?.asString, "amount" to each * receivers.size)
        }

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
            val id = envelopes.size + 1
            envelopes += mapOf("redEnvelopeId" to id, "uid" to uid, "relateId" to call.param("relateId"), "amount" to amount, "num" to num,
                "countdownOption" to call.int("countdownOption", 0), "receiptRestriction" to call.param("receiptRestriction"))
            id.toString()
        }
        // Heat: this week's gift coins against the 1000 that fill the bar.
        b.route("heatValue/getRoomHeatValue") { call ->
            val room = room(call, "liveId")
            mapOf("liveid" to room.liveid, "heatValue" to room.heat(), "currentMaxHeatValue" to 1000)
        }

        // Games: the game centre opens once the user has recharged; Disco words.
        b.route("charge/hasOnceRecharge") { call ->
            mapOf("hasOnceRecharge" to if (WalletRoutes.pocket(call.user().uid).bills.any { it["title"] == "recharge" }) 1 else 0)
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

/*
 * Part of the stand-in for the app's servers (see Backend): voice rooms: the room list, creating (with its backgrounds and the virtual portrait a virtual room needs), entering and leaving a room, chat, seats, modes.
 */
package chat.bithouse.kachi.backend

import com.tencent.imsdk.v2.IMServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.security.Key
import java.security.KeyFactory
import java.security.KeyFactorySpi
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.security.PublicKey
import java.security.Security
import java.security.spec.KeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher

/** A voice room: its owner, feed fields, the users inside, and the uid on each mic seat (null = empty). */
class Room(val id: String, val owner: String) {
    var name = ""
    var cover = ""
    var notice = ""
    /** The background image (LiveFeedInfo.pr_bg_img), and the owner's uploaded one the background sheet offers (customBgImg). */
    var bgImg = ""
    var customBgImg = ""
    /** The mode it was created or went live in (LiveFeedInfo.pr_mode): 6 classic, 7 virtual; "0" for a room the stand-in opened. */
    var prMode = "0"
    /** 1 free, 2 host, 3 couple (LiveFeedInfo.mode). */
    var mode = "1"
    /** The password a visitor must type, blank for none (the app sends it sealed, see [RoomKey]). */
    var password = ""
    /** 0 live, 1 closed (LiveFeedInfo.status). */
    var status = 0
    var seatNum = 8
    /** 2 free seats, 1 seats by apply (LiveFeedInfo.mic_mode). */
    var micMode = 1
    /** Tag ids picked at creation (personalRoom/tags). */
    var tags = listOf<String>()
    /** Ids of the topics whose page lists it (publicRoomV2/search/topic). */
    var topics = listOf<String>()
    val members: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val admins: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The uid on each seat position (1-based) and the link id of each seated uid. */
    val seats = ConcurrentHashMap<Int, String>()
    val linkIds = ConcurrentHashMap<String, String>()
    /** Pending applies: link id to (uid, position). */
    val applies = ConcurrentHashMap<String, Pair<String, Int>>()
    val lockedSeats: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    /** Seats a manager muted (micOff), and seated uids that turned their own mic off. */
    val mutedSeats: MutableSet<Int> = ConcurrentHashMap.newKeySet()
    val selfMuted: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The SVIP level the boss seat needs (RoomInfoConfig.unlockRoomBossSeat), 0 for none. */
    var bossSeatSvip = 0
    /** Boss seats of the room (LiveFeedInfo.bossSeatAmount). */
    var bossSeatAmount = 0
    /** The wealth level the owner needs to upload an own background (RoomInfoConfig.unlockCustomBgImgWealthLevel). */
    var customBgWealthLevel = 0
    /** The room levels that unlock a password and an own background (RoomLevelConfig), 0 for none. */
    var passwordRoomLevel = 0
    var customBgRoomLevel = 0
    val messages = CopyOnWriteArrayList<Map<String, Any?>>()
    var version = 1

    fun isManager(uid: String) = uid == owner || uid in admins

    /** The feed the room page reads (LiveFeedInfo). */
    fun feed(): Map<String, Any?> = mapOf(
        "prid" to id, "liveid" to id, "sn" to "sn$id", "out_id" to id, "owner_uid" to owner, "pr_name" to name,
        "content" to notice, "pr_cover" to cover, "image" to cover, "status" to status, "mode" to mode, "mic_mode" to micMode,
        "seatNum" to seatNum, "pr_mode" to prMode, "pr_bg_img" to bgImg, "roomTags" to roomTags(), "password" to RoomKey.seal(password),
        "bossSeatAmount" to bossSeatAmount, "customBgImg" to customBgImg, "roomLevel" to (RoomPlayRoutes.plays[id]?.exp ?: 0) / 100
    )

    /** Its picked tags as the room shows them (BizTags). */
    fun roomTags() = RoomRoutes.tags.filter { it["id"] in tags }

    /** Tells everyone in the room of its info (socket 221, RoomPRoomInfo), as after a change. */
    fun pushInfo() {
        val info = mapOf("prname" to name, "cover" to cover, "content" to notice, "roomTags" to roomTags(), "password" to RoomKey.seal(password),
            "bossSeatAmount" to bossSeatAmount, "background" to bgImg.takeIf { it.isNotBlank() }, "seatNum" to seatNum)
        members.forEach { Backend.push(it, "221", info, id) }
    }

    /** The card of the room lists (LiveFeed). */
    fun card(): Map<String, Any?> = mapOf(
        "prid" to id, "liveid" to id, "out_id" to id, "prname" to name, "cover" to cover, "content" to notice,
        "hasPassword" to if (password.isBlank()) "0" else "1", "online_num" to members.size, "link_num" to seats.size,
        "online" to members.map { mapOf("uid" to it, "avatar" to Backend.users[it]?.avatar) }, "redEnvelope" to emptyMap<String, Any>()
    )

    /** The seats as the link messages carry them (BizMsgLinkInfo), host seat apart in host mode, with each seated uid's gift value and PK points. */
    fun linkInfo(): Map<String, Any?> {
        fun seat(pos: Int): Map<String, Any?> {
            val uid = seats[pos]
            val play = RoomPlayRoutes.plays[id]
            return mapOf("position" to pos, "seat" to pos.toString(), "closed" to if (pos in lockedSeats) 1 else 0,
                "micOff" to if (pos in mutedSeats) 1 else 0, "is_online" to if (uid != null) 1 else 0,
                "role" to when (uid) { null -> 0; owner -> 2; in admins -> 1; else -> 0 },
                "content" to uid?.let { mapOf("uid" to it, "guest_user" to Backend.users[it]?.info(), "link_id" to linkIds[it], "audio" to if (pos in mutedSeats || it in selfMuted) 0 else 1,
                    "count" to play?.received?.get(it), "pkCount" to play?.pkReceived?.get(it)) })
        }
        val host = mode == "2"
        val list = (if (host) 1 until seatNum else 1..seatNum).map { seat(it) }
        return mapOf("liveid" to id, "version" to (version++).toString(), "mode" to mode, "link" to mapOf("link_num" to list.count { it["is_online"] == 1 }, "contents" to list)) +
            (if (host) mapOf("host" to mapOf("link_num" to 1, "contents" to listOf(seat(seatNum)))) else emptyMap())
    }
}

object RoomRoutes {
    /** Rooms by id (liveid). */
    val rooms = ConcurrentHashMap<String, Room>()
    private val nextId = AtomicInteger(50001)
    /** The room tags a new room picks from (RoomTag). */
    val tags = listOf("1" to "Chat", "2" to "Music").map { (id, name) -> mapOf("id" to id, "name" to name, "icon" to "", "nameLanguage" to mapOf("languages" to mapOf("en" to name))) }

    /** The backgrounds a new room picks from (RoomBgResourceItem), by create mode: 6 classic, 7 virtual. */
    private val backgrounds = listOf("6" to "classic", "7" to "virtual").associate { (mode, kind) ->
        mode to (1..2).map { mapOf("id" to "$mode$it", "name" to "$kind $it", "min_img" to "https://cdn.example/bg/$kind$it-s.jpg", "max_img" to "https://cdn.example/bg/$kind$it.jpg") }
    }
    /** The virtual people a portrait shows (PortraitPeopleCategory): three tabs of two. */
    private val people = listOf("Male", "Female", "Other").mapIndexed { c, name ->
        mapOf("category_name" to name, "list" to (1..2).map { mapOf("id" to "p$c$it", "name" to "$name $it", "url" to "https://cdn.example/people/p$c$it.png") })
    }
    /** The person id of each user's virtual portrait, by uid; a virtual room needs one. */
    val portraits = ConcurrentHashMap<String, String>()

    /** The rooms' game banners (GameBannerInfo: id, image, url, type) and pendants (WidgetViewBean: id, icon, jump_data, and the position it shows in). */
    val banners = CopyOnWriteArrayList<Map<String, Any?>>()
    val pendants = CopyOnWriteArrayList<Map<String, Any?>>()

    fun reset() {
        rooms.clear(); portraits.clear(); banners.clear(); pendants.clear()
    }

    /** Opens a live room owned by [owner]. */
    fun addRoom(owner: User, name: String = "${owner.nickname}'s room"): Room =
        Room(nextId.getAndIncrement().toString(), owner.uid).also { it.name = name; rooms[it.id] = it }

    /** The live rooms, oldest first. */
    fun live() = rooms.values.filter { it.status == 0 }.sortedBy { it.id }

    /** The room a call names (relateid, liveid, liveId, live_id or prid); refused when unknown. */
    fun room(call: Call): Room {
        val id = listOf("relateid", "liveid", "liveId", "live_id", "prid", "relateId").firstNotNullOfOrNull { call.param(it)?.takeIf { v -> v.isNotEmpty() } }
        return rooms[id ?: ""] ?: throw ApiError(1505, "room not found")
    }

    /** Tells every user in the room of its seats (socket 222). */
    fun pushSeats(room: Room) {
        val info = room.linkInfo()
        room.members.forEach { Backend.push(it, "222", info) }
    }

    /** Answers a room heartbeat (socket 201) with 202 and the server time, which keeps the app in the room. */
    fun heartbeat(send: (String) -> Unit, msg: com.google.gson.JsonObject) {
        val liveId = msg["extends"]?.asJsonObject?.get("groupId")?.asString
        send(Backend.gson.toJson(mapOf("type" to "202", "liveid" to liveId, "time" to System.currentTimeMillis())))
    }

    /** A link message for one user (socket 243-248): the app matches its top-level liveid, which [Backend.push] does not set. */
    private fun pushLink(uid: String, type: String, room: Room, extends: Map<String, Any?>) {
        Backend.push(uid, type, extends + ("liveid" to room.id), room.id)
    }

    /** The uid of a seat's pending or live link. */
    private fun linkOwner(room: Room, linkId: String?): String? = room.applies[linkId]?.first ?: room.linkIds.entries.firstOrNull { it.value == linkId }?.key

    /** The first free, open seat from [pos] on (1-based); refused when the asked seat is locked or all are taken. */
    private fun freeSeat(room: Room, pos: Int): Int {
        if (pos in room.lockedSeats) throw ApiError(2001, "seat locked")
        return (listOf(pos) + (1..room.seatNum)).firstOrNull { it in 1..room.seatNum && room.seats[it] == null && it !in room.lockedSeats }
            ?: throw ApiError(2002, "no free seat")
    }

    /** Grants [uid] a link to a seat: a link id the app then connects with (socket 244). */
    private fun grant(room: Room, uid: String, pos: Int, byManager: Boolean): String {
        val linkId = "link-${room.id}-$uid-${System.nanoTime()}"
        room.applies[linkId] = uid to pos
        pushLink(uid, "244", room, mapOf("linkid" to linkId, "is_manager_invite" to if (byManager) 1 else 0))
        return linkId
    }

    private fun person(id: String?) = people.flatMap { it["list"] as List<Map<String, String>> }.firstOrNull { it["id"] == id }

    private fun manager(call: Call, room: Room): User = call.user().also { if (!room.isManager(it.uid)) throw ApiError(403, "no permission") }

    fun install(b: Backend) {
        // The own room: 2 once the user has one (status 1 live, 0 offline), else 1, may create.
        b.route("personalRoom/auth") { call ->
            val uid = call.user().uid
            val own = rooms.values.firstOrNull { it.owner == uid }
            if (own == null) mapOf("can_create_room" to 1, "status" to -1)
            else mapOf("can_create_room" to 2, "status" to if (own.status == 0) 1 else 0,
                "data" to mapOf("prid" to own.id, "live_id" to own.id, "cover" to own.cover, "prname" to own.name))
        }

        // Creating the own room: one a user, named, with known tags; a password is opened with the server's key.
        b.route("personalRoom/tags") { call -> call.user(); tags }
        b.route("personalRoom/create") { call ->
            val user = call.user()
            if (rooms.values.any { it.owner == user.uid }) throw ApiError(3002, "you already have a room")
            val picked = call.param("tags").orEmpty().split(',').filter { it.isNotBlank() }
            if (picked.isEmpty() || picked.any { id -> tags.none { it["id"] == id } }) throw ApiError(1001, "pick a room tag")
            // A virtual room (mode 7) without a portrait is sent to set one up first.
            if (call.param("mode") == "7" && !portraits.containsKey(user.uid))
                return@route mapOf("sub_errno" to 10010, "jump_data" to mapOf("type" to "add_my_portrait", "data" to emptyMap<String, Any>()))
            val room = addRoom(user, call.param("prname")?.takeIf { it.isNotBlank() } ?: throw ApiError(1001, "name the room"))
            room.cover = call.param("cover").orEmpty(); room.notice = call.param("content").orEmpty(); room.bgImg = call.param("bg_img").orEmpty()
            room.tags = picked; room.password = RoomKey.open(call.param("password")); room.prMode = call.param("mode").orEmpty()
            mapOf("liveid" to room.id, "cover" to room.cover)
        }

        b.route("personalRoom/bgResources") { call -> call.user(); backgrounds[call.param("mode")] ?: throw ApiError(1001, "unknown mode") }

        // The virtual portrait: one a user, showing one of the people.
        b.route("portrait/peopleList") { call -> call.user(); mapOf("list" to people) }
        b.route("portrait/mine") { call ->
            val uid = call.user().uid
            listOfNotNull(portraits[uid]?.let { id -> mapOf("id" to "portrait$uid", "peopleId" to id, "peopleUrl" to person(id)!!["url"]) })
        }
        b.route("portrait/apply") { call ->
            val uid = call.user().uid
            val id = call.param("resources")?.let { com.google.gson.JsonParser.parseString(it).asJsonObject["people"]?.asString }
            val person = person(id) ?: throw ApiError(1001, "pick a person")
            portraits[uid] = id!!
            mapOf("people" to person["url"], "movements" to "")
        }

        // Entering a room
        b.route("feed/getFeedProperty") { call -> mapOf("hasPassword" to if (room(call).password.isBlank()) "0" else "1") }
        b.route("feed/getFeedInfo") { call ->
            val room = room(call)
            call.user()
            if (room.password.isNotBlank() && RoomKey.open(call.param("password")) != room.password) throw ApiError(4021, "wrong password")
            mapOf("feed" to room.feed(), "author" to Backend.users[room.owner]?.info()?.plus("wealthLevel" to WalletRoutes.wealthLevel(room.owner)), "adminUidList" to room.admins.toList(),
                "setting" to mapOf("roomVoice" to true), "config" to emptyMap<String, Any>(), "trtc_sig" to "trtc-${call.user().uid}")
        }
        b.route("feed/getSimpleFeedInfo") { call -> mapOf("feed" to room(call).feed()) }
        b.route("feed/getRoomConfig") { call ->
            val room = room(call)
            mapOf("config" to mapOf("unlockRoomBossSeat" to room.bossSeatSvip, "unlockCustomBgImgWealthLevel" to room.customBgWealthLevel,
                "roomLevelConfig" to mapOf("unlockPasswordRoomLevel" to room.passwordRoomLevel, "unlockCustomBgImgRoomLevel" to room.customBgRoomLevel)), "configVersion" to "1")
        }
        b.route("room/cliJoin") { call ->
            val room = room(call)
            if (room.status != 0) throw ApiError(1505, "room closed")
            room.members += call.user().uid
            listOf(room.id)
        }
        b.route("room/join") { call ->
            val room = room(call)
            if (RoomPlayRoutes.plays[room.id]?.kicked?.contains(call.user().uid) == true) throw ApiError(2003, "kicked out of the room")
            room.members += call.user().uid
            RoomPlayRoutes.play(room).entered[call.user().uid] = android.os.SystemClock.elapsedRealtime()
            mapOf("roomToken" to mapOf("accessToken" to "room-${room.id}-${call.user().uid}", "expireAt" to System.currentTimeMillis() + 3600_000,
                "createdAt" to System.currentTimeMillis(), "refreshToken" to "refresh-${room.id}"), "heartbeatTimeout" to 60, "pkStatus" to 0)
        }
        b.route("room/refreshToken") { call ->
            mapOf("accessToken" to "room-${call.param("liveId")}-${call.user().uid}", "expireAt" to System.currentTimeMillis() + 3600_000)
        }
        b.route("room/inRoomHeart") { call -> room(call).members += call.user().uid; mapOf("waittime" to 30) }
        b.route("publicRoomV2/quit") { call ->
            val room = room(call)
            val uid = call.user().uid
            room.members -= uid
            if (room.seats.values.remove(uid)) { room.linkIds -= uid; pushSeats(room) }
            1
        }
        b.route("publicRoomV2/close") { call ->
            val room = room(call)
            if (room.owner != call.user().uid) throw ApiError(403, "not the owner")
            room.status = 1
            room.members.forEach { Backend.push(it, "205", mapOf("liveId" to room.id, "isKickOwner" to "1"), room.id) }
            room.members.clear(); room.seats.clear()
            1
        }
        // Sharing a room: each picked user gets the room's invite card (IM type 508) from the sharer.
        b.route("publicRoomV2/shareLiveMsgSend") { call ->
            val room = room(call)
            val from = call.user().uid
            val to = call.param("to").orEmpty().split(',').filter { it.isNotBlank() }
            if (to.isEmpty() || to.any { !Backend.users.containsKey(it) }) throw ApiError(1001, "pick users to share with")
            val card = mapOf("prName" to room.name, "cover" to room.cover, "goto" to "kachi://kachi.chat/goto/room?liveid=${room.id}",
                "tags" to tags.filter { it["id"] in room.tags })
            to.forEach { IMServer.send(from, it, null, Backend.gson.toJson(mapOf("type" to 508, "text" to "", "extends" to card)).toByteArray()) }
            to.size
        }
        b.route("publicRoomV2/micInfoListWithPk") { call -> room(call).linkInfo() }

        // Public-screen chat: a sent comment goes to the room's IM group as type 9 from the server's account.
        b.route("chat/getLiveSafeTip") { mapOf("text" to "Be kind in the room") }
        b.route("chat/recentMsg") { call -> mapOf("recent_msg" to room(call).messages.takeLast(20)) }
        // Cleaning the public screen (a manager's call, clean_message): the room's messages go, and the room is told (socket 213).
        b.route("publicRoomV2/clearPublicMsg") { call ->
            val room = room(call)
            if ("clean_message" !in RoomPlayRoutes.play(room).permissions(call.user().uid)) throw ApiError(403, "no permission")
            room.messages.clear()
            room.members.forEach { Backend.push(it, "213", emptyMap<String, Any>(), room.id) }
            1
        }
        b.route("chat/send") { call ->
            val room = room(call)
            val user = call.user()
            if (RoomPlayRoutes.plays[room.id]?.silenced?.contains(user.uid) == true) throw ApiError(2004, "muted in the room")
            val content = call.param("content")?.takeIf { it.isNotBlank() } ?: throw ApiError(1001, "empty comment")
            val msg = mapOf("liveid" to room.id, "userid" to user.uid, "nickname" to user.nickname, "gender" to user.gender, "avatar" to user.avatar,
                "msg_id" to "c${room.messages.size + 1}", "content" to content, "role" to if (user.uid == room.owner) 2 else if (user.uid in room.admins) 1 else 0)
            room.messages += msg
            IMServer.send("admin", null, room.id, Backend.gson.toJson(mapOf("type" to 9, "groupId" to room.id, "roomid" to room.id, "time" to System.currentTimeMillis() / 1000, "extends" to msg)).toByteArray())
            mapOf("waittime" to "0", "msg" to content)
        }

        // Mic seats: free-seat rooms (mic_mode 2) and managers take a seat at once; otherwise the apply waits for a manager.
        b.route("rtc/info") { call -> mapOf("agora_token" to "rtc-${call.user().uid}", "agora_channel_name" to "ch${room(call).id}", "stream_id" to "s${call.user().uid}") }
        b.route("publicRoomV2/linkApply") { call ->
            val room = room(call)
            val uid = call.user().uid
            if (uid in room.seats.values) throw ApiError(2003, "already on a seat")
            val pos = freeSeat(room, call.int("apply_pos", 1))
            if (room.micMode == 2 || room.isManager(uid)) mapOf("linkid" to grant(room, uid, pos, false), "isApply" to 0)
            else {
                val linkId = "link-${room.id}-$uid-${System.nanoTime()}"
                room.applies[linkId] = uid to pos
                room.members.filter { room.isManager(it) }.forEach { pushLink(it, "243", room, mapOf("linkid" to linkId)) }
                mapOf("linkid" to linkId, "isApply" to 1)
            }
        }
        b.route("publicRoomV2/adminLinkIn") { call ->
            val room = room(call)
            val uid = manager(call, room).uid
            mapOf("linkid" to grant(room, uid, freeSeat(room, call.int("apply_pos", 1)), false), "isApply" to 0)
        }
        b.route("publicRoomV2/adminAssignLinkIn") { call ->
            val room = room(call)
            manager(call, room)
            val uid = call.param("uid")?.takeIf { it in room.members } ?: throw ApiError(2004, "user not in the room")
            mapOf("linkid" to grant(room, uid, freeSeat(room, call.int("apply_pos", 1)), true))
        }
        b.route("publicRoomV2/getMoreApplies") { call ->
            val room = room(call)
            val list = room.applies.entries.filter { it.key !in room.linkIds.values }.map { (id, a) ->
                mapOf("linkid" to id, "position" to a.second.toString(), "status" to "0", "user" to Backend.users[a.first]?.info())
            }
            mapOf("applies" to mapOf("total" to list.size.toString(), "offset" to list.size, "more" to false, "list" to list))
        }
        b.route("publicRoomV2/linkInvite") { call ->
            val room = room(call)
            manager(call, room)
            val (uid, pos) = room.applies[call.param("linkid")] ?: throw ApiError(2005, "no such apply")
            pushLink(uid, "244", room, mapOf("linkid" to call.param("linkid"), "is_manager_invite" to 0))
            pos
        }
        b.route("publicRoomV2/linkReject") { call ->
            val room = room(call)
            manager(call, room)
            val (uid) = room.applies.remove(call.param("linkid")) ?: throw ApiError(2005, "no such apply")
            pushLink(uid, "245", room, mapOf("linkid" to call.param("linkid")))
            emptyList<String>()
        }
        b.route("publicRoomV2/linkConnect") { call ->
            val uid = call.user().uid
            val room = rooms.values.firstOrNull { it.applies[call.param("linkid")]?.first == uid } ?: throw ApiError(2005, "no such link")
            val (_, pos) = room.applies.remove(call.param("linkid"))!!
            room.seats[if (room.seats[pos] == null) pos else freeSeat(room, 1)] = uid
            room.linkIds[uid] = call.param("linkid")!!
            pushSeats(room)
            emptyMap<String, Any>()
        }
        b.route("publicRoomV2/linkCancel") { call ->
            rooms.values.forEach { it.applies.remove(call.param("linkid")) }
            emptyMap<String, Any>()
        }
        b.route("publicRoomV2/linkEnd") { call ->
            val uid = call.user().uid
            val room = rooms.values.firstOrNull { linkOwner(it, call.param("linkid")) != null } ?: throw ApiError(2005, "no such link")
            val target = linkOwner(room, call.param("linkid"))!!
            if (target != uid) manager(call, room)
            room.seats.values.remove(target); room.linkIds -= target
            if (target != uid) pushLink(target, "248", room, mapOf("linkid" to call.param("linkid")))
            pushSeats(room)
            emptyList<String>()
        }
        b.route("publicRoomV2/switchMic") { call ->
            val uid = call.user().uid
            val room = rooms.values.firstOrNull { uid in it.seats.values } ?: throw ApiError(2006, "not on a seat")
            val pos = call.int("pos", 0)
            if (pos !in 1..room.seatNum || room.seats[pos] != null || pos in room.lockedSeats) throw ApiError(2001, "seat not free")
            room.seats.values.remove(uid); room.seats[pos] = uid
            pushSeats(room)
            1
        }

        // Seat and mic settings
        b.route("publicRoomV2/micSeatSetting") { call ->
            val room = room(call)
            manager(call, room)
            // Position -1 is every seat (all mics off or on).
            val pos = call.int("pos", 0)
            val all = if (pos == -1) (1..room.seatNum).toList() else listOf(pos)
            call.param("closed")?.let { if (it == "1") { room.lockedSeats += pos; room.seats.remove(pos)?.let { uid -> room.linkIds -= uid } } else room.lockedSeats -= pos }
            call.param("micOff")?.let { if (it == "1") room.mutedSeats += all else room.mutedSeats -= all.toSet() }
            pushSeats(room)
            1
        }
        b.route("personalRoom/changeMicMode") { call ->
            val room = room(call)
            manager(call, room)
            room.micMode = call.int("mic_mode", room.micMode)
            room.members.forEach { Backend.push(it, "223", mapOf("liveId" to room.id, "mic_mode" to room.micMode.toString(), "prid" to room.id)) }
            null
        }
        b.route("publicRoomV2/changeStreamType") { call ->
            val room = room(call)
            val uid = call.user().uid
            room.seats.entries.firstOrNull { it.value == uid }?.key ?: throw ApiError(2006, "not on a seat")
            if (call.param("value") == "0") room.selfMuted += uid else room.selfMuted -= uid
            pushSeats(room)
            ""
        }

        // Room mode: 1 free, 2 host, 3 couple (needs SVIP, which the stand-in's users lack).
        b.route("publicRoomV2/switchMode") { call ->
            val room = room(call)
            if (call.user().uid != room.owner) throw ApiError(403, "not the owner")
            val mode = call.param("mode") ?: room.mode
            if (mode == "3") throw ApiError(3001, "SVIP needed for couple mode")
            room.mode = mode
            room.seatNum = call.int("seatNum", room.seatNum)
            room.seats.keys.filter { it > room.seatNum }.forEach { room.seats.remove(it)?.let { uid -> room.linkIds -= uid } }
            room.members.forEach { Backend.push(it, "221", room.feed() + ("liveid" to room.id)) }
            pushSeats(room)
            null
        }

        // The own room going live again, or offline (its owner only).
        b.route("personalRoom/startLive") { call ->
            val room = rooms[call.param("prid")] ?: throw ApiError(1505, "room not found")
            if (room.owner != call.user().uid) throw ApiError(403, "not the owner")
            room.status = 0
            room.prMode = call.param("mode").orEmpty()
            mapOf("live_id" to room.id)
        }
        b.route("personalRoom/stopLive") { call ->
            val room = rooms[call.param("prid")] ?: throw ApiError(1505, "room not found")
            if (room.owner != call.user().uid) throw ApiError(403, "not the owner")
            room.status = 1
            1
        }

        // Who is in the room, and the room's place in the hourly gift-heat ranking (top 50).
        b.route("publicRoomV2/onlineUserList") { call ->
            val room = room(call)
            val users = room.members.mapNotNull { Backend.users[it]?.info() }
            val offset = call.int("offset", 0)
            val page = users.drop(offset).take(call.int("num", 20).takeIf { it > 0 } ?: 20)
            mapOf("list" to page, "total" to users.size, "offset" to offset + page.size, "more" to (offset + page.size < users.size))
        }
        b.route("publicRoomV2/roomRankingInfo") { call ->
            val room = room(call)
            val rank = rooms.values.sortedByDescending { RoomPlayRoutes.play(it).heat() }.indexOf(room) + 1
            mapOf("sendGiftHeatRanking" to mapOf("rankingType" to 1, "showSendGiftHeatRanking" to 1, "sendGiftHeatRanking" to rank,
                "onSendGiftHeatRanking" to if (rank <= 50) 1 else 0, "sendGiftHeatDailyRanking" to rank, "onSendGiftHeatDailyRanking" to if (rank <= 50) 1 else 0))
        }

        // Muted (silence) and kicked users of a room, and lifting either (a manager's call).
        b.route("publicRoomV2/punish/users") { call ->
            val room = RoomPlayRoutes.play(rooms[call.param("room_id")] ?: throw ApiError(1505, "room not found"))
            val users = (if (call.param("type") == "kick") room.kicked else room.silenced).mapNotNull { Backend.users[it]?.info() }
            val offset = call.int("offset", 0)
            val page = users.drop(offset).take(20)
            mapOf("users" to page, "count" to users.size, "offset" to offset + page.size, "more" to (offset + page.size < users.size))
        }
        b.route("manage/cancelKick") { call ->
            val room = room(call)
            manager(call, room)
            if (!RoomPlayRoutes.play(room).kicked.remove(call.param("uid"))) throw ApiError(404, "not kicked")
            null
        }
        b.route("manage/cancelSilence") { call ->
            val room = room(call)
            manager(call, room)
            if (!RoomPlayRoutes.play(room).silenced.remove(call.param("uid"))) throw ApiError(404, "not muted")
            null
        }

        // The room's game banners, the pendants of a position (mini/pendant, "room" in a room), the room's lucky draw (its page in the bucket), and the server's clock in milliseconds.
        b.route("Banner/audioRoom") { call -> call.user(); banners.toList() }
        b.route("mini/pendant") { call -> pendants.filter { it["position"] == call.param("position") } }
        b.route("draw/room/luckyDrawInfo") { call ->
            call.user()
            UploadRoutes.objects.putIfAbsent("draw/room.html", "<html><body>Lucky draw</body></html>".toByteArray())
            mapOf("drawIcon" to "", "drawUrl" to UploadRoutes.signedUrl("draw/room.html"))
        }
        b.route("serverTime") { System.currentTimeMillis() }
    }
}

/**
 * The server's RSA key of room passwords: the app seals a password with the public key it ships
 * (RSAUtils) and opens the one a room's feed carries with it, so only the server's private key
 * reads them. The stand-in has a pair of its own, and [install] puts first among the JVM's
 * providers an RSA key factory that gives its public key for the app's (known by its SHA-256) and
 * every other key as the JVM's own, as Backend.start points the JVM's proxy at the stand-in.
 */
object RoomKey {
    private const val APP_KEY = "39b8fcd6ceb67b06530e5a72c3e07aef4c458abd937623801f7b865d719a8d81"
    private val pair = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }.genKeyPair()

    private fun cipher(mode: Int) = Cipher.getInstance("RSA/ECB/PKCS1Padding", "SunJCE").apply { init(mode, pair.private) }

    /** The password the app sealed; "" for none or one that does not open. */
    fun open(sealed: String?): String =
        runCatching { String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(sealed))) }.getOrDefault("")

    /** [password] sealed as the server sends it; "" for none. */
    fun seal(password: String): String =
        if (password.isEmpty()) "" else Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(password.toByteArray()))

    fun install() {
        Security.removeProvider(Keys.NAME)
        Security.insertProviderAt(Keys(), 1)
    }

    private class Keys : Provider(NAME, "1", "the backend stand-in's RSA key for the app's") {
        init {
            putService(object : Service(this, "KeyFactory", "RSA", Factory::class.java.name, null, null) {
                override fun newInstance(constructorParameter: Any?): Any = Factory()
            })
        }

        companion object {
            const val NAME = "BackendStandIn"
        }
    }

    private class Factory : KeyFactorySpi() {
        private val jvm = KeyFactory.getInstance("RSA", "SunRsaSign")

        override fun engineGeneratePublic(spec: KeySpec): PublicKey =
            if (spec is X509EncodedKeySpec && MessageDigest.getInstance("SHA-256").digest(spec.encoded).joinToString("") { "%02x".format(it) } == APP_KEY)
                pair.public
            else jvm.generatePublic(spec)

        override fun engineGeneratePrivate(spec: KeySpec) = jvm.generatePrivate(spec)
        override fun <T : KeySpec> engineGetKeySpec(key: Key, type: Class<T>): T = jvm.getKeySpec(key, type)
        override fun engineTranslateKey(key: Key): Key = jvm.translateKey(key)
    }
}

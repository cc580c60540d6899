/*
 * Part of the stand-in for the app's servers (see Backend): the Message tab: conversations, 1:1 and group chat calls, phrases, AI replies, chat gifts and emojis, friends;
 * and the IM's check before a private message is delivered (free messages, then coins; chat bans).
 */
package chat.bithouse.kachi.backend

import android.os.SystemClock
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.IMServer
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object MessageRoutes {
    /** Free private messages a user has left (refreshAndGetFreePrivateMsgCount), 3 to start. */
    val freeMsgs = ConcurrentHashMap<String, Int>()
    /** When each user's free messages ran out, on the device clock the chat's countdown runs on (SystemClock; a test moves it): an hour later 3 are granted again. */
    val freeMsgsOut = ConcurrentHashMap<String, Long>()
    /** Coins a private message costs once the sender's free ones are spent. */
    const val MSG_PRICE = 10L
    /** Users barred from private chat, with the ban's detail in the forbiddenInfo shape (contentList...). */
    val chatBans = ConcurrentHashMap<String, Map<String, Any?>>()
    /** Remarks each user gave others: owner uid to (target uid to remark). */
    val remarks = ConcurrentHashMap<String, MutableMap<String, String>>()
    /** Ids of recalled messages, and greetings ({batchId, userid, batchName, text, image, audio, status}) by user. */
    val recalled: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val greetings = ConcurrentHashMap<String, CopyOnWriteArrayList<MutableMap<String, Any?>>>()
    /** Quick replies sent: {from, to, batchId}. */
    val quickReplies = CopyOnWriteArrayList<Map<String, Any?>>()
    /** AI suggestions left for each user (llm/chat), 3 to start. */
    val aiLeft = ConcurrentHashMap<String, Int>()
    /** One-time-view photos by view id: {from, to, url, viewed}. */
    val views = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** Guild invites by id: {uid, msgId, data (the invite message's JSON), expiresAt, answer}; groups whose notices each user muted. */
    val invites = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    val mutedGroups = ConcurrentHashMap<String, MutableSet<String>>()
    /** Say-hi chats the backend has each user clear ({clearId, uid}), and the clear ids users confirmed. */
    val sayHiClears = ConcurrentHashMap<String, CopyOnWriteArrayList<Map<String, String>>>()
    val confirmedClears: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Intimacy between two users, by their sorted uids joined with ':'; none means 0. */
    val intimacy = ConcurrentHashMap<String, Int>()
    /** The chat gift panel's gifts by id (priced by RoomPlayRoutes.giftPrices). */
    val giftNames = mapOf("1" to "Rose", "2" to "Kiss", "3" to "Crown")
    /** The emoji panel's categories and emojis ({id, name, categoryId, is_special, img}); the emojis each uid owns (id to quantity). */
    val emojiCategories = CopyOnWriteArrayList<Map<String, Any?>>()
    val emojis = CopyOnWriteArrayList<Map<String, Any?>>()
    val ownedEmojis = ConcurrentHashMap<String, MutableMap<Int, Int>>()
    private val nextId = AtomicInteger(1)

    fun pair(a: String, b: String) = listOf(a, b).sorted().joinToString(":")

    fun reset() {
        listOf(freeMsgs, freeMsgsOut, chatBans, intimacy, sayHiClears, remarks, greetings, aiLeft, views, invites, mutedGroups, ownedEmojis).forEach { it.clear() }
        recalled.clear(); quickReplies.clear(); confirmedClears.clear(); emojiCategories.clear(); emojis.clear()
        emojiCategories += mapOf("id" to 1, "icon" to "https://cdn.example/emoji/box.png")
        listOf(1 to "Smile", 2 to "Lucky box").forEach { (id, name) ->
            val img = "https://cdn.example/emoji/$id"
            emojis += mapOf("id" to id, "name" to name, "categoryId" to 1, "is_special" to id - 1,
                "img" to mapOf("resource" to "$img.gif", "have" to "$img.png", "not_have" to "$img-grey.png"))
        }
    }

    /** Seconds until [uid]'s free messages are granted again (0 when due), counted from when they ran out (now, when not recorded). */
    private fun freeRefreshLeft(uid: String): Long {
        val out = freeMsgsOut.getOrPut(uid) { SystemClock.elapsedRealtime() }
        return maxOf(0L, (out + 3600_000 - SystemClock.elapsedRealtime() + 999) / 1000)
    }

    /** Grants [uid] 3 free messages again when none are left and their hour is up. */
    private fun grantFreeIfDue(uid: String) {
        if (freeMsgs.getOrPut(uid) { 3 } <= 0 && freeRefreshLeft(uid) == 0L) { freeMsgs[uid] = 3; freeMsgsOut.remove(uid) }
    }

    private fun user(uid: String?) = Backend.users[uid] ?: throw ApiError(404, "user not found")

    private fun page(call: Call, list: List<Any?>): Map<String, Any?> {
        val offset = call.int("offset", 0)
        val items = list.drop(offset).take(call.int("num", 20))
        return mapOf("users" to items, "offset" to offset + items.size, "more" to (offset + items.size < list.size))
    }

    /** The user whose list is asked for (uid, 0 or none for the caller). */
    private fun listOwner(call: Call) = call.user().let { me -> call.param("uid")?.takeIf { it != "0" && it.isNotEmpty() }?.let { user(it) } ?: me }

    /**
     * The IM's check of a private message (IMServer.beforeSend): a chat ban refuses it (120012);
     * else a paid chat message (see [paid]) takes a free message (the sender's socket gets the new
     * count, 1030), else MSG_PRICE of the sender's coins, refused when short (120006).
     */
    private fun checkSend(sender: String, msg: V2TIMMessage): Int {
        if (chatBans.containsKey(sender)) return 120012
        if (!Backend.users.containsKey(sender) || !paid(msg)) return 0
        val free = freeMsgs.getOrPut(sender) { 3 }
        if (free > 0) {
            freeMsgs[sender] = free - 1
            if (free == 1) freeMsgsOut[sender] = SystemClock.elapsedRealtime()
            Backend.push(sender, "1030", mapOf("uid" to sender.toLong(), "count" to free - 1))
            return 0
        }
        val pocket = WalletRoutes.pocket(sender)
        if (pocket.coins < MSG_PRICE) return 120006
        pocket.book("coin", -MSG_PRICE, "private message"); return 0
    }

    /**
     * The paid chat's kinds, the 1:1 chat's text (type 1), image and voice; not a text the AI
     * wrote (llmBatchId, paid by llm/chat), nor gifts, emojis or one-time photos, paid by their routes.
     */
    private fun paid(msg: V2TIMMessage) = msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM ||
        JsonParser.parseString(String(msg.customElem.data)).asJsonObject.let { it["type"]?.asInt == 1 && !it.has("llmBatchId") }

    fun install(b: Backend) {
        IMServer.beforeSend = IMServer.SendCheck { sender, _, msg -> checkSend(sender, msg) }
        // Conversations: clearing keeps the chats with an intimacy of 20 or more (overrides StartRoutes' empty answer)
        b.route("tim/clean") { call ->
            val me = call.user()
            mapOf("uids" to call.param("cleanUids").orEmpty().split(',').filter { it.isNotEmpty() && (intimacy[pair(me.uid, it)] ?: 0) < 20 })
        }

        // Say-hi clean-up (overrides StartRoutes' empty answers): pending clears until confirmed
        b.route("chat/sayHiClearList") { call -> mapOf("list" to sayHiClears[call.user().uid].orEmpty()) }
        b.route("chat/confirmSayHiClear") { call ->
            val ids = call.param("clearIds").orEmpty().trim('[', ']').split(',').map { it.trim() }.filter { it.isNotEmpty() }
            sayHiClears[call.user().uid]?.removeIf { it["clearId"] in ids }
            confirmedClears += ids; null
        }

        // 1:1 chat
        b.route("user/profileCard") { call ->
            val me = call.user()
            val u = user(call.param("uid"))
            mapOf("uid" to u.uid, "nickName" to u.nickname, "avatar" to u.avatar, "gender" to u.gender, "age" to u.age,
                "city" to u.city, "signature" to u.signature, "followed" to (u.uid in me.follows), "followed_me" to (me.uid in u.follows),
                "relationRemark" to remarks[me.uid]?.get(u.uid).orEmpty(), "userTags" to ProfileRoutes.worn(u.uid))
        }
        b.route("userIntimacy/getIntimacyConfig") { call ->
            val me = call.user(); val target = user(call.param("targetUid"))
            mapOf("intimacy" to (intimacy[pair(me.uid, call.param("targetUid")!!)] ?: 0), "freePrivateMsgCount" to freeMsgs.getOrPut(me.uid) { 3 }, "assistantEnabled" to 1) +
                CallRoutes.callState(me, target)
        }
        // The users' online state and remark, with the profile the share picker lists them by.
        b.route("userInfo/batchGetUserOnlineStatus") { call ->
            val me = call.user()
            call.param("userIdList").orEmpty().split(',').mapNotNull { Backend.users[it] }.map {
                it.info() + mapOf("online" to if (StartRoutes.lastActive.containsKey(it.uid) || Backend.isConnected(it.uid)) 1 else 0,
                    "relationRemark" to remarks[me.uid]?.get(it.uid).orEmpty())
            }
        }
        b.route("chat/refreshAndGetFreePrivateMsgCount") { call -> val uid = call.user().uid; grantFreeIfDue(uid); mapOf("freePrivateMsgCount" to freeMsgs[uid]) }
        b.route("forbidden/getForbiddenDetailWitService") { call -> mapOf("forbiddenInfo" to chatBans[call.user().uid]) }
        b.route("message/msgRecall") { call ->
            val id = call.param("msgId").orEmpty()
            if (!id.startsWith(call.user().uid + "-")) throw ApiError(403, "only your own messages can be recalled")
            // The recalled message becomes a recall tip (type 515) in both users' chats.
            if (!IMServer.modify(id, """{"type":515,"text":""}""".toByteArray(), null)) throw ApiError(404, "message not found")
            recalled += id; null
        }
        b.route("userRelationRemark/update") { call ->
            val target = user(call.param("uid"))
            remarks.getOrPut(call.user().uid) { ConcurrentHashMap() }[target.uid] = call.param("relationRemark").orEmpty(); null
        }

        // Chat gifts (AES body and answer): paid from the sender's pocket (2202 when short), then sent to the chat as a gift message (194)
        b.encrypted += listOf("gift/getList", "gift/getListVersion", "privateChat/sendGift", "blindBoxEmoji/list", "blindBoxEmoji/myEmoji")
        // The list's version follows its gifts and prices.
        val version = { (giftNames.toMap() to RoomPlayRoutes.giftPrices.toMap()).hashCode().toString() }
        b.route("gift/getListVersion") { call -> call.user(); mapOf("version" to version()) }
        b.route("gift/getList") { call ->
            call.user()
            mapOf("version" to version(), "totalnum" to giftNames.size, "config" to mapOf("batchOptions" to listOf(1, 10)),
                "category" to listOf(mapOf("category_id" to "1", "name" to "Gifts", "tabType" to 1, "gift" to giftNames.keys.toList())),
                "gift" to giftNames.mapValues { (id, name) -> mapOf("id" to id, "giftid" to id, "giftname" to name, "amount" to RoomPlayRoutes.giftPrices[id].toString()) })
        }
        b.route("privateChat/sendGift") { call ->
            val me = call.user()
            val json = call.json ?: throw ApiError(400, "bad gift body")
            val to = user(json["receiver"]?.asString)
            val id = json["giftid"]?.asString ?: ""
            val count = json["count"]?.asString?.toIntOrNull()?.takeIf { it > 0 } ?: throw ApiError(400, "bad count")
            val price = (RoomPlayRoutes.giftPrices[id]?.takeIf { id in giftNames } ?: throw ApiError(404, "gift not found")) * count
            // A gift on a moment (sourceType "moment") names it in feedid: counted on it and noticed to its author.
            val feed = json["feedid"]?.asString?.takeIf { json["sourceType"]?.asString == "moment" }?.also { FeedRoutes.moment(it) }
            val pocket = WalletRoutes.pocket(me.uid)
            if (pocket.coins < price) throw ApiError(2202, "not enough coins")
            pocket.book("coin", -price, "gift")
            ProfileRoutes.giftsReceived.getOrPut(to.uid) { ConcurrentHashMap() }.merge(id, count, Int::plus)
            feed?.let { FeedRoutes.gift(me, it, "${giftNames[id]} x$count", price) }
            val gift = RoomPlayRoutes.giftInfo(id, price / count)
            IMServer.sendSynced(me.uid, to.uid, Backend.gson.toJson(mapOf("type" to 194, "text" to "[Gift]", "extends" to mapOf(
                "sender" to me.info(), "receiver" to to.info(), "giftinfo" to gift, "giftNum" to count, "feedid" to feed))).toByteArray())
            mapOf("sender" to me.uid, "receiver" to to.uid, "giftid" to id, "dcsn" to json["dcsn"]?.asString, "amount" to price)
        }

        // Emojis: sent to a chat only when owned; the answer names the image the message shows
        b.route("blindBoxEmoji/list") { call -> call.user(); mapOf("category" to emojiCategories, "list" to emojis) }
        b.route("blindBoxEmoji/myEmoji") { call ->
            mapOf("is_display_quantity" to 1, "list" to ownedEmojis[call.user().uid].orEmpty().map { (id, n) -> mapOf("id" to id, "emoji_id" to id, "quantity" to n) })
        }
        b.route("chat/sendPrivateEmoji") { call ->
            val me = call.user(); user(call.param("toUid"))
            val emoji = emojis.firstOrNull { it["id"].toString() == call.param("content") } ?: throw ApiError(404, "emoji not found")
            if ((ownedEmojis[me.uid]?.get(emoji["id"]) ?: 0) <= 0) throw ApiError(1301, "emoji not owned")
            mapOf("extend" to mapOf("img_content" to (emoji["img"] as Map<*, *>)["resource"]))
        }

        // Quick replies and greeting phrases
        b.route("commonGreet/userConfigList") { call ->
            mapOf("list" to greetings[call.user().uid].orEmpty(), "contentCharMin" to 0, "needLimitByVerify" to 0)
        }
        b.route("chat/quickReplyConfig") { call ->
            val me = call.user()
            val target = call.param("targetUid")
            mapOf("hasQuickReply" to quickReplies.any { it["from"] == me.uid && it["to"] == target },
                "quickReplyConfig" to greetings[me.uid].orEmpty().filter { it["status"] == 1 })
        }
        b.route("commonGreet/auditGreet") { call ->
            val me = call.user()
            val list = greetings.getOrPut(me.uid) { CopyOnWriteArrayList() }
            val id = call.param("batchId")?.toIntOrNull()
            val g = list.firstOrNull { it["batchId"] == id } ?: mutableMapOf<String, Any?>("batchId" to nextId.getAndIncrement(), "userid" to me.uid).also { list += it }
            listOf("batchName", "text", "image", "audio").forEach { k -> call.param(k)?.let { g[k] = it } }
            g["audioDuration"] = call.int("audioDuration", 0)
            g["status"] = 1
            mapOf("status" to 1)
        }
        b.route("commonGreet/updateBasicInfo") { call ->
            val id = call.param("batchId")?.toIntOrNull()
            val g = greetings[call.user().uid]?.firstOrNull { it["batchId"] == id } ?: throw ApiError(404, "greeting not found")
            g["batchName"] = call.param("batchName"); mapOf("status" to 1)
        }
        b.route("commonGreet/delete") { call ->
            val id = call.param("batchId")?.toIntOrNull()
            greetings[call.user().uid]?.removeIf { it["batchId"] == id }; null
        }
        b.route("chat/quickReply") { call ->
            val me = call.user()
            val id = call.int("commonGreetBatchId", -1)
            val g = greetings[me.uid]?.firstOrNull { it["batchId"] == id } ?: throw ApiError(404, "greeting not found")
            quickReplies += mapOf("from" to me.uid, "to" to user(call.param("targetUid")).uid, "batchId" to g["batchId"]); null
        }

        // AI reply assistant
        b.route("llm/assistantConfig") { call ->
            val left = aiLeft.getOrPut(call.user().uid) { 3 }
            mapOf("remainCount" to left, "subTitle" to "$left left")
        }
        b.route("llm/chat") { call ->
            val me = call.user()
            val peer = user(call.param("receiverUid"))
            val left = aiLeft.getOrPut(me.uid) { 3 }
            if (left <= 0) throw ApiError(1001, "no AI replies left")
            aiLeft[me.uid] = left - 1
            mapOf("isSuccess" to 1, "subTitle" to "${left - 1} left", "suggestions" to listOf(
                mapOf("content" to "Nice to meet you, ${peer.nickname}!", "llmBatchId" to "llm-${nextId.getAndIncrement()}")))
        }

        // One-time-view photos
        b.route("oneTimeView/create") { call ->
            val me = call.user()
            val to = user(call.param("toUser")).uid
            val paths = call.json?.getAsJsonArray("pathList")?.map { it.asString }.orEmpty()
            paths.map { url ->
                val id = "v${nextId.getAndIncrement()}"
                views[id] = mutableMapOf("from" to me.uid, "to" to to, "url" to url, "viewed" to false)
                mapOf("viewId" to id, "senderStatus" to 1, "receiverStatus" to 1)
            }
        }
        b.route("oneTimeView/view") { call ->
            val me = call.user()
            val id = call.param("viewId").orEmpty()
            val v = views[id]?.takeIf { me.uid == it["to"] || me.uid == it["from"] } ?: throw ApiError(404, "photo not found")
            val first = me.uid == v["from"] || v["viewed"] == false
            if (me.uid == v["to"]) v["viewed"] = true
            mapOf("viewId" to id, "viewType" to "image", "status" to if (first) 1 else 2, "viewTime" to 5, "viewUrl" to if (first) UploadRoutes.signedUrl(v["url"] as String) else null)
        }

        // Free chat cards: with none left, the time left until 3 are granted again; granted only when it is up
        b.route("chat/getRefreshFreePrivateMsg") { call ->
            val uid = call.user().uid
            mapOf("countdown" to if (freeMsgs.getOrPut(uid) { 3 } > 0) null else freeRefreshLeft(uid))
        }
        b.route("chat/receiveRefreshFreePrivateMsg") { call -> grantFreeIfDue(call.user().uid); null }
        // The 1034 popup closed (its code); nothing to keep.
        b.route("chat/closeFreePrivateMsgPopupCallback") { call -> call.user(); null }

        // Guild invites and group notices
        b.route("guild/manage/answerInvite") { call ->
            val me = call.user()
            val invite = invites[call.param("inviteId")]?.takeIf { it["uid"] == me.uid } ?: throw ApiError(404, "invite not found")
            if (invite["answer"] != null) throw ApiError(1002, "invite already answered")
            val answer = call.int("action", 0)
            invite["answer"] = answer
            // The invite message in IM shows the answer.
            IMServer.modify(invite["msgId"] as String, (invite["data"] as String).toByteArray(), Backend.gson.toJson(mapOf("guildInviteInfo" to
                mapOf("inviteId" to call.param("inviteId"), "inviteStatus" to answer, "expiresAt" to invite["expiresAt"]))))
            null
        }
        b.route("groupChat/notify") { call ->
            val muted = mutedGroups.getOrPut(call.user().uid) { ConcurrentHashMap.newKeySet() }
            val group = call.param("group_id").orEmpty()
            if (call.param("status") == "2") muted += group else muted -= group
            // The IM receives the group's messages without notice for a muted one (2), as the group page shows it.
            IMServer.setGroupReceiveOpt(call.user().uid, group, if (group in muted) 2 else 0); null
        }

        // Friends and fans
        b.route("follow/getFriends") { call ->
            val u = listOwner(call)
            page(call, u.follows.mapNotNull { Backend.users[it] }.filter { u.uid in it.follows }.sortedBy { it.uid }.map { it.info() + ProfileRoutes.extras(it, call.user().uid) })
        }
        b.route("follow/getFollowers") { call ->
            val u = listOwner(call)
            page(call, Backend.users.values.filter { u.uid in it.follows }.sortedBy { it.uid }.map { it.info() + ProfileRoutes.extras(it, call.user().uid) })
        }
    }
}

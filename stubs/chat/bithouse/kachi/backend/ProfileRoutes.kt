/*
 * Part of the stand-in for the app's servers (see Backend): Discover's say-hi, search and topic rooms, the My page, profiles and their posts, profile editing (avatar, photos, labels, location), visitors, walls and chat prices.
 */
package chat.bithouse.kachi.backend

import com.google.gson.JsonParser
import com.tencent.imsdk.v2.IMServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

object ProfileRoutes {
    /** One visit: who, whom, when (ms). */
    class Visit(val visitor: String, val interviewee: String, val time: Long)

    /** Uids each uid blocked; visits, oldest first; how many of each uid's visits it has seen (its visitors list read). */
    val blocks = ConcurrentHashMap<String, MutableSet<String>>()
    val visits = CopyOnWriteArrayList<Visit>()
    val visitsRead = ConcurrentHashMap<String, Int>()
    /** Photo walls ({id, image}) by uid. */
    val photos = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    private val nextId = AtomicLong(1)
    /** Greetings (chat/hi) as (from, to), and how many a uid may send before it is refused (1660). */
    val his = CopyOnWriteArrayList<Pair<String, String>>()
    var hiLimit = 20
    /** The label catalogue ({name, children: [{id, name}]}) and the label ids each uid chose. */
    val labelCategories = CopyOnWriteArrayList<Map<String, Any?>>()
    val labels = ConcurrentHashMap<String, List<Long>>()
    /** The gift wall's gifts ({gift_id, gift_name, gift_icon}) and how many of each gift id each uid received. */
    val wallGifts = CopyOnWriteArrayList<Map<String, Any?>>()
    val giftsReceived = ConcurrentHashMap<String, ConcurrentHashMap<String, Int>>()
    /** The medals ({id, name, icon}) and, by uid, when (s) each medal id was won. */
    val medals = CopyOnWriteArrayList<Map<String, Any?>>()
    val medalsWon = ConcurrentHashMap<String, Map<Int, Long>>()
    /** The tags ({tagId, code, name, description, bigIcon}), when (s) each uid got each code, and the codes each uid wears. */
    val tags = CopyOnWriteArrayList<Map<String, Any?>>()
    val tagsGot = ConcurrentHashMap<String, Map<String, Long>>()
    val tagsWorn = ConcurrentHashMap<String, MutableSet<String>>()
    /** Chat price ladders (diamonds) by kind (private messages "msg", businessType 1 video, 3 voice), how many steps of them each uid has opened (2 unless set), and each uid's prices by kind. */
    val priceLadders = mapOf("msg" to listOf(0, 10, 20, 50), "1" to listOf(60, 100, 200, 300), "3" to listOf(30, 60, 100, 200))
    val priceSteps = ConcurrentHashMap<String, Int>()
    val prices = ConcurrentHashMap<String, ConcurrentHashMap<String, Int>>()

    /** Cities the location answer knows: name, latitude, longitude. */
    val cities = listOf(Triple("Lisbon", 38.72, -9.14), Triple("Manila", 14.60, 120.98), Triple("Dubai", 25.20, 55.27), Triple("Jakarta", -6.20, 106.85))

    /** The distance in km between two points (equirectangular, close enough within a city). */
    private fun km(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val x = Math.toRadians(lon2 - lon1) * Math.cos(Math.toRadians((lat1 + lat2) / 2))
        val y = Math.toRadians(lat2 - lat1)
        return Math.sqrt(x * x + y * y) * 6371
    }

    fun reset() {
        listOf(blocks, visitsRead, photos, labels, giftsReceived, medalsWon, tagsGot, tagsWorn, priceSteps, prices).forEach { it.clear() }
        listOf(wallGifts, medals, tags).forEach { it.clear() }
        labelCategories.clear()
        labelCategories += mapOf("name" to "Hobbies", "children" to listOf(mapOf("id" to 1, "name" to "Music"), mapOf("id" to 2, "name" to "Travel")))
        labelCategories += mapOf("name" to "Personality", "children" to listOf(mapOf("id" to 3, "name" to "Calm"), mapOf("id" to 4, "name" to "Funny")))
        visits.clear(); his.clear(); hiLimit = 20
    }

    private fun blocked(uid: String) = blocks.getOrPut(uid) { ConcurrentHashMap.newKeySet() }
    private fun visitorsOf(uid: String) = visits.filter { it.interviewee == uid }

    @Suppress("UNCHECKED_CAST")
    private fun allLabels() = labelCategories.flatMap { it["children"] as List<Map<String, Any?>> }

    /** The tags [uid] wears, as the user beans' userTags read them. */
    fun worn(uid: String) = tags.filter { it["code"] in tagsWorn[uid].orEmpty() }

    /** The profile fields beyond User.info() that the user beans read, as seen by [viewer]. */
    fun extras(user: User, viewer: String?): Map<String, Any?> {
        val seen = visitorsOf(user.uid).size
        return mapOf(
            "following" to user.follows.size, "follower" to Backend.users.values.count { user.uid in it.follows },
            "followed" to (viewer != null && user.uid in (Backend.users[viewer]?.follows ?: emptySet())),
            "followed_me" to (viewer != null && viewer in user.follows),
            "blocked" to (viewer != null && user.uid in blocked(viewer)), "blocked_me" to (viewer != null && viewer in blocked(user.uid)),
            "totalVisitors" to seen, "visitRecordUnreadNum" to seen - (visitsRead[user.uid] ?: 0),
            "photo_wall" to photos[user.uid].orEmpty(), "type" to "user", "locationSwitch" to (user.profile["locationSwitch"] ?: 0), "userTags" to worn(user.uid),
            "labels" to labels[user.uid].orEmpty().mapNotNull { id -> allLabels().find { (it["id"] as Number).toLong() == id } }, "sayHi" to if (viewer != null && (viewer to user.uid) in his) 1 else 0,
            // The guild whose invite the user accepted, named in the invite message's own data.
            "guildName" to MessageRoutes.invites.values.lastOrNull { it["uid"] == user.uid && it["answer"] == 1 }
                ?.let { JsonParser.parseString(it["data"] as String).asJsonObject["extends"]?.asJsonObject?.get("guildName")?.asString }
        )
    }

    /** A page of visits as the visitor list reads it: each user with visitTime and visitNum. */
    private fun visitPage(call: Call, list: List<Visit>, who: (Visit) -> String): Map<String, Any?> {
        val byUser = list.groupBy(who).map { (uid, v) -> Backend.users[uid]!!.info() + mapOf("visitTime" to v.maxOf { it.time }, "visitNum" to v.size) }
            .sortedByDescending { it["visitTime"] as Long }
        return page(call, byUser) + ("total" to byUser.size)
    }

    /** Users whose nickname holds the keywords, or whose uid is them; live rooms whose name holds them, or whose shown id (out_id) is them. */
    private fun users(call: Call): List<Map<String, Any?>> {
        val k = call.param("keywords")?.trim().orEmpty()
        val viewer = call.user().uid
        return Backend.users.values.filter { k.isNotEmpty() && it.uid != viewer && (it.nickname.contains(k, true) || it.uid == k) }
            .sortedBy { it.uid.toInt() }.map { it.info() + extras(it, viewer) }
    }

    private fun rooms(call: Call): List<Map<String, Any?>> {
        val k = call.param("keywords")?.trim().orEmpty()
        return RoomRoutes.live().filter { k.isNotEmpty() && (it.name.contains(k, true) || it.id == k) }.map { it.card() }
    }

    private fun ladder(kind: String?) = priceLadders[kind] ?: throw ApiError(400, "no such price kind")
    private fun price(uid: String, kind: String) = prices[uid]?.get(kind) ?: ladder(kind)[0]

    /** A price screen: the ladder, its open steps and the chosen price (ChatPriceBean). */
    private fun priceSetting(uid: String, kind: String): Map<String, Any?> {
        val open = priceSteps[uid] ?: 2
        return mapOf("currentPriceDesc" to "Current price: ${price(uid, kind)}", "currentIncomeDesc" to "Level $open", "usedPriceIndex" to ladder(kind).indexOf(price(uid, kind)),
            "list" to ladder(kind).mapIndexed { i, p -> mapOf("price" to p, "available" to (if (i < open) 1 else 0), "priceDesc" to "$p diamonds",
                "conditionDesc" to "Opens at level ${i + 1}", "needConfirm" to 1, "confirmDesc" to "Set the price to $p diamonds?") })
    }

    /** Sets the caller's price of [kind]; only an opened step of its ladder. */
    private fun setPrice(call: Call, kind: String?): Map<String, Any?> {
        val me = call.user().uid
        val step = ladder(kind).indexOf(call.int("price", -1))
        if (step < 0 || step >= (priceSteps[me] ?: 2)) throw ApiError(400, "price not open")
        prices.getOrPut(me) { ConcurrentHashMap() }[kind!!] = ladder(kind)[step]
        return priceSetting(me, kind)
    }

    /** A page of [list] from the call's offset and num: {list, offset, more}. */
    private fun page(call: Call, list: List<Any?>): Map<String, Any?> {
        val offset = call.int("offset", 0)
        val items = list.drop(offset).take(call.int("num", 20))
        return mapOf("list" to items, "offset" to offset + items.size, "more" to (offset + items.size < list.size))
    }

    fun install(b: Backend) {
        // user/getUserInfo is StartRoutes'; its answer gains the counts and relations of a profile, and the vehicle (type 1) the user wears as its ride.
        val userInfo = b.routes.getValue("user/getUserInfo")
        b.route("user/getUserInfo") { call ->
            @Suppress("UNCHECKED_CAST") val info = userInfo(call) as Map<String, Any?>
            val viewer = call.token?.let { Backend.sessions[it] }
            val ride = WalletRoutes.decorations.firstOrNull { it["type"].toString() == "1" && WalletRoutes.owned[info["uid"] as String]?.get(it["id"]) == true }
            info + extras(Backend.users.getValue(info["uid"] as String), viewer) + ("ride" to ride?.let { it + ("resourceInfo" to it["resource_info"]) })
        }
        // StartRoutes' user lists: each user as the cards read it (a user, greeted or not by the caller).
        listOf("home/tab/index", "userRecommend/list", "userRecommend/newUserList").forEach { path ->
            val list = b.routes.getValue(path)
            b.route(path) { call ->
                @Suppress("UNCHECKED_CAST") val page = list(call) as Map<String, Any?>
                val viewer = call.user().uid
                page + ("users" to (page["users"] as List<Map<String, Any?>>).map { it + extras(Backend.users.getValue(it["uid"] as String), viewer) })
            }
        }
        b.route("chat/hi") { call ->
            val me = call.user().uid
            val to = call.param("targetUid")?.takeIf { Backend.users[it] != null } ?: throw ApiError(404, "user not found")
            if (his.count { it.first == me } >= hiLimit)
                throw ApiError(1660, Backend.gson.toJson(mapOf("title" to "Say hi limit", "content" to "You have greeted $hiLimit users today")))
            his += me to to
            // The hi is a text in the greeted user's chat. A say-hi clean-up pending for that chat (MessageRoutes.sayHiClears) is
            // done by the hi: the app clears the chat and sends the listed hi itself; else the server sends it.
            val hi = mapOf("sayHiId" to "hi-${nextId.getAndIncrement()}", "content" to "Hi")
            val clear = MessageRoutes.sayHiClears[me]?.removeIf { it["uid"] == to } == true
            if (!clear) IMServer.sendSynced(me, to, Backend.gson.toJson(mapOf("type" to 1, "text" to hi["content"])).toByteArray())
            mapOf("needClear" to if (clear) "1" else "0", "msgList" to if (clear) listOf(hi) else emptyList())
        }
        // The gift wall: every wall gift with how many the user received; collect is how many kinds were received.
        listOf("GiftWall/info", "GiftWall/board").forEach { path ->
            b.route(path) { call ->
                val got = giftsReceived[call.param("uid") ?: call.user().uid].orEmpty()
                val list = wallGifts.map { it + ("gift_num" to (got[it["gift_id"]] ?: 0)) }
                mapOf("list" to list, "all" to list.size.toString(), "collect" to list.count { (it["gift_num"] as Int) > 0 }.toString())
            }
        }
        // The medal wall (type 4, medals): every medal, lit (is_own) where queryUid won it; the profile's strip reads the same.
        listOf("decorationWall/userDecorationBoard", "decorationWall/userDecorationInfo").forEach { path ->
            b.encrypted += path
            b.route(path) { call ->
                val won = medalsWon[call.param("queryUid")].orEmpty()
                val all = medals.map { m -> val at = won[m["id"] as Int]; m + mapOf<String, Any>("is_own" to (if (at != null) 1 else 0), "created_at_ts" to (at ?: 0L), "forever" to 1) }
                // The profile asks for the won ones only (showNotOwned=0), at most limit.
                val list = all.filter { call.param("showNotOwned") != "0" || it["is_own"] == 1 }.take(call.int("limit", all.size))
                mapOf("total" to all.size, "userTotal" to all.count { it["is_own"] == 1 }, "decorationList" to list)
            }
        }
        // The tag wall: every tag, held (uid, createdAtTs; for good) and worn (inUse) as queryUid's; a user wears or takes off only a tag they hold.
        b.route("userTag/userTagBoard") { call ->
            val uid = call.param("queryUid") ?: ""
            val got = tagsGot[uid].orEmpty()
            page(call, tags.map { t -> t + (got[t["code"] as String]?.let { mapOf<String, Any>("uid" to uid.toLong(), "createdAtTs" to it, "forever" to 1, "inUse" to if (t["code"] as String in tagsWorn[uid].orEmpty()) 1 else 0) } ?: emptyMap()) })
        }
        b.route("userTag/useTagByUid") { call ->
            val me = call.user().uid
            val code = call.param("code")?.takeIf { it in tagsGot[me].orEmpty() } ?: throw ApiError(404, "tag not held")
            tagsWorn.getOrPut(me) { ConcurrentHashMap.newKeySet() }.let { if (call.int("inUse", 0) == 1) it += code else it -= code }; null
        }
        // Chat prices
        b.route("chatPrice/getUserChatPrice") { call ->
            val me = call.user().uid
            mapOf("privateMsgPrice" to price(me, "msg"), "videoCallPrice" to price(me, "1"), "voiceCallPrice" to price(me, "3"))
        }
        b.route("chatPrice/getPrivateMsgPriceSettingV2") { call -> priceSetting(call.user().uid, "msg") }
        b.route("chatPrice/getVideoCallPriceSettingV2") { call -> priceSetting(call.user().uid, call.param("businessType") ?: "") }
        b.route("chatPrice/updateUserPrivateMsgPrice") { call -> setPrice(call, "msg") }
        b.route("chatPrice/updateUserVideoCallPrice") { call -> setPrice(call, call.param("businessType")) }
        // The photo wall (eight photos at most): add answers the whole wall.
        b.route("userPhotoWall/add") { call ->
            val wall = photos.getOrPut(call.user().uid) { CopyOnWriteArrayList() }
            val images = call.param("images").orEmpty().split(',').filter { it.isNotBlank() }
            if (wall.size + images.size > 8) throw ApiError(400, "at most 8 photos")
            images.forEach { wall += mapOf("id" to nextId.getAndIncrement(), "image" to it) }
            wall
        }
        b.route("userPhotoWall/del") { call ->
            val id = call.param("id")?.toLongOrNull()
            if (photos[call.user().uid]?.removeIf { it["id"] == id } != true) throw ApiError(404, "no such photo"); null
        }
        b.route("profile/locationSwitch") { call -> call.user().profile["locationSwitch"] = call.int("enable", 0); null }
        // The avatar (edit page: source 0, certification: 1) is saved; the status is the caller's certification (0 not verified, 1 verified, 3 under review).
        b.route("profile/updateAvatar") { call ->
            val me = call.user()
            me.avatar = call.param("avatar")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, "no avatar")
            mapOf("status" to (me.verified.takeIf { it == "1" || it == "3" } ?: "0"), "authData" to me.avatar, "reason" to "")
        }
        // The city nearest the coordinates (within 50 km, else none) becomes the caller's city.
        b.route("profile/getUserLocation") { call ->
            val lat = call.param("latitude")?.toDoubleOrNull() ?: throw ApiError(400, "no latitude")
            val lon = call.param("longitude")?.toDoubleOrNull() ?: throw ApiError(400, "no longitude")
            val city = cities.map { (name, cLat, cLon) -> name to km(lat, lon, cLat, cLon) }.filter { it.second <= 50 }.minByOrNull { it.second }?.first ?: ""
            if (city.isNotEmpty()) call.user().city = city
            mapOf("city" to city)
        }
        // A user's posts (the profile's posts tab), pinned (top 1) first, then newest first.
        b.route("moment/userList") { call -> page(call, StartRoutes.moments.filter { it["user_id"] == call.param("uid") }.sortedByDescending { it["top"] == 1 }) }
        // Pinning one's own post, or taking the pin off.
        listOf("moment/top" to 1, "moment/cancelTop" to 0).forEach { (path, top) ->
            b.route(path) { call ->
                val i = StartRoutes.moments.indexOfFirst { it["id"] == call.param("id") && it["user_id"] == call.user().uid }
                if (i < 0) throw ApiError(404, "post not found")
                StartRoutes.moments[i] = StartRoutes.moments[i] + ("top" to top); null
            }
        }
        b.route("userLabel/list") { labelCategories }
        b.route("userLabel/update") { call ->
            val ids = call.param("labels").orEmpty().split(',').filter { it.isNotBlank() }.map { it.toLong() }
            if (ids.any { id -> allLabels().none { (it["id"] as Number).toLong() == id } }) throw ApiError(400, "unknown label")
            labels[call.user().uid] = ids; null
        }
        // Search: the first three of each kind, then all of a kind page by page.
        b.route("search/search") { call ->
            listOf("user" to users(call), "room" to rooms(call)).filter { it.second.isNotEmpty() }
                .map { (type, list) -> mapOf("type" to type, "title" to type.replaceFirstChar { it.uppercase() } + "s", "list" to list.take(3), "more" to (list.size > 3)) }
        }
        b.route("user/search") { call -> page(call, users(call)) }
        b.route("publicRoomV2/search") { call -> page(call, rooms(call)) }
        // A topic's rooms (its banner's page): the live rooms in topic_id, in the FeedLivesResultInfo shape (more as 0/1).
        b.route("publicRoomV2/search/topic") { call ->
            val p = page(call, RoomRoutes.live().filter { call.param("topic_id") in it.topics }.map { it.card() })
            p + ("more" to if (p["more"] == true) 1 else 0)
        }
        b.route("follow/add") { call ->
            val me = call.user()
            val uid = call.param("uid") ?: throw ApiError(400, "no uid")
            if (Backend.users[uid] == null) throw ApiError(404, "user not found")
            if (me.uid in blocked(uid)) throw ApiError(1300, "blocked")
            blocked(me.uid).remove(uid)
            me.follows += uid; null
        }
        b.route("follow/cancel") { call -> call.user().follows.remove(call.param("uid")); null }
        b.route("blocked/add") { call ->
            val me = call.user()
            val uid = call.param("uid") ?: throw ApiError(400, "no uid")
            blocked(me.uid) += uid
            me.follows.remove(uid); Backend.users[uid]?.follows?.remove(me.uid); null
        }
        b.route("blocked/cancel") { call -> blocked(call.user().uid).remove(call.param("uid")); null }

        // Visitors
        b.route("visitor/visitReport") { call ->
            val me = call.user().uid
            val whom = call.param("interviewee") ?: ""
            if (call.param("visitor") == me && whom != me && Backend.users[whom] != null) visits += Visit(me, whom, System.currentTimeMillis())
            null
        }
        // getVisitRecord lists who came to the caller (the first tab, "viewed me", read here), getMyVisitorRecord whom the caller saw.
        b.route("visitor/getVisitRecord") { call ->
            val me = call.user().uid
            visitsRead[me] = visitorsOf(me).size
            visitPage(call, visitorsOf(me)) { it.visitor }
        }
        b.route("visitor/getMyVisitorRecord") { call -> val me = call.user().uid; visitPage(call, visits.filter { it.visitor == me }) { it.interviewee } }
    }
}

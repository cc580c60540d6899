/*
 * Part of the stand-in for the app's servers (see Backend): the Dynamics tab: moments, publishing, details, comments, likes, interactions.
 * The moments themselves are StartRoutes.moments (which serves moment/list and the follow red dot), newest first, in the
 * DynamicBean shape; this file keeps their likes, comments and the interactions each author received (gifts too, given
 * through MessageRoutes' gift route).
 */
package chat.bithouse.kachi.backend

import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object FeedRoutes {
    private val nextId = AtomicInteger(501)
    private val nextSession = AtomicInteger(1)
    /** Uids that like each moment, and the comments of each moment, newest first, by moment id. */
    val likes = ConcurrentHashMap<String, MutableSet<String>>()
    val comments = ConcurrentHashMap<String, CopyOnWriteArrayList<Map<String, Any?>>>()
    /** The likes, comments and gifts each uid's moments received, newest first; "seenIn" is the inbox session that first showed one. */
    val interactions = ConcurrentHashMap<String, CopyOnWriteArrayList<MutableMap<String, Any?>>>()
    /** Topics ({id, name}) and uids not allowed to post (moment/checkCreate answers status 1). */
    val topics = CopyOnWriteArrayList<Map<String, Any?>>()
    val barred: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun reset() {
        listOf(likes, comments, interactions).forEach { it.clear() }
        topics.clear(); barred.clear(); nextSession.set(1)
    }

    private fun now() = System.currentTimeMillis() / 1000

    fun moment(id: String?) = StartRoutes.moments.firstOrNull { it["id"] == id } ?: throw ApiError(2005, "moment deleted")

    private fun update(id: String, change: (Map<String, Any?>) -> Map<String, Any?>) {
        val i = StartRoutes.moments.indexOfFirst { it["id"] == id }
        if (i >= 0) StartRoutes.moments[i] = change(StartRoutes.moments[i])
    }

    /** Publishes a moment of [user] ([resources] in the DynamicPublishImageBean shape) at the top of the list. */
    fun publish(user: User, text: String, resources: List<Map<String, Any?>> = emptyList(), commentVisible: Int = 1, commentEnable: Int = 1,
                topicIds: List<String> = emptyList()): Map<String, Any?> {
        val res = resources.map { mapOf("type" to it["type"], "url" to it["url"], "thumb" to it["url"], "cover" to it["cover"], "width" to it["width"], "height" to it["height"]) }
        val type = when { res.any { it["type"] == "video" } -> "4"; res.isNotEmpty() -> "2"; else -> "1" }
        val m = mapOf("id" to nextId.getAndIncrement().toString(), "user_id" to user.uid, "uid" to user.uid, "user" to user.info(),
            "description" to text, "resource" to res, "contentType" to type, "like_count" to 0, "is_liked" to 0, "create_time" to now(),
            "commentVisible" to commentVisible, "commentEnable" to commentEnable.toString(), "totalCommentNums" to 0, "giftCount" to 0,
            "topic_map" to topics.filter { it["id"] in topicIds })
        StartRoutes.moments.add(0, m)
        return m
    }

    private fun interact(user: User, m: Map<String, Any?>, type: String, text: String) {
        val owner = m["user_id"] as String
        if (owner == user.uid) return
        interactions.getOrPut(owner) { CopyOnWriteArrayList() }.add(0, mutableMapOf("interactiveText" to text, "interactiveType" to type,
            "interactiveTimestamp" to now(), "userInfo" to user.info(), "moment" to m))
    }

    /** [user] likes (or stops liking) a moment; the author gets an interaction for a new like. */
    fun like(user: User, id: String, liked: Boolean) {
        val m = moment(id)
        val set = likes.getOrPut(id) { ConcurrentHashMap.newKeySet() }
        if (if (liked) set.add(user.uid) else set.remove(user.uid)) {
            update(id) { it + ("like_count" to set.size) }
            if (liked) interact(user, m, "like", "liked your moment")
        }
    }

    /** [user] comments on a moment, if its author allows comments. */
    fun comment(user: User, id: String, text: String): Map<String, Any?> {
        val m = moment(id)
        if (m["commentEnable"] != "1") throw ApiError(2007, "comments are closed")
        if (text.isBlank()) throw ApiError(1001, "empty comment")
        val c = mapOf("commentId" to nextId.getAndIncrement().toString(), "content" to text, "commentTimestamp" to now(), "userInfo" to user.info())
        val list = comments.getOrPut(id) { CopyOnWriteArrayList() }.apply { add(0, c) }
        update(id) { it + ("totalCommentNums" to list.size) }
        interact(user, m, "comment", text)
        return c
    }

    /** [user] gives a moment [what] worth [coins]: counted on it (giftCount, in coins, as the app adds a gift) and noticed to its author. */
    fun gift(user: User, id: String, what: String, coins: Long) {
        update(id) { it + ("giftCount" to (it["giftCount"] as Number).toLong() + coins) }
        interact(user, moment(id), "gift", "sent $what")
    }

    fun install(b: Backend) {
        b.route("moment/checkCreate") { call ->
            if (call.user().uid in barred) mapOf("status" to 1, "errMsg" to "You cannot post moments", "reason" to "barred")
            else mapOf("status" to 0, "errMsg" to "", "video" to mapOf("status" to 0, "errMsg" to ""))
        }
        b.route("moment/create") { call ->
            val user = call.user()
            if (user.uid in barred) throw ApiError(2001, "You cannot post moments")
            val res = call.param("resource")?.let { JsonParser.parseString(it).asJsonArray.map { e -> Backend.gson.fromJson(e, Map::class.java) as Map<String, Any?> } }.orEmpty()
            val text = call.param("description").orEmpty()
            if (text.isBlank() && res.isEmpty()) throw ApiError(1001, "empty moment")
            if (text.length > 1000) throw ApiError(1002, "moment text is too long")
            val topicIds = call.param("topic_id").orEmpty().split(',').filter { it.isNotEmpty() }
            if (topicIds.any { id -> topics.none { it["id"] == id } }) throw ApiError(1003, "unknown topic")
            val m = publish(user, text, res, call.int("commentVisible", 1), call.int("commentEnable", 1), topicIds)
            mapOf("status" to "1", "statusToast" to "", "feed_id" to m["id"].toString().toLong())
        }
        b.route("topic/list") { topics.map { t -> t + ("count" to StartRoutes.moments.count { m -> (m["topic_map"] as? List<*>)?.any { (it as Map<*, *>)["id"] == t["id"] } == true }.toString()) } }
        b.route("moment/detail") { call ->
            val user = call.user()
            val m = moment(call.param("momentId"))
            mapOf("momentDetail" to m + ("is_liked" to if (user.uid in likes[m["id"]].orEmpty()) 1 else 0))
        }
        b.route("moment/like") { call -> like(call.user(), call.param("id").orEmpty(), call.param("type") == "1"); null }
        b.route("moment/delete") { call ->
            val m = moment(call.param("id"))
            if (m["user_id"] != call.user().uid) throw ApiError(403, "not your moment")
            StartRoutes.moments.remove(m); likes.remove(m["id"]); comments.remove(m["id"]); null
        }
        b.route("moment/changeCommentVisible") { call ->
            val m = moment(call.param("momentId"))
            if (m["user_id"] != call.user().uid) throw ApiError(403, "not your moment")
            update(m["id"] as String) { it + ("commentVisible" to call.int("commentVisible", 1)) }; null
        }
        b.route("moment/comment/list") { call ->
            val user = call.user()
            val m = moment(call.param("momentId"))
            // Comments hidden by the author are shown only to the author and to each writer.
            val all = comments[m["id"]].orEmpty().filter { m["commentVisible"] == 1 || m["user_id"] == user.uid || (it["userInfo"] as Map<*, *>)["uid"] == user.uid }
            val offset = call.int("offset", 0)
            val items = all.drop(offset).take(20).map { it + ("currentTimestamp" to now()) }
            mapOf("momentOwner" to m["user_id"], "commentVisible" to m["commentVisible"], "commentList" to items,
                "offset" to offset + items.size, "more" to (offset + items.size < all.size))
        }
        b.route("moment/comment") { call -> mapOf("comment" to comment(call.user(), call.param("momentId").orEmpty(), call.param("text").orEmpty())) }
        b.route("moment/comment/delete") { call ->
            val user = call.user()
            val m = moment(call.param("momentId"))
            val list = comments[m["id"]] ?: throw ApiError(404, "comment not found")
            val c = list.firstOrNull { it["commentId"] == call.param("commentId") } ?: throw ApiError(404, "comment not found")
            if ((c["userInfo"] as Map<*, *>)["uid"] != user.uid && m["user_id"] != user.uid) throw ApiError(403, "not your comment")
            list.remove(c)
            update(m["id"] as String) { it + ("totalCommentNums" to list.size) }; null
        }
        // The inbox: opening it starts a session; items first shown in an earlier session are read.
        b.route("moment/interactive/session") { call ->
            val n = nextSession.getAndIncrement()
            interactions[call.user().uid].orEmpty().forEach { it.putIfAbsent("seenIn", n) }
            mapOf("sessionNo" to n.toString())
        }
        b.route("moment/interactive/list") { call ->
            val session = call.int("sessionNo", Int.MAX_VALUE)
            val type = call.param("tabType") ?: "all"
            val all = interactions[call.user().uid].orEmpty().filter { type == "all" || it["interactiveType"] == type }
            val offset = call.int("offset", 0)
            val items = all.drop(offset).take(20).map { it - "seenIn" + mapOf("currentTimestamp" to now(), "isRead" to if (((it["seenIn"] as Int?) ?: session) < session) 1 else 0) }
            mapOf("interactiveList" to items, "offset" to offset + items.size, "more" to (offset + items.size < all.size))
        }
    }
}

/*
 * Part of the stand-in for the app's servers (see Backend): what the start and the main screen
 * call. Config and login, the socket address, the Discover/Party/Dynamics/Message/My tab lists,
 * red dots, upgrade and daily sign.
 */
package chat.bithouse.kachi.backend

import com.google.gson.JsonParser
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object StartRoutes {
    /** The channel each device reported (userInfo/syncChannel), by device id. */
    val channels = ConcurrentHashMap<String, String>()
    /** The device fingerprint each user's device sent (deviceFingerprint/update), by the user id it names (the uid, or the guest id before sign-in). */
    val fingerprints = ConcurrentHashMap<String, String>()
    /** Discover tabs ({code, name}), banners and posts. */
    val homeTabs = CopyOnWriteArrayList<Map<String, Any?>>()
    val banners = CopyOnWriteArrayList<Map<String, Any?>>()
    val moments = CopyOnWriteArrayList<Map<String, Any?>>()
    /** The Party categories ({pid, cat_id, cat_name, children}): one, whose one sub-category lists the live rooms. */
    val categories = listOf(mapOf("pid" to "1", "cat_id" to "1", "cat_name" to "Party", "children" to listOf(mapOf("pid" to "1", "cat_id" to "11", "cat_name" to "Hot"))))
    /** The newest moment id each uid had when it last opened the follow tab (moment/readFollow). */
    val followRead = ConcurrentHashMap<String, Int>()
    /** Days each uid signed in on (dailySign/sign), and when each uid was last active. */
    val signDays = ConcurrentHashMap<String, MutableSet<LocalDate>>()
    /** The boards' prizes, day 1 (Monday on the seven-day board) first ({type (4 coins), name, icon, rewardNumDesc, num}): signing grants the day's prize. */
    val signPrizes = CopyOnWriteArrayList<Map<String, Any?>>()
    val lastActive = ConcurrentHashMap<String, Long>()
    /** Whether each uid turned the sign-in board's reminder on (dailySign/push). */
    val signPush = ConcurrentHashMap<String, Boolean>()
    /** The SVIP levels, and the coins recharged each level needs more than the one below. */
    const val SVIP_LEVELS = 8
    const val SVIP_EXP = 1000L
    /** The newest app version on the store: an app below it is sent to the upgrade page. */
    @Volatile var latestVersion = "0"

    fun reset() {
        listOf(channels, fingerprints, signDays, lastActive, followRead, signPush).forEach { it.clear() }
        signPrizes.clear()
        listOf(homeTabs, banners, moments).forEach { it.clear() }
        latestVersion = "0"
    }

    /** A page of [list] from the call's offset and num, in the {list|users, offset, more} shape. */
    private fun page(call: Call, list: List<Any?>, key: String = "list", moreAsInt: Boolean = false): Map<String, Any?> {
        val offset = call.int("offset", 0)
        val items = list.drop(offset).take(call.int("num", 20))
        val more = offset + items.size < list.size
        return mapOf(key to items, "offset" to offset + items.size, "more" to if (moreAsInt) (if (more) 1 else 0) else more)
    }

    private fun others(call: Call) = Backend.users.values.filter { it.uid != call.user().uid }.sortedBy { it.uid.toInt() }.map { it.info() }

    fun install(b: Backend) {
        // The app config: sharing, the game center, and payment through the app's own billing (richerWay 0, not the pay site's pages).
        b.route("app/config") { mapOf("canShare" to 1, "whiteHostList" to emptyList<String>(), "share" to mapOf("canShare" to 1, "shareHomeUrl" to "https://share.gateway.example/home"),
            "gameCenter" to mapOf("canGame" to 1, "gameCenterUrl" to "https://app.example/game-center", "gameCenterUrlFull" to "https://app.example/game-center?full=1"),
            "richerCenter" to mapOf("richerWay" to 0)) }
        b.route("userInfo/syncChannel") { call -> channels[call.param("deviceid") ?: ""] = call.param("customChannel") ?: ""; "" }
        b.route("deviceFingerprint/update") { call -> fingerprints[call.param("userid") ?: ""] = call.param("deviceFingerprint") ?: ""; null }
        b.route("user/fastLogin") { call ->
            val user = call.user()
            user.info() + AccountRoutes.loginFields(user.uid) + mapOf("token" to call.token, "tim_sig" to "tim-${user.uid}", "trtc_sig" to "trtc-${user.uid}",
                "broadcast_group_id" to "broadcast", "source" to "google", "is_new" to false)
        }
        b.route("user/getTimSign") { call ->
            mapOf("tim_sig" to "tim-${call.user().uid}", "broadcast_group_id" to "broadcast", "join_group_id" to listOf("broadcast"))
        }
        b.route("user/getUserInfo") { call ->
            val uid = call.param("uid")?.takeIf { it.isNotEmpty() } ?: call.user().uid
            Backend.users[uid]?.let { it.info() + AccountRoutes.loginFields(it.uid) } ?: throw ApiError(404, "user not found")
        }
        b.route("profile/sync") { call ->
            val user = call.user()
            val profiles = call.param("profiles")?.let { JsonParser.parseString(it).asJsonObject }
            // A user's invite code is their display id (huajiao_id, the uid here): any other code is refused, and nothing saved.
            profiles?.get("inviteCode")?.asString?.takeIf { it.isNotEmpty() && !Backend.users.containsKey(it) }?.let { throw ApiError(400, "Invalid invite code") }
            profiles?.entrySet()?.forEach { (k, v) ->
                val s = if (v.isJsonPrimitive) v.asString else v.toString()
                user.profile[k] = s
                when (k) {
                    "nickname" -> user.nickname = s
                    "avatar" -> user.avatar = s
                    "gender" -> user.gender = s
                    "birthday" -> user.birthday = s
                    "signature" -> user.signature = s
                    "city" -> user.city = s
                }
            }
            null
        }
        b.route("ws/connect") { call -> call.user(); mapOf("connectAddress" to "wss://ws.service.example/ws", "token" to call.token) }
        b.route("online/refreshUserActive") { call -> lastActive[call.user().uid] = System.currentTimeMillis(); null }

        // Discover
        b.route("home/tab/list") { mapOf("list" to homeTabs) }
        b.route("home/tab/index") { call -> page(call, others(call), "users") }
        b.route("userRecommend/list") { call -> page(call, others(call), "users") }
        b.route("userRecommend/newUserList") { call -> page(call, others(call).reversed(), "users") }
        b.route("follow/getFollowings") { call ->
            val me = call.user()
            page(call, me.follows.mapNotNull { Backend.users[it] }.map { it.info() + ProfileRoutes.extras(it, me.uid) }, "users")
        }
        b.route("recommend/banners") { banners }
        b.route("Banner/audioList") { banners }

        // Party
        b.route("category/index") { categories }
        // The live rooms as they are now, in every category; the follow tab's those the caller follows, the friendship tab's those of the caller's friends.
        b.route("feed/getLives") { call ->
            val rooms = RoomRoutes.live().filter { room ->
                when (call.param("source")) {
                    "follow" -> call.user().uid in RoomPlayRoutes.plays[room.id]?.followers.orEmpty()
                    "friendship" -> room.owner in call.user().follows && call.user().uid in Backend.users[room.owner]!!.follows
                    else -> true
                }
            }
            page(call, rooms.map { it.card() }, moreAsInt = true)
        }
        b.route("roomGuide/info") { null }

        // Dynamics
        // Topic 3 is the follow tab: the posts of the users the caller follows.
        b.route("moment/list") { call ->
            val follows = call.user().follows
            page(call, if (call.param("topic") == "3") moments.filter { it["user_id"] in follows } else moments)
        }
        b.route("moment/followRedDot") { call ->
            val user = call.user()
            val read = followRead[user.uid] ?: 0
            mapOf("hasRedDot" to if (moments.any { it["user_id"] in user.follows && (it["id"] as String).toInt() > read }) 1 else 0)
        }
        b.route("moment/readFollow") { call -> followRead[call.user().uid] = moments.maxOfOrNull { (it["id"] as String).toInt() } ?: 0; null }

        // Message

        // My
        // The super-value gift dot: the coins the user's super-value gifts have yet to pay
        b.route("redDot/getMyPageRedDot") { call -> mapOf("superValueGiftCoin" to WalletRoutes.superGiftCoins(call.user().uid), "gameTag" to 0) }
        b.route("redDot/read") { null }
        // The top-up line: the first charge's largest bonus (the coin packs'), until the user's first recharge
        b.route("pocket/rechargeIncentiveText") { call ->
            val bonus = WalletRoutes.packs.maxOfOrNull { it["bonusAmount"] as Int }?.takeIf { it > 0 && WalletRoutes.recharged(call.user().uid) == 0L }
            mapOf("text" to (bonus?.let { "First top-up: +$it coins" } ?: ""), "incentiveText" to (bonus?.let { "+$it coins" } ?: ""))
        }
        // The task centre's tip: the rewards (first of each task, of the first's currency) of the daily tasks still open, and how many are done.
        b.route("task/taskCenter/tips") { call ->
            val done = WalletRoutes.taskProgress[call.user().uid].orEmpty()
            val (finished, open) = WalletRoutes.tasks.partition { (done[it["taskId"]] ?: 0) >= it["processTargetNums"] as Int }
            val rewards = open.mapNotNull { (it["reward"] as? List<*>)?.firstOrNull() as? Map<*, *> }
            (if (rewards.isEmpty()) emptyMap() else mapOf("currencyType" to (rewards[0]["itemRelationType"] ?: 0),
                "currencyNums" to rewards.filter { it["itemRelationType"] == rewards[0]["itemRelationType"] }.sumOf { (it["itemRelationNums"] as Number).toLong() })) +
                ("redDotNums" to finished.size)
        }
        // The coins screen's SVIP entry, shown from SVIP 1: the user's SVIP level (the levels its recharges reach), the coins
        // recharged as its experience, and the levels (SVIP n needs SVIP_EXP * n)
        b.route("vip/myVipInfo") { call ->
            val uid = call.user().uid
            val level = AccountRoutes.svip(uid)
            mapOf("uid" to uid, "level" to level, "exp" to WalletRoutes.recharged(uid), "expiresAt" to 0, "isShowRechargeNotice" to if (level > 0) 1 else 0,
                "levelDefList" to (1..SVIP_LEVELS).map { mapOf("level" to it, "needExp" to SVIP_EXP * it) })
        }
        b.route("resource/listFromType") { emptyList<Any>() }
        b.route("charge/abandonCharge") { null }
        b.route("event/closeWebview") { null }

        // Upgrade, daily sign (the popups and the guild entry are WalletRoutes')
        b.route("upgrade/check") { call ->
            val (mine, latest) = listOf(call.param("version").orEmpty(), latestVersion).map { v -> v.split('.').map { it.toIntOrNull() ?: 0 } }
            val behind = (0 until maxOf(mine.size, latest.size)).map { (mine.getOrNull(it) ?: 0).compareTo(latest.getOrNull(it) ?: 0) }.firstOrNull { it != 0 } == -1
            if (!behind) mapOf("need_upgrade" to 0)
            else mapOf("need_upgrade" to 1, "upgrade_url" to "https://app.example/upgrade", "upgrade_data" to mapOf("title" to "Version $latestVersion", "content" to "A newer version is out"))
        }
        b.route("dailySign/info") { call -> signInfo(call.user().uid) }
        // Signing grants the prize of the day the board shows as today: the weekday's, or on a new user's board the user's own next day's.
        b.route("dailySign/sign") { call ->
            val uid = call.user().uid
            val before = signedBefore(uid)
            val prize = signPrizes.getOrNull(if (before < 7) before else LocalDate.now().dayOfWeek.value - 1)
            if (signDays.getOrPut(uid) { ConcurrentHashMap.newKeySet() }.add(LocalDate.now()) && prize?.get("type") == 4)
                WalletRoutes.pocket(uid).book("coin", (prize["num"] as Number).toLong(), "Daily sign")
            signInfo(uid)
        }
        // The board's reminder switch (open 1 or 0), kept for dailySign/info's isPush
        b.route("dailySign/push") { call -> signPush[call.user().uid] = call.int("open", 0) == 1; mapOf("status" to 1) }
    }

    /** The days [uid] signed before today. */
    private fun signedBefore(uid: String) = signDays[uid].orEmpty().count { it.isBefore(LocalDate.now()) }

    /**
     * The board with the days the user signed and their prizes, and the reminder switch: the seven-day board (rewardBoardType 1) of
     * the current week (Monday first) once the user had signed on seven days before today; before it the new user's, of the user's own
     * signing days from today's on (day N today, the user having signed on N - 1 days before), whose first day the new user's dialog shows.
     */
    private fun signInfo(uid: String): Map<String, Any?> {
        val today = LocalDate.now()
        val days = signDays[uid] ?: emptySet<LocalDate>()
        val monday = today.minusDays(today.dayOfWeek.value - 1L)
        val newUser = signedBefore(uid) < 7
        val dates = if (newUser) (0L until 7L - signedBefore(uid)).map { today.plusDays(it) } else (0L..6L).map { monday.plusDays(it) }
        val board = dates.mapIndexed { i, d ->
            val n = if (newUser) signedBefore(uid) + 1 + i else d.dayOfWeek.value
            mapOf("day" to n, "date" to d.toString(), "isSign" to if (d in days) 1 else 0, "isToday" to if (d == today) 1 else 0, "prize" to signPrizes.getOrNull(n - 1))
        }
        return mapOf("status" to 1, "isTodaySign" to if (today in days) 1 else 0, "summary" to days.count { !it.isBefore(monday) }, "signData" to board,
            "rewardBoardType" to if (newUser) 0 else 1, "isPush" to if (signPush[uid] == true) 1 else 0)
    }
}

/*
 * Part of the stand-in for the app's servers (see Backend): the wallet (coin packs, orders, diamonds, bills), levels,
 * decorations, the task centre, certification, intimacy (confessions), reports and app reviews. The payment host's
 * answers the app decrypts are listed in Backend.encrypted. Sign-in, popups and upgrade are StartRoutes'.
 */
package chat.bithouse.kachi.backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object WalletRoutes {
    /** A user's pocket: coins, diamonds and the bill of both (newest first). */
    class Pocket {
        var coins = 0L
        var diamonds = 0L
        val bills = CopyOnWriteArrayList<Map<String, Any?>>()

        fun book(currency: String, nums: Long, title: String) {
            if (currency == "coin") coins += nums else diamonds += nums
            bills.add(0, mapOf("nums" to nums, "balance" to if (currency == "coin") coins else diamonds, "time" to System.currentTimeMillis(),
                "title" to title, "currencyType" to currency))
        }
    }

    /** Coin packs on sale ({pack_id, amount, bonusAmount, currentPrice...}) and the diamond-to-coin levels. */
    val packs = CopyOnWriteArrayList<Map<String, Any?>>()
    val d2c = CopyOnWriteArrayList<Map<String, Any?>>()
    val pockets = ConcurrentHashMap<String, Pocket>()
    /** Charge orders by id: the uid, the pack and whether it was paid. */
    val orders = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** Uids barred from withdrawing (withdraw/check refuses them with 1109). */
    val withdrawBarred: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun pocket(uid: String) = pockets.getOrPut(uid) { Pocket() }

    /** Experience of each uid, and the level rewards ("user:<id>" / "wealth:<id>") each uid received. */
    val exp = ConcurrentHashMap<String, Long>()
    val wealthExp = ConcurrentHashMap<String, Long>()
    val rewardsTaken = ConcurrentHashMap<String, MutableSet<String>>()
    /** Level n needs LEVEL_EXP * n experience; each level from 1 to 10 has one reward. */
    const val LEVEL_EXP = 100L

    private fun level(e: Long) = (e / LEVEL_EXP).coerceAtMost(10)

    /** The level page ({my_exp, current_level, rewards, levels...}) of [uid] on the user or wealth ladder. */
    private fun levelInfo(uid: String, kind: String): Map<String, Any?> {
        val e = (if (kind == "user") exp else wealthExp)[uid] ?: 0L
        val lv = level(e)
        val taken = rewardsTaken[uid] ?: emptySet<String>()
        val item = { n: Long -> mapOf("level" to "$n", "bg" to "", "color" to "#33CC66", "bg_name" to "lv$n", "level_range" to "${n * LEVEL_EXP}") }
        return mapOf("my_exp" to e, "current_level" to "$lv", "next_level" to "${lv + 1}", "current_level_exp" to lv * LEVEL_EXP,
            "next_level_exp" to (lv + 1) * LEVEL_EXP, "user_level" to item(lv), "wealth_level" to item(lv), "levels" to (1L..10L).map(item),
            "rewards" to (1..10).map { n ->
                mapOf("id" to "$n", "level" to "$n", "type" to kind, "title" to "$kind reward $n", "img" to "",
                    "can_received" to if (lv >= n) "1" else "0", "received" to if ("$kind:$n" in taken) "1" else "0")
            })
    }

    /** Takes [price] coins from [uid] (refused with [errno] when short); spent coins are wealth experience, and a new wealth level is pushed (1014). */
    private fun spend(uid: String, price: Long, title: String, errno: Int) {
        if (pocket(uid).coins < price) throw ApiError(errno, "not enough coins")
        pocket(uid).book("coin", -price, title)
        val before = level(wealthExp[uid] ?: 0L)
        val after = level(wealthExp.merge(uid, price, Long::plus)!!)
        if (after > before) Backend.push(uid, "1014", mapOf("level" to after, "type" to "1", "privilegeList" to emptyList<Any>(),
            "upgradeText" to mapOf("en" to "Wealth level $after")))
    }

    private fun receive(call: Call, kind: String): Any? {
        val uid = call.user().uid
        val n = call.param("id")?.toIntOrNull() ?: throw ApiError(3001, "reward not found")
        if (level(((if (kind == "user") exp else wealthExp)[uid] ?: 0L)) < n) throw ApiError(3002, "level not reached")
        if (!rewardsTaken.getOrPut(uid) { ConcurrentHashMap.newKeySet() }.add("$kind:$n")) throw ApiError(3003, "reward already received")
        return null
    }

    /** The decorations on sale by type ({id, name, sale_way, sale_price, forever, duration...}), and what each uid owns (id -> in use). */
    val decorations = CopyOnWriteArrayList<Map<String, Any?>>()
    val owned = ConcurrentHashMap<String, MutableMap<Int, Boolean>>()

    private fun decorationsOf(uid: String, type: String?, ownedOnly: Boolean) = decorations.filter { type == null || it["type"].toString() == type }
        .mapNotNull { d ->
            val mine = owned[uid]?.get(d["id"])
            if (ownedOnly && mine == null) null else d + mapOf("is_own" to if (mine != null) 1 else 0, "in_use" to if (mine == true) 1 else 0)
        }

    /** The daily tasks ({taskId, taskName, goto, processTargetNums, reward...}) and each uid's progress by task id. */
    val tasks = CopyOnWriteArrayList<Map<String, Any?>>()
    val taskProgress = ConcurrentHashMap<String, MutableMap<String, Int>>()
    /** Intimacy scores by the pair of uids, "<low>:<high>". */
    val intimacy = ConcurrentHashMap<String, Long>()

    /** Each uid's certification: "progress" (face: avatarNotCheck .. authSuccess), "gender" (genderNotCheck .. genderSuccess), "avatar", "faceImg". */
    val auth = ConcurrentHashMap<String, MutableMap<String, String>>()

    fun auth(uid: String) = auth.getOrPut(uid) { ConcurrentHashMap(mapOf("progress" to "avatarNotCheck", "gender" to "genderNotCheck")) }

    /** Keepsakes for a confession ({id, name, price}), and the confessions sent ({uid, partnerUid, keepsakeId, text, status}). */
    val keepsakes = CopyOnWriteArrayList<Map<String, Any?>>()
    val confessions = CopyOnWriteArrayList<MutableMap<String, Any?>>()
    val declarations = listOf("You make every room brighter.", "Let our love tree grow.")

    /** Reports of users ({uid, reporter, reason, reasonKey, from, imageUrls}). */
    val reports = CopyOnWriteArrayList<Map<String, Any?>>()
    /** Reviews of the app ({uid, stars, comment}). */
    val reviews = CopyOnWriteArrayList<Map<String, Any?>>()

    fun pair(a: String, b: String) = listOf(a, b).sorted().joinToString(":")

    fun reset() {
        listOf(pockets, orders, exp, wealthExp, rewardsTaken, owned, taskProgress, intimacy, auth).forEach { it.clear() }
        decorations.clear(); tasks.clear(); keepsakes.clear(); confessions.clear(); reviews.clear(); reports.clear()
        withdrawBarred.clear()
        packs.clear(); d2c.clear()
        packs += mapOf("pack_id" to "coins_100", "amount" to 100, "bonusAmount" to 20, "currentCurrency" to "USD", "currentPrice" to 0.99,
            "defaultCurrency" to "USD", "defaultPrice" to 0.99, "payChannel" to 1)
        packs += mapOf("pack_id" to "coins_600", "amount" to 600, "bonusAmount" to 0, "currentCurrency" to "USD", "currentPrice" to 4.99,
            "defaultCurrency" to "USD", "defaultPrice" to 4.99, "payChannel" to 1)
        d2c += mapOf("exchangeId" to 1, "use" to 100, "get" to 30)
        d2c += mapOf("exchangeId" to 2, "use" to 1000, "get" to 320)
    }

    fun install(b: Backend) {
        b.encrypted += listOf("superValueGift/getList", "chargePack/list", "charge/submitOrder", "charge/submitSuperValueGiftOrder",
            "charge/googlePayChargeNotify", "exchange/d2c", "withdraw/check", "pocket/bill", "decoration/decorationList",
            "decoration/userDecorationList", "decoration/buyDecoration", "decoration/useDecorationByUid", "decoration/cancelUseDecorationByUid")

        // Wallet: coins, packs, orders
        b.route("pocket/getMyPocket") { call -> val p = pocket(call.user().uid); mapOf("account" to mapOf("uid" to call.user().uid, "balance" to p.coins, "balance_p" to p.coins)) }
        b.route("superValueGift/getList") { call -> call.user(); emptyList<Any>() }
        b.route("chargePack/list") { call -> call.user(); mapOf("pack_list" to packs) }
        listOf("charge/submitOrder", "charge/submitSuperValueGiftOrder").forEach { path ->
            b.route(path) { call ->
                val uid = call.user().uid
                val pack = packs.firstOrNull { it["pack_id"] == call.param("chargePackId") } ?: throw ApiError(2001, "pack not found")
                val id = UUID.randomUUID().toString()
                orders[id] = mutableMapOf("uid" to uid, "pack" to pack, "paid" to false)
                mapOf("orderId" to id)
            }
        }
        b.route("charge/googlePayChargeNotify") { call ->
            val uid = call.user().uid
            val order = orders[call.param("orderId")]?.takeIf { it["uid"] == uid } ?: throw ApiError(2002, "order not found")
            if (order["paid"] == true || call.param("purchaseToken").isNullOrEmpty()) throw ApiError(2003, "purchase not valid")
            order["paid"] = true
            val pack = order["pack"] as Map<*, *>
            pocket(uid).book("coin", (pack["amount"] as Int + pack["bonusAmount"] as Int).toLong(), "recharge")
            mapOf("orderId" to call.param("orderId"), "balance" to pocket(uid).coins)
        }

        // Diamonds: exchange, withdraw, bills
        b.route("pocket/getMyPocketDiamond") { call ->
            mapOf("account" to mapOf("diamond_balance" to pocket(call.user().uid).diamonds), "showWithdraw" to 1, "link" to "https://withdraw.gateway.example/withdraw")
        }
        b.route("pocket/getDiamond2CoinList") { call -> call.user(); mapOf("diamond2CoinLevels" to d2c) }
        b.route("exchange/d2c") { call ->
            val p = pocket(call.user().uid)
            val level = d2c.firstOrNull { it["exchangeId"].toString() == call.param("exchangeId") } ?: throw ApiError(2004, "exchange not found")
            if (p.diamonds < level["use"] as Int) throw ApiError(2005, "not enough diamonds")
            p.book("diamond", -(level["use"] as Int).toLong(), "exchange")
            p.book("coin", (level["get"] as Int).toLong(), "exchange")
            ""
        }
        b.route("withdraw/check") { call ->
            if (call.user().uid in withdrawBarred) throw ApiError(1109, "withdraw is not allowed")
            null
        }
        b.route("pocket/bill") { call ->
            val income = call.param("billType") != "1"
            val list = pocket(call.user().uid).bills.filter { it["currencyType"] == (call.param("currencyType") ?: "coin") && ((it["nums"] as Long) >= 0) == income }
            val offset = call.int("offset", 0)
            val items = list.drop(offset).take(call.int("num", 20))
            mapOf("list" to items, "offset" to offset + items.size, "more" to (offset + items.size < list.size))
        }

        // Levels
        b.route("level/getUserLevel") { call -> levelInfo(call.param("uid")?.takeIf { it.isNotEmpty() } ?: call.user().uid, "user") }
        b.route("level/getWealthLevel") { call -> levelInfo(call.param("uid")?.takeIf { it.isNotEmpty() } ?: call.user().uid, "wealth") }
        b.route("level/receiveUserReward") { call -> receive(call, "user") }
        b.route("level/receiveWealthReward") { call -> receive(call, "wealth") }

        // Decorations: buying takes the price in coins (2202 when short); wearing one puts off the others of its type
        b.route("decoration/decorationList") { call -> decorationsOf(call.user().uid, call.param("type"), false) }
        b.route("decoration/userDecorationList") { call -> call.user(); decorationsOf(call.param("queryUid") ?: "", call.param("type"), true) }
        b.route("decoration/buyDecoration") { call ->
            val uid = call.user().uid
            val d = decorations.firstOrNull { it["id"].toString() == call.param("decorationId") } ?: throw ApiError(2201, "decoration not found")
            val mine = owned.getOrPut(uid) { ConcurrentHashMap() }
            if (d["id"] in mine) throw ApiError(2203, "already owned")
            spend(uid, (d["sale_price"] as Int).toLong(), "decoration ${d["name"]}", 2202)
            mine[d["id"] as Int] = false
            ""
        }
        listOf("decoration/useDecorationByUid", "decoration/cancelUseDecorationByUid").forEach { path ->
            b.route(path) { call ->
                val mine = owned[call.user().uid] ?: mutableMapOf()
                val id = call.param("decorationId")?.toIntOrNull()?.takeIf { it in mine } ?: throw ApiError(2204, "decoration not owned")
                val type = decorations.first { it["id"] == id }["type"]
                if (path == "decoration/useDecorationByUid") {
                    decorations.filter { it["type"] == type && it["id"] in mine }.forEach { mine[it["id"] as Int] = false }
                    mine[id] = true
                } else mine[id] = false
                ""
            }
        }
    
        // Task centre: the daily tasks with the caller's progress (status 1 once done)
        b.route("task/taskCenter/list") { call ->
            val done = taskProgress[call.user().uid] ?: emptyMap<String, Int>()
            mapOf("dailyTasksByFlatten" to tasks.map { t ->
                val reached = done[t["taskId"]] ?: 0
                t + mapOf("processReachNums" to reached, "showProcess" to 1, "status" to if (reached >= t["processTargetNums"] as Int) 1 else 0)
            })
        }
        // A task link the server resolves: "api:intimacy_message" opens the chat with the caller's closest friend
        b.route("task/taskCenter/extractGoto") { call ->
            val uid = call.user().uid
            if (call.param("from")?.startsWith("api:intimacy_message") != true) throw ApiError(4002, "unknown link")
            val friend = intimacy.filterKeys { uid in it.split(":") }.maxByOrNull { it.value }?.key?.split(":")?.first { it != uid }
                ?.let { Backend.users[it] } ?: throw ApiError(4001, "no intimate friend")
            mapOf("goto" to "kachi://app.example/goto/chatDialog?uid=${friend.uid}&nickname=${friend.nickname}", "mark" to "intimacy_message")
        }
    
        // Certification: an avatar check, then a face compare (face); a face photo (gender). Status 1 = passed.
        b.route("userAuth/getAuthServiceVersion") { call -> call.user(); mapOf("authServiceVersion" to 2) }
        b.route("userAuth/getAuthInitConfig") { call ->
            val a = auth(call.user().uid)
            mapOf("avatarVerified" to if (a["progress"] == "authSuccess") 1 else 2, "genderVerified" to if (a["gender"] == "genderSuccess") 1 else 2)
        }
        b.route("userAuth/getProgress") { call ->
            val a = auth(call.user().uid)
            mapOf("progress" to a["progress"], "avatar" to a["avatar"], "faceImg" to a["faceImg"]?.let { Backend.aes(it, true) }, "selfCancelAuth" to "1")
        }
        b.route("userAuth/getGenderProgress") { call -> mapOf("progress" to auth(call.user().uid)["gender"], "dailyTimesLimit" to "3") }
        b.route("userAuth/avatarCheck") { call ->
            val a = auth(call.user().uid)
            a["avatar"] = call.param("avatar") ?: throw ApiError(5001, "avatar missing")
            a["progress"] = "avatarCheckSuccess"
            mapOf("status" to 1, "avatar" to a["avatar"])
        }
        listOf("userAuth/faceImgCheck", "userAuth/compare").forEach { path ->
            b.route(path) { call ->
                val a = auth(call.user().uid)
                if (a["progress"] != "avatarCheckSuccess" && a["progress"] != "authFail") throw ApiError(5002, "avatar not checked")
                val url = call.param("faceImg")?.let { Backend.aes(it, false) ?: it }
                // The photo checked must be the bucket's object at that address, its md5 the signature sent.
                val photo = url?.let { UploadRoutes.objects[it.removePrefix("https://static.example/")] }
                val md5 = photo?.let { java.security.MessageDigest.getInstance("MD5").digest(it).joinToString("") { b -> "%02x".format(b) } }
                if (path.endsWith("faceImgCheck") && (md5 == null || md5 != call.param("faceImgSignature")?.let { Backend.aes(it, false) }))
                    return@route mapOf("status" to 2, "reason" to "face photo not found", "avatar" to a["avatar"])
                url?.let { a["faceImg"] = it }
                if (path.endsWith("compare")) { a["progress"] = "authSuccess"; call.user().verified = "1" }
                mapOf("status" to 1, "faceImg" to call.param("faceImg"), "avatar" to a["avatar"])
            }
        }
        b.route("userAuth/genderAuth") { call ->
            val a = auth(call.user().uid)
            if (call.param("faceImg").isNullOrEmpty()) throw ApiError(5003, "face photo missing")
            a["gender"] = "genderSuccess"
            mapOf("status" to "1")
        }
        b.route("userAuth/resetProgress") { call -> auth(call.user().uid)["progress"] = "avatarNotCheck"; null }
        b.route("userAuth/userCancelAuth") { call ->
            auth(call.user().uid).apply { put("progress", "avatarNotCheck"); put("gender", "genderNotCheck"); remove("faceImg") }
            null
        }
    
        // Reports: a reason and 1 to 3 uploaded screenshots; the reported user's conversations are removed
        b.route("report/add") { call ->
            val me = call.user()
            val target = call.param("uid")?.takeIf { Backend.users.containsKey(it) } ?: throw ApiError(7001, "user not found")
            val images = call.param("imageUrls")?.let { Backend.gson.fromJson(it, List::class.java) } ?: emptyList<Any>()
            if (call.param("reason").isNullOrBlank() || images.size !in 1..3) throw ApiError(7002, "reason and screenshots required")
            reports += mapOf("uid" to target, "reporter" to me.uid, "reason" to call.param("reason"), "reasonKey" to call.param("reasonKey"),
                "from" to call.param("from"), "imageUrls" to images)
            mapOf("targetUidList" to listOf(target))
        }

        // The app review asked for by socket 1032
        b.route("goodReputation/report") { call ->
            val stars = call.param("stars")?.toIntOrNull()?.takeIf { it in 1..5 } ?: throw ApiError(6001, "stars out of range")
            reviews += mapOf("uid" to call.user().uid, "stars" to stars, "comment" to call.param("comment"))
            null
        }

        // Intimacy / CP: a confession with a keepsake (paid in coins, 5020 when short) to a partner
        b.route("lovePartner/getRandomDeclaration") { call -> call.user(); mapOf("content" to declarations.random()) }
        b.route("lovePartner/keepsakeList") { call -> call.user(); keepsakes }
        b.route("lovePartner/detailInfo") { call ->
            val me = call.user()
            val partner = Backend.users[call.param("partnerUid")]
            val key = partner?.let { pair(me.uid, it.uid) }
            mapOf("myInfo" to me.info(), "partnerInfo" to partner?.info(), "intimacy" to (key?.let { intimacy[it] } ?: 0),
                "status" to if (confessions.any { it["status"] == 1 && pair(it["uid"] as String, it["partnerUid"] as String) == key }) 1 else 0)
        }
        b.route("lovePartner/apply") { call ->
            val me = call.user()
            val partner = Backend.users[call.param("partnerUid")] ?: throw ApiError(5010, "user not found")
            val keepsake = keepsakes.firstOrNull { it["id"].toString() == call.param("keepsakeId") } ?: throw ApiError(5011, "keepsake not found")
            spend(me.uid, (keepsake["price"] as Int).toLong(), "keepsake ${keepsake["name"]}", 5020)
            confessions += mutableMapOf("uid" to me.uid, "partnerUid" to partner.uid, "keepsakeId" to keepsake["id"],
                "text" to call.param("declarationText"), "applyType" to call.param("applyType"), "status" to 0)
            ""
        }
    }
}

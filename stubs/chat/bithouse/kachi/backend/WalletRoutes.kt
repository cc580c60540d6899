/*
 * Part of the stand-in for the app's servers (see Backend): the wallet (coin packs, super-value gifts, orders, diamonds, bills), levels,
 * decorations, the task centre, certification, intimacy (confessions), reports and app reviews. The payment host's
 * answers the app decrypts are listed in Backend.encrypted. Also the first-charge offer, the couple space (love tree), the
 * main screen's popups and the guild entry. Sign-in and upgrade are StartRoutes'.
 */
package chat.bithouse.kachi.backend

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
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

    fun pocket(uid: String) = pockets.getOrPut(uid) { Pocket() }
    /** The coins [uid] recharged, 0 before a first recharge. */
    fun recharged(uid: String) = pocket(uid).bills.filter { it["title"] == "recharge" }.sumOf { it["nums"] as Long }
    /**
     * The super-value gifts on sale ({id, name, days, firstDayCoin, dailyCoin, rebate, packInfo: a coin pack of its price}): bought
     * as a pack is, each pays firstDayCoin at once, then dailyCoin once a day on a claim, for its days from the day bought.
     */
    val superGifts = CopyOnWriteArrayList<Map<String, Any?>>()
    /** A bought super-value gift: the day bought and its days (1 for that day) claimed. */
    class Bought(val start: LocalDate) {
        val claimed: MutableSet<Int> = ConcurrentHashMap.newKeySet()
        val day get() = ChronoUnit.DAYS.between(start, LocalDate.now()).toInt() + 1
    }
    /** The super-value gifts each uid bought, by gift id. */
    val superGiftsBought = ConcurrentHashMap<String, ConcurrentHashMap<Int, Bought>>()

    private fun dailyCoin(g: Map<String, Any?>) = (g["dailyCoin"] as Number).toLong()
    /** [uid]'s purchase of gift [g] while its days run. */
    private fun running(uid: String, g: Map<String, Any?>) = superGiftsBought[uid]?.get(g["id"])?.takeIf { it.day <= g["days"] as Int }
    /** The coins [uid]'s super-value gifts have yet to pay: today's unless claimed, and the days after (the My page's dot). */
    fun superGiftCoins(uid: String) = superGifts.sumOf { g ->
        running(uid, g)?.let { b -> (b.day..(g["days"] as Int)).count { it !in b.claimed } * dailyCoin(g) } ?: 0L
    }
    /** Gift [g] as [uid]'s list shows it (PaymentGiftListInfo): its days, bought or not, claimed today or not. */
    private fun superGiftInfo(uid: String, g: Map<String, Any?>): Map<String, Any?> {
        val b = running(uid, g)
        val days = g["days"] as Int
        val today = b?.day ?: 1
        val first = (g["firstDayCoin"] as Number).toLong()
        return g + mapOf("totalCoin" to first + days * dailyCoin(g), "purchased" to if (b != null) 1 else 0,
            "received" to if (b != null && today in b.claimed) 1 else 0, "receivedCoin" to (b?.let { first + it.claimed.size * dailyCoin(g) } ?: 0L),
            "receivedDays" to b?.claimed.orEmpty().size, "remainDays" to days - today + 1,
            "endTime" to (b?.let { ChronoUnit.SECONDS.between(java.time.LocalDateTime.now(), it.start.plusDays(days.toLong()).atStartOfDay()) } ?: 0L),
            "progress" to (1..days).map { d -> mapOf("day" to d, "icon" to "", "num" to dailyCoin(g),
                "isFinished" to if (b != null && d in b.claimed) 1 else 0, "isSelected" to if (d == today) 1 else 0) })
    }

    /** Experience of each uid, and the level rewards ("user:<id>" / "wealth:<id>") each uid received. */
    val exp = ConcurrentHashMap<String, Long>()
    val wealthExp = ConcurrentHashMap<String, Long>()
    val rewardsTaken = ConcurrentHashMap<String, MutableSet<String>>()
    /** Level n needs LEVEL_EXP * n experience; each level from 1 to 10 has one reward. */
    const val LEVEL_EXP = 100L

    private fun level(e: Long) = (e / LEVEL_EXP).coerceAtMost(10)

    /** The wealth level of [uid] (BizUserInfo.wealthLevel). */
    fun wealthLevel(uid: String) = level(wealthExp[uid] ?: 0L).toInt()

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

    /**
     * The first-charge offer of [uid] (BizFirstChargeInfo): every coin pack with its bonus, while they have never recharged,
     * in both lists (the app shows the normal one when the app config's richerCenter.richerWay is 1, else the review one).
     */
    private fun firstCharge(uid: String): Map<String, Any?> {
        val first = pocket(uid).bills.none { it["title"] == "recharge" }
        val list = if (!first) emptyList() else packs.map { p ->
            mapOf("packId" to p["pack_id"], "amount" to p["amount"], "giveAmount" to p["bonusAmount"], "totalAmount" to (p["amount"] as Int + p["bonusAmount"] as Int),
                "currentPrice" to p["currentPrice"], "originPrice" to p["defaultPrice"], "currentCurrency" to p["currentCurrency"], "payChannel" to p["payChannel"])
        }
        return mapOf("isFirstCharge" to first, "countDown" to 0, "style" to "default", "normalModeProductGiftList" to list, "reviewModeProductGiftList" to list)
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

    /** Diamonds transferred to each uid ({diamond, amount, fromNo, title, icon, transferTimestamp}), newest first. */
    val transfers = ConcurrentHashMap<String, CopyOnWriteArrayList<Map<String, Any?>>>()
    /** The popups waiting for each uid on the main screen ({biz, popupData, maxShowTimes}) and the corner popups ({popupType, popupInfo, triggerDuration}). */
    val popups = ConcurrentHashMap<String, CopyOnWriteArrayList<Map<String, Any?>>>()
    val cornerPopups = CopyOnWriteArrayList<Map<String, Any?>>()

    /** A couple's love tree: its experience (a level each TREE_EXP, up to 3), fruits ({serial, fruitNo, fruitId}), growth and feeding records. */
    class Tree(val id: Int) {
        var exp = 0
        val fruits = CopyOnWriteArrayList<Map<String, Any?>>()
        val grown = CopyOnWriteArrayList<Map<String, Any?>>()
        val fed = CopyOnWriteArrayList<Map<String, Any?>>()
        val level get() = (1 + exp / TREE_EXP).coerceAtMost(3)
    }
    /** Trees by pair, nutrients each uid holds, the couple privileges ({name, icon, desc, intimacyNums}) and the nutrient tasks ({taskType, taskDesc, nutrientNums, targetNums, processNums}). */
    val trees = ConcurrentHashMap<String, Tree>()
    val nutrients = ConcurrentHashMap<String, Int>()
    val privileges = CopyOnWriteArrayList<Map<String, Any?>>()
    val treeTasks = CopyOnWriteArrayList<Map<String, Any?>>()
    const val TREE_EXP = 100
    const val NUTRIENT_EXP = 20
    const val FRUIT_COINS = 50L
    /** Intimacy above which a man and a woman may confess. */
    const val LOVE_LIMIT = 520
    /** The couple space's help: the coins given between two users that make INTIMACY_UNIT intimacy. */
    const val INTIMACY_COINS = 10
    const val INTIMACY_UNIT = 1
    private val nextId = AtomicInteger(0)

    fun pair(a: String, b: String) = listOf(a, b).sorted().joinToString(":")

    private fun between(a: String, b: String) = confessions.filter { pair(it["uid"] as String, it["partnerUid"] as String) == pair(a, b) }
    /** The agreed confession that makes [a] and [b] a couple, if any. */
    private fun couple(a: String, b: String) = between(a, b).lastOrNull { it["status"] == 1 }
    private fun keepsake(c: Map<String, Any?>) = keepsakes.firstOrNull { it["id"] == c["keepsakeId"] }
    private fun tree(a: String, b: String) = trees.getOrPut(pair(a, b)) { Tree(nextId.incrementAndGet()) }

    /** The tree of [me] and [partner] as the app reads it: level 0 (locked) until they are a couple. */
    private fun treeInfo(me: String, partner: String): Map<String, Any?> {
        val t = tree(me, partner)
        return mapOf("nutrientNums" to (nutrients[me] ?: 0), "treeInfo" to mapOf("treeId" to t.id, "treeLevel" to if (couple(me, partner) != null) t.level else 0,
            "treeExp" to t.exp % TREE_EXP, "nextExp" to TREE_EXP, "fruits" to t.fruits, "canFertilize" to if (t.fruits.size < 3) 1 else 0))
    }

    private fun page(call: Call, list: List<Any?>): Map<String, Any?> {
        val offset = call.int("offset", 0)
        val items = list.drop(offset).take(call.int("num", 20))
        return mapOf("list" to items, "offset" to offset + items.size, "more" to (offset + items.size < list.size), "total" to list.size)
    }

    fun reset() {
        listOf(pockets, orders, superGiftsBought, exp, wealthExp, rewardsTaken, owned, taskProgress, auth, transfers, popups, trees, nutrients).forEach { it.clear() }
        cornerPopups.clear(); privileges.clear(); treeTasks.clear()
        decorations.clear(); tasks.clear(); keepsakes.clear(); confessions.clear(); reviews.clear(); reports.clear()
        packs.clear(); d2c.clear(); superGifts.clear()
        packs += mapOf("pack_id" to "coins_100", "amount" to 100, "bonusAmount" to 20, "currentCurrency" to "USD", "currentPrice" to 0.99,
            "defaultCurrency" to "USD", "defaultPrice" to 0.99, "payChannel" to 1)
        packs += mapOf("pack_id" to "coins_600", "amount" to 600, "bonusAmount" to 0, "currentCurrency" to "USD", "currentPrice" to 4.99,
            "defaultCurrency" to "USD", "defaultPrice" to 4.99, "payChannel" to 1)
        superGifts += mapOf("id" to 1, "name" to "Weekly gift", "days" to 7, "firstDayCoin" to 300, "dailyCoin" to 100, "rebate" to 200,
            "packInfo" to mapOf("pack_id" to "super_gift_7", "amount" to 1000, "bonusAmount" to 0, "currentCurrency" to "USD", "currentPrice" to 4.99,
                "defaultCurrency" to "USD", "defaultPrice" to 4.99, "payChannel" to 1))
        d2c += mapOf("exchangeId" to 1, "use" to 100, "get" to 30)
        d2c += mapOf("exchangeId" to 2, "use" to 1000, "get" to 320)
    }

    fun install(b: Backend) {
        b.encrypted += listOf("superValueGift/getList", "superValueGift/receiveGift", "chargePack/list", "charge/submitOrder", "charge/submitSuperValueGiftOrder",
            "charge/googlePayChargeNotify", "exchange/d2c", "withdraw/check", "pocket/bill", "decoration/decorationList",
            "decoration/userDecorationList", "decoration/buyDecoration", "decoration/useDecorationByUid", "decoration/cancelUseDecorationByUid",
            "charge/getFirstChargeGiftInfo", "firstCharge/getProductGiftListV3", "firstCharge/getFirstChargeProductGiftList", "withdraw/receiveTransferRecords",
            "chargePack/chargePackEntrance", "chargePack/getChargePackInfo")

        // Wallet: coins, packs, orders
        b.route("pocket/getMyPocket") { call -> val p = pocket(call.user().uid); mapOf("account" to mapOf("uid" to call.user().uid, "balance" to p.coins, "balance_p" to p.coins)) }
        b.route("superValueGift/getList") { call -> val uid = call.user().uid; superGifts.map { superGiftInfo(uid, it) } }
        b.route("chargePack/list") { call -> call.user(); mapOf("pack_list" to packs) }
        // An order of a coin pack, or of a super-value gift (its pack, the gift's packInfo)
        listOf("charge/submitOrder", "charge/submitSuperValueGiftOrder").forEach { path ->
            b.route(path) { call ->
                val uid = call.user().uid
                val gift = superGifts.firstOrNull { path.endsWith("GiftOrder") && (it["packInfo"] as Map<*, *>)["pack_id"] == call.param("chargePackId") }
                val pack = gift?.get("packInfo") ?: packs.firstOrNull { !path.endsWith("GiftOrder") && it["pack_id"] == call.param("chargePackId") }
                    ?: throw ApiError(2001, "pack not found")
                val id = UUID.randomUUID().toString()
                orders[id] = mutableMapOf("uid" to uid, "pack" to pack, "gift" to gift?.get("id"), "paid" to false)
                mapOf("orderId" to id)
            }
        }
        b.route("charge/googlePayChargeNotify") { call ->
            val uid = call.user().uid
            val order = orders[call.param("orderId")]?.takeIf { it["uid"] == uid } ?: throw ApiError(2002, "order not found")
            if (order["paid"] == true || call.param("purchaseToken").isNullOrEmpty()) throw ApiError(2003, "purchase not valid")
            order["paid"] = true
            val pack = order["pack"] as Map<*, *>
            // A super-value gift is recorded as bought and pays its first coins (the rest come with its claims); a coin pack's coins are booked.
            val gift = superGifts.firstOrNull { it["id"] == order["gift"] }
            if (gift != null) {
                superGiftsBought.getOrPut(uid) { ConcurrentHashMap() }[gift["id"] as Int] = Bought(LocalDate.now())
                pocket(uid).book("coin", (gift["firstDayCoin"] as Number).toLong(), "super-value gift")
            } else pocket(uid).book("coin", (pack["amount"] as Int + pack["bonusAmount"] as Int).toLong(), "recharge")
            mapOf("orderId" to call.param("orderId"), "balance" to pocket(uid).coins, "status" to 1)
        }
        // A claim of a bought super-value gift: its day's coins, once a day
        b.route("superValueGift/receiveGift") { call ->
            val uid = call.user().uid
            val g = superGifts.firstOrNull { it["id"].toString() == call.param("id") } ?: throw ApiError(2006, "gift not found")
            val bought = running(uid, g) ?: throw ApiError(2007, "gift not bought")
            if (!bought.claimed.add(bought.day)) throw ApiError(2008, "already claimed today")
            pocket(uid).book("coin", dailyCoin(g), "super-value gift")
            superGifts.map { superGiftInfo(uid, it) }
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
            // A withdraw ban (AccountRoutes.functionBan with "withdraw") refuses with 1109 and the ban's details
            AccountRoutes.checkFunction(call.user().uid, "withdraw")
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
        // The gift panel's wealth row: the caller's wealth level and the experience (a coin each) to the next, none past the top level.
        b.route("level/getUserWealthLevelOnly") { call ->
            val uid = call.user().uid
            val e = wealthExp[uid] ?: 0L
            val lv = level(e)
            val next = if (lv < 10) (lv + 1) * LEVEL_EXP else 0L
            mapOf("uid" to uid, "level" to lv, "exp" to e, "nextLevel" to if (lv < 10) lv + 1 else 0, "nextExp" to next,
                "nextLevelCoinAmount" to maxOf(next - e, 0), "levelIcon" to "", "nextLevelIcon" to "", "expToCoinRate" to 1)
        }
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
            val friend = MessageRoutes.intimacy.filterKeys { uid in it.split(":") }.maxByOrNull { it.value }?.key?.split(":")?.first { it != uid }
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
            mapOf("progress" to a["progress"], "avatar" to if (a["progress"] == "avatarNotCheck") call.user().avatar else a["avatar"], "faceImg" to a["faceImg"]?.let { Backend.aes(it, true) }, "selfCancelAuth" to "1")
        }
        b.route("userAuth/getGenderProgress") { call -> mapOf("progress" to auth(call.user().uid)["gender"], "dailyTimesLimit" to "3") }
        b.route("userAuth/avatarCheck") { call ->
            val a = auth(call.user().uid)
            // No avatar, nothing to compare a face with: refused as a failed check, whose reason the app shows.
            a["avatar"] = call.param("avatar")?.takeIf { it.isNotBlank() } ?: return@route mapOf("status" to 2, "reason" to "Set an avatar of yourself first", "avatar" to "")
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
        // The space: status 2 for a couple (with their keepsake), 1 while a confession between them waits (its applicant), else 0
        b.route("lovePartner/detailInfo") { call ->
            val me = call.user()
            val partner = Backend.users[call.param("partnerUid")]
            val couple = partner?.let { couple(me.uid, it.uid) }
            val waiting = partner?.let { between(me.uid, it.uid).lastOrNull { c -> c["status"] == 0 } }
            mapOf("myInfo" to me.info(), "partnerInfo" to partner?.info(), "intimacy" to (partner?.let { MessageRoutes.intimacy[pair(me.uid, it.uid)] } ?: 0),
                "loveLimit" to LOVE_LIMIT, "status" to when { couple != null -> 2; waiting != null -> 1; else -> 0 }, "keepsake" to couple?.let(::keepsake),
                "applyUserInfo" to waiting?.let { mapOf("applyId" to it["id"], "applyUid" to it["uid"], "applyGender" to Backend.users[it["uid"] as String]?.gender) })
        }
        b.route("lovePartner/apply") { call ->
            val me = call.user()
            val partner = Backend.users[call.param("partnerUid")] ?: throw ApiError(5010, "user not found")
            val keepsake = keepsakes.firstOrNull { it["id"].toString() == call.param("keepsakeId") } ?: throw ApiError(5011, "keepsake not found")
            spend(me.uid, (keepsake["price"] as Int).toLong(), "keepsake ${keepsake["name"]}", 5020)
            confessions += mutableMapOf("id" to nextId.incrementAndGet(), "uid" to me.uid, "partnerUid" to partner.uid, "keepsakeId" to keepsake["id"],
                "text" to call.param("declarationText"), "applyType" to call.param("applyType"), "status" to 0)
            ""
        }
        // A confession, seen by its applicant or the one it is for; the latter agrees (1: a couple, the keepsake's income in
        // diamonds) or refuses (2: the price back to the applicant)
        b.route("lovePartner/applyDetail") { call ->
            val me = call.user()
            val c = confessions.firstOrNull { it["id"].toString() == call.param("applyId") && me.uid in listOf(it["uid"], it["partnerUid"]) }
                ?: throw ApiError(5012, "confession not found")
            val k = keepsake(c)
            mapOf("applyId" to c["id"], "applyUid" to c["uid"], "receiverUid" to c["partnerUid"], "myInfo" to me.info(),
                "partnerInfo" to Backend.users[(if (c["uid"] == me.uid) c["partnerUid"] else c["uid"]) as String]?.info(), "income" to (k?.get("income") ?: 0),
                "keepsake" to k, "declarationText" to c["text"], "status" to c["status"])
        }
        b.route("lovePartner/respondToApply") { call ->
            val me = call.user()
            val c = confessions.firstOrNull { it["id"].toString() == call.param("applyId") && it["partnerUid"] == me.uid } ?: throw ApiError(5012, "confession not found")
            if (c["status"] != 0) throw ApiError(5013, "confession already answered")
            val k = keepsake(c)
            when (call.param("respondType")) {
                "1" -> { c["status"] = 1; pocket(me.uid).book("diamond", ((k?.get("income") ?: 0) as Int).toLong(), "confession") }
                "2" -> { c["status"] = 2; pocket(c["uid"] as String).book("coin", ((k?.get("price") ?: 0) as Int).toLong(), "confession refused") }
                else -> throw ApiError(5014, "unknown answer")
            }
            ""
        }
        b.route("lovePartner/disband") { call ->
            val me = call.user()
            val c = couple(me.uid, call.param("partnerUid").orEmpty()) ?: throw ApiError(5015, "not a couple")
            c["status"] = 3
            ""
        }
        b.route("lovePartner/privilege") { call ->
            val score = MessageRoutes.intimacy[pair(call.user().uid, call.param("partnerUid").orEmpty())] ?: 0
            privileges.map { it + mapOf("unlock" to if (score >= (it["intimacyNums"] as Int)) 1 else 0) }
        }
        b.route("lovePartner/nutrientTask") { call -> call.user(); treeTasks.map { it + mapOf("status" to if ((it["processNums"] as? Int ?: 0) >= (it["targetNums"] as? Int ?: 1)) 1 else 0) } }
        b.route("lovePartner/chatWidget") { call ->
            val me = call.user()
            val partner = call.param("partnerUid").orEmpty()
            val lovers = couple(me.uid, partner) != null
            mapOf("isShow" to if (lovers || (MessageRoutes.intimacy[pair(me.uid, partner)] ?: 0) >= 100) 1 else 0, "isLovePartner" to if (lovers) 1 else 0,
                "hasFruits" to if (trees[pair(me.uid, partner)]?.fruits?.isNotEmpty() == true) 1 else 0, "icon" to "")
        }

        // The love tree: a nutrient gives NUTRIENT_EXP; each TREE_EXP grows a fruit (up to 3 unpicked) and, to level 3, a level.
        // Both partners are told over the socket (3200). A fruit picked gives FRUIT_COINS coins.
        b.route("lovePartner/tree/info") { call -> treeInfo(call.user().uid, call.param("partnerUid").orEmpty()) }
        b.route("lovePartner/tree/fertilize") { call ->
            val me = call.user()
            val partner = call.param("partnerUid").orEmpty()
            if (couple(me.uid, partner) == null) throw ApiError(5016, "not a couple")
            val t = tree(me.uid, partner)
            if (t.fruits.size >= 3) throw ApiError(5017, "pick the fruits first")
            if ((nutrients[me.uid] ?: 0) < 1) throw ApiError(5018, "no nutrients left")
            nutrients.merge(me.uid, -1, Int::plus)
            val before = t.level
            t.exp += NUTRIENT_EXP
            t.fed.add(0, mapOf("treeId" to t.id, "usedNums" to 1, "userInfo" to me.info(), "time" to System.currentTimeMillis()))
            if (t.exp % TREE_EXP == 0) {
                val serial = (1..3).first { n -> t.fruits.none { it["serial"] == n } }
                val id = nextId.incrementAndGet()
                t.fruits += mapOf("serial" to serial, "fruitNo" to "fruit$id", "fruitId" to id)
            }
            if (t.level > before) t.grown.add(0, mapOf("treeId" to t.id, "desc" to "Level ${t.level}", "icon" to "", "time" to System.currentTimeMillis()))
            Backend.push(me.uid, "3200", treeInfo(me.uid, partner))
            Backend.push(partner, "3200", treeInfo(partner, me.uid))
            mapOf("subExp" to NUTRIENT_EXP)
        }
        b.route("lovePartner/tree/pickFruit") { call ->
            val me = call.user()
            val id = call.param("fruitId")
            val t = trees.filterKeys { me.uid in it.split(":") }.values.firstOrNull { t -> t.fruits.any { it["fruitId"].toString() == id } }
                ?: throw ApiError(5019, "fruit not found")
            t.fruits.removeIf { it["fruitId"].toString() == id }
            pocket(me.uid).book("coin", FRUIT_COINS, "love tree fruit")
            mapOf("fruitRes" to listOf(mapOf("itemId" to id, "itemName" to "coins", "itemRelationNums" to FRUIT_COINS, "itemIcon" to "")))
        }
        b.route("lovePartner/tree/growingRecords") { call -> call.user(); page(call, trees.values.firstOrNull { it.id.toString() == call.param("treeId") }?.grown ?: emptyList()) }
        b.route("lovePartner/tree/nutrientUsedRecords") { call -> call.user(); page(call, trees.values.firstOrNull { it.id.toString() == call.param("treeId") }?.fed ?: emptyList()) }

        b.route("userIntimacy/getFAQConfig") { call -> call.user(); mapOf("unitOfCoin" to "$INTIMACY_COINS", "unitOfIntimacy" to "$INTIMACY_UNIT") }

        // The friends by intimacy (the chats' scores, highest first), lovers marked
        b.route("userIntimacy/getUserIntimacyList") { call ->
            val uid = call.param("uid")?.takeIf { it.isNotEmpty() } ?: call.user().uid
            page(call, MessageRoutes.intimacy.filter { (k, v) -> v > 0 && uid in k.split(":") }.entries.sortedByDescending { it.value }.mapNotNull { (k, v) ->
                val other = k.split(":").first { it != uid }
                Backend.users[other]?.info()?.plus(mapOf("intimacy" to v, "isLover" to if (couple(uid, other) != null) 1 else 0))
            })
        }

        // The first-charge offer: every coin pack with its bonus, while the user has never recharged
        listOf("charge/getFirstChargeGiftInfo", "firstCharge/getProductGiftListV3", "firstCharge/getFirstChargeProductGiftList").forEach { path ->
            b.route(path) { call -> firstCharge(call.user().uid) }
        }
        // The gift panel's charge-pack entrance is on while the first-charge offer holds packs; its pack is that offer (type 1).
        b.route("chargePack/chargePackEntrance") { call ->
            mapOf("chargePackValid" to (firstCharge(call.user().uid)["normalModeProductGiftList"] as List<*>).isNotEmpty(), "desc" to "First recharge", "icon" to "")
        }
        b.route("chargePack/getChargePackInfo") { call -> mapOf("chargePackType" to 1, "chargePackInfo" to Backend.gson.toJson(firstCharge(call.user().uid))) }
        b.route("withdraw/receiveTransferRecords") { call ->
            val list = transfers[call.user().uid] ?: emptyList()
            page(call, list) + mapOf("show" to if (list.isEmpty()) 0 else 1)
        }

        // The main screen's popups; the corner popup the app asks about by its token stays (at once, its wait done), and a new
        // one is of a type not yet reported popped
        b.route("app/popup") { call -> popups[call.user().uid] ?: emptyList<Any>() }
        b.route("popup/getCornerPopup") { call ->
            val popped = call.param("poppedTypes").orEmpty().split(',')
            val token = { p: Map<String, Any?> -> "${call.user().uid}-${p["popupType"]}" }
            val current = cornerPopups.firstOrNull { token(it) == call.param("popupToken") }
            val next = current ?: cornerPopups.firstOrNull { it["popupType"].toString() !in popped } ?: return@route mapOf("isActive" to 0)
            next + mapOf("isActive" to 1, "popupToken" to token(next)) + if (current != null) mapOf("triggerDuration" to 0) else emptyMap()
        }
        // The guild centre opens for a user who accepted a guild's invite
        b.route("guild/home") { call ->
            val uid = call.user().uid
            mapOf("homeUrl" to if (MessageRoutes.invites.values.any { it["uid"] == uid && it["answer"] == 1 }) "https://guild.gateway.example/home" else "")
        }
    }
}

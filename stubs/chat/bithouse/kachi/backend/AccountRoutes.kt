/*
 * Part of the stand-in for the app's servers (see Backend): login, sign-up profile, logout, phone binding, account deletion, ban appeal, settings
 * (call locks, the RTC log report).
 */
package chat.bithouse.kachi.backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object AccountRoutes {
    /** The uid of each platform account ("source:id") that has signed in. */
    val accounts = ConcurrentHashMap<String, String>()
    /** Uids whose deletion is pending: they sign in as "destroying" until reactivated. */
    val destroying: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Bans by uid, in the forbiddenInfo shape (title, forbiddenType, unbanToken, unbanable, ...). */
    val bans = ConcurrentHashMap<String, Map<String, Any?>>()
    /** Function bans (one function of the app, by its business type) by uid, in the same shape with forbiddenBizType. */
    val functionBans = ConcurrentHashMap<String, MutableMap<String, Map<String, Any?>>>()
    /** The area of each uid (its store region, e.g. "ar"), which the login answers give. */
    val areas = ConcurrentHashMap<String, String>()
    /** Each uid's call locks by business type ("3" voice, "1" video): whether on, and the intimacy a caller needs. */
    val callLocks = ConcurrentHashMap<String, MutableMap<String, Pair<Boolean, String>>>()
    /** The intimacy levels a call lock can ask for. */
    private val lockIntimacies = listOf("10", "50", "100", "500")
    /** The events the app reported (event/track): the reporting uid, biz, bizType and data. */
    val events = java.util.concurrent.CopyOnWriteArrayList<Map<String, String?>>()
    /** How long bind confirmations take to answer, in ms: a test makes the server slower than the typing. */
    @Volatile var confirmDelayMs = 0L
    /** The phone bound to each uid: countryCode, dialCode, mobile. */
    val phones = ConcurrentHashMap<String, Map<String, String>>()
    /** The last code texted to each number (dial code + mobile): the SMS inbox. */
    val sms = ConcurrentHashMap<String, String>()
    /** Uids that refuse chats from strangers (AllowStranger off). */
    val noStrangers: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Each uid's match switches (chat, videoCall, voiceCall: 1 on, 0 off); all on until set. */
    val matchSwitches = ConcurrentHashMap<String, MutableMap<String, Int>>()
    /** The SVIP privilege switches each uid turned on. */
    val privileges = ConcurrentHashMap<String, MutableSet<String>>()
    /** The SVIP privileges: key, name and the SVIP level each needs. */
    private val privilegeList = listOf(Triple("hideOnline", "Hide online status", 1), Triple("hideVisitor", "Hide visits", 3), Triple("mysteryMan", "Mystery man", 5))
    /** Which account entry the settings show: 1 account management, 2 delete account. */
    @Volatile var showEntry = 2

    private val countries = listOf(listOf("Indonesia", "ID", "+62"), listOf("United States", "US", "+1"), listOf("India", "IN", "+91"))
        .map { (name, iso, dial) -> mapOf("nameEn" to name, "countryCode" to iso, "nationalFlag" to "", "dialCode" to dial, "dialCodeDisplay" to dial) }

    fun reset() {
        listOf(accounts, bans, functionBans, areas, callLocks, phones, sms, matchSwitches, privileges).forEach { it.clear() }
        destroying.clear(); noStrangers.clear(); events.clear(); showEntry = 2; confirmDelayMs = 0
    }

    /** Bans a user; the unban token is what the appeal must return. */
    fun ban(uid: String, title: String): Map<String, Any?> = mapOf(
        "title" to title, "forbiddenType" to "account", "forbiddenId" to UUID.randomUUID().toString(), "unbanToken" to UUID.randomUUID().toString(),
        "unbanable" to 1, "scene" to 1, "countdown" to 0, "buttonText" to "Unban", "contentList" to listOf(title)
    ).also { bans[uid] = it }

    /** Bans one function of a user's ([businessType], e.g. "8" chat); the appeal lifts it. */
    fun functionBan(uid: String, businessType: String, title: String): Map<String, Any?> = mapOf(
        "title" to title, "forbiddenType" to "function", "forbiddenBizType" to businessType, "forbiddenId" to UUID.randomUUID().toString(),
        "unbanable" to 1, "scene" to 1, "countdown" to 0, "buttonText" to "Unlock", "confirmToast" to "Unlocked", "contentObjList" to listOf(mapOf("content" to title))
    ).also { functionBans.getOrPut(uid) { ConcurrentHashMap() }[businessType] = it }

    /** Refuses a banned function as the servers do: errno 1109 with the ban as data.forbiddenInfo. */
    fun checkFunction(uid: String, businessType: String) {
        functionBans[uid]?.get(businessType)?.let { throw ApiError(1109, it["title"] as String, mapOf("forbiddenInfo" to it)) }
    }

    /** The SVIP level of [uid]: the highest of vip/myVipInfo's levels its recharged coins reach. */
    fun svip(uid: String) = (1..StartRoutes.SVIP_LEVELS).count { StartRoutes.SVIP_EXP * it <= WalletRoutes.recharged(uid) }

    /** The fields of the login and user-info answers (user/active, user/fastLogin, user/getUserInfo) that come from the account: SVIP level and area. */
    fun loginFields(uid: String): Map<String, Any?> = mapOf("vipLevel" to svip(uid), "area" to (areas[uid] ?: ""))

    /** A user's call lock of [type]: off, at the lowest intimacy, until set. */
    private fun lock(uid: String, type: String) = callLocks.getOrPut(uid) { ConcurrentHashMap() }.getOrPut(type) { false to lockIntimacies[0] }

    /** A call lock as the app reads it; [toast] is the message the app shows after a change. */
    private fun lockInfo(uid: String, type: String, toast: String = "") = lock(uid, type).let { (on, intimacy) ->
        mapOf("businessType" to type, "isEnabled" to if (on) "1" else "0", "currentIntimacy" to intimacy, "toast" to toast,
            "intimacyOptions" to lockIntimacies.map { mapOf("intimacy" to it, "isSelect" to (it == intimacy)) })
    }

    /** A mobile number from the call, checked the way the SMS service would: 7 to 15 digits. */
    private fun mobile(call: Call): String =
        call.param("mobile")?.takeIf { it.length in 7..15 && it.all(Char::isDigit) } ?: throw ApiError(4001, "invalid mobile number")

    /** Texts a new six-digit code to a number. */
    private fun text(number: String) = mapOf("countdownSeconds" to 60).also { sms[number] = (100000..999999).random().toString() }

    private fun checkCode(call: Call, number: String) {
        if (call.param("verifyCode").isNullOrEmpty() || sms[number] != call.param("verifyCode")) throw ApiError(4002, "wrong verification code")
        sms.remove(number)
    }

    private fun switches(uid: String) = matchSwitches.getOrPut(uid) { ConcurrentHashMap(mapOf("chat" to 1, "videoCall" to 1, "voiceCall" to 1)) }

    fun install(b: Backend) {
        b.route("user/active") { call ->
            val source = call.param("source") ?: throw ApiError(400, "source missing")
            val id = call.param("rid") ?: call.param("id_token") ?: throw ApiError(400, "account missing")
            val user = Backend.users[accounts.getOrPut("$source:$id") { Backend.addUser("").uid }]!!
            bans[user.uid]?.let { throw ApiError(403, it["title"] as String, user.info() + ("forbiddenInfo" to it)) }
            user.info() + loginFields(user.uid) + mapOf("token" to Backend.login(user), "tim_sig" to "tim-${user.uid}", "trtc_sig" to "trtc-${user.uid}",
                "broadcast_group_id" to "broadcast", "source" to if (user.uid in destroying) "destroying" else source,
                "guide" to if (user.birthday.isEmpty()) 1 else 0, "is_new" to user.birthday.isEmpty())
        }
        b.route("user/reactivate") { call -> destroying.remove(call.user().uid); null }
        b.route("user/getOnlineUserCount") { mapOf("onlineUserCount" to Backend.sessions.values.toSet().size) }
        b.route("userInfo/getRandomName") { call -> mapOf("name" to "${listOf("Luna", "Rafi", "Sari", "Budi")[(0..3).random()]}${call.user().uid.takeLast(3)}") }
        b.route("userInfo/getRandomAvatar") { call ->
            val user = call.user()
            mapOf("avatar" to "https://cdn.example/avatar/${user.gender}/${(call.param("nickname") ?: "").length % 10}.png")
        }

        // Ban appeal: the token of the ban lifts it.
        b.route("forbidden/confirmUnforbidden") { call ->
            val uid = bans.entries.firstOrNull { it.value["unbanToken"] == call.param("unbanToken") && it.value["forbiddenType"] == call.param("forbiddenType") }?.key
                ?: throw ApiError(4003, "unban token invalid")
            bans.remove(uid); ""
        }
        b.route("forbidden/confirmUnForbiddenWithService") { call ->
            functionBans[call.user().uid]?.remove(call.param("businessType") ?: "") ?: throw ApiError(4003, "no such ban"); ""
        }

        // Account deletion: a warning while a phone is still bound.
        b.route("userDestroy/getDestroyHint") { call ->
            val phone = phones[call.user().uid]
            mapOf("showAlert" to if (phone != null) 1 else 0, "attentionType" to if (phone != null) 1 else 0,
                "hint" to (phone?.let { "Phone ${it["dialCode"]} ${it["mobile"]} is linked to this account" } ?: ""),
                "confirmBtnText" to "Keep account", "goto" to "")
        }

        // Phone binding
        b.route("sms/validateMobileFormat") { call -> call.user(); mobile(call); null }
        b.route("accountManagement/entryInfo") { call -> call.user(); mapOf("showEntry" to showEntry) }
        b.route("accountManagement/configInfo") { call ->
            val phone = phones[call.user().uid]
            mapOf("boundInfo" to mapOf("isBound" to if (phone != null) 1 else 0, "mobileMasked" to (phone?.get("mobile")?.let { it.take(3) + "****" + it.takeLast(2) } ?: ""),
                "dialCode" to (phone?.get("dialCode") ?: ""), "countryCode" to (phone?.get("countryCode") ?: ""),
                "canBind" to if (phone == null) 1 else 0, "canUnbind" to if (phone != null) 1 else 0),
                "countries" to countries, "defaultCountry" to mapOf("countryCode" to "ID", "dialCode" to "+62"))
        }
        b.route("accountManagement/sendVerifyCode") { call ->
            val uid = call.user().uid
            if (call.param("scene") == "unbind") phones[uid]?.let { text(it["dialCode"] + it["mobile"]) } ?: throw ApiError(4004, "no phone bound")
            else {
                val number = call.param("dialCode") + mobile(call)
                if (phones.any { (k, v) -> k != uid && v["dialCode"] + v["mobile"] == number }) throw ApiError(4005, "number already linked to another account")
                text(number)
            }
        }
        b.route("accountManagement/confirmBind") { call ->
            val uid = call.user().uid
            val mobile = mobile(call)
            Thread.sleep(confirmDelayMs)
            checkCode(call, call.param("dialCode") + mobile)
            phones[uid] = mapOf("countryCode" to (call.param("countryCode") ?: ""), "dialCode" to (call.param("dialCode") ?: ""), "mobile" to mobile); null
        }
        b.route("accountManagement/confirmUnbind") { call ->
            val uid = call.user().uid
            val phone = phones[uid] ?: throw ApiError(4004, "no phone bound")
            checkCode(call, phone["dialCode"] + phone["mobile"])
            phones.remove(uid); null
        }

        // Settings: chats from strangers, and which matches reach the user
        b.route("loveMatchmaking/getSwitch") { call -> switches(call.user().uid) }
        b.route("loveMatchmaking/switch") { call ->
            val switches = switches(call.user().uid)
            switches.keys.forEach { k -> call.param(k)?.let { switches[k] = it.toInt() } }; 1
        }
        b.route("switch/manage/switchStatus") { call ->
            val uid = call.user().uid
            mapOf("uid" to uid, "switchList" to privilegeList.map { (key, name, limit) ->
                mapOf("switchKey" to key, "switchName" to name, "vipLimit" to limit, "status" to if (key in privileges[uid].orEmpty()) 1 else 0, "switchDesc" to "")
            })
        }
        b.route("switch/manage/switch") { call ->
            val uid = call.user().uid
            val key = call.param("switchName")
            val limit = privilegeList.firstOrNull { it.first == key }?.third ?: throw ApiError(400, "unknown switch")
            if (svip(uid) < limit) throw ApiError(4006, "SVIP$limit needed")
            privileges.getOrPut(uid) { ConcurrentHashMap.newKeySet() }.apply { if (call.param("switchStatus") == "1") add(key!!) else remove(key) }; null
        }
        // Call locks: who may call the user, by intimacy
        b.route("callIntimacyUnlock/getPageData") { call -> val uid = call.user().uid; listOf("3", "1").map { lockInfo(uid, it) } }
        b.route("callIntimacyUnlock/updateEnabled") { call ->
            val uid = call.user().uid
            val type = call.param("businessType")?.takeIf { it == "3" || it == "1" } ?: throw ApiError(400, "unknown call type")
            callLocks[uid]!![type] = (call.param("isEnabled") == "1") to lock(uid, type).second
            lockInfo(uid, type, "${if (type == "3") "Voice" else "Video"} call lock ${if (call.param("isEnabled") == "1") "on" else "off"}")
        }
        b.route("callIntimacyUnlock/updateIntimacy") { call ->
            val uid = call.user().uid
            val type = call.param("businessType")?.takeIf { it == "3" || it == "1" } ?: throw ApiError(400, "unknown call type")
            val intimacy = call.param("intimacy")?.takeIf { it in lockIntimacies } ?: throw ApiError(400, "unknown intimacy")
            callLocks[uid]!![type] = lock(uid, type).first to intimacy
            lockInfo(uid, type, "${if (type == "3") "Voice" else "Video"} calls need intimacy $intimacy")
        }

        // Settings: the reports the app sends (the RTC log upload)
        b.route("event/track") { call ->
            events += mapOf("uid" to call.token?.let { Backend.sessions[it] }, "biz" to call.param("biz"), "bizType" to call.param("bizType"), "data" to call.param("data")); null
        }

        b.route("AllowStranger/getSwitch") { call -> mapOf("status" to if (call.user().uid in noStrangers) 0 else 1) }
        b.route("AllowStranger/switch") { call ->
            val uid = call.user().uid
            if (call.param("status") == "1") noStrangers.remove(uid) else noStrangers.add(uid); ""
        }
    }
}

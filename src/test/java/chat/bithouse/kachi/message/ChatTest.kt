package chat.bithouse.kachi.message

import android.app.Activity
import android.content.Intent
import chat.bithouse.kachi.RoutingActivity
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.drawFrame
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.payment.ui.ChargeDialog
import java.util.concurrent.ConcurrentHashMap
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.BizIMChatActivity
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.keepSession
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import com.tencent.imsdk.v2.IMServer
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast
import chat.bithouse.kachi.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Signs [name] in as the app's stored user, logged in to IM too, and returns them. */
fun signIn(name: String, gender: String = "M"): User {
    val user = keepSession(Backend.addUser(name, gender))
    // A new process starts logged out of IM, with an empty BizIM; the IM stand-in and BizIM outlive each test's app.
    V2TIMManager.getInstance().logout(null)
    BizIM.getInstance().run {
        synchronized(conversationMap) { conversationMap.clear() }
        listOf(conversations, cachedMessages, readReceiptListeners, conversationChangeListeners, conversationDeleteListeners).forEach { it.clear() }
        unreadCount = 0
    }
    BizUser.getInstance().startTimLogin()
    waitUntil("the IM login") { V2TIMManager.getInstance().loginUser == user.uid }
    return user
}

/** Signs [other] in to IM as their own app would (login, then their nickname), then signs the app's user back in. */
fun asOther(other: User, block: () -> Unit = {}) {
    val me = V2TIMManager.getInstance().loginUser
    V2TIMManager.getInstance().login(other.uid, "", null)
    V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply { setNickname(other.nickname) }, null)
    block()
    V2TIMManager.getInstance().login(me, "", null)
}

/** A custom IM message of [type] from [from] to [to] (the user, or the group [groupId]). */
fun custom(from: User, to: User?, json: String, groupId: String? = null) = asOther(from).let { IMServer.send(from.uid, to?.uid, groupId, json.toByteArray()) }

/** A text message from [from] to [to] through the IM stand-in. */
fun text(from: User, to: User, text: String) = custom(from, to, """{"type":1,"text":"$text"}""")

/** The texts of every row of [list], scrolling each into view as a user would. */
fun rowTexts(list: RecyclerView): List<List<String>> = (0 until (list.adapter?.itemCount ?: 0)).map { i ->
    list.scrollToPosition(i)
    shadowOf(Looper.getMainLooper()).idle()
    visibleTexts(list.findViewHolderForAdapterPosition(i)?.itemView ?: return@map emptyList())
}

/** As waitUntil, letting the main looper's clock run on too, for the app's delayed posts. */
fun waitTicking(what: String, done: () -> Boolean) =
    waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

/** The text of the latest toast (the app's toasts are custom views). */
fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

/** The shown TextView in [root] whose text is [text], or null. */
fun findText(root: View, text: String): TextView? = when {
    !root.isShown -> null
    root is TextView -> root.takeIf { it.text.toString() == text }
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
    else -> null
}

/** Taps the row of [list] that shows [text], scrolling to it as a user would. */
fun clickRow(list: RecyclerView, text: String) {
    val i = rowTexts(list).indexOfFirst { text in it }
    list.scrollToPosition(i)
    shadowOf(Looper.getMainLooper()).idle()
    list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Starts the app from the launcher with the stored session (its fast login refreshes the user),
 * draws the main screen's first frame and opens its Message tab, once the chat list shows [rows] rows.
 */
fun messageTab(rows: Int): MainActivity {
    val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
    val main = openStarted(routing) as MainActivity
    waitUntil("the fast login") { Backend.calls.any { it.path == "user/fastLogin" } }
    drawFrame(main)
    main.findViewById<View>(R.id.tab_message)!!.performClick()
    waitUntil("the chat list") { main.findViewById<RecyclerView>(R.id.rv_im_conversations)?.adapter?.itemCount == rows }
    return main
}

/** Taps the Message tab's row showing [text] and opens the screen the app starts for it. */
fun openRow(main: MainActivity, text: String): Activity {
    clickRow(main.findViewById(R.id.rv_im_conversations)!!, text)
    return openStarted(main)
}

/** Opens the screen of the app [from] (or the app) started, found as Android finds it, by class or by action; system screens (permission requests) pass. */
@Suppress("UNCHECKED_CAST")
fun openStarted(from: Activity): Activity {
    var name: String? = null
    var next: Intent? = null
    waitUntil("the next screen") {
        next = shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity
        name = next?.let { from.packageManager.resolveActivity(it, 0)?.activityInfo?.name }
        name != null
    }
    return Robolectric.buildActivity(Class.forName(name!!) as Class<Activity>, next).setup().get()
}

/** The IM's count of the signed-in user's unread messages (what the tab badge counts). */
fun imUnread(): Long {
    var total = -1L
    V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
        override fun onSuccess(count: Long) { total = count }
        override fun onError(code: Int, desc: String?) {}
    })
    return total
}

/** Types [text] into the open chat and sends it. */
fun send(chat: BizIMChatActivity, text: String) {
    val b = chat.chatFragment!!.binding!!
    b.editTextInput.setText(text)
    b.btnTextSend.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens the 1:1 chat with [peer]. */
fun openChat(peer: User): BizIMChatActivity = Robolectric.buildActivity(BizIMChatActivity::class.java,
    Intent().putExtra("userId", peer.uid).putExtra("userName", peer.nickname)).setup().get()

/** The texts of [owner]'s IM history with [peer], oldest first (read as [owner], then back). */
fun imTexts(owner: User, peer: User): List<String> {
    val me = V2TIMManager.getInstance().loginUser
    V2TIMManager.getInstance().login(owner.uid, "", null)
    var texts = emptyList<String>()
    V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { setUserID(peer.uid); setCount(50) },
        object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(list: List<V2TIMMessage>) { texts = list.reversed().map { String(it.customElem.data) } }
            override fun onError(code: Int, desc: String?) {}
        })
    V2TIMManager.getInstance().login(me, "", null)
    return texts
}

/** Job 35: the 1:1 chat shows the history, sends typed text through IM and shows replies. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Test
    fun chatSendsAndReceivesText() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        text(bob, me, "Hi Ann")
        val chat = Robolectric.buildActivity(BizIMChatActivity::class.java,
            Intent().putExtra("userId", bob.uid).putExtra("userName", "Bob")).setup().get()
        val root = chat.window.decorView
        waitUntil("the history") { "Hi Ann" in visibleTexts(root) }
        val b = chat.chatFragment!!.binding!!
        b.editTextInput.setText("Hello Bob")
        b.btnTextSend.performClick()
        waitUntil("the sent text") { "Hello Bob" in visibleTexts(root) }
        text(bob, me, "How are you?")
        waitUntil("the reply") { "How are you?" in visibleTexts(root) }
        assertEquals("", b.editTextInput.text.toString())
        assertTrue("Bob" in visibleTexts(root))
        assertTrue(imTexts(bob, me).any { "Hello Bob" in it })
        assertTrue(Backend.calls.any { it.path == "user/profileCard" && it.param("uid") == bob.uid })
        waitUntil("the free message count") { Backend.calls.any { it.path == "chat/refreshAndGetFreePrivateMsgCount" } }
    }

    /** The chat list and the header show the remark the user gave the partner; the header their online dot, the free chat cards left and the intimacy. */
    @Test
    fun headerShowsRemarkOnlineCardsAndIntimacy() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        text(bob, me, "Hi Ann")
        MessageRoutes.remarks[me.uid] = ConcurrentHashMap(mapOf(bob.uid to "Bobby"))
        MessageRoutes.intimacy[MessageRoutes.pair(me.uid, bob.uid)] = 30
        MessageRoutes.freeMsgs[me.uid] = 2
        StartRoutes.lastActive[bob.uid] = System.currentTimeMillis()
        val main = messageTab(1)
        waitUntil("the remark in the chat list") { "( Bobby )" in rowTexts(main.findViewById(R.id.rv_im_conversations)!!)[0] }
        val b = (openRow(main, "Bob") as BizIMChatActivity).chatFragment!!.binding!!
        waitUntil("the header") { b.tvTopbarTitle.text.toString() == "Bobby" && b.vOnline.isShown }
        waitUntil("the cards and intimacy") { b.charCardCountTV.text.toString() == "x2" && b.intimacyTV.text.toString() == "30" }
        assertTrue(b.chatCardView.isShown)
    }

    /** The chat asks for the partner's online state every 30 s: its dot follows them. */
    @Test
    fun onlineDotFollowsThePartner() {
        signIn("Ann")
        val bob = Backend.addUser("Bob")
        val b = openChat(bob).chatFragment!!.binding!!
        waitUntil("the first online check") { Backend.calls.any { it.path == "userInfo/batchGetUserOnlineStatus" } }
        StartRoutes.lastActive[bob.uid] = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitTicking("Bob shown online") { b.vOnline.isShown }
        StartRoutes.lastActive.remove(bob.uid)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitTicking("Bob shown offline") { !b.vOnline.isShown }
    }

    /** Past the free messages a text is paid with coins; without coins the IM refuses it (120006) and the recharge offer opens. */
    @Test
    fun sendPastFreeQuotaIsPaidThenOffersRecharge() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        text(bob, me, "Hi Ann")
        MessageRoutes.freeMsgs[me.uid] = 1
        WalletRoutes.pocket(me.uid).book("coin", MessageRoutes.MSG_PRICE, "recharge")
        val chat = openRow(messageTab(1), "Bob") as BizIMChatActivity
        send(chat, "free")
        waitUntil("the free text") { imTexts(bob, me).any { "free" in it } }
        send(chat, "paid")
        waitUntil("the paid text") { imTexts(bob, me).any { "paid" in it } }
        assertEquals(0, MessageRoutes.freeMsgs[me.uid])
        assertEquals(0L, WalletRoutes.pocket(me.uid).coins)
        send(chat, "refused")
        waitTicking("the recharge offer") { chat.supportFragmentManager.fragments.any { it is ChargeDialog } }
        waitUntil("the offer's first-charge check") { Backend.calls.any { it.path == "charge/getFirstChargeGiftInfo" } }
        assertTrue(imTexts(bob, me).none { "refused" in it })
    }

    /** A user barred from chat has the send refused (120012) and sees the ban's detail. */
    @Test
    fun chatBanShowsItsDetail() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        text(bob, me, "Hi Ann")
        MessageRoutes.chatBans[me.uid] = mapOf("title" to "Chat banned", "forbiddenType" to "chat", "contentList" to listOf("No chatting until tomorrow"))
        val chat = openRow(messageTab(1), "Bob") as BizIMChatActivity
        send(chat, "Hello")
        waitTicking("the ban detail") { toastText() == "No chatting until tomorrow" }
        assertTrue(Backend.calls.any { it.path == "forbidden/getForbiddenDetailWitService" })
        assertTrue(imTexts(bob, me).none { "Hello" in it })
    }
}

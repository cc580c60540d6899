package chat.bithouse.kachi.message

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.biz.gift.dialog.UserGiftDialog
import chat.bithouse.kachi.biz.gift.emoticons.EmoticonsDialog
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.visibleTexts
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Taps the list item of [root] that shows [text], as a user taps a gift or an emoji. */
private fun tapItem(root: View, text: String) {
    var item: View = findText(root, text)!!
    while (item.parent !is RecyclerView) item = item.parent as View
    item.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Job 38: in a 1:1 chat a gift from the chat's gift panel is paid from the sender's coins and shows as a gift
 * message; short of coins, the app's recharge opens; an owned emoji is sent and shown, an unowned one refused;
 * neither spends one of the paid chat's free messages.
 */
@RunWith(RobolectricTestRunner::class)
class ChatGiftTest {

    /** Opens the chat with a new user and its gift panel, taps [gift] and the send button; returns the chat and the panel. */
    private fun sendGift(gift: String) = openChat(Backend.addUser("Bob")).let { chat ->
        chat.chatFragment!!.binding!!.giftIV.performClick()
        waitTicking("the gift panel") { chat.supportFragmentManager.fragments.any { it is UserGiftDialog } }
        val panel = chat.supportFragmentManager.fragments.filterIsInstance<UserGiftDialog>().single()
        val root = panel.dialog!!.window!!.decorView
        val coins = WalletRoutes.pocket(V2TIMManager.getInstance().loginUser).coins.toString()
        waitTicking("the gifts and the balance") { gift in visibleTexts(root) && coins in visibleTexts(root) }
        tapItem(root, gift)
        panel.giftView!!.binding!!.giftBottomAction.tvGiftSendB.performClick()
        chat to panel
    }

    @Test
    fun giftIsPaidAndShown() {
        val me = signIn("Ann")
        WalletRoutes.pocket(me.uid).coins = 100
        val (chat, _) = sendGift("Kiss")
        waitTicking("the gift message") { "[ Kiss ] x1" in visibleTexts(chat.window.decorView) }
        assertEquals(1L, WalletRoutes.pocket(me.uid).coins)
        // The gift's price alone: no free message spent either.
        assertEquals(3, MessageRoutes.freeMsgs[me.uid])
        val bob = Backend.users.values.single { it.nickname == "Bob" }
        assertTrue(imTexts(bob, me).single().let { "\"type\":194" in it && "Kiss" in it })
    }

    /** The gift message back from IM shows the panel the new balance; a big gift closes the panel and plays its effect. */
    @Test
    fun giftMessageUpdatesThePanelAndABigOnePlays() {
        val me = signIn("Ann")
        WalletRoutes.pocket(me.uid).coins = 700
        val (_, panel) = sendGift("Kiss")
        val root = panel.dialog!!.window!!.decorView
        waitTicking("the new balance") { "601" in visibleTexts(root) }
        tapItem(root, "Crown")
        // A user takes a moment: the send button ignores a second tap within 500 ms.
        Thread.sleep(600)
        panel.giftView!!.binding!!.giftBottomAction.tvGiftSendB.performClick()
        waitTicking("the panel closed") { !panel.isAdded }
        waitTicking("the effect played") { Backend.calls.any { it.path == "gift/3.mp4" } }
        assertEquals(81L, WalletRoutes.pocket(me.uid).coins)
    }

    @Test
    fun lowBalanceOpensRecharge() {
        val me = signIn("Ann")
        WalletRoutes.pocket(me.uid).coins = 50
        val (chat, panel) = sendGift("Crown")
        waitTicking("the recharge") { chat.supportFragmentManager.fragments.any { it is ChargeDialog } }
        // The private chat's recharge (business type 8), after the backend's refusal.
        assertEquals(8, chat.supportFragmentManager.fragments.filterIsInstance<ChargeDialog>().single().businessType)
        assertEquals("not enough coins", toastText())
        assertTrue(!panel.isAdded)
        assertEquals(50L, WalletRoutes.pocket(me.uid).coins)
    }

    @Test
    fun ownedEmojiIsSentAndShown() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        MessageRoutes.ownedEmojis[me.uid] = mutableMapOf(2 to 1)
        val chat = openChat(bob)
        chat.chatFragment!!.binding!!.imgInputEmoji.performClick()
        waitTicking("the emoji panel") { chat.chatFragment!!.childFragmentManager.fragments.any { it is EmoticonsDialog } }
        val panel = chat.chatFragment!!.childFragmentManager.fragments.filterIsInstance<EmoticonsDialog>().single()
        val root = panel.dialog!!.window!!.decorView
        waitTicking("the emojis") { "Lucky box" in visibleTexts(root) }
        // A user takes a moment: the panel ignores dismissals in its first 500 ms.
        Thread.sleep(600)
        tapItem(root, "Smile")
        waitTicking("the refusal") { toastText() == "emoji not owned" }
        tapItem(root, "Lucky box")
        waitTicking("the emoji message") { chat.chatFragment!!.chatAdapter.data.any { it?.type == 263 } }
        val sent = chat.chatFragment!!.chatAdapter.data.single { it?.type == 263 } as CustomMessage
        // The row shows the image the backend named; Bob's IM has the same message.
        assertEquals("https://cdn.example/emoji/2.gif", JSONObject(sent.extendsData).getString("img_content"))
        assertEquals(sent.data, imTexts(bob, me).single())
        // Paid by owning it: no free message spent.
        assertEquals(3, MessageRoutes.freeMsgs[me.uid])
        waitTicking("the panel closed") { !panel.isAdded }
    }

    @Test
    fun aFailedSendShowsTheNetworkError() {
        val me = signIn("Ann")
        WalletRoutes.pocket(me.uid).coins = 100
        // The backend refuses the send outright (404); the route is put back for the other tests.
        val route = Backend.routes.remove("privateChat/sendGift")!!
        try {
            val (chat, _) = sendGift("Kiss")
            waitTicking("the error") { toastText() == chat.getString(R.string.wangluo_wu_toast) }
        } finally {
            Backend.routes["privateChat/sendGift"] = route
        }
        assertEquals(100L, WalletRoutes.pocket(me.uid).coins)
    }
}

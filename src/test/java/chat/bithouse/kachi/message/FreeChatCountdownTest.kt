package chat.bithouse.kachi.message

import android.os.Looper
import android.os.SystemClock
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.biz.im.BizIMChatActivity
import chat.bithouse.kachi.biz.im.dialog.BizIMChatCountDownDialog
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Job 41's countdown, in a class of its own (so a JVM of its own): run after [FreeChatCardTest]'s app in the
 * same JVM, the socket's free-count push at times did not reach this test's chat.
 */
@RunWith(RobolectricTestRunner::class)
class FreeChatCountdownTest {

    /** Sending the last free message starts the refresh countdown on the card; when it ends the free messages are granted. */
    @Test
    fun countdownEndGrantsFreeMessages() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        text(bob, me, "Hi Ann")
        MessageRoutes.freeMsgs[me.uid] = 1
        val chat = openRow(messageTab(1), "Bob") as BizIMChatActivity
        val b = chat.chatFragment!!.binding!!
        // The new count comes by the socket (1030), pushed only to a connected one.
        waitUntil("the socket") { Backend.isConnected(me.uid) }
        send(chat, "Hello")
        waitTicking("the countdown") { b.tvChatCardCountDown.isShown && b.tvChatCardCountDown.text.matches(Regex("01:00:00|00:59:..")) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        waitTicking("the granted messages") { b.charCardCountTV.text.toString() == "x3" && !b.tvChatCardCountDown.isShown }
        assertEquals(3, MessageRoutes.freeMsgs[me.uid])
        assertTrue(Backend.calls.any { it.path == "chat/receiveRefreshFreePrivateMsg" })
    }

    /**
     * A chat reopened half an hour after the free messages ran out counts down the half hour left, and so does the refresh popup
     * a tap on the card opens; they return only then.
     */
    @Test
    fun reopenedChatShowsTheTimeLeft() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        text(bob, me, "Hi Ann")
        MessageRoutes.freeMsgs[me.uid] = 0
        MessageRoutes.freeMsgsOut[me.uid] = SystemClock.elapsedRealtime() - Duration.ofMinutes(30).toMillis()
        val chat = openRow(messageTab(1), "Bob") as BizIMChatActivity
        val b = chat.chatFragment!!.binding!!
        waitTicking("the time left") { b.tvChatCardCountDown.isShown && b.tvChatCardCountDown.text.matches(Regex("00:30:00|00:29:..")) }
        b.chatCardView.performClick()
        waitTicking("the popup") { chat.supportFragmentManager.fragments.any { it is BizIMChatCountDownDialog } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29))
        val popup = chat.supportFragmentManager.fragments.filterIsInstance<BizIMChatCountDownDialog>().first().binding!!
        assertEquals(b.tvChatCardCountDown.text.toString(), listOf(popup.countdownHourTV, popup.countdownMinuteTV, popup.countdownSecondTV).joinToString(":") { it.text })
        assertEquals("x0", b.charCardCountTV.text.toString())
        assertEquals(0, MessageRoutes.freeMsgs[me.uid])
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        waitTicking("the granted messages") { b.charCardCountTV.text.toString() == "x3" && !b.tvChatCardCountDown.isShown }
        assertEquals(3, MessageRoutes.freeMsgs[me.uid])
    }
}

package chat.bithouse.kachi.message

import android.os.Looper
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.biz.im.BizIMChatActivity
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
        send(chat, "Hello")
        waitTicking("the countdown") { b.tvChatCardCountDown.isShown && b.tvChatCardCountDown.text.matches(Regex("01:00:00|00:59:..")) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        waitTicking("the granted messages") { b.charCardCountTV.text.toString() == "x3" && !b.tvChatCardCountDown.isShown }
        assertEquals(3, MessageRoutes.freeMsgs[me.uid])
        assertTrue(Backend.calls.any { it.path == "chat/receiveRefreshFreePrivateMsg" })
    }
}

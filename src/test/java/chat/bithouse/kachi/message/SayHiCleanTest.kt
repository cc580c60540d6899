package chat.bithouse.kachi.message

import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 45: the backend's say-hi clean-up (socket 1044) clears that chat's messages and is confirmed back; the open
 * Message tab's row loses its last line and count, and the badge goes.
 */
@RunWith(RobolectricTestRunner::class)
class SayHiCleanTest {

    @Test
    fun socketCleanUpClearsTheChatAndConfirms() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        text(bob, me, "Hi there")
        val main = messageTab(1)
        val list = main.findViewById<RecyclerView>(R.id.rv_im_conversations)!!
        waitUntil("the socket") { Backend.isConnected(me.uid) }
        assertTrue(rowTexts(list)[0].containsAll(listOf("Hi there", "1")))
        val clear = mapOf("clearId" to "c1", "uid" to bob.uid)
        MessageRoutes.sayHiClears[me.uid] = java.util.concurrent.CopyOnWriteArrayList(listOf(clear))
        Backend.push(me.uid, "1044", clear)
        waitUntil("the confirmation") { "c1" in MessageRoutes.confirmedClears }
        assertEquals(emptyList<String>(), imTexts(me, bob))
        assertEquals(0, MessageRoutes.sayHiClears[me.uid]!!.size)
        waitTicking("the row and badge cleared") { rowTexts(list)[0].none { it == "Hi there" || it == "1" } && "1" !in visibleTexts(main.window.decorView) }
    }

    /** A clean-up left pending while the app was closed is fetched and applied when the main screen starts. */
    @Test
    fun pendingCleanUpIsAppliedAtStart() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        text(bob, me, "Hi there")
        MessageRoutes.sayHiClears[me.uid] = java.util.concurrent.CopyOnWriteArrayList(listOf(mapOf("clearId" to "c2", "uid" to bob.uid)))
        messageTab(1)
        waitUntil("the confirmation") { "c2" in MessageRoutes.confirmedClears }
        assertEquals(emptyList<String>(), imTexts(me, bob))
        assertTrue(Backend.calls.any { it.path == "chat/sayHiClearList" })
    }
}

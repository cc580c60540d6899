/*
 * Drives the app under Robolectric from a pushed free-chat-card grant to a tap on a chat's card,
 * and reads what each of two Style3DialogFragment dialogs holds. The wait for Backend.isConnected
 * comes before the 1018 push so the push has a connection to reach. The balance is set in
 * MessageRoutes.freeMsgs before the chat opens, so the count request answers with 2.
 */
package chat.bithouse.kachi.message

import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import chat.bithouse.kachi.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 41: a free chat card grant (socket 1018) shows its reward, and the chat's card shows the backend's balance. */
@RunWith(RobolectricTestRunner::class)
class FreeChatCardTest {

    @Test
    fun grantShowsRewardAndBalance() {
        val me = signIn("Ann")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the socket") { Backend.isConnected(me.uid) }
        // The nested content map carries the reward number as the string "3". The assertion below
        // expects it as valueText, the title as topTitle and confirmButtonText as primaryText.
        Backend.push(me.uid, "1018", mapOf("title" to "Free chat cards", "content" to mapOf("description" to "Chat for free", "num" to "3"),
            "description" to "Use them today", "confirmButtonText" to "Great", "showType" to 0))
        waitTicking("the reward") { main.supportFragmentManager.fragments.any { it is Style3DialogFragment } }
        val reward = main.supportFragmentManager.fragments.filterIsInstance<Style3DialogFragment>().first()
        // The dialog draws its data with Compose.
        assertEquals(listOf("Free chat cards", "3", "Great"), reward.data.let { listOf(it.topTitle, it.valueText, it.primaryText) })

        // Set before the chat opens, so the balance fetched at
        // chat/refreshAndGetFreePrivateMsgCount is 2.
        MessageRoutes.freeMsgs[me.uid] = 2
        val chat = openChat(Backend.addUser("Bob"))
        // The card is clicked only after the count request is recorded, so the dialog is built
        // after the balance has been asked for.
        waitUntil("the balance") { Backend.calls.any { it.path == "chat/refreshAndGetFreePrivateMsgCount" } }
        chat.chatFragment!!.binding!!.chatCardView.performClick()
        waitTicking("the balance dialog") { chat.supportFragmentManager.fragments.any { it is Style3DialogFragment } }
        val balance = chat.supportFragmentManager.fragments.filterIsInstance<Style3DialogFragment>().first()
        // The expected title is the app's own format string filled with 2, so the check holds
        // whatever the string's wording.
        assertEquals(chat.getString(R.string.liaotianka_shuliang_wenan, 2), balance.data.title)
    }
}

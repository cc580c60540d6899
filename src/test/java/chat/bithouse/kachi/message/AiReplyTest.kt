/*
 * Drives the 1:1 chat's AI button under Robolectric against the test backend, with `signIn`,
 * `openChat` and the wait helpers from `ChatTest.kt`. One test authorises the assistant, picks its
 * single suggestion and checks the reply on screen, in Bob's IM history and in the `MessageRoutes`
 * counters. The other test zeroes the AI uses before the chat opens and expects a toast instead of
 * the dialog.
 */
package chat.bithouse.kachi.message

import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.biz.im.dialog.BizIMAIDialog
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 37: the AI assistant suggests a reply once authorised, and sends the chosen one; with no uses left it says so. */
@RunWith(RobolectricTestRunner::class)
class AiReplyTest {

    @Test
    fun suggestedReplyIsSent() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        val chat = openChat(bob)
        chat.chatFragment!!.binding!!.ivChatAi.performClick()
        // `waitTicking` also advances the main looper's clock by 50 ms per check, so delayed posts
        // that show the dialog get to run.
        waitTicking("the AI dialog") { chat.supportFragmentManager.fragments.any { it is BizIMAIDialog } }
        val dialog = chat.supportFragmentManager.fragments.filterIsInstance<BizIMAIDialog>().single()
        // Tapping the switch authorises the assistant; the suggestion list fills only after that.
        dialog.requireView().findViewById<android.view.View>(R.id.switch_setting)!!.performClick()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_ai_list)!!
        waitUntil("the suggestion") { list.adapter?.itemCount == 1 }
        clickRow(list, "Nice to meet you, Bob!")
        waitUntil("the sent reply") { findText(chat.window.decorView, "Nice to meet you, Bob!") != null }
        // `single` fails unless exactly one `llm/chat` call was made, and that call must name Bob
        // as receiver.
        assertEquals(bob.uid, Backend.calls.single { it.path == "llm/chat" }.param("receiverUid"))
        assertTrue(imTexts(bob, me).single().contains("\"llmBatchId\":\"llm-"))
        assertEquals(2, MessageRoutes.aiLeft[me.uid])
        // Paid by its AI use: no free message spent.
        assertEquals(3, MessageRoutes.freeMsgs[me.uid])
    }

    @Test
    fun noUsesLeftShowsTheLimit() {
        val me = signIn("Ann")
        // The uses are set to zero before the chat opens, so the button's first tap already sees
        // the limit.
        MessageRoutes.aiLeft[me.uid] = 0
        val chat = openChat(Backend.addUser("Bob"))
        chat.chatFragment!!.binding!!.ivChatAi.performClick()
        waitTicking("the limit toast") { toastText() == chat.getString(R.string.ai_xiaoshi_shangxian) }
        // `none` shows the dialog was never added alongside the toast.
        assertTrue(chat.supportFragmentManager.fragments.none { it is BizIMAIDialog })
    }
}

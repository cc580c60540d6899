/*
 * Two tests on saved greetings, each seeding MessageRoutes.greetings with one batch, id 7, named
 * Morning. The first opens CommentPhrasesListActivity and renames that batch through
 * InputNameDialog. It then checks the stored batch, the row and the commonGreet/updateBasicInfo
 * call. The second signs in a woman who has a message from a man, and checks that the chat's
 * greedList offers the greeting as its one quick reply. Tapping it must record a reply with her
 * uid, his uid and the batch id, and then hide the list.
 */
package chat.bithouse.kachi.message

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.biz.im.BizIMChatActivity
import chat.bithouse.kachi.phrases.CommentPhrasesListActivity
import chat.bithouse.kachi.phrases.dialog.InputNameDialog
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Job 36: the greeting phrases screen lists the saved greetings and renames one; in a chat with a
 * man, a woman gets her greetings as quick replies, and a tapped one is sent.
 */
@RunWith(RobolectricTestRunner::class)
class PhrasesTest {

    @Test
    fun listAndRenameGreeting() {
        val me = signIn("Ann")
        MessageRoutes.greetings[me.uid] = CopyOnWriteArrayList(listOf(mutableMapOf<String, Any?>(
            "batchId" to 7, "userid" to me.uid, "batchName" to "Morning", "text" to "Good morning!", "status" to 1)))
        val screen = Robolectric.buildActivity(CommentPhrasesListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_content)!!
        // One greeting is seeded, yet two adapter items are awaited, so the list holds one item
        // beside the greeting. Row 0 is the greeting.
        waitUntil("the greetings") { list.adapter?.itemCount == 2 }
        assertTrue(rowTexts(list)[0].containsAll(listOf("Morning", "Good morning!")))
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.v_click_edit)!!.performClick()
        waitTicking("the name dialog") { screen.supportFragmentManager.fragments.any { it is InputNameDialog } }
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<InputNameDialog>().single().requireView()
        dialog.findViewById<EditText>(R.id.et_input_text)!!.setText("Daily")
        dialog.findViewById<View>(R.id.tv_save)!!.performClick()
        // The stored batch name and the shown row are awaited separately; the first shows the
        // rename reached the backend, the second that the list redrew.
        waitUntil("the renamed greeting") { MessageRoutes.greetings[me.uid]!![0]["batchName"] == "Daily" }
        waitUntil("the new name shown") { "Daily" in rowTexts(list)[0] }
        // batchId was seeded as the Int 7 and comes back on the call as the text "7".
        assertEquals("7", Backend.calls.single { it.path == "commonGreet/updateBasicInfo" }.param("batchId"))
    }

    @Test
    fun quickReplyInChat() {
        // Ann signs in as F and Bob is added as M, the woman-with-man case in which the quick
        // replies show.
        val me = signIn("Ann", "F")
        val bob = Backend.addUser("Bob", "M")
        text(bob, me, "Hi Ann")
        MessageRoutes.greetings[me.uid] = CopyOnWriteArrayList(listOf(mutableMapOf<String, Any?>(
            "batchId" to 7, "userid" to me.uid, "batchName" to "Morning", "text" to "Good morning!", "status" to 1)))
        val chat = openRow(messageTab(1), "Bob") as BizIMChatActivity
        val list = chat.chatFragment!!.binding!!.greedList
        waitUntil("the quick replies") { list.isShown && list.adapter?.itemCount == 1 }
        clickRow(list, "Good morning!")
        waitUntil("the quick reply sent") { MessageRoutes.quickReplies.isNotEmpty() }
        assertEquals(mapOf("from" to me.uid, "to" to bob.uid, "batchId" to 7), MessageRoutes.quickReplies.single())
        // Once the reply is sent, the quick reply list is no longer shown.
        assertEquals(false, list.isShown)
    }
}

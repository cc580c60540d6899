/*
 * Three chat tests on BizIMChatActivity opened with Bob. The first sends Oops, long-presses it,
 * picks recall from the popup and confirms. It then checks the recall tip, the message/msgRecall
 * call whose msgId the backend keeps, Bob's copy of the conversation and the conversation row. The
 * other two set a remark through setRemark, which goes from the more menu through
 * BottomActionDialog to ModifyRemarkDialog. They check the stored remark, the top bar title, and
 * that a worn profile tag shows once after the card is bound again.
 */
package chat.bithouse.kachi.message

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.backend.ProfileRoutes
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.biz.im.BizIMChatActivity
import chat.bithouse.kachi.biz.im.dialog.ModifyRemarkDialog
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Job 40: recalling an own message turns it into a recall tip for both users, and in the chat list's row at once; the more menu sets a remark. */
@RunWith(RobolectricTestRunner::class)
class RecallRemarkTest {

    @Test
    fun recallOwnMessage() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        text(bob, me, "Hi")
        val main = messageTab(1)
        val chat = openRow(main, "Bob") as BizIMChatActivity
        val root = chat.window.decorView
        val b = chat.chatFragment!!.binding!!
        b.editTextInput.setText("Oops")
        b.btnTextSend.performClick()
        waitUntil("the sent text") { findText(root, "Oops") != null }
        findText(root, "Oops")!!.performLongClick()
        // Idling the main looper for 400 ms runs the work queued up to then, before
        // latestPopupWindow is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        shadowOf(chat.application).latestPopupWindow.contentView.findViewById<View>(R.id.revokeTV)!!.performClick()
        // Recall asks for confirmation, and the latest dialog's sure button sends it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
        waitUntil("the recall tip") { chat.getString(R.string.zijichehuifang_chehuixiaoxi_tishiyu) in visibleTexts(root) }
        assertTrue("Oops" !in visibleTexts(root))
        val recall = Backend.calls.single { it.path == "message/msgRecall" }
        assertTrue(recall.param("msgId")!! in MessageRoutes.recalled)
        // Seen from Bob, the conversation keeps his "Hi" and holds the recalled message as type
        // 515 with empty text, with no trace of Oops.
        assertEquals(listOf("""{"type":1,"text":"Hi"}""", """{"type":515,"text":""}"""), imTexts(bob, me))
        // Bob's chat is the only conversation, so row 0 is its row, and its last line must lose
        // Oops as well.
        waitTicking("the row's last line") { "Oops" !in rowTexts(main.findViewById(R.id.rv_im_conversations)!!)[0] }
    }

    @Test
    fun setRemarkFromMoreMenu() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        val chat = openChat(bob)
        // The profile card request is awaited first, so the remark is set on a chat whose card has
        // already been fetched.
        waitUntil("the profile card") { Backend.calls.any { it.path == "user/profileCard" } }
        setRemark(chat, "Bobby")
        waitUntil("the saved remark") { MessageRoutes.remarks[me.uid]?.get(bob.uid) == "Bobby" }
        waitUntil("the remark as the title") { chat.chatFragment!!.binding!!.tvTopbarTitle.text.toString() == "Bobby" }
    }

    /** The profile card, bound again after a remark, shows the partner's tag once. */
    @Test
    fun profileCardShowsItsTagOnceAfterARemark() {
        signIn("Ann")
        val bob = Backend.addUser("Bob")
        // A catalog tag plus Bob wearing its code "singer" make the card show the name Singer.
        ProfileRoutes.tags += mapOf("tagId" to 1, "code" to "singer", "name" to "Singer")
        ProfileRoutes.tagsWorn[bob.uid] = mutableSetOf("singer")
        val chat = openChat(bob)
        waitUntil("the card's tag") { "Singer" in visibleTexts(chat.window.decorView) }
        setRemark(chat, "Bobby")
        // The remark shows on the card inside parentheses with spaces, which shows the card was
        // bound again.
        waitUntil("the remark on the card") { "( Bobby )" in visibleTexts(chat.window.decorView) }
        // After the rebind, exactly one Singer text must be visible.
        assertEquals(1, visibleTexts(chat.window.decorView).count { it == "Singer" })
    }

    /** Sets [remark] on the chat's partner through the more menu. */
    private fun setRemark(chat: BizIMChatActivity, remark: String) {
        chat.chatFragment!!.binding!!.imgTopbarMore.performClick()
        waitUntil("the more menu") { chat.supportFragmentManager.fragments.any { it is BottomActionDialog } }
        // last() takes the newest BottomActionDialog if more than one is attached.
        val menu = chat.supportFragmentManager.fragments.filterIsInstance<BottomActionDialog>().last()
        // The menu row is found by the app's own remark string rather than fixed text.
        clickRow(menu.requireView().findViewById<RecyclerView>(R.id.rv_msg_actions)!!, chat.getString(R.string.gerenxiangqingye_xiugai_beizhu))
        waitUntil("the remark dialog") { chat.supportFragmentManager.fragments.any { it is ModifyRemarkDialog } }
        val dialog = chat.supportFragmentManager.fragments.filterIsInstance<ModifyRemarkDialog>().single()
        dialog.requireView().findViewById<android.widget.EditText>(R.id.contentET)!!.setText(remark)
        dialog.requireView().findViewById<View>(R.id.confirmTV)!!.performClick()
    }
}

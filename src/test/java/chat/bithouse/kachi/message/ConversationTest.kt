package chat.bithouse.kachi.message

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.backend.UploadRoutes
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.feed.Gallery
import chat.bithouse.kachi.feed.showsPicture
import chat.bithouse.kachi.main.message.conversation.dialog.ConversationDialog
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.pull
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 34, the Message tab: the chat list shows each peer's latest message and unread count, a pull
 * shows a remark given elsewhere, and "clear" deletes the chats the backend names (intimacy under
 * 20), keeping the others.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {

    @Test
    fun chatListShowsUnreadAndClearsLowIntimacyChats() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        val cat = Backend.addUser("Cat")
        text(bob, me, "Are you there?")
        text(bob, me, "Call me")
        text(cat, me, "See you soon")
        // Bob's app set his uploaded photo as his face.
        val face = "https://static.example/bob.jpg".also { UploadRoutes.objects["bob.jpg"] = Gallery.install().readBytes() }
        asOther(bob) { V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply { faceUrl = face }, null) }
        MessageRoutes.intimacy[MessageRoutes.pair(me.uid, cat.uid)] = 50
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_message)!!.performClick()
        val root = main.window.decorView
        waitUntil("the chat list") { main.findViewById<RecyclerView>(R.id.rv_im_conversations)?.adapter?.itemCount == 2 }
        val list = main.findViewById<RecyclerView>(R.id.rv_im_conversations)!!
        val rows = rowTexts(list)
        assertTrue(rows.toString(), rows[0].containsAll(listOf("Cat", "See you soon", "1")))
        assertTrue(rows.toString(), rows[1].containsAll(listOf("Bob", "Call me", "2")))
        assertTrue("3" in visibleTexts(root))
        // The rows lie one under another, each as high as its content (not the screen), with a 48dp face.
        waitTicking("Bob's face") { showsPicture(list, face) }
        val (first, second) = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertTrue("${first.bottom} ${second.top} ${root.height}", second.top >= first.bottom && first.height < root.height / 4)
        val dp48 = (48 * main.resources.displayMetrics.density).toInt()
        assertEquals(listOf(dp48, dp48), listOf(first, second).map { it.findViewById<View>(R.id.img_conversation_avatar)!!.height })
        // A remark given to Bob elsewhere shows once the user pulls the list (in its refresh layout) down.
        MessageRoutes.remarks[me.uid] = mutableMapOf(bob.uid to "Bobby")
        list.scrollToPosition(0)
        waitTicking("the list's top") { !list.canScrollVertically(-1) }
        // The list is as short as its two rows: the finger runs on down the screen.
        pull(list.parent as View, length = root.height)
        waitTicking("the remark") { "( Bobby )" in rowTexts(list)[1] }

        main.findViewById<View>(R.id.clearIV)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
        waitUntil("the cleared list") { list.adapter?.itemCount == 1 }
        assertTrue("Cat" in rowTexts(list)[0])
        val clean = Backend.calls.single { it.path == "tim/clean" }
        assertEquals(setOf(bob.uid, cat.uid), clean.param("cleanUids")!!.split(',').filter { it.isNotEmpty() }.toSet())
        assertFalse(imTexts(me, bob).isNotEmpty())
    }

    /** Opening a chat from its row reads it: the row's count and the tab badge go; a message arriving in the open chat is read too. */
    @Test
    fun openingAChatReadsIt() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        text(bob, me, "Are you there?")
        text(bob, me, "Call me")
        val main = messageTab(1)
        val root = main.window.decorView
        assertTrue(rowTexts(main.findViewById(R.id.rv_im_conversations)!!)[0].contains("2"))
        val chat = openRow(main, "Bob")
        waitTicking("the chat read") { imUnread() == 0L && "2" !in visibleTexts(root) }
        text(bob, me, "Hello?")
        waitTicking("the new message shown") { "Hello?" in visibleTexts(chat.window.decorView) }
        waitTicking("the new message read") { imUnread() == 0L && "1" !in visibleTexts(root) }
    }

    /** A long press offers the row's actions: pinning puts the older chat first, deleting (confirmed) takes a chat from the list and IM. */
    @Test
    fun longPressPinsAndDeletesARow() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        val cat = Backend.addUser("Cat")
        text(bob, me, "Call me")
        text(cat, me, "See you soon")
        val main = messageTab(2)
        val list = main.findViewById<RecyclerView>(R.id.rv_im_conversations)!!
        // Opens the long-press dialog of [name]'s row and taps [action] in it, past its first 500 ms.
        fun longPress(name: String, action: Int) {
            val i = rowTexts(list).indexOfFirst { name in it }
            list.findViewHolderForAdapterPosition(i)!!.itemView.performLongClick()
            waitTicking("the row's actions") { main.supportFragmentManager.fragments.any { it is ConversationDialog } }
            val dialog = main.supportFragmentManager.fragments.filterIsInstance<ConversationDialog>().single()
            Thread.sleep(600)
            dialog.requireDialog().findViewById<View>(action).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        longPress("Bob", R.id.topTV)
        waitTicking("Bob pinned first") { rowTexts(list).firstOrNull()?.contains("Bob") == true }
        longPress("Cat", R.id.deleteTV)
        val confirm = main.supportFragmentManager.fragments.filterIsInstance<BottomActionDialog>().single()
        Thread.sleep(600)
        val root = confirm.requireDialog().window!!.decorView
        var item: View = findText(root, main.getString(R.string.xiaoxi_anniu_shanchu))!!
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        waitTicking("Cat's row deleted") { list.adapter?.itemCount == 1 }
        assertTrue("Bob" in rowTexts(list)[0])
        assertEquals(emptyList<String>(), imTexts(me, cat))
    }

    /** Clearing with no chat to clear asks nothing of the backend and leaves no loading dialog up. */
    @Test
    fun clearingNothingClosesTheLoading() {
        signIn("Ann")
        val main = messageTab(0)
        main.findViewById<View>(R.id.clearIV)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
        waitTicking("the loading closed") { ShadowDialog.getShownDialogs().none { it.isShowing } }
        assertTrue(Backend.calls.none { it.path == "tim/clean" })
    }
}

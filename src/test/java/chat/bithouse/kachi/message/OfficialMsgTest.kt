/*
 * Sends two type 26 notices from the official account uid 10000100 to Ann and checks that its
 * conversation row shows 2, then opens that row's BizIMOfficialMsgActivity. The notices must list
 * in reverse order of sending. Opening them must bring the IM conversation's unread count to 0,
 * after which the "2" leaves the main screen.
 */
package chat.bithouse.kachi.message

import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.User
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import chat.bithouse.kachi.biz.im.notification.BizIMOfficialMsgActivity
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 43: the official account's row in the Message tab opens its notices, newest first, and reads them: the row's count and the tab badge go. */
@RunWith(RobolectricTestRunner::class)
class OfficialMsgTest {

    @Test
    fun officialNoticesAreShownAndRead() {
        val me = signIn("Ann")
        val team = User("10000100", "Kachi Team", "M")
        custom(team, me, """{"type":26,"text":"a","extends":{"title":"Welcome","contents":"Glad you joined"}}""")
        custom(team, me, """{"type":26,"text":"b","extends":{"title":"Weekly event","contents":"Party at eight"}}""")
        val main = messageTab(1)
        // Row 0 is the official account's conversation, the only one, and its count is 2 from the
        // two notices.
        assertTrue(rowTexts(main.findViewById(R.id.rv_im_conversations)!!)[0].contains("2"))
        val screen = openRow(main, "Kachi Team") as BizIMOfficialMsgActivity
        waitUntil("the notices") { screen.adapter.items?.size == 2 }
        val rows = rowTexts(screen.messageList!!.recyclerView!!)
        // The notice sent second is row 0 and the first is row 1, so the list runs newest first.
        assertTrue(rows.toString(), rows[0].containsAll(listOf("Weekly event", "Party at eight")))
        assertTrue(rows.toString(), rows[1].containsAll(listOf("Welcome", "Glad you joined")))
        assertTrue("Kachi Team" in visibleTexts(screen.window.decorView))
        var unread = -1
        // The conversation id is "c2c_" plus the team uid. The callback sets unread before the
        // assertion reads it, and -1 would remain if it never ran.
        V2TIMManager.getConversationManager().getConversationList(listOf("c2c_${team.uid}"), object : V2TIMValueCallback<List<V2TIMConversation>> {
            override fun onSuccess(list: List<V2TIMConversation>) { unread = list.single().unreadCount }
            override fun onError(code: Int, desc: String?) {}
        })
        assertEquals(0, unread)
        waitTicking("the row's count and the tab badge gone") { "2" !in visibleTexts(main.window.decorView) }
    }
}

/*
 * Two Robolectric tests of the group screens, built on a group "fans" that each user joins through
 * V2TIMManager; users other than Ann join inside asOther. The first seeds a message from Bob and
 * opens BizIMGroupActivity. It sends text through the fragment's input and send button, then reads
 * the group history as Cat to see that Ann's text reached the group. The second opens the info
 * page from the top bar's more button and mutes the group. It checks the groupChat/notify call,
 * the set in MessageRoutes.mutedGroups, and the switch when the page opens again.
 */
package chat.bithouse.kachi.message

import android.content.Intent
import android.view.View
import android.widget.Switch
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.biz.im.BizIMGroupActivity
import chat.bithouse.kachi.biz.im.BizIMGroupFragment
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 42: the group chat shows members' messages and sends the typed text to every member. */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {

    @Test
    fun groupChatShowsAndSends() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        val cat = Backend.addUser("Cat")
        // Each other member joins under its own identity through asOther; Ann joins next as the
        // signed-in user.
        listOf(bob, cat).forEach { asOther(it) { V2TIMManager.getInstance().joinGroup("fans", "", null) } }
        V2TIMManager.getInstance().joinGroup("fans", "", null)
        custom(bob, null, """{"type":1,"text":"Hello fans"}""", "fans")
        val screen = Robolectric.buildActivity(BizIMGroupActivity::class.java,
            Intent().putExtra("groupId", "fans").putExtra("groupName", "Fans")).setup().get()
        val root = screen.window.decorView
        waitUntil("the group history") { "Hello fans" in visibleTexts(root) }
        // The input field is reached through the single BizIMGroupFragment's groupView, while the
        // send button is found in the window by id.
        val group = screen.supportFragmentManager.fragments.filterIsInstance<BizIMGroupFragment>().single().groupView!!
        group.inputEdit!!.setText("Hi all")
        root.findViewById<View>(R.id.btn_text_send)!!.performClick()
        waitUntil("the sent text") { "Hi all" in visibleTexts(root) }
        custom(cat, null, """{"type":1,"text":"Welcome Ann"}""", "fans")
        waitUntil("Cat's reply") { "Welcome Ann" in visibleTexts(root) }
        // Filled inside the history callback and read right after asOther returns, with no wait
        // between, so the assertions rely on the callback having run by then.
        var catSees = emptyList<String>()
        asOther(cat) {
            V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { setGroupID("fans"); setCount(10) },
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(list: List<V2TIMMessage>) { catSees = list.map { String(it.customElem.data) } }
                    override fun onError(code: Int, desc: String?) {}
                })
        }
        // Cat should see three messages: Bob's greeting, Ann's "Hi all" and Cat's own welcome.
        // Each is read as the custom element's bytes turned into text.
        assertEquals(3, catSees.size)
        assertEquals(true, catSees.any { "Hi all" in it })
    }

    /** The top bar's more opens the group's info: its name and members, and a mute switch the app sends to groupChat/notify and the page shows again. */
    @Test
    fun groupInfoShowsTheGroupAndMutesIt() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        asOther(bob) { V2TIMManager.getInstance().joinGroup("fans", "", null) }
        V2TIMManager.getInstance().joinGroup("fans", "", null)
        val screen = Robolectric.buildActivity(BizIMGroupActivity::class.java,
            Intent().putExtra("groupId", "fans").putExtra("groupName", "Fans")).setup().get()
        val more = screen.findViewById<View>(R.id.img_topbar_more)!!
        // The more button is clicked only once it is shown, which the wait names as the group's
        // info having loaded.
        waitUntil("the group's info loaded") { more.isShown }
        more.performClick()
        val info = openStarted(screen).window.decorView
        val texts = visibleTexts(info)
        // On the info page the first visible text is the group id "fans", and the second is the
        // member list beginning with Bob.
        assertEquals("fans", texts[0])
        assertEquals(true, texts[1].startsWith("Bob, "))
        findText(info, "Mute")!!.performClick()
        // The stand-in records a call before it answers it, so the wait is for the mute it has stored.
        waitUntil("the mute sent") { Backend.calls.any { it.path == "groupChat/notify" && it.param("group_id") == "fans" && it.param("status") == "2" } && MessageRoutes.mutedGroups[me.uid]?.contains("fans") == true }
        assertEquals(setOf("fans"), MessageRoutes.mutedGroups[me.uid])
        // Opened again, the page shows the group muted.
        more.performClick()
        assertEquals(true, (findText(openStarted(screen).window.decorView, "Mute") as Switch).isChecked)
    }
}

/*
 * Seeds follow links among three users and opens UserFriendsActivity on Ann's uid with the friends
 * tab (type 4) as the default. Pages are found by UserFriendsFragment.type. Ann and Bob follow
 * each other, while Cat only follows Ann, so friends should hold Bob alone and fans (type 2)
 * should hold both. Two local helpers find a page by type and read its rows. The test then checks
 * each fan row's follow controls, switches to the follows tab (type 1) and taps Bob's mark to
 * reach the unfollow prompt.
 */
package chat.bithouse.kachi.message

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.main.my.friends.UserFriendsActivity
import chat.bithouse.kachi.main.my.friends.fragment.UserFriendsFragment
import chat.bithouse.kachi.profile.clickText
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 46: the friends screen lists mutual follows as friends, and everyone following the user as fans, each with the asker's follow state. */
@RunWith(RobolectricTestRunner::class)
class FriendsTest {

    @Test
    fun friendsAndFansPages() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        val cat = Backend.addUser("Cat")
        me.follows += bob.uid
        bob.follows += me.uid
        cat.follows += me.uid
        // The uid extra is me.uid parsed to Int. The recorded follow/getFriends call must still
        // carry it as the same text as me.uid.
        val screen = Robolectric.buildActivity(UserFriendsActivity::class.java,
            Intent().putExtra("uid", me.uid.toInt()).putExtra("default_friends", 4)).setup().get()
        fun names(type: Int): List<String>? {
            val page = screen.supportFragmentManager.fragments.filterIsInstance<UserFriendsFragment>().first { it.type.toInt() == type }
            val list = page.binding?.rvTabItems ?: return null
            // Returns null while the page has no binding or its list shows no rows, so the waits
            // retry. Each row maps to the first of its texts that is Bob or Cat, and a row with
            // neither makes first throw.
            return rowTexts(list).map { it.first { n -> n in listOf("Bob", "Cat") } }.takeIf { it.isNotEmpty() }
        }
        waitUntil("the friends page") { names(4) != null }
        assertEquals(listOf("Bob"), names(4))
        waitUntil("the fans page") { names(2) != null }
        assertEquals(listOf("Bob", "Cat"), names(2))
        assertEquals(me.uid, Backend.calls.first { it.path == "follow/getFriends" }.param("uid"))
        // The lists carry the asker's follow state: a fan followed back shows the status, another the Follow button;
        // a followed user's mark asks before unfollowing.
        fun row(type: Int, name: String): View? {
            val list = screen.supportFragmentManager.fragments.filterIsInstance<UserFriendsFragment>().first { it.type.toInt() == type }.binding!!.rvTabItems
            // The rowTexts result is dropped. The list's children are then scanned for the row
            // whose visible texts include name.
            rowTexts(list)
            return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in visibleTexts(it) }
        }
        // Bob follows Ann back and she follows him, so his fan row shows the status and hides the
        // Follow button. Cat, whom Ann does not follow, shows the button.
        assertTrue(row(2, "Bob")!!.findViewById<View>(R.id.followStatusTV).isVisible)
        assertFalse(row(2, "Bob")!!.findViewById<View>(R.id.addFollowTV).isVisible)
        assertTrue(row(2, "Cat")!!.findViewById<View>(R.id.addFollowTV).isVisible)
        clickText(screen.findViewById(R.id.mTabLayout), screen.getString(R.string.follow_followings_tip))
        waitUntil("the follows page") { row(1, "Bob") != null }
        // Tapping a followed user's mark must open a dialog with the unfollow prompt text. The
        // check after it asserts that no follow/add call was made along the way.
        row(1, "Bob")!!.findViewById<View>(R.id.v_followStatus).performClick()
        waitUntil("the unfollow prompt") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { screen.getString(R.string.guazhu_tanchuang_wenan) in visibleTexts(it) } == true }
        assertTrue(Backend.calls.none { it.path == "follow/add" })
    }
}

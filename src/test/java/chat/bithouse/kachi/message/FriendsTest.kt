package chat.bithouse.kachi.message

import android.content.Intent
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.main.my.friends.UserFriendsActivity
import chat.bithouse.kachi.main.my.friends.fragment.UserFriendsFragment
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 46: the friends screen lists mutual follows as friends, and everyone following the user as fans. */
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
        val screen = Robolectric.buildActivity(UserFriendsActivity::class.java,
            Intent().putExtra("uid", me.uid.toInt()).putExtra("default_friends", 4)).setup().get()
        fun names(type: Int): List<String>? {
            val page = screen.supportFragmentManager.fragments.filterIsInstance<UserFriendsFragment>().first { it.type.toInt() == type }
            val list = page.binding?.rvTabItems ?: return null
            return rowTexts(list).map { it.first { n -> n in listOf("Bob", "Cat") } }.takeIf { it.isNotEmpty() }
        }
        waitUntil("the friends page") { names(4) != null }
        assertEquals(listOf("Bob"), names(4))
        waitUntil("the fans page") { names(2) != null }
        assertEquals(listOf("Bob", "Cat"), names(2))
        assertEquals(me.uid, Backend.calls.first { it.path == "follow/getFriends" }.param("uid"))
    }
}

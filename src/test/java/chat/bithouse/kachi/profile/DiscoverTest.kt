package chat.bithouse.kachi.profile

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.ProfileRoutes
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog
import chat.bithouse.kachi.main.discover.UserListFragment
import chat.bithouse.kachi.main.my.UserDetailActivity
import chat.bithouse.kachi.main.discover.bean.DiscoverUserContent
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Jobs 8 and 9: the Discover list shows other users as cards; a card's hi button greets the user.
 * The list is the Discover tab's first page (UserListFragment of the default tab), shown in the
 * main screen's tab container: the Discover tab's pager is laid out wrap_content in the layout as
 * cut, so its pages never get a size to attach in.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private fun discover(): UserListFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = UserListFragment(2)
        main.supportFragmentManager.beginTransaction().add(R.id.main_fragment_id, list).commitNow()
        return list
    }

    @Test
    fun discoverListsUsersAndSaysHi() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob", "F")
        Backend.addUser("Cleo", "F")
        val list = discover()
        waitUntil("the user cards") { "Bob" in visibleTexts(list.requireView()) }
        assertEquals(listOf("Bob", "Cleo"), list.adapter!!.data.map { (it as DiscoverUserContent).userInfo.nickname })
        assertTrue(Backend.calls.any { it.path == "userRecommend/list" })

        val card = list.adapter!!.data.indexOfFirst { (it as? DiscoverUserContent)?.userInfo?.uid == bob.uid }
        val rv = list.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_tab_items)!!
        rv.findViewHolderForAdapterPosition(card)!!.itemView.findViewById<View>(R.id.iv_hi)!!.performClick()
        waitUntil("the greeting") { (me.uid to bob.uid) in ProfileRoutes.his }
        waitUntil("the card shows the greeting") {
            (list.adapter!!.data[card] as DiscoverUserContent).userInfo.sayHi == 1
        }
    }

    @Test
    fun overTheLimitAHiShowsTheLimitDialog() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob", "F")
        ProfileRoutes.hiLimit = 0
        val page = Robolectric.buildActivity(UserDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserDetailActivity::class.java).putExtra("uid", bob.uid)).setup().get()
        waitUntil("the profile") { page.userInfo != null }
        page.binding.sayHiIV.performClick()
        waitUntil("the limit dialog") { page.supportFragmentManager.fragments.any { it is DiamondsDescDialog } }
        val dialog = page.supportFragmentManager.fragments.first { it is DiamondsDescDialog } as DialogFragment
        waitUntil("the dialog shows") { dialog.dialog?.isShowing == true }
        assertTrue(visibleTexts(dialog.dialog!!.window!!.decorView).containsAll(listOf("Say hi limit", "You have greeted 0 users today")))
        assertTrue(ProfileRoutes.his.none { it.first == me.uid })
    }
}

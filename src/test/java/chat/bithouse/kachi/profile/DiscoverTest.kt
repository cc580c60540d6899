/*
 * Runs the main screen's Discover tab under Robolectric against the in-process backend, checking
 * what it lists and what its buttons do. discover() builds MainActivity, draws a frame and hands
 * off to discoverPage. discoverPage finds the DiscoverFragment by tag, then the resumed
 * UserListFragment tagged f<index> among its children, and polls until that page's adapter holds a
 * ContentEntity. names reads nicknames back from the adapter data, while visibleTexts checks what
 * is drawn. Backend.calls records every request, so tests can assert which route was hit and with
 * which parameters.
 */
package chat.bithouse.kachi.profile

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.backend.ProfileRoutes
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog
import chat.bithouse.kachi.drawFrame
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.discover.DiscoverFragment
import chat.bithouse.kachi.main.discover.UserListFragment
import chat.bithouse.kachi.main.discover.bean.ContentEntity
import chat.bithouse.kachi.main.discover.bean.DiscoverMaleUserContent
import chat.bithouse.kachi.main.discover.bean.DiscoverUserContent
import chat.bithouse.kachi.main.my.UserDetailActivity
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Jobs 8 and 9: the Discover tab, the main screen's first, lists other users as cards (a grid for a
 * man, a list for a woman), a page at a time, again on a pull; its server tabs list theirs; a card's hi button greets the user.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    /** The main screen, its first frame drawn, and its Discover tab's first page once it lists users. */
    private fun discover(): Pair<MainActivity, UserListFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The frame is drawn before the wait so that the cards are laid out and the visible-text
        // checks can see them.
        drawFrame(main)
        return main to discoverPage(main, 0)
    }

    /** Page [index] of the Discover tab of [main] (the pager's fragment "f<index>"), once it lists users. */
    private fun discoverPage(main: MainActivity, index: Int): UserListFragment {
        var page: UserListFragment? = null
        waitUntil("the Discover page $index") {
            val tab = main.supportFragmentManager.findFragmentByTag("DiscoverFragment") as? DiscoverFragment
            // Only a resumed fragment whose tag is "f" plus the index counts. A page the pager
            // holds but does not show is skipped, and so is any other tab's page.
            page = tab?.childFragmentManager?.fragments?.filterIsInstance<UserListFragment>()?.firstOrNull { it.isResumed && it.tag == "f$index" }
            // A page with no data, or with only rows that are not ContentEntity, keeps the loop
            // polling.
            page?.adapter?.data?.any { it is ContentEntity } == true
        }
        // page is non-null here, because the loop only ends after a check on page succeeded.
        return page!!
    }

    /**
     * Every item is cast to ContentEntity, so a row of any other type would throw; this only suits
     * pages of user cards.
     */
    private fun names(page: UserListFragment) = page.adapter!!.data.map { (it as ContentEntity).userInfo.nickname }

    @Test
    fun aManSeesTheGridAndPageTwoAddsTheNextUsers() {
        signIn("Ann", "M")
        (1..20).forEach { Backend.addUser("W$it", "F") }
        val (main, page) = discover()
        assertTrue(page.adapter!!.data.all { it is DiscoverMaleUserContent })
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_tab_items)!!
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        // The cards sit side by side and row under row on the main screen.
        assertTrue(visibleTexts(main.window.decorView).containsAll(listOf("W1", "W2", "W3", "W4")))
        // Two thirds down the first page (15 cards), shown at once here, the next page is asked for and its new users added.
        waitUntil("page two") { page.adapter!!.data.size == 20 }
        assertEquals((1..20).map { "W$it" }, names(page))
        // The last recommend request starts at offset 15, the size of the first page, so its 5
        // users make 15 + 5 = 20.
        assertEquals("15", Backend.calls.last { it.path == "userRecommend/list" }.param("offset"))
    }

    @Test
    fun aServerTabOpensWithItsUsers() {
        signIn("Ann", "M")
        Backend.addUser("Cleo", "F")
        // Adds a server tab with code "video" to the home tabs the backend returns.
        StartRoutes.homeTabs += mapOf("code" to "video", "name" to "Video")
        val (main, _) = discover()
        waitUntil("the server tab") { "Video" in visibleTexts(main.findViewById(R.id.tab_layout)) }
        clickText(main.findViewById(R.id.tab_layout), "Video")
        // The server tab's page is looked up at pager index 2.
        val video = discoverPage(main, 2)
        assertEquals(listOf("Cleo"), names(video))
        // The tab's code is sent as the code parameter of home/tab/index.
        assertEquals("video", Backend.calls.last { it.path == "home/tab/index" }.param("code"))
    }

    @Test
    fun aWomanSeesTheListAndSaysHi() {
        val me = signIn("Ann", "F")
        val bob = Backend.addUser("Bob")
        Backend.addUser("Carl")
        val (main, page) = discover()
        assertEquals(listOf("Bob", "Carl"), names(page))
        assertTrue(page.adapter!!.data.all { it is DiscoverUserContent })
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_tab_items)!!
        assertFalse(list.layoutManager is GridLayoutManager)
        assertTrue(visibleTexts(main.window.decorView).containsAll(listOf("Bob", "Carl")))
        assertTrue(Backend.calls.any { it.path == "userRecommend/list" })

        // Taps the hi button on the first card, the one for Bob, as names showed above.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_hi)!!.performClick()
        // his holds (sender, receiver) pairs, so this waits until the backend has recorded Ann
        // greeting Bob.
        waitUntil("the greeting") { (me.uid to bob.uid) in ProfileRoutes.his }
        // The card's own data is updated in place, with sayHi set to 1.
        waitUntil("the card shows the greeting") { (page.adapter!!.data[0] as DiscoverUserContent).userInfo.sayHi == 1 }
        // The hi reaches Bob's chat with Ann.
        assertEquals(listOf("""{"type":1,"text":"Hi"}"""), chat.bithouse.kachi.message.imTexts(bob, me))
    }

    @Test
    fun aHiToAChatAwaitingItsCleanUpClearsItAndTheAppSendsTheHi() {
        val me = chat.bithouse.kachi.message.signIn("Ann")
        val bob = Backend.addUser("Bob", "F")
        chat.bithouse.kachi.message.text(me, bob, "Old greeting")
        // Seeds one pending clean-up for Ann, clearId c1 naming Bob; the end of the test checks
        // that this list has been emptied.
        MessageRoutes.sayHiClears[me.uid] = java.util.concurrent.CopyOnWriteArrayList(listOf(mapOf("clearId" to "c1", "uid" to bob.uid)))
        val page = Robolectric.buildActivity(UserDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserDetailActivity::class.java).putExtra("uid", bob.uid)).setup().get()
        // Waits for the profile to load before tapping, so the hi has a user to go to.
        waitUntil("the profile") { page.userInfo != null }
        page.binding.sayHiIV.performClick()
        // Ann's chat is cleared and holds the hi the app sent, which Bob gets after her old greeting.
        val texts = { u: chat.bithouse.kachi.backend.User, peer: chat.bithouse.kachi.backend.User ->
            chat.bithouse.kachi.message.imTexts(u, peer).map { com.google.gson.JsonParser.parseString(it).asJsonObject["text"].asString } }
        // Ann's side of the chat holds only the hi: the old greeting has been cleared from it.
        waitUntil("the hi sent") { texts(me, bob) == listOf("Hi") }
        assertEquals(listOf("Old greeting", "Hi"), texts(bob, me))
        assertTrue(MessageRoutes.sayHiClears[me.uid]!!.isEmpty())
    }

    @Test
    fun aPullReloadsTheList() {
        signIn("Ann", "F")
        Backend.addUser("Bob")
        val (_, page) = discover()
        // Carl is added after the first load, so only a reload can list him.
        Backend.addUser("Carl")
        // A finger pulls the list down from its top.
        val pull = page.requireView().findViewById<SmartRefreshLayout>(R.id.subTabPullrefresh)!!
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = pull.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, pull.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        // The finger moves down in 20-pixel steps from y = 30 to the layout's height; for a height
        // of 400 that is 30, 50 and so on up to 390.
        for (y in 30..pull.height step 20) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, pull.height.toFloat())
        // The refresh must also have finished, with the layout back in state None.
        waitUntil("the reloaded list") { names(page) == listOf("Bob", "Carl") && pull.state == RefreshState.None }
        // Exactly two recommend requests: the first load and the one triggered by the pull.
        assertEquals(2, Backend.calls.count { it.path == "userRecommend/list" })
    }

    @Test
    fun overTheLimitAHiShowsTheLimitDialog() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob", "F")
        // A hi limit of 0 puts even the first hi over the limit.
        ProfileRoutes.hiLimit = 0
        val page = Robolectric.buildActivity(UserDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserDetailActivity::class.java).putExtra("uid", bob.uid)).setup().get()
        waitUntil("the profile") { page.userInfo != null }
        page.binding.sayHiIV.performClick()
        waitUntil("the limit dialog") { page.supportFragmentManager.fragments.any { it is DiamondsDescDialog } }
        val dialog = page.supportFragmentManager.fragments.first { it is DiamondsDescDialog } as DialogFragment
        waitUntil("the dialog shows") { dialog.dialog?.isShowing == true }
        assertTrue(visibleTexts(dialog.dialog!!.window!!.decorView).containsAll(listOf("Say hi limit", "You have greeted 0 users today")))
        // No hi from Ann was recorded, so the dialog appeared instead of a greeting, not after
        // one.
        assertTrue(ProfileRoutes.his.none { it.first == me.uid })
    }
}

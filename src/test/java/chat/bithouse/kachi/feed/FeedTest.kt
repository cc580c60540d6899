package chat.bithouse.kachi.feed

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.FeedRoutes
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.backend.UploadRoutes
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.biz.baseui.views.ViewEmpty
import chat.bithouse.kachi.dynamic.DynamicContainerFragment
import chat.bithouse.kachi.dynamic.DynamicFragment
import chat.bithouse.kachi.dynamic.DynamicMediaActivity
import chat.bithouse.kachi.dynamic.vm.DynamicState
import chat.bithouse.kachi.keepSession
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.message.waitTicking
import chat.bithouse.kachi.pull
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Signs [name] in as the app's stored user and returns them. */
fun signIn(name: String): User = keepSession(Backend.addUser(name))

/** The text of the latest toast, whether plain or the app's own toast view. */
fun lastToast(): String? = ShadowToast.getLatestToast()?.let { it.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

/** Pulls the shown page of the Dynamics tab down with a finger, as a user does to refresh it; returns that page's list. */
fun pullFeed(main: Activity): View {
    fun find(v: View): SmartRefreshLayout? = (v as? SmartRefreshLayout)?.takeIf { it.isShown && it.id == R.id.dynamic_pullrefresh }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    // As a user pulls a page that shows its first answer: laid out, its first load done.
    waitTicking("the feed's page") {
        find(main.window.decorView)?.takeIf { it.height > 0 }?.let { FragmentManager.findFragment<DynamicFragment>(it) }
            ?.let { it.dynamicVM?.getDynamicsFlow(it.feedType)?.value is DynamicState.Success } == true
    }
    val feed = find(main.window.decorView)!!
    pull(feed)
    return feed
}

/** Swipes [list] up with a finger until [done], as a user scrolls a list to its end; returns every text it showed on the way. */
fun scrollThrough(list: View, done: (Set<String>) -> Boolean): Set<String> {
    val seen = mutableSetOf<String>()
    waitTicking("the list's end") {
        seen += visibleTexts(list)
        pull(list, up = true)
        done(seen)
    }
    return seen
}

/**
 * Job 53, the Dynamics tab: the tab lists the backend's posts, and the follow tab shows the red dot
 * when someone the user follows has posted, until the user opens it; it lists only their posts.
 */
@RunWith(RobolectricTestRunner::class)
class FeedTest {

    @Test
    fun dynamicsTabListsPostsAndFollowDot() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        me.follows += bob.uid
        FeedRoutes.publish(bob, "Sunset at the pier")
        // Cid, not live, has an uploaded photo as his face.
        val cid = Backend.addUser("Cid").apply { avatar = "https://static.example/cid.jpg" }
        UploadRoutes.objects["cid.jpg"] = Gallery.install().readBytes()
        FeedRoutes.publish(cid, "Cid's post")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_dynamic)!!.performClick()
        waitUntil("the feed") { "Cid's post" in visibleTexts(main.window.decorView) }
        assertTrue(Backend.calls.any { it.path == "moment/list" && it.param("topic") == "2" && it.token != null })
        // His post's header shows his face 40dp large.
        fun faces(v: View): List<View> = if (v.id == R.id.img_publisher_avatar && v.isShown && showsPicture(v, cid.avatar)) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { faces(g.getChildAt(it)) } }.orEmpty()
        waitUntil("Cid's face") { faces(main.window.decorView).isNotEmpty() }
        val dp40 = (40 * main.resources.displayMetrics.density).toInt()
        assertEquals(listOf(dp40, dp40), faces(main.window.decorView).first().let { listOf(it.width, it.height) })

        val container = main.supportFragmentManager.findFragmentByTag("DynamicContainerFragment") as DynamicContainerFragment
        val tabs = container.binding!!.tabLayout
        waitUntil("the follow red dot") { tabs.tabItem.unReadVisible }
        tabs.getTab(2).performClick()
        waitUntil("the follow tab read") { Backend.calls.any { it.path == "moment/readFollow" } }
        assertFalse(tabs.tabItem.unReadVisible)
        val follow = container.childFragmentManager.fragments.filterIsInstance<DynamicFragment>().single { it.feedType == "3" }
        waitUntil("the follow tab's posts") { "Sunset at the pier" in visibleTexts(follow.requireView()) }
        assertFalse("Cid's post" in visibleTexts(follow.requireView()))

        // The next start's red dot (each start answers it before its My page dots) stays off.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the next start's dots") { again.mainVM?.myPageStateFlow?.value != null }
        again.findViewById<View>(R.id.tab_dynamic)!!.performClick()
        waitUntil("the feed again") { "Cid's post" in visibleTexts(again.window.decorView) }
        assertFalse((again.supportFragmentManager.findFragmentByTag("DynamicContainerFragment") as DynamicContainerFragment).binding!!.tabLayout.tabItem.unReadVisible)
    }

    @Test
    fun emptyFeedShowsTheEmptyPage() {
        signIn("Ann")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_dynamic)!!.performClick()
        fun empty(v: View): Boolean = v.isShown && (v is ViewEmpty || (v is ViewGroup && (0 until v.childCount).any { empty(v.getChildAt(it)) }))
        waitUntil("the empty page") { empty(main.window.decorView) }
        assertTrue(Backend.calls.any { it.path == "moment/list" })
    }

    @Test
    fun pullingTheFeedShowsTheNewPosts() {
        signIn("Ann")
        val bob = Backend.addUser("Bob")
        FeedRoutes.publish(bob, "Sunset at the pier")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_dynamic)!!.performClick()
        // Both pages that list it, the recommended (pulled below) and the latest; the follow page lists no one's.
        waitUntil("the feed") { visibleTexts(main.window.decorView).count { it == "Sunset at the pier" } == 2 }
        FeedRoutes.publish(bob, "Morning swim")
        pullFeed(main)
        waitTicking("the new post") { "Morning swim" in visibleTexts(main.window.decorView) }
        assertEquals(2, Backend.calls.count { it.path == "moment/list" && it.param("topic") == "1" })
        // The pull has ended (the page had no more): a double tap on the tab, then another pull, each show the news.
        FeedRoutes.like(Backend.addUser("Cat"), StartRoutes.moments.first()["id"] as String, true)
        doubleTap(main.findViewById(R.id.tab_dynamic)!!)
        fun likes(v: View): List<CharSequence> = if (v.id == R.id.tv_dynamic_like_count && v.isShown) listOf((v as TextView).text)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { likes(g.getChildAt(it)) } }.orEmpty()
        waitTicking("the like") { "1" in likes(main.window.decorView) }
        FeedRoutes.publish(bob, "Evening run")
        pullFeed(main)
        waitTicking("the next post") { "Evening run" in visibleTexts(main.window.decorView) }
    }

    @Test
    fun aPostsPhotosPageThroughToTheLast() {
        signIn("Ann")
        val photo = Gallery.install().readBytes()
        val urls = (1..4).map { "https://static.example/bike$it.jpg".also { url -> UploadRoutes.objects[url.substringAfterLast('/')] = photo } }
        FeedRoutes.publish(Backend.addUser("Bob"), "Four bikes", urls.map { mapOf("type" to "image", "url" to it, "width" to 640, "height" to 480) })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_dynamic)!!.performClick()
        waitUntil("the feed") { "Four bikes" in visibleTexts(main.window.decorView) }
        main.findViewById<View>(R.id.img_dynamic_pic)!!.performClick()
        var next: Intent? = null
        waitUntil("the photos") { shadowOf(main.application).nextStartedActivity?.also { next = it } != null }
        val media = Robolectric.buildActivity(DynamicMediaActivity::class.java, next).setup().get()
        val pager = media.findViewById<ViewPager>(R.id.photo_viewpager)!!
        // A swipe to the left for each next photo, a finger drawn across it each time.
        repeat(3) {
            val down = SystemClock.uptimeMillis()
            fun touch(action: Int, x: Int) = pager.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x.toFloat(), pager.height / 2f, 0))
            touch(MotionEvent.ACTION_DOWN, pager.width - 10)
            for (x in pager.width - 30 downTo 10 step 20) touch(MotionEvent.ACTION_MOVE, x)
            touch(MotionEvent.ACTION_UP, 10)
            waitTicking("the next photo") { pager.currentItem == it + 1 }
        }
    }

    /** Taps [view] twice in quick succession, as a user double taps it. */
    private fun doubleTap(view: View) {
        val down = SystemClock.uptimeMillis()
        for ((t, action) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP, 100L to MotionEvent.ACTION_DOWN, 150L to MotionEvent.ACTION_UP))
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + t, action, view.width / 2f, view.height / 2f, 0))
    }
}

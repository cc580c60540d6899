/*
 * Exercises a post's details page end to end. Each test signs a user in and publishes posts on the
 * in-memory FeedRoutes. It then opens the Dynamics tab of a MainActivity, taps the post's row and
 * builds DynamicDetailsActivity from the intent that tap starts. The private helpers search the
 * shown view tree for an exact text, climb from that text to its RecyclerView row to tap it, and
 * wait for a fragment of a given type to have a view. openFromFeedAfter keeps the MainActivity it
 * builds in main, so a later step can pull the feed on that same activity after the details page
 * finishes. The checks read the backend's records and the visible texts.
 */
package chat.bithouse.kachi.feed

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.FeedRoutes
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.biz.gift.dialog.UserGiftDialog
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.dynamic.DynamicDetailsActivity
import chat.bithouse.kachi.dynamic.dialog.DynamicCommentInputDialog
import chat.bithouse.kachi.dynamic.fragment.DynamicMessageFragment
import chat.bithouse.kachi.keepSession
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.message.waitTicking
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Job 55, a post's details page: like, comment, gift (jobs 53 and 56: counted on it, noticed to its author) and delete. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {

    /** The shown view of [root] whose text is [text]. */
    private fun shownText(root: View, text: String): View? = when {
        // A hidden view hides its whole subtree, so the search stops here and skips its children.
        !root.isShown -> null
        // The full text must match exactly, so a text with added spaces does not match here; shows
        // trims for that case.
        root is TextView && root.text.toString() == text -> root
        // Depth first over the children in order: the first match wins, so a duplicate text
        // further down is never returned.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    /** Taps the list row of [root] that shows [text]. */
    private fun tapRow(root: View, text: String) {
        var row = shownText(root, text)!!
        // Walks up from the matched text until its parent is the RecyclerView, so the click lands
        // on the row view itself. If no RecyclerView lies above the text, the cast fails once the
        // parent runs out.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /** Whether [activity] shows [text] (the details page adds a space after the post's text). */
    private fun shows(activity: android.app.Activity, text: String) = visibleTexts(activity.window.decorView).any { it.trim() == text }

    /** The dialog of type [T] [activity] shows, once its view is made. */
    private inline fun <reified T : Fragment> shownFragment(activity: FragmentActivity): T {
        var found: T? = null
        // Only a fragment whose view exists counts, so one that is added but not yet created keeps
        // the wait going; the also stores the match for the return.
        waitUntil("the ${T::class.simpleName}") { activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }.also { found = it } != null }
        return found!!
    }

    /** Opens the Dynamics tab, taps the post showing [text] and returns the details page it opens. */
    private fun openFromFeed(text: String) = openFromFeedAfter(text) {}

    /** As [openFromFeed], running [meanwhile] once the feed shows the post. */
    private lateinit var main: MainActivity

    /**
     * Sets main to a freshly built MainActivity on every call, so a test that opens two pages
     * leaves main pointing at the second. meanwhile runs after the feed shows the post but before
     * the tap, which lets a test change the backend under a row that has already loaded.
     */
    private fun openFromFeedAfter(text: String, meanwhile: () -> Unit): ActivityController<DynamicDetailsActivity> {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The feed loads only once its tab is picked, so the wait below depends on this click.
        main.findViewById<View>(R.id.tab_dynamic)!!.performClick()
        waitUntil("the feed") { shownText(main.window.decorView, text) != null }
        meanwhile()
        tapRow(main.window.decorView, text)
        var next: Intent? = null
        // Robolectric records but does not launch started activities, so the intent is taken from
        // the application's shadow and replayed below to build the page.
        waitUntil("the details page") { shadowOf(main.application).nextStartedActivity?.also { next = it } != null }
        // setup() takes the page through create, start, resume and visible, so it loads as it
        // would on screen.
        return Robolectric.buildActivity(DynamicDetailsActivity::class.java, next).setup()
    }

    @Test
    fun likeAndCommentOnAPost() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        val id = FeedRoutes.publish(bob, "Sunset at the pier")["id"] as String
        val details = openFromFeed("Sunset at the pier").get()
        // Waiting for the comment list request as well as the text means the page's first load is
        // done before the like.
        waitUntil("the post") { Backend.calls.any { it.path == "moment/comment/list" } && shows(details, "Sunset at the pier") }

        details.findViewById<View>(R.id.img_dynamic_like_status)!!.performClick()
        // single() also holds the test to exactly one stored post, whose like count must reach 1.
        waitUntil("the like") { StartRoutes.moments.single()["like_count"] == 1 }
        assertEquals(setOf(me.uid), FeedRoutes.likes[id])

        details.findViewById<View>(R.id.inputMark)!!.performClick()
        val box = shownFragment<DynamicCommentInputDialog>(details)
        box.requireView().findViewById<TextView>(R.id.contentET)!!.text = "Lovely colours"
        box.requireView().findViewById<View>(R.id.sendIV)!!.performClick()
        // The post fills the page; the user scrolls down to the new comment.
        waitUntil("the comment") { details.binding.commentList.scrollToPosition(2); shows(details, "Lovely colours") }
        assertEquals("Comment sent succ", lastToast())
        assertEquals(listOf("Lovely colours"), FeedRoutes.comments[id]!!.map { it["content"] })
        // Bob's interactions list the comment before the like, although the like came first, so
        // this record is newest first.
        assertEquals(listOf("comment", "like"), FeedRoutes.interactions[bob.uid]!!.map { it["interactiveType"] })
    }

    @Test
    fun aGiftOnAPostIsCountedOnItAndNoticedInTheAuthorsInbox() {
        val me = signIn("Ann")
        WalletRoutes.pocket(me.uid).coins = 100
        val bob = Backend.addUser("Bob")
        FeedRoutes.publish(bob, "Sunset at the pier")
        val details = openFromFeed("Sunset at the pier").get()
        waitUntil("the post") { shows(details, "Sunset at the pier") }
        details.findViewById<View>(R.id.img_dynamic_gift)!!.performClick()
        val panel = shownFragment<UserGiftDialog>(details)
        // The gift panel lives in a dialog window, so its texts are read from that window's decor
        // view rather than the activity's.
        waitTicking("the gifts") { "Kiss" in visibleTexts(panel.dialog!!.window!!.decorView) }
        tapRow(panel.dialog!!.window!!.decorView, "Kiss")
        panel.giftView!!.binding!!.giftBottomAction.tvGiftSendB.performClick()
        // Starting from 100 coins, 1 left means the Kiss cost 99, the same number later counted on
        // the post.
        waitTicking("the gift paid") { WalletRoutes.pocket(me.uid).coins == 1L }

        // Bob, the author, sees it counted on his post in the feed, and on his inbox's gift tab.
        keepSession(bob)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_dynamic)!!.performClick()
        // Collects the text of every shown gift-count view in the tree, so the check does not
        // depend on which row holds the post.
        fun gifts(v: View): List<CharSequence> = if (v.id == R.id.tv_dynamic_gift_count && v.isShown) listOf((v as TextView).text)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { gifts(g.getChildAt(it)) } }.orEmpty()
        waitTicking("the post's gifts") { "99" in gifts(main.window.decorView) }
        val inbox = openInbox(main)
        inbox.findViewById<View>(R.id.tv_gift)!!.performClick()
        // Among the inbox's DynamicMessageFragment pages, exactly one has filterType 4, and it is
        // the one checked for the gift notice.
        val tab = inbox.supportFragmentManager.fragments.filterIsInstance<DynamicMessageFragment>().single { it.filterType == 4.toByte() }
        waitTicking("the gift notice") { visibleTexts(tab.requireView()).containsAll(listOf("Ann", "sent Kiss x1", "Sunset at the pier")) }
        // Tapping the gift tab moved the pager to page index 3.
        assertEquals(3, inbox.findViewById<ViewPager2>(R.id.vp_content)!!.currentItem)
    }

    @Test
    fun allCommentsShowByScrolling() {
        signIn("Ann")
        val bob = Backend.addUser("Bob")
        val id = FeedRoutes.publish(bob, "Busy post")["id"] as String
        // 25 comments are more than one page of 20, so a second page must be fetched.
        for (i in 1..25) FeedRoutes.comment(bob, id, "Comment $i")
        val details = openFromFeed("Busy post").get()
        waitUntil("the first page") { shows(details, "Comment 25") }
        // Newest first, 20 a page: the next page comes as the user scrolls to the end.
        val seen = scrollThrough(details.binding.srlComment) { "Comment 1" in it }
        // Lists every comment number that was never seen, so a failure names the missing ones.
        assertEquals(emptyList<Int>(), (1..25).filter { "Comment $it" !in seen })
        // Exactly two list requests, at offsets 0 and 20: 25 comments at 20 a page need two pages,
        // and no further request follows once the end is reached.
        assertEquals(listOf("0", "20"), Backend.calls.filter { it.path == "moment/comment/list" }.map { it.param("offset") })
        assertTrue(seen.none { "SmartRefreshLayout" in it })
    }

    @Test
    fun authorDeletesTheirPost() {
        val me = signIn("Ann")
        // A second post means the feed still has a row after the delete, which proves it reloaded.
        FeedRoutes.publish(me, "Still here")
        FeedRoutes.publish(me, "Old news")
        val details = openFromFeed("Old news").get()
        waitUntil("the post") { shows(details, "Old news") }
        details.findViewById<View>(R.id.topBarRightIV)!!.performClick()
        val menu = shownFragment<BottomActionDialog>(details).requireView()
        // Menu rows are matched by the text the app shows, as it stands.
        tapRow(menu, "Siliao xiaoxi shanchu")
        // The delete asks for confirmation in a TipDialog first; its confirm is then found by its
        // shown text.
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog() is TipDialog }
        shownText(ShadowDialog.getLatestDialog().window!!.decorView, "Dynamic delete confirm")!!.performClick()
        // The stored posts dropping from 2 to 1, together with the toast, show both the server's
        // delete and the page's report of it.
        waitUntil("the delete") { StartRoutes.moments.size == 1 && lastToast() == "Shanchu tongyong toast" }
        // Runs whatever is posted in the next 200 ms, after which the page must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(details.isFinishing)
        // Back on the feed, a pull reloads it without the post.
        val feed = pullFeed(main)
        waitTicking("the feed without it") { visibleTexts(feed).map { it.trim() }.let { "Still here" in it && "Old news" !in it } }
    }

    @Test
    fun aSecondLikeTakesTheLikeBack() {
        val me = signIn("Ann")
        val id = FeedRoutes.publish(Backend.addUser("Bob"), "Twice liked")["id"] as String
        val details = openFromFeed("Twice liked").get()
        waitUntil("the post") { shows(details, "Twice liked") }
        val like = details.findViewById<View>(R.id.img_dynamic_like_status)!!
        like.performClick()
        waitUntil("the like") { FeedRoutes.likes[id] == setOf(me.uid) }
        // Real time passes between the two taps before the second one, as it would between a
        // user's taps.
        Thread.sleep(600)
        like.performClick()
        // The second tap clears the set of likers and brings the stored count back to 0.
        waitUntil("the unlike") { FeedRoutes.likes[id]!!.isEmpty() && StartRoutes.moments.single()["like_count"] == 0 }
    }

    @Test
    fun onlyTheAuthorCanDelete() {
        val me = signIn("Ann")
        FeedRoutes.publish(Backend.addUser("Bob"), "Bob's news")
        val details = openFromFeed("Bob's news").get()
        waitUntil("the post") { shows(details, "Bob's news") }
        // Another user's post: the more menu holds only the report action, no delete.
        details.findViewById<View>(R.id.topBarRightIV)!!.performClick()
        val menu = shownFragment<BottomActionDialog>(details).requireView()
        assertEquals(1, menu.findViewById<RecyclerView>(R.id.rv_msg_actions)!!.adapter!!.itemCount)
        assertTrue(shownText(menu, "Siliao xiaoxi shanchu") == null)

        // The author's delete that the server refuses (the post went meanwhile): its reason shows, the page stays.
        val mine = FeedRoutes.publish(me, "Going")
        val page = openFromFeed("Going").get()
        waitUntil("the post") { shows(page, "Going") }
        // Removing the post on the server after the page has loaded makes the later delete fail
        // there while the page still shows the post.
        StartRoutes.moments.remove(mine)
        page.findViewById<View>(R.id.topBarRightIV)!!.performClick()
        tapRow(shownFragment<BottomActionDialog>(page).requireView(), "Siliao xiaoxi shanchu")
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog() is TipDialog }
        shownText(ShadowDialog.getLatestDialog().window!!.decorView, "Dynamic delete confirm")!!.performClick()
        // The server's refusal reason appears as the toast.
        waitUntil("the refusal") { lastToast() == "moment deleted" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Unlike the successful delete, the page is still open after the same 200 ms.
        assertTrue(!page.isFinishing)
    }

    @Test
    fun postDeletedMeanwhileShowsTheDeletedTip() {
        signIn("Ann")
        val post = FeedRoutes.publish(Backend.addUser("Bob"), "Gone soon")
        // The post is removed after the feed has shown it but before its row is tapped, so the
        // details page loads a post that is gone.
        val controller = openFromFeedAfter("Gone soon") { StartRoutes.moments.remove(post) }
        val details = controller.get()
        waitUntil("the deleted tip") { "Comment delete tips" in visibleTexts(details.window.decorView) }
    }

    @Test
    fun commentsAllHiddenFromOthersSayAllAreLimited() {
        signIn("Ann")
        val bob = Backend.addUser("Bob")
        // With commentVisible 0 and the only comment from a third user, Ann, who is neither author
        // nor commenter, can see none of the comments.
        val id = FeedRoutes.publish(bob, "Only for me", commentVisible = 0)["id"] as String
        FeedRoutes.comment(Backend.addUser("Cid"), id, "Hidden from Ann")
        val details = openFromFeed("Only for me").get()
        // The post fills the page; the user scrolls down to the row under it.
        waitUntil("the limit notice") { details.binding.commentList.scrollToPosition(2); shows(details, "Comment all limit") || shows(details, "Comment others limit") }
        assertTrue(shows(details, "Comment all limit"))
    }

    @Test
    fun closedCommentsCannotBeWritten() {
        signIn("Ann")
        // commentEnable 0 closes comments on this post.
        FeedRoutes.publish(Backend.addUser("Bob"), "No comments please", commentEnable = 0)
        val details = openFromFeed("No comments please").get()
        waitUntil("the post") { shows(details, "No comments please") }
        details.findViewById<View>(R.id.inputMark)!!.performClick()
        waitUntil("the refusal") { lastToast() == "Comment banned tips others" }
        // The input dialog was never added, so the refusal comes before any comment box opens.
        assertTrue(details.supportFragmentManager.fragments.none { it is DynamicCommentInputDialog })
    }
}

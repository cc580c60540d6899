/*
 * Tests the interaction inbox by dispatching a like notice's jump from the main screen, catching
 * the activity that the jump starts and building that activity from its intent. Each test first
 * seeds posts, likes and comments through the backend routes. It then opens the inbox through
 * openInbox and checks the texts shown, the sessionNo sent to moment/interactive/list, and each
 * row's alpha as its read state.
 */
package chat.bithouse.kachi.feed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.FeedRoutes
import chat.bithouse.kachi.biz.base.jump.data.JumpData
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.dynamic.DynamicMessageActivity
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Taps a like notice, as the message list dispatches its jump, and returns the inbox it opens. */
fun openInbox(main: MainActivity): DynamicMessageActivity {
    // The jump is parsed from JSON as the message list would receive it, and the assertion below
    // checks that this type and bizType route to DynamicMessageActivity.
    val jump = Gson().fromJson("""{"type":"momentDetail","data":{"bizType":"feed.like"}}""", JumpData::class.java)
    GlobalDispatchManager.dispatchJump(main, jump)
    var next: Intent? = null
    // Under Robolectric a started activity is only recorded, so this waits until the dispatch has
    // started one and keeps its intent.
    waitUntil("the inbox") { shadowOf(main.application).nextStartedActivity?.also { next = it } != null }
    assertEquals(DynamicMessageActivity::class.java.name, next!!.component!!.className)
    // Building the inbox from the captured intent gives it the extras the jump set, such as
    // key_dynamic_session.
    return Robolectric.buildActivity(DynamicMessageActivity::class.java, next).setup().get()
}

/**
 * Job 56, the interaction inbox: a "someone liked your moment" notice opens it on a new session,
 * and it lists the likes and comments the user's posts received; notices first shown in an earlier
 * visit are dimmed as read.
 */
@RunWith(RobolectricTestRunner::class)
class InboxTest {

    /** The alpha of each notice row shown (1 unread, 0.65 read). */
    private fun rowAlphas(activity: DynamicMessageActivity): Set<Float> {
        // This walks the view tree depth first and collects every shown row root by its id.
        fun rows(v: View): List<View> = if (v.id == R.id.cl_root && v.isShown) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } }.orEmpty()
        // The set collapses duplicates, so a screen of all-unread rows gives {1f}.
        return rows(activity.window.decorView).map { it.alpha }.toSet()
    }

    @Test
    fun inboxListsLikesAndComments() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        val id = FeedRoutes.publish(me, "My new bike")["id"] as String
        FeedRoutes.like(bob, id, true)
        FeedRoutes.comment(bob, id, "Nice ride")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val inbox = openInbox(main)
        assertEquals("1", inbox.intent.getStringExtra("key_dynamic_session"))
        waitUntil("the notices") { visibleTexts(inbox.window.decorView).containsAll(listOf("Bob", "Nice ride", "liked your moment", "My new bike")) }
        // Mapping to a set checks that every list call asked for session 1, not just one of them.
        assertEquals(setOf("1"), Backend.calls.filter { it.path == "moment/interactive/list" }.map { it.param("sessionNo") }.toSet())
        assertEquals(setOf(1f), rowAlphas(inbox))

        // This is a second visit from the same main screen, so its rows were first shown earlier
        // and should be dimmed.
        val again = openInbox(main)
        waitUntil("the notices again") { "Nice ride" in visibleTexts(again.window.decorView) }
        assertEquals(setOf(0.65f), rowAlphas(again))
    }

    @Test
    fun allNoticesShowByScrolling() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        val id = FeedRoutes.publish(me, "My new bike")["id"] as String
        for (i in 1..25) FeedRoutes.comment(bob, id, "Note $i")
        val inbox = openInbox(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // The wait ends once Note 25 shows, so the newest notice is listed first and Note 1 is
        // reached by scrolling.
        waitUntil("the first page") { "Note 25" in visibleTexts(inbox.window.decorView) }
        val list = inbox.findViewById<View>(R.id.rv_dynamic_message)!!.parent as View
        val seen = scrollThrough(list) { "Note 1" in it }
        // Filtering for missing notes makes a failure name exactly which ones never showed.
        assertEquals(emptyList<Int>(), (1..25).filter { "Note $it" !in seen })
        assertTrue(visibleTexts(inbox.window.decorView).none { "SmartRefreshLayout" in it })
    }
}

/*
 * Seeds two incoming calls to Amy before she signs in: a video call from Bob that is left
 * unanswered, and a voice call from Carl that was answered and lasted 95 seconds. The test then
 * opens the Message tab's call history and checks its two pages. MessageCallHistoryFragment is
 * found by a recursive walk over the nested fragment managers, and its pages are found by type in
 * its own child manager. Opening the missed page is expected to mark the missed call read, and
 * deleting the connected row through a long press hides it for Amy.
 */
package chat.bithouse.kachi.call

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.CallRoutes
import chat.bithouse.kachi.databinding.FragmentCallHistoryBinding
import chat.bithouse.kachi.databinding.FragmentMainMessageCallHistoryBinding
import chat.bithouse.kachi.lib.utils.TimeUtils
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.message.conversation.dialog.CallHistoryDialog
import chat.bithouse.kachi.main.message.fragment.ConnectedCallHistoryFragment
import chat.bithouse.kachi.main.message.fragment.MessageCallHistoryFragment
import chat.bithouse.kachi.main.message.fragment.MissedCallHistoryFragment
import chat.bithouse.kachi.profile.clickText
import chat.bithouse.kachi.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 51: the call history of the Message tab: missed and connected calls, and deleting one. */
@RunWith(RobolectricTestRunner::class)
class CallHistoryTest {

    @Test
    fun missedAndConnectedCallsAreListedAndOneIsDeleted() {
        val me = Backend.addUser("Amy", "F")
        val bob = Backend.addUser("Bob", "M")
        val carl = Backend.addUser("Carl", "M")
        val missed = CallRoutes.invite(bob, me, voice = false)
        // The answered flag and the 95 s duration are set directly on the record.
        val talked = CallRoutes.invite(carl, me, voice = true).apply { answered = true; duration = 95 }
        signIn(me)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The Message tab's call history page.
        main.findViewById<View>(R.id.tab_message)!!.performClick()
        val title = main.getString(R.string.tonghua_jilu_biaoti)
        waitTicking("the Message tab") { title in visibleTexts(main.window.decorView) }
        clickText(main.window.decorView, title)
        // Walks each fragment and its child fragments at every depth, as the history page sits
        // inside other fragments.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        var history: MessageCallHistoryFragment? = null
        // Only a resumed instance counts, that is, the one actually on screen.
        waitTicking("the call history") { history = all(main.supportFragmentManager).filterIsInstance<MessageCallHistoryFragment>().firstOrNull { it.isResumed }; history != null }

        // Returns null until the page of that type has been created in the history's child
        // manager.
        fun <T> page(type: Class<T>) = history!!.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        waitTicking("the missed calls") { page(MissedCallHistoryFragment::class.java)?.adapter?.isEmpty == false }
        val missedList = page(MissedCallHistoryFragment::class.java)!!.requireView()
        assertTrue(visibleTexts(missedList).containsAll(listOf("Bob", "Missed")))
        // formatDuration(0) not being shown means a missed call has no duration.
        assertFalse("a missed call has no duration", TimeUtils.formatDuration(0) in visibleTexts(missedList))
        // Opening the list is expected to send the unread-record request, which marks the missed
        // call read.
        assertTrue(Backend.calls.any { it.path == "videoCall/getRecordUnRead" })
        assertTrue(missed.read)

        // Index 1 of the ViewPager is the connected-calls page.
        FragmentMainMessageCallHistoryBinding.bind(history!!.requireView()).vpFragments.currentItem = 1
        waitTicking("the connected calls") { page(ConnectedCallHistoryFragment::class.java)?.adapter?.isEmpty == false }
        val rows = FragmentCallHistoryBinding.bind(page(ConnectedCallHistoryFragment::class.java)!!.requireView()).rvTabItems
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // The row shows Carl and his 95 seconds, formatted by the same TimeUtils.formatDuration.
        assertTrue(visibleTexts(row).containsAll(listOf("Carl", TimeUtils.formatDuration(95))))
        assertEquals("Missed calls stay out of the connected list", 1, rows.adapter!!.itemCount)

        row.performLongClick()
        waitTicking("the delete dialog") { shown<CallHistoryDialog>()?.view != null }
        shown<CallHistoryDialog>()!!.requireView().findViewById<TextView>(R.id.deleteTV)!!.performClick()
        // The record is hidden only for Amy, whose uid goes into hidden, and the row leaves the
        // list.
        waitTicking("the record to go") { me.uid in talked.hidden && rows.adapter!!.itemCount == 0 }
    }
}

package chat.bithouse.kachi.call

import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.CallRoutes
import chat.bithouse.kachi.databinding.FragmentCallHistoryBinding
import chat.bithouse.kachi.databinding.FragmentMainMessageCallHistoryBinding
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.message.conversation.dialog.CallHistoryDialog
import chat.bithouse.kachi.main.message.fragment.ConnectedCallHistoryFragment
import chat.bithouse.kachi.main.message.fragment.MessageCallHistoryFragment
import chat.bithouse.kachi.main.message.fragment.MissedCallHistoryFragment
import chat.bithouse.kachi.visibleTexts
import org.junit.Assert.assertEquals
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
        val talked = CallRoutes.invite(carl, me, voice = true).apply { answered = true; duration = 95 }
        signIn(me)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val history = MessageCallHistoryFragment().apply { arguments = android.os.Bundle() }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, history).commitNow()

        fun <T> page(type: Class<T>) = history.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()
        waitTicking("the missed calls") { page(MissedCallHistoryFragment::class.java)?.adapter?.isEmpty == false }
        val missedList = page(MissedCallHistoryFragment::class.java)!!.requireView()
        assertTrue(visibleTexts(missedList).containsAll(listOf("Bob", "Missed")))
        assertTrue(Backend.calls.any { it.path == "videoCall/getRecordUnRead" })
        assertTrue(missed.read)

        FragmentMainMessageCallHistoryBinding.bind(history.requireView()).vpFragments.currentItem = 1
        waitTicking("the connected calls") { page(ConnectedCallHistoryFragment::class.java)?.adapter?.isEmpty == false }
        val rows = FragmentCallHistoryBinding.bind(page(ConnectedCallHistoryFragment::class.java)!!.requireView()).rvTabItems
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(visibleTexts(row).contains("Carl"))
        assertEquals("Missed calls stay out of the connected list", 1, rows.adapter!!.itemCount)

        row.performLongClick()
        waitTicking("the delete dialog") { shown<CallHistoryDialog>()?.view != null }
        shown<CallHistoryDialog>()!!.requireView().findViewById<TextView>(R.id.deleteTV)!!.performClick()
        waitTicking("the record to go") { me.uid in talked.hidden && rows.adapter!!.itemCount == 0 }
    }
}

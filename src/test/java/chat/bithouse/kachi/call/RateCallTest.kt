/*
 * Ends a talked-through outgoing call by server pushes and checks the rating that follows. Once
 * the call screen closes, a rating dialog for that call appears and the judgeList request for the
 * call has been made. A chosen label and typed text are then sent as a single rating. The test
 * sets rec.answered by hand and waits after each push for the screen's state to follow.
 */
package chat.bithouse.kachi.call

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.CallRoutes
import chat.bithouse.kachi.video.dialog.EvaluateCallDialog
import chat.bithouse.kachi.video.view.EvaluateLabelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 50: rating a call once it has ended. */
@RunWith(RobolectricTestRunner::class)
class RateCallTest {

    @Test
    fun aTalkedThroughCallIsRatedWhenTheServerEndsIt() {
        val me = Backend.addUser("Bob", "M")
        val her = Backend.addUser("Amy", "F")
        val (call, rec) = outgoingCall(me, her)
        val screen = call.get()
        rec.answered = true // she took the call up; the server starts the talk and later ends it
        pushed(me, "2012", mapOf("callId" to rec.id, "time" to System.currentTimeMillis()))
        // A duration of at least one second shows the talk really ran before the end is pushed.
        waitTicking("the talk") { screen.viewModel!!.uiStateFlow.value.durationSeconds >= 1 }
        pushed(me, "2000", mapOf("callId" to rec.id, "time" to System.currentTimeMillis()))
        waitTicking("the call screen to close") { screen.isFinishing }

        // Looked up by channelId so that a rating dialog for another call is never taken; it is a
        // lambda so each poll searches again.
        val rating = { shownAll<EvaluateCallDialog>().firstOrNull { it.channelId == rec.id.toString() } }
        waitTicking("the rating dialog") { rating()?.view != null }
        val dialog = rating()!!
        val view = dialog.requireView()
        assertTrue(Backend.calls.any { it.path == "videoCallStatExtends/judgeList" && it.param("callId") == rec.id.toString() })
        val confirm = view.findViewById<TextView>(R.id.confirmTV)!!
        confirm.performClick() // nothing chosen yet: nothing is sent
        val labels = view.findViewById<android.view.ViewGroup>(R.id.labelsFL)!!
        (0 until labels.childCount).map { labels.getChildAt(it) }.filterIsInstance<EvaluateLabelView>()[3].performClick()
        view.findViewById<EditText>(R.id.otherET)!!.setText("Lovely talk")
        assertTrue(confirm.isEnabled)
        // A user takes a moment: the dialog ignores dismissals in its first 500 ms.
        Thread.sleep(600)
        // Both clocks move: Thread.sleep passes real time and idleFor passes the main looper's
        // time, so the 500 ms guard is over whichever one the dialog reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        confirm.performClick()

        waitTicking("the rating") { CallRoutes.ratings.isNotEmpty() }
        // single() also proves that exactly one rating was stored, so the earlier confirm with
        // nothing chosen sent nothing.
        assertEquals(mapOf("uid" to me.uid, "callId" to rec.id.toString(), "otherUid" to her.uid, "idList" to "51,", "content" to "Lovely talk"),
            CallRoutes.ratings.single())
        // isAdded turns false once the dialog has been dismissed after the send.
        waitTicking("the rating dialog to close") { !dialog.isAdded }
    }
}

package chat.bithouse.kachi.call

import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.CallRoutes
import chat.bithouse.kachi.video.bean.CallPhase
import chat.bithouse.kachi.video.dialog.VideoPunishDialog
import chat.bithouse.kachi.video.dialog.VideoWarnDialog
import chat.bithouse.kachi.visibleTexts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 49: the server's warnings and penalties during a call, and the reports the call sends. */
@RunWith(RobolectricTestRunner::class)
class ModerationTest {

    @Test
    fun aWarningOverTheCallIsConfirmedAfterItsCountdown() {
        val me = Backend.addUser("Amy", "F")
        val (call, rec) = outgoingCall(me, Backend.addUser("Bob", "M"))
        val screen = call.get()

        pushed(me, "1023", mapOf("title" to "Warning", "description" to "Keep your face in view", "confirmButtonText" to "OK",
            "needCallBack" to 1, "countdownSeconds" to 2, "version" to "w1"))
        var dialog: VideoWarnDialog? = null
        waitTicking("the warning") { dialog = screen.supportFragmentManager.fragments.filterIsInstance<VideoWarnDialog>().firstOrNull(); dialog?.view != null }
        val view = dialog!!.requireView()
        assertTrue(visibleTexts(view).containsAll(listOf("Warning", "Keep your face in view")))
        val confirm = view.findViewById<TextView>(R.id.confirmTV)!!
        assertFalse(confirm.isEnabled)

        waitTicking("the countdown") { confirm.isEnabled }
        confirm.performClick()
        waitTicking("the answer to the warning") { CallRoutes.warningAnswers[rec.id] == 1 }
        waitTicking("the warning closed") { dialog!!.isRemoving || dialog!!.dialog?.isShowing != true }
    }

    @Test
    fun aPenaltyShowsItsDialogAndTheTalksAudioSampleIsReportedWhenTheCallEnds() {
        val me = Backend.addUser("Amy", "F")
        val (call, rec) = outgoingCall(me, Backend.addUser("Bob", "M"))
        val screen = call.get()

        pushed(me, "1020", mapOf("status" to "ERROR", "title" to "Penalty", "description" to "Calls paused for 1 day",
            "highlightText" to listOf("1 day")))
        val punishDialog = { shown<VideoPunishDialog>() }
        waitTicking("the penalty") { punishDialog()?.view != null }
        val punish = punishDialog()!!.requireView()
        assertTrue(visibleTexts(punish).containsAll(listOf("Penalty", "Calls paused for 1 day")))

        // The talk starts with an audio sample asked for; the call then ends.
        Backend.push(me.uid, "2012", mapOf("callId" to rec.id, "time" to System.currentTimeMillis(), "audioCaptureConfig" to mapOf("begin" to 0, "duration" to 30)))
        waitTicking("the talk") { screen.viewModel!!.uiStateFlow.value.callPhase is CallPhase.Talking }
        Backend.push(me.uid, "2000", mapOf("callId" to rec.id, "time" to System.currentTimeMillis()))
        waitTicking("the call screen to close") { screen.isFinishing }
        call.pause().stop().destroy()
        waitTicking("the audio report") { Backend.calls.any { it.path == "audioCapture/report" && it.param("callId") == rec.id.toString() } }
        assertTrue(CallRoutes.reports.any { it["path"] == "audioCapture/report" })
    }
}

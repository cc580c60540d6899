/*
 * Drives a call screen from an outgoing call through server pushes and checks how it reacts to
 * moderation. It covers a warning dialog whose confirm button unlocks after a countdown and whose
 * answer reaches the backend, and a penalty dialog that shows the pushed texts. For a flagged
 * callee, it checks a screenshot report during the talk and an audio report once the call screen
 * is torn down. Each test builds its own users on the in-memory Backend and starts the call with
 * outgoingCall. It then pushes messages and polls with waitTicking until the expected state
 * appears, and finally drives the activity controller through to destroy.
 */
package chat.bithouse.kachi.call

import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.Call
import chat.bithouse.kachi.backend.CallRoutes
import chat.bithouse.kachi.backend.UploadRoutes
import chat.bithouse.kachi.biz.updownload.OssManager
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.video.bean.CallPhase
import chat.bithouse.kachi.video.dialog.VideoPunishDialog
import chat.bithouse.kachi.video.dialog.VideoWarnDialog
import chat.bithouse.kachi.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord
import java.util.Base64

/** Job 49: the server's warnings and penalties during a call, and the reports the call sends. */
@RunWith(RobolectricTestRunner::class)
class ModerationTest {

    @Test
    fun aWarningOverTheCallIsConfirmedAfterItsCountdown() {
        val me = Backend.addUser("Amy", "F")
        val (call, rec) = outgoingCall(me, Backend.addUser("Bob", "M"))
        val screen = call.get()

        // countdownSeconds is 2, so the confirm button must start disabled and turn enabled only
        // once the clock has ticked past it. With needCallBack set to 1, the test expects
        // warningAnswers for this call to reach 1 after the confirm.
        pushed(me, "1023", mapOf("title" to "Warning", "description" to "Keep your face in view", "confirmButtonText" to "OK",
            "needCallBack" to 1, "countdownSeconds" to 2, "version" to "w1"))
        var dialog: VideoWarnDialog? = null
        // The push is handled asynchronously, so the dialog is polled for. A dialog whose view is
        // not made yet does not count, and the assignment inside the lambda keeps the found
        // instance for the checks below.
        waitTicking("the warning") { dialog = screen.supportFragmentManager.fragments.filterIsInstance<VideoWarnDialog>().firstOrNull(); dialog?.view != null }
        val view = dialog!!.requireView()
        assertTrue(visibleTexts(view).containsAll(listOf("Warning", "Keep your face in view")))
        val confirm = view.findViewById<TextView>(R.id.confirmTV)!!
        // Disabled right after showing, since the 2-second countdown has not run yet.
        assertFalse(confirm.isEnabled)

        waitTicking("the countdown") { confirm.isEnabled }
        confirm.performClick()
        // warningAnswers is keyed by the call's id, so this ties the answer to this call and no
        // other.
        waitTicking("the answer to the warning") { CallRoutes.warningAnswers[rec.id] == 1 }
        // Either the fragment being removed or its dialog no longer showing counts as closed.
        waitTicking("the warning closed") { dialog!!.isRemoving || dialog!!.dialog?.isShowing != true }
        // Takes the activity through pause, stop and destroy so its lifecycle ends within the
        // test.
        call.pause().stop().destroy()
    }

    @Test
    fun aPenaltyShowsItsDialog() {
        val me = Backend.addUser("Amy", "F")
        val call = outgoingCall(me, Backend.addUser("Bob", "M")).first
        pushed(me, "1020", mapOf("status" to "ERROR", "title" to "Penalty", "description" to "Calls paused for 1 day",
            "highlightText" to listOf("1 day")))
        // A lambda rather than a value, so each poll looks the dialog up anew; right after the
        // push it may not exist yet.
        val punishDialog = { shown<VideoPunishDialog>() }
        waitTicking("the penalty") { punishDialog()?.view != null }
        assertTrue(visibleTexts(punishDialog()!!.requireView()).containsAll(listOf("Penalty", "Calls paused for 1 day")))
        call.pause().stop().destroy()
    }

    @Test
    fun aFlaggedTalkReportsAScreenshotAndWhatWasSaid() {
        val me = Backend.addUser("Amy", "F")
        val bob = Backend.addUser("Bob", "M")
        // Bob's uid is flagged before the call starts, and the test then expects both the
        // screenshot and the audio report for this call.
        CallRoutes.flagged += bob.uid
        // The microphone hears a tone; the store's keys are at hand, as on a device that has uploaded before.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Fills the buffer with a square wave of 40 bytes at 60, then 40 at -60, and so
                // on; for example, i 0 to 39 gives 60 and i 40 to 79 gives -60. Returning size
                // reports every read as full, so the recording is never silent.
                for (i in 0 until size) data[offset + i] = (if (i / 40 % 2 == 0) 60 else -60).toByte()
                return size
            }
        })
        val (call, rec) = outgoingCall(me, bob)
        val screen = call.get()
        // Initialises the upload store; the wait below holds until its client exists, before the
        // talk that uploads the screenshot starts.
        OssManager.getInstance().init("test")
        waitTicking("the store's keys") { OssUploadManager.getInstance().ossClient != null }

        CallRoutes.answer(rec) // his app takes the call up and joins the channel
        waitTicking("my app in the channel") { me.uid in rec.joined }
        // Bob's join is reported only after my app is in the channel, so both sides are joined
        // when the talk phase is reached.
        CallRoutes.joined(rec, bob.uid)
        waitTicking("the talk") { screen.viewModel!!.uiStateFlow.value.callPhase is CallPhase.Talking }
        // Matches screenshot reports for this call only; the id is compared as a string because
        // request params are read as strings.
        val isShot = { c: Call -> c.path == "videoCallScreenshot/report" && c.param("callId") == rec.id.toString() }
        waitTicking("the screenshot report") { Backend.calls.any(isShot) }
        // The last matching report is taken, in case more than one was sent during the talk.
        val shot = Backend.calls.last(isShot)
        assertEquals(bob.uid, shot.param("otherUid"))
        // The screenshot param must end with the key of an object the upload routes hold, tying
        // the report to a real upload.
        assertTrue(UploadRoutes.objects.keys.any { shot.param("screenshot")!!.endsWith(it) })

        Backend.push(me.uid, "2000", mapOf("callId" to rec.id, "time" to System.currentTimeMillis()))
        waitTicking("the call screen to close") { screen.isFinishing }
        call.pause().stop().destroy()
        // This wait runs only after the activity is destroyed, so the audio report may be sent as
        // the call screen goes away.
        waitTicking("the audio report") { Backend.calls.any { it.path == "audioCapture/report" && it.param("callId") == rec.id.toString() } }
        // The audio arrives Base64-encoded; once decoded, any non-zero byte shows that the fake
        // microphone's tone reached the report.
        val audio = Base64.getDecoder().decode(Backend.calls.last { it.path == "audioCapture/report" && it.param("callId") == rec.id.toString() }.param("audio"))
        assertTrue("the report holds the talk's audio", audio.isNotEmpty() && audio.any { it != 0.toByte() })
    }
}

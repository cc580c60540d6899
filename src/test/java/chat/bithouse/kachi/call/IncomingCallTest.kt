package chat.bithouse.kachi.call

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.CallRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.databinding.DialogVideoHangingUpBinding
import chat.bithouse.kachi.video.VideoHangingUpAct
import chat.bithouse.kachi.video.dialog.VideoHangingUpDialog
import chat.bithouse.kachi.video.bean.CallPhase
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 48: a call the server rings the signed-in user with, over the socket. */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {

    @Test
    fun aMatchedVideoCallRingsAndIsTakenUpLocksHangUpAWhileThenEndsWhenTheServerClosesIt() {
        val me = Backend.addUser("Amy", "F")
        val bob = Backend.addUser("Bob", "M")
        signIn(me)
        mainWithSocket(me)

        val rec = CallRoutes.invite(bob, me, voice = false, match = true)
        val ringing = startedCallScreen()
        val screen = ringing.get()
        waitTicking("the caller's profile") { Backend.calls.any { it.path == "user/getUserInfo" && it.param("uid") == bob.uid } }
        assertTrue(visibleTexts(screen.window.decorView).contains("Bob"))
        assertEquals(View.VISIBLE, screen.binding!!.ivReceiveAnswer.visibility)
        assertFalse(screen.binding!!.pbDisableHangUp.isShown) // no lock yet, no ring

        screen.binding!!.ivReceiveAnswer.performClick()
        waitTicking("the answer") { rec.answered }
        assertTrue(Backend.calls.any { it.path == "videoCall/initiateMatchVideoCall" && it.param("callId") == rec.id.toString() })
        // The matched call locks her hang-up for its first seconds, the ring counting them down.
        val b = screen.binding!!
        waitTicking("the hang-up lock") { b.vDisableHangUp.isShown && b.ivReceiveHangUp.isSelected }
        assertEquals(CallRoutes.MATCH_HANGUP_LOCK, b.pbDisableHangUp.max)
        touch(screen, b.ivReceiveHangUp) // a finger on the locked button ends nothing
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing || rec.ended)
        waitTicking("the lock's end") { !b.vDisableHangUp.isShown && !b.ivReceiveHangUp.isSelected }
        // Unlocked, the same finger hangs up: a matched call asks her why first.
        touch(screen, b.ivReceiveHangUp)
        waitTicking("the reasons screen") { shadowOf(screen).nextStartedActivity?.component?.className == VideoHangingUpAct::class.java.name }

        Backend.push(me.uid, "2000", mapOf("callId" to rec.id, "time" to System.currentTimeMillis()))
        waitTicking("the call screen to close") { screen.isFinishing }
        assertTrue(screen.viewModel!!.uiStateFlow.value.callPhase is CallPhase.Ended)
    }

    @Test
    fun aMatchedVideoCallTakenUpShowsTheWaitingTextWhileItConnects() {
        val me = Backend.addUser("Amy", "F")
        val bob = Backend.addUser("Bob", "M")
        signIn(me)
        mainWithSocket(me)
        val rec = CallRoutes.invite(bob, me, voice = false, match = true)
        val screen = startedCallScreen().get()
        waitTicking("the caller's profile") { screen.viewModel!!.uiStateFlow.value.targetUserInfo != null }

        screen.binding!!.ivReceiveAnswer.performClick()
        val b = screen.binding!!
        // Both the answer's reply (a matched type 2 becomes 1) and the stand-in's channel message, which her app joins, have come.
        waitTicking("the answer taken") { screen.viewModel!!.uiStateFlow.value.callType == 1 && me.uid in rec.joined }
        if (screen.viewModel!!.uiStateFlow.value.callPhase is CallPhase.Answer) {
            // The channel came before the reply, so she waits again with the rotating messages in place of the
            // waiting text; he picks up, and the server gives her app the channel once more.
            assertTrue(b.tvWaitResponseFlipper.isShown)
            assertFalse(b.tvWaitResponse.isShown)
            pushed(me, "2010", mapOf("callId" to rec.id, "channelName" to "call-${rec.id}", "token" to "rtc-${rec.id}-${me.uid}", "time" to System.currentTimeMillis()))
        }
        // The call connects with its waiting text.
        waitTicking("the connecting call") { screen.viewModel!!.uiStateFlow.value.callPhase is CallPhase.Connecting }
        assertFalse(b.tvWaitResponseFlipper.isShown)
        assertTrue(b.tvWaitResponse.isShown)
        assertEquals(screen.getString(R.string.shiping_jianli_wenan), b.tvWaitResponse.text.toString())
    }

    /** A finger down and up at [v]'s centre on [screen], as a user taps it. */
    private fun touch(screen: Activity, v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        assertTrue(v.width > 0 && v.height > 0)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, it, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDirectCallAnsweredOnTheScreenStartsTheTalkThatCostsTheCaller() {
        val me = Backend.addUser("Amy", "F")
        val bob = Backend.addUser("Bob", "M")
        signIn(me)
        mainWithSocket(me)
        WalletRoutes.pocket(bob.uid).coins = 1000
        val rec = CallRoutes.invite(bob, me, voice = false)
        val screen = startedCallScreen().get()
        waitTicking("the caller's profile") { screen.viewModel!!.uiStateFlow.value.targetUserInfo != null }

        screen.binding!!.ivReceiveAnswer.performClick() // her app answers over the socket (2005)
        waitTicking("the answer") { rec.answered && me.uid in rec.joined }
        CallRoutes.joined(rec, bob.uid) // his app joins the channel too
        waitUntil("the talk") { screen.viewModel!!.uiStateFlow.value.callPhase is CallPhase.Talking }
        assertEquals(1000L - CallRoutes.price(me.uid, false), WalletRoutes.pocket(bob.uid).coins)
    }

    @Test
    fun decliningAMatchedCallAsksForAReasonThenClosesTheCall() {
        val me = Backend.addUser("Amy", "F")
        val bob = Backend.addUser("Bob", "M")
        signIn(me)
        mainWithSocket(me)
        CallRoutes.invite(bob, me, voice = false, match = true)
        val screen = startedCallScreen().get()
        waitTicking("the caller's profile") { screen.viewModel!!.uiStateFlow.value.targetUserInfo != null }

        screen.binding!!.ivReceiveHangUp.performClick()
        var next: Intent? = null
        waitTicking("the reasons screen") { next = shadowOf(screen).nextStartedActivity; next != null }
        val reasons = Robolectric.buildActivity(VideoHangingUpAct::class.java, next).setup().get()
        var dialog: VideoHangingUpDialog? = null
        waitTicking("the reasons") { dialog = reasons.supportFragmentManager.fragments.filterIsInstance<VideoHangingUpDialog>().firstOrNull(); dialog?.view != null }
        val binding = DialogVideoHangingUpBinding.bind(dialog!!.requireView())
        assertTrue(visibleTexts(binding.root).contains("Not in the mood"))
        assertEquals(4, binding.rvReason.adapter!!.itemCount) // three reasons and the hidden text box
        assertFalse(binding.tvSubmit.isEnabled)
        // The text box shows only while "Other" is picked.
        val box = { binding.rvReason.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.et_input_reason).isShown }
        assertFalse(box())
        binding.rvReason.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitTicking("the text box") { box() }
        binding.rvReason.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitTicking("the text box to go") { !box() }

        binding.rvReason.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitTicking("the reason to be chosen") { binding.tvSubmit.isEnabled }
        binding.tvSubmit.performClick()
        waitTicking("the call screen to close") { reasons.isFinishing && screen.isFinishing }
        assertTrue(screen.viewModel!!.uiStateFlow.value.clickCancel)
    }
}

/*
 * Provides the helpers that the call tests in this package share, and the tests of an outgoing
 * paid video call. outgoingCall chains the helpers: signIn, then the coin balance, then
 * mainWithSocket, then a router request for the call. After that, startedCallScreen picks up the
 * call screen's Intent, and the helper waits for a callId before returning the screen and its
 * server record. waitTicking moves the main looper's clock on in 100 ms steps between checks. When
 * it times out, it adds the top activity and the request log to the error message.
 */
package chat.bithouse.kachi.call

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import chat.bithouse.kachi.R
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.CallRoutes
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.keepSession
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.manager.SocketManager
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.video.VideoCallActivity
import chat.bithouse.kachi.video.bean.CallPhase
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import com.blankj.utilcode.util.ActivityUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Signs [user] in the way the app keeps its session, and grants the call permissions. */
internal fun signIn(user: User) {
    keepSession(user)
    PreferenceHelper.putString("user_gender", user.gender)
    // The gender is set in both places: the stored preference and the in-memory value in BizUtils.
    BizUtils.userGender = user.gender
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Grants microphone, camera and notification permissions to the application ahead of time.
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
}

/** The main screen with the app's socket connected to the backend stand-in. */
internal fun mainWithSocket(user: User): FragmentActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    SocketManager.tryReConnect()
    // Allows up to 20 s, and requires both the app's SocketManager and the Backend to report the
    // connection.
    waitUntil("the socket", 20_000) { SocketManager.isConnected() && Backend.isConnected(user.uid) }
    return main
}

/** The call screen the app asked to start (ARouter starts it from the application). */
internal fun startedCallScreen(): ActivityController<VideoCallActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    var next: Intent? = null
    waitUntil("the call screen") {
        // nextStartedActivity removes each Intent it returns, so the Elvis keeps an Intent already
        // found when a later poll returns null or another Intent.
        next = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == VideoCallActivity::class.java.name } ?: next
        next != null
    }
    return Robolectric.buildActivity(VideoCallActivity::class.java, next).setup()
}

/** A video call from [me] (with [coins]) to [her], opened the way the app opens one: the call screen and the call. */
internal fun outgoingCall(me: User, her: User, coins: Long = 1000): Pair<ActivityController<VideoCallActivity>, CallRoutes.Rec> {
    signIn(me)
    // Sets the balance directly, without booking a recharge.
    WalletRoutes.pocket(me.uid).coins = coins
    mainWithSocket(me)
    RouterConfig.Video.openVideoCall(her.uid, videoSource = "2")
    val screen = startedCallScreen()
    // A callId in the screen's state shows that the initiate request has been answered.
    waitTicking("the call to start") { screen.get().viewModel?.uiStateFlow?.value?.callId != null }
    // single fails unless exactly one record joins this caller and callee.
    return screen to CallRoutes.records.values.single { it.caller == me.uid && it.callee == her.uid }
}

/** Sends a socket message to [user]'s app, which must be connected. */
internal fun pushed(user: User, type: String, extends: Any?) = assertTrue("$type pushed", Backend.push(user.uid, type, extends))

/** A dialog of type [T] shown over any of the app's screens. */
internal inline fun <reified T> shown(): T? = shownAll<T>().firstOrNull()

internal inline fun <reified T> shownAll(): List<T> =
    ActivityUtils.getActivityList().filterIsInstance<FragmentActivity>().flatMap { it.supportFragmentManager.fragments }.filterIsInstance<T>()

/** Runs the main looper, with its clock moving on, until [done] holds: the call screen posts delayed steps. */
internal fun waitTicking(what: String, done: () -> Boolean) = try {
    // Each poll runs 100 ms of looper time, so delayed posts come due, before checking done.
    waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }
} catch (e: AssertionError) {
    // The log shows each request's path and the first 60 characters of its body.
    throw AssertionError("${e.message}; top: ${ActivityUtils.getTopActivity()}; requests: ${Backend.calls.map { "${it.path} ${it.body.take(60)}" }}")
}

/** Job 47: a paid video call from the signed-in man to a woman. */
@RunWith(RobolectricTestRunner::class)
class CallTest {

    @Test
    fun aVideoCallIsStartedAndShowsTheCallee() {
        val me = Backend.addUser("Bob", "M")
        val her = Backend.addUser("Amy", "F")
        val (call, rec) = outgoingCall(me, her)
        val screen = call.get()
        assertEquals(rec.id, screen.viewModel!!.uiStateFlow.value.callId)
        // The callee's availability is checked with her uid before the call starts.
        assertTrue(Backend.calls.any { it.path == "videoCall/checkVideoEnabled" && it.param("uid") == her.uid })
        assertEquals(her.uid, Backend.calls.first { it.path == "videoCall/initiateVideoCall" }.param("uid"))
        assertTrue(visibleTexts(screen.window.decorView).contains("Amy"))
    }

    @Test
    fun eachMinuteOfTheTalkCostsTheCallerHerPriceTillHisCoinsRunOut() {
        val me = Backend.addUser("Bob", "M")
        val her = Backend.addUser("Amy", "F")
        // With 150 coins, the balance drops to 90 after the first minute, so her price is 60 a
        // minute.
        val (call, rec) = outgoingCall(me, her, coins = 150)
        val screen = call.get()
        val state = { screen.viewModel!!.uiStateFlow.value }
        val tip = screen.binding!!.tvCallingTopUpIng
        // Her app takes the call up and joins the channel the server hands both apps; his app joins it too.
        CallRoutes.answer(rec)
        CallRoutes.joined(rec, her.uid)
        // A balance of 90 is one minute paid (150 − 60). At that point the top-up tip is still
        // hidden, as 90 covers another minute.
        waitUntil("the talk's first minute") { state().callPhase is CallPhase.Talking && state().wallet?.account?.balance_p == 90L && !tip.isShown }
        assertEquals(setOf(me.uid, her.uid), rec.joined)
        assertEquals(90L, WalletRoutes.pocket(me.uid).coins)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        // A balance of 30 is less than one minute's 60, so the tip is shown.
        waitUntil("the second minute") { state().wallet?.account?.balance_p == 30L && tip.isShown }
        assertEquals("Your coins run out in a minute. Top up to keep talking.", tip.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        waitUntil("the call to end") { state().callPhase is CallPhase.Ended }
        waitTicking("the call screen to close") { screen.isFinishing }
        // The third minute cannot be paid, so the call ends: the coins stay at 30 and the duration
        // is 120 s, which is the two paid minutes.
        assertEquals(30L, WalletRoutes.pocket(me.uid).coins)
        assertEquals(120, rec.duration)
    }

    @Test
    fun tooFewCoinsForHerPriceOpenTheChargeDialog() {
        val me = Backend.addUser("Bob", "M")
        val her = Backend.addUser("Amy", "F")
        signIn(me)
        // Books a real recharge of 100 instead of setting coins, so the balance comes from a
        // recharge.
        WalletRoutes.pocket(me.uid).book("coin", 100, "recharge") // past the first-charge offer
        // A price of 200 is more than the 100 coins, which brings up the charge dialog.
        CallRoutes.prices[her.uid] = 200
        mainWithSocket(me)

        RouterConfig.Video.openVideoCall(her.uid, videoSource = "2")
        val screen = startedCallScreen().get()
        waitTicking("the charge dialog") { shown<ChargeDialog>() != null }
        // No call record is made, and the call screen closes behind the dialog.
        assertTrue(CallRoutes.records.isEmpty())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aBusyCalleeIsNotCalledAndTheReasonIsShown() {
        val me = Backend.addUser("Bob", "M")
        val her = Backend.addUser("Amy", "F")
        signIn(me)
        CallRoutes.unavailable += her.uid
        mainWithSocket(me)

        RouterConfig.Video.openVideoCall(her.uid, videoSource = "2")
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString() }
        waitTicking("the reason") { toast() != null }
        assertEquals("Amy is busy now", toast())
        // No initiate request was sent and no screen was started, so the refusal came before the
        // call screen.
        assertTrue(Backend.calls.none { it.path == "videoCall/initiateVideoCall" })
        assertEquals(null, shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity)
    }

    @Test
    fun aCallRefusedByTheCalleeClosesTheCallerScreenUnanswered() {
        val me = Backend.addUser("Bob", "M")
        val her = Backend.addUser("Amy", "F")
        val (call, rec) = outgoingCall(me, her)
        val screen = call.get()
        // Pushes a "2000" message carrying this call's id and the current time; the test expects
        // it to close the caller's screen.
        pushed(me, "2000", mapOf("callId" to rec.id, "time" to System.currentTimeMillis()))
        waitTicking("the call screen to close") { screen.isFinishing }
        assertTrue(screen.viewModel!!.uiStateFlow.value.callPhase is CallPhase.Ended)
        // clickCancel being false shows the end did not come from the caller, and the record was
        // never answered.
        assertTrue(!screen.viewModel!!.uiStateFlow.value.clickCancel && !rec.answered)
    }

    @Test
    fun theCallerHangingUpBeforeAnAnswerEndsTheCall() {
        val me = Backend.addUser("Bob", "M")
        val her = Backend.addUser("Amy", "F")
        val screen = outgoingCall(me, her).first.get()
        screen.binding!!.ivCallCancel.performClick()
        waitTicking("the call screen to close") { screen.isFinishing }
        // clickCancel being true marks this end as the caller's own hang-up, which tells it apart
        // from a refusal.
        assertTrue(screen.viewModel!!.uiStateFlow.value.clickCancel)
        assertTrue(screen.viewModel!!.uiStateFlow.value.callPhase is CallPhase.Ended)
    }
}

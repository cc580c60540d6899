package chat.bithouse.kachi.call

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.CallRoutes
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.manager.SocketManager
import chat.bithouse.kachi.utils.AppLifecycleObserver
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/**
 * Job 48 while the app is away: the call rings in the floating window. Its own class, as the app's process is in the
 * background only once every screen of the test run has stopped.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundCallTest {

    @Test
    fun aCallWhileTheAppIsAwayRingsInTheFloatingWindowWhichHangsUpOrAnswers() {
        val me = Backend.addUser("Amy", "F")
        val bob = Backend.addUser("Bob", "M")
        signIn(me)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        SocketManager.tryReConnect()
        waitUntil("the socket", 20_000) { SocketManager.isConnected() && Backend.isConnected(me.uid) }
        ShadowSettings.setCanDrawOverlays(true)
        main.pause().stop() // the user leaves the app
        waitTicking("the app in the background") { AppLifecycleObserver.inBackground }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
        fun window() = windows.views.firstOrNull { it.isAttachedToWindow && it.findViewById<View>(R.id.iv_call_answer) != null }

        // The first call is closed in its window: it is hung up (2020).
        val first = CallRoutes.invite(bob, me, voice = false)
        waitTicking("the floating window") { window() != null }
        assertTrue(visibleTexts(window()!!).contains("Bob"))
        window()!!.findViewById<View>(R.id.iv_close).performClick()
        waitTicking("the hang-up") { first.ended && window() == null }

        // The second is answered in its window: the app comes forward and rings on the call screen.
        val second = CallRoutes.invite(bob, me, voice = false)
        waitTicking("the floating window") { window() != null }
        window()!!.findViewById<View>(R.id.iv_call_answer).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        main.start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the call route follows once the app is forward
        val screen = startedCallScreen().get()
        waitTicking("the caller's profile") { screen.viewModel!!.uiStateFlow.value.targetUserInfo != null }
        screen.binding!!.ivReceiveAnswer.performClick()
        waitTicking("the answer") { second.answered }
    }
}

/*
 * Drives RoutingActivity under Robolectric against the Backend test server, which records each
 * call's path. Every test starts with no token stored. nextStarted picks up the screen the
 * launcher opens, then the test builds that screen from the captured intent and waits for the
 * calls it expects. show prints the reached screen's class and texts and saves a PNG of it. The
 * last test taps each main tab in turn and checks its icon's animation and selected state.
 */
package chat.bithouse.kachi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.login.LoginActivity
import chat.bithouse.kachi.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Job 1, the start, against the backend stand-in: the launcher fetches the config, then goes to
 * login without a token, and to the main tabs with one (after a fast login), whose first frame opens
 * the socket. Also the README's start command: it prints the screen reached and its visible texts,
 * and draws it to target/<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    /**
     * Clears the token both in BizUtils and in preferences, so the launcher sees no session unless
     * a test stores one.
     */
    @Before
    fun signedOut() {
        BizUtils.token = ""
        PreferenceHelper.putString("token", "")
    }

    /**
     * Looks in the activity's shadow first, then the application's, for starts made through the
     * application context. Robolectric removes the intent it returns, so a later call finds only a
     * later start.
     */
    private fun nextStarted(activity: Activity): Intent? {
        var next: Intent? = null
        waitUntil("the next screen") {
            next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
            next != null
        }
        return next
    }

    /**
     * The decor view's size comes from its last layout; a view never laid out has width 0, and
     * Bitmap.createBitmap throws for that.
     */
    private fun show(activity: Activity) {
        val view = activity.window.decorView
        println("screen: ${activity.javaClass.name}\ntexts: ${visibleTexts(view)}")
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist,
        // since opening the stream does not create parent folders.
        File("target/${activity.javaClass.simpleName}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun withoutTokenTheLauncherGoesToLogin() {
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        val next = nextStarted(routing)
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        // The config call only has to appear at some point; the test does not require it before
        // the route.
        waitUntil("the config") { Backend.calls.any { it.path == "app/config" } }
        show(Robolectric.buildActivity(LoginActivity::class.java, next).setup().get())
    }

    @Test
    fun withTokenTheLauncherOpensTheMainTabs() {
        val user = Backend.addUser("Ann")
        // Stores a real session from Backend together with the uid, so the launcher takes the
        // signed-in path.
        PreferenceHelper.putString("token", Backend.login(user))
        PreferenceHelper.putString("uid", user.uid)
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        val next = nextStarted(routing)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        waitUntil("the fast login") { Backend.calls.any { it.path == "user/fastLogin" } }
        // Built from the captured intent, so MainActivity gets the extras the launcher put in.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        drawFrame(main)
        waitUntil("the socket") { Backend.isConnected(user.uid) }
        // The device's fingerprint is kept for the user, and every request of the start but the socket and the pictures (named
        // with their extension) has a route.
        waitUntil("the fingerprint") { StartRoutes.fingerprints[user.uid] == BizUtils.getDeviceId() }
        // Lists every recorded path that has no route, leaving out "ws" and any path with a dot.
        // For example, "user/info" without a route fails the test, while "img/a.png" is ignored.
        // Expecting an empty list makes the failure message show the unrouted paths.
        assertEquals(emptyList<String>(), Backend.calls.map { it.path }.filter { !Backend.routes.containsKey(it) && it != "ws" && '.' !in it })
        show(main)
    }

    @Test
    fun aTappedTabKeepsItsIconInItsSelectedColour() {
        val main = chat.bithouse.kachi.account.mainTabs(chat.bithouse.kachi.account.signIn("Bea"))
        val tabs = listOf(R.id.tab_party, R.id.tab_dynamic, R.id.tab_message, R.id.tab_my, R.id.tab_find)
        fun icon(tab: Int) = main.findViewById<View>(tab).findViewById<ImageView>(R.id.img_tab_icon)
        for (tab in tabs) {
            // drawable.current is the drawable shown for the icon's state right now, kept before
            // the tap to compare with afterwards.
            val face = icon(tab).drawable.current
            main.findViewById<View>(tab).performClick()
            // Right after the tap the icon is hidden while the tab's animation plays.
            assertFalse(icon(tab).isShown)
            chat.bithouse.kachi.account.waitFrames("the tab's animation to end") { icon(tab).isShown }
            assertNotSame(face, icon(tab).drawable.current)
            // Exactly one icon, the tapped tab's, carries state_selected; every other tab must
            // not.
            tabs.forEach { assertEquals(it == tab, android.R.attr.state_selected in icon(it).drawableState) }
        }
    }
}

package chat.bithouse.kachi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.login.LoginActivity
import chat.bithouse.kachi.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 1, the start: with a cached config the launcher goes to login without a token, and to the main tabs with one. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun cachedConfigSignedOut() {
        PreferenceHelper.putString("app_config_json", "{}")
        BizUtils.token = ""
        PreferenceHelper.putString("token", "")
    }

    private fun nextStarted(activity: Activity): Intent? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
    }

    @Test
    fun withoutTokenTheLauncherGoesToLogin() {
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextStarted(routing)?.component?.className)
        Robolectric.buildActivity(LoginActivity::class.java).setup()
    }

    @Test
    fun withTokenTheLauncherOpensTheMainTabs() {
        PreferenceHelper.putString("token", "a-token")
        PreferenceHelper.putString("uid", "10001")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        val next = nextStarted(routing)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }
}

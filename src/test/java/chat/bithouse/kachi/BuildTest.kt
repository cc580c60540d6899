package chat.bithouse.kachi

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build links the app's resources and runs its code under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class BuildTest {

    @Test
    fun appResourcesAndCodeRun() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(BuildConfig.APPLICATION_ID, app.packageName)
        assertEquals("Kachi", app.getString(R.string.app_name))
        // seconds are taken as millis * 1000; the chat list shows the time of day for today
        val now = System.currentTimeMillis()
        assertEquals(AppTimeFormatter.formatWithPattern(now, "HH:mm"), AppTimeFormatter.formatChatTime(now / 1000))
    }
}

/*
 * Opens settings the way a user does: it taps the My tab, waits for MyFragment's view, taps its
 * settings item, and builds SettingActivity from the Intent that was started. It then taps the
 * beauty item. The test expects a failure toast showing the srl_footer_failed text and no new
 * activity started.
 */
package chat.bithouse.kachi.call

import android.view.View
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.databinding.ActivitySettingBinding
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.my.MyFragment
import chat.bithouse.kachi.my.SettingActivity
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job 52: the beauty settings, from the My page's settings. The FaceUnity engine's licence check is refused by its
 * stand-in, so the beauty item only shows a failure and the beauty screen, which the app opens after the licence, stays shut.
 */
@RunWith(RobolectricTestRunner::class)
class BeautyTest {

    @Test
    fun withTheLicenceRefusedTheBeautyItemOnlyShowsAFailure() {
        signIn(Backend.addUser("Amy", "F"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_my)!!.performClick()
        // The fragment is found by its tag, and the test waits until its view exists before
        // reaching through its binding.
        waitUntil("the My page") { main.supportFragmentManager.findFragmentByTag("MyFragment")?.view != null }
        (main.supportFragmentManager.findFragmentByTag("MyFragment") as MyFragment).binding.itemSettings.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, next.component?.className)
        val controller = Robolectric.buildActivity(SettingActivity::class.java, next).setup()
        val settings = controller.get()

        // Binds ActivitySettingBinding to the first child of the content view, which gives typed
        // access to itemBeauty.
        ActivitySettingBinding.bind(settings.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
            .itemBeauty.performClick()
        // The app's toasts use a custom layout, so the text is read from tv_message in the toast's
        // view.
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString() }
        waitTicking("the failure") { toast() != null }
        assertEquals(StringUtils.getString(R.string.srl_footer_failed), toast())
        // A null next activity means the beauty screen was never started.
        assertNull(shadowOf(settings.application).nextStartedActivity)
        // Closes the settings screen so it does not stay open for other tests.
        controller.pause().stop().destroy()
    }
}

/*
 * Drives the settings screen under Robolectric against the Backend and its route tables. Each test
 * signs a user in, seeds the tables the server side reads (AccountRoutes, WalletRoutes), opens
 * settings through the main tabs, taps one item, and then waits on both the screen and the
 * recorded server state. A screen that settings starts does not open by itself: the test takes the
 * Intent that settings started and builds that activity with Robolectric.buildActivity. Dialogs
 * are reached through ShadowDialog once the main looper has run its posted work.
 */
package chat.bithouse.kachi.account

import android.content.Intent
import android.os.Looper
import android.widget.CompoundButton
import android.widget.TextView
import chat.bithouse.kachi.backend.User
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.AccountRoutes
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.dispatch.DispatchActivity
import chat.bithouse.kachi.h5.BizH5Activity
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.login.LoginActivity
import chat.bithouse.kachi.my.ChatLockActivity
import chat.bithouse.kachi.my.ChatSwitchActivity
import chat.bithouse.kachi.my.SVIPSettingActivity
import chat.bithouse.kachi.my.SVIPSettingAdapter
import chat.bithouse.kachi.waitUntil
import chat.bithouse.kachi.wallet.webViewIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 4, 6 and 61 from SettingActivity, opened from the My tab: log out (and the server's forced
 * logout over the socket), delete the account (the hint, the logoff page, its account-destroy
 * bridge call), the chat switches (strangers, matches), the SVIP privileges (the SVIP level from
 * the login answer) and the call locks (shown for the area the login answer gives).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Runs before every test, so each test starts signed out and the sign-in inside the test is
     * the only session it uses.
     */
    @Before
    fun before() = signOut()

    /**
     * Opens the main tabs for the user and then settings from them; the settings activity returned
     * is what click and findViewById work on.
     */
    private fun settings(user: User) = openSettings(mainTabs(user))

    private fun clickDialog(id: Int) {
        // The dialog is shown by posted work, so the looper must idle first; otherwise
        // getLatestDialog may be null or an older dialog.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test at once if the latest dialog has no view with this id.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(id)!!.performClick()
    }

    /**
     * Checks three things together: the next screen started is LoginActivity, the in-memory token
     * in BizUtils is empty, and the stored "token" preference is empty.
     */
    private fun assertSignedOutAtLogin(next: Intent) {
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertEquals("", BizUtils.getToken())
        assertEquals("", PreferenceHelper.getString("token", ""))
    }

    @Test
    fun logoutFromSettingsReturnsToLogin() {
        val activity = settings(signIn("Ann"))
        // The call locks are offered in one area only.
        assertFalse(activity.findViewById<android.view.View>(R.id.item_unlock_list)!!.isShown)
        // Logging out first asks for confirmation, and btn_sure is the button that confirms it.
        click(activity, R.id.item_logout)
        clickDialog(R.id.btn_sure)
        assertSignedOutAtLogin(nextStarted(activity, LoginActivity::class.java))
    }

    @Test
    fun socket403ForcesLogout() {
        val user = signIn("Ann")
        val main = mainTabs(user)
        // The push must wait for this connection; the pushed helper in CallTest shows that
        // Backend.push reports whether the message was delivered.
        waitUntil("the socket") { Backend.isConnected(user.uid) }
        // Clears the starts already recorded on the application, such as those from opening the
        // main tabs, so the only LoginActivity found is one the push caused.
        shadowOf(main.application).clearNextStartedActivities()
        // A bare "403" push with no extras is, by itself, expected to sign the user out.
        Backend.push(user.uid, "403", null)
        assertSignedOutAtLogin(nextStarted(main, LoginActivity::class.java))
    }

    @Test
    fun deleteAccountWarnsThenTheLogoffPageSignsOut() {
        val user = signIn("Ann")
        // The linked phone is seeded so the warning can name it: dialCode and mobile are joined by
        // a space, which gives "Phone +62 81234567 is linked".
        AccountRoutes.phones[user.uid] = mapOf("countryCode" to "ID", "dialCode" to "+62", "mobile" to "81234567")
        val activity = settings(user)
        click(activity, R.id.item_account_delete)
        waitUntil("the warning") {
            // Waits for a dialog that is both the latest and still showing, and whose text names
            // the seeded phone.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).contains("Phone +62 81234567 is linked") } == true
        }
        // The test expects btn_cancel on this warning to go on to the logoff page rather than stop
        // the deletion.
        clickDialog(R.id.btn_cancel)
        val page = nextStarted(activity, BizH5Activity::class.java)
        // Only the prefix is compared, so anything added after the logoff URL does not fail the
        // check.
        assertTrue(page.getStringExtra("url")!!.startsWith(activity.getString(R.string.h5_logoff_url)))
        // The logoff page's script calls the kachi_accountDestroy bridge method once the server deleted the account.
        val logoff = Robolectric.buildActivity(BizH5Activity::class.java, page).setup().get()
        // getJavascriptInterface returns the object registered under "JSBridge" on the page's
        // WebView; its type is not named here, so the next line calls it by reflection.
        val bridge = shadowOf(webViewIn(logoff.window.decorView)!!).getJavascriptInterface("JSBridge")
        // Sends the same JSON message the page's script would send: method kachi_accountDestroy,
        // callback cb1, and empty params.
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, """{"method":"kachi_accountDestroy","callback":"cb1","params":{}}""")
        // The destroy call routes through DispatchActivity, which has to be built before it can
        // start the login screen.
        Robolectric.buildActivity(DispatchActivity::class.java, nextStarted(activity, DispatchActivity::class.java)).setup()
        assertSignedOutAtLogin(nextStarted(activity, LoginActivity::class.java))
    }

    @Test
    fun turningStrangerChatsOffTurnsOffEveryMatchSwitch() {
        val user = signIn("Ann", "F")
        val activity = settings(user)
        click(activity, R.id.item_private_chat)
        val screen = Robolectric.buildActivity(ChatSwitchActivity::class.java, nextStarted(activity, ChatSwitchActivity::class.java)).setup().get()
        val stranger = screen.findViewById<CompoundButton>(R.id.strangerSwitch)!!
        val chat = screen.findViewById<CompoundButton>(R.id.chatSwitch)!!
        // Both switch states are loaded by two requests, counted together, and both switches start
        // checked, so the test waits for both requests and both checks.
        waitUntil("the switch states") { Backend.calls.count { it.path in listOf("AllowStranger/getSwitch", "loveMatchmaking/getSwitch") } == 2 && stranger.isChecked && chat.isChecked }
        stranger.performClick()
        // Turning strangers off puts the uid in noStrangers and sets every match switch to 0. The
        // == true check rejects a missing map, but an empty map would pass all().
        waitUntil("the change") { user.uid in AccountRoutes.noStrangers && AccountRoutes.matchSwitches[user.uid]?.values?.all { it == 0 } == true }
        waitUntil("the toast") { toastText() == screen.getString(R.string.mosheng_xiaoxi_guan) }
        assertFalse(chat.isChecked)
        // With strangers off, the chat switch is locked.
        chat.performClick()
        // Lets any posted change from the click run before the switch is read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(chat.isChecked)
        // The server value is checked as well, so a change that only showed on screen would not
        // pass.
        assertEquals(0, AccountRoutes.matchSwitches[user.uid]!!["chat"])
    }

    @Test
    fun anSvipPrivilegeIsTurnedOn() {
        val user = signIn("Ann")
        // Books a recharge worth three times StartRoutes.SVIP_EXP; the next test, without a
        // recharge, gets the limit dialog instead.
        WalletRoutes.pocket(user.uid).book("coin", 3 * StartRoutes.SVIP_EXP, "recharge")
        val activity = settings(user)
        click(activity, R.id.item_svip)
        val screen = Robolectric.buildActivity(SVIPSettingActivity::class.java, nextStarted(activity, SVIPSettingActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_setting_list)!!
        // Finds a row by its switchName. indexOfFirst gives -1 for an unknown name, in which case
        // the view holder lookup returns null and the !! fails. The scroll and idle bind the
        // holder before it is read.
        fun row(name: String): CompoundButton {
            val at = (list.adapter as SVIPSettingAdapter).data.indexOfFirst { it.switchName == name }
            list.scrollToPosition(at)
            shadowOf(Looper.getMainLooper()).idle()
            return list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(R.id.switch_setting)!!
        }
        // Three privileges in the adapter show that the list has loaded.
        waitUntil("the privileges") { list.adapter?.itemCount == 3 }
        row("Hide online status").performClick()
        // The server's set must be exactly hideOnline, so a click that also turned on another
        // privilege would fail.
        waitUntil("the privilege on") { AccountRoutes.privileges[user.uid] == setOf("hideOnline") }
        waitUntil("the toast") { toastText() == screen.getString(R.string.svip_tequan_kaiqi) }
        // The row is looked up again, as the holder found before the click may have been rebound
        // since.
        assertTrue(row("Hide online status").isChecked)
    }

    @Test
    fun anSvipPrivilegeWithoutSvipShowsTheLimitDialog() {
        val user = signIn("Ann")
        val activity = settings(user)
        click(activity, R.id.item_svip)
        val screen = Robolectric.buildActivity(SVIPSettingActivity::class.java, nextStarted(activity, SVIPSettingActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_setting_list)!!
        waitUntil("the privileges") { list.adapter?.itemCount == 3 }
        // Re-reads position 0 on each call, for the same reason: the holder may change between
        // reads.
        fun row() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CompoundButton>(R.id.switch_setting)!!
        shadowOf(Looper.getMainLooper()).idle()
        row().performClick()
        // The limit dialog is drawn with Compose, so its text is read from the Compose tree, and
        // the expected string is formatted with 1.
        waitFrames("the SVIP limit dialog") { screen.getString(R.string.svip_tequan_tanchuang, 1) in composeTexts(screen) }
        assertFalse(row().isChecked)
        // No switch request went out and no privilege was stored, so the refusal happened before
        // any call to the server.
        assertTrue(Backend.calls.none { it.path == "switch/manage/switch" })
        assertTrue(AccountRoutes.privileges[user.uid].isNullOrEmpty())
    }

    @Test
    fun aCallLockIsTurnedOnWhereTheAreaOffersIt() {
        val user = signIn("Ann")
        // Seeds the area that the login answer reports; with an area that offers locks, the unlock
        // item is shown.
        AccountRoutes.areas[user.uid] = "ar"
        val activity = settings(user)
        click(activity, R.id.item_unlock_list)
        val screen = Robolectric.buildActivity(ChatLockActivity::class.java, nextStarted(activity, ChatLockActivity::class.java)).setup().get()
        val voice = screen.findViewById<CompoundButton>(R.id.voice_lock_switch)!!
        // The voice intimacy count reading "10" shows that the lock settings have loaded.
        waitUntil("the locks") { screen.findViewById<TextView>(R.id.tv_voice_intimacy_count)!!.text.toString() == "10" }
        assertFalse(voice.isChecked)
        click(screen, R.id.v_voice_lock_click)
        // The voice lock is stored under key "3", and the first value of that pair is the on flag.
        waitUntil("the lock on") { AccountRoutes.callLocks[user.uid]?.get("3")?.first == true }
        // Exactly one update request, and the switch checked only after it, shows that the switch
        // follows the server's state.
        waitUntil("the server's state") { Backend.calls.count { it.path == "callIntimacyUnlock/updateEnabled" } == 1 && voice.isChecked }
        waitUntil("the toast") { toastText() == "Voice call lock on" }
        // Entry "1" stays false, so turning on the voice lock left the other lock alone.
        assertEquals(false, AccountRoutes.callLocks[user.uid]?.get("1")?.first)
    }

    @Test
    fun theRtcLogReportReachesTheServer() {
        val user = signIn("Ann")
        val activity = settings(user)
        click(activity, R.id.item_upload_rtc_log)
        waitUntil("the report") { AccountRoutes.events.any { it["biz"] == "rtc_log" } }
        // single fails if no event or more than one event has biz rtc_log.
        val report = AccountRoutes.events.single { it["biz"] == "rtc_log" }
        assertEquals("upload_log", report["bizType"])
        // The data field is a JSON string, and the uid inside it must be the signed-in user's.
        assertEquals(user.uid, JSONObject(report["data"]!!).getString("uid"))
        waitUntil("the toast") { toastText() == activity.getString(R.string.fankui_wancheng_toast) }
    }
}

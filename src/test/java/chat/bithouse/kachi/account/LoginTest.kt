package chat.bithouse.kachi.account

import android.app.Activity
import android.content.Intent
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.AccountRoutes
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.login.LoginProfileActivity
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.waitUntil
import android.widget.TextView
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
 * Job 2, sign-in on LoginActivity (where the launcher sends a user without a session) with the
 * stand-in Facebook and Google SDKs: user/active makes or finds the account, once a tap; a new
 * account goes to the profile setup, a known one to the main tabs, one being deleted is reactivated
 * on confirm; with the agreement unticked nothing is sent and its alert shows. (A banned account:
 * BanAppealTest.)
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun before() = signOut()

    private fun login() = loginScreen()

    @Test
    fun facebookNewAccountGoesToProfileSetupWithOneSession() {
        val activity = login()
        click(activity, R.id.btn_facebook)
        val next = nextStarted(activity)
        assertEquals(LoginProfileActivity::class.java.name, next.component?.className)
        // A second sign-in would follow at once: give it the time to reach the server.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(1, Backend.sessions.size)
        val active = Backend.calls.single { it.path == "user/active" }
        assertEquals("facebook", active.param("source"))
        val uid = AccountRoutes.accounts["facebook:${active.param("rid")}"]
        assertEquals(uid, BizUtils.getUid())
        assertEquals(uid, Backend.sessions[BizUtils.getToken()])
        assertTrue(PreferenceHelper.getBoolean("new_user", false))
    }

    @Test
    fun googleKnownAccountOpensTheMainTabs() {
        val user = Backend.addUser("Ann").apply { birthday = "2000-1-1" }
        AccountRoutes.accounts["google:local-google-id-token"] = user.uid
        val activity = login()
        click(activity, R.id.btn_google)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sender = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(sender.intent, Activity.RESULT_OK, Intent())
        nextStarted(activity, MainActivity::class.java)
        assertEquals("google", PreferenceHelper.getString("last_login", ""))
        assertEquals(user.uid, Backend.sessions[BizUtils.getToken()])
    }

    @Test
    fun anAccountBeingDeletedIsReactivatedOnConfirm() {
        val user = Backend.addUser("Ann").apply { birthday = "2000-1-1" }
        AccountRoutes.accounts["facebook:100000000000001"] = user.uid
        AccountRoutes.destroying += user.uid
        val activity = login()
        click(activity, R.id.btn_facebook)
        waitUntil("the deletion notice") { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains(activity.getString(R.string.login_account_destroying_alert_content)) } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component?.className)
        assertTrue(AccountRoutes.destroying.isEmpty())
    }

    @Test
    fun anUntickedAgreementShowsItsAlertAndSendsNothing() {
        val activity = login()
        val alert = activity.findViewById<TextView>(R.id.tv_agreement_alert)!!
        assertFalse(alert.isShown)
        click(activity, R.id.iv_check)
        click(activity, R.id.btn_facebook)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(alert.isShown)
        assertEquals(activity.getString(R.string.login_agreement_alert), alert.text.toString())
        assertTrue(Backend.calls.none { it.path == "user/active" })
    }
}

package chat.bithouse.kachi.account

import android.app.Activity
import android.content.Intent
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.AccountRoutes
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.login.LoginActivity
import chat.bithouse.kachi.login.LoginProfileActivity
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 2, sign-in on LoginActivity with the stand-in Facebook and Google SDKs: user/active makes or
 * finds the account; a new account goes to the profile setup, a known one to the main tabs, one
 * being deleted is reactivated on confirm, a banned one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun before() = signOut()

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @Test
    fun facebookNewAccountGoesToProfileSetup() {
        val activity = login()
        click(activity, R.id.btn_facebook)
        val next = nextStarted(activity)
        assertEquals(LoginProfileActivity::class.java.name, next.component?.className)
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
        val next = nextStarted(activity)
        assertEquals(MainActivity::class.java.name, next.component?.className)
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
        waitUntil("the deletion notice") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.login_account_destroying_alert_content)))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component?.className)
        assertTrue(AccountRoutes.destroying.isEmpty())
    }

    @Test
    fun bannedAccountIsRefusedWithTheBanTitle() {
        val user = Backend.addUser("Bob")
        AccountRoutes.accounts["facebook:100000000000001"] = user.uid
        AccountRoutes.ban(user.uid, "Account banned for spam")
        val activity = login()
        click(activity, R.id.btn_facebook)
        waitUntil("the refusal") { toastText() == "Account banned for spam" }
        assertEquals("", BizUtils.getToken())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}

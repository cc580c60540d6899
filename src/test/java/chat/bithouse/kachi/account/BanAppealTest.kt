package chat.bithouse.kachi.account

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.AccountRoutes
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.login.LoginActivity
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Job 7, the ban appeal: a banned account's sign-in is refused with the ban's details, which open
 * AccountForbiddenDialog over the login screen; its confirm sends the ban's unban token to
 * forbidden/confirmUnforbidden, which lifts the ban, and the account signs in again.
 */
@RunWith(RobolectricTestRunner::class)
class BanAppealTest {

    @Before
    fun before() = signOut()

    /** Signs the banned [uid] in with Facebook and waits for the ban dialog showing [title]. */
    private fun signInBanned(uid: String, title: String): LoginActivity {
        AccountRoutes.accounts["facebook:100000000000001"] = uid
        val activity = loginScreen()
        click(activity, R.id.btn_facebook)
        waitUntil("the ban dialog") { ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains(title) } == true }
        assertEquals("", BizUtils.getToken())
        return activity
    }

    private fun confirm() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmTV)!!.performClick()

    @Test
    fun appealLiftsTheBanAndTheAccountSignsInAgain() {
        val user = Backend.addUser("Bob").apply { birthday = "2000-1-1" }
        AccountRoutes.ban(user.uid, "Account banned for spam")
        val activity = signInBanned(user.uid, "Account banned for spam")
        assertEquals(1, Backend.calls.count { it.path == "user/active" })
        confirm()
        waitUntil("the ban lifted") { AccountRoutes.bans.isEmpty() && toastText() != null }
        assertEquals(activity.getString(R.string.zhanghaofengjing_tanchuang_jiefengtishi), toastText())
        // The sign-in buttons ignore a tap within half a second of the last.
        Thread.sleep(500)
        click(activity, R.id.btn_facebook)
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component?.className)
        assertEquals(user.uid, Backend.sessions[BizUtils.getToken()])
    }

    @Test
    fun anAppealWithTheTokenOfAReplacedBanIsRefused() {
        val user = Backend.addUser("Bob")
        AccountRoutes.ban(user.uid, "Account banned for spam")
        signInBanned(user.uid, "Account banned for spam")
        // The server bans the account again meanwhile: the dialog's token is stale.
        val ban = AccountRoutes.ban(user.uid, "Account banned for spam")
        confirm()
        waitUntil("the refusal") { toastText() == "unban token invalid" }
        assertEquals(ban, AccountRoutes.bans[user.uid])
    }
}

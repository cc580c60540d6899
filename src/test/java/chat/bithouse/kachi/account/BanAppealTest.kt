package chat.bithouse.kachi.account

import android.os.Looper
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.AccountRoutes
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.biz.base.data.user.BizForbiddenInfo
import chat.bithouse.kachi.biz.baseui.dialog.AccountForbiddenDialog
import chat.bithouse.kachi.login.LoginActivity
import chat.bithouse.kachi.login.LoginProfileActivity
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 7, the ban appeal on AccountForbiddenDialog over the login screen: confirm sends the ban's
 * unban token to forbidden/confirmUnforbidden, which lifts the ban, and the account signs in again.
 * (The stand-in refuses with no data, so the dialog is given the ban the login answer would carry.)
 */
@RunWith(RobolectricTestRunner::class)
class BanAppealTest {

    @Before
    fun before() = signOut()

    private fun appeal(info: Map<String, Any?>): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val dialog = AccountForbiddenDialog().apply { forbiddenInfo = Backend.gson.fromJson(Backend.gson.toJson(info), BizForbiddenInfo::class.java) }
        dialog.commitFragment(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(dialog.requireView()).contains(info["title"] as String))
        dialog.requireView().findViewById<View>(R.id.confirmTV)!!.performClick()
        return activity
    }

    @Test
    fun appealLiftsTheBanAndTheAccountSignsInAgain() {
        val user = Backend.addUser("Bob")
        AccountRoutes.accounts["facebook:100000000000001"] = user.uid
        val activity = appeal(AccountRoutes.ban(user.uid, "Account banned for spam"))
        waitUntil("the ban lifted") { AccountRoutes.bans.isEmpty() && toastText() != null }
        assertEquals(activity.getString(R.string.zhanghaofengjing_tanchuang_jiefengtishi), toastText())
        click(activity, R.id.btn_facebook)
        assertEquals(LoginProfileActivity::class.java.name, nextStarted(activity).component?.className)
    }

    @Test
    fun aStaleUnbanTokenIsRefused() {
        val user = Backend.addUser("Bob")
        val ban = AccountRoutes.ban(user.uid, "Account banned for spam")
        appeal(ban + ("unbanToken" to "stale"))
        waitUntil("the refusal") { toastText() == "unban token invalid" }
        assertTrue(AccountRoutes.bans.containsKey(user.uid))
    }
}

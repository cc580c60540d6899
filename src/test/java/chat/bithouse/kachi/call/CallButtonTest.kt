/*
 * Tests the call button on another user's profile. openProfile sends a view link through
 * DispatchActivity, builds the UserDetailActivity that it starts, and waits for the user info and
 * the intimacy answer. tapCall taps the button and returns the texts of the lock dialog. One test
 * checks that a callable profile creates a call record; the other seeds each refusal in turn,
 * checks that its text appears, and checks that no call record was ever made.
 */
package chat.bithouse.kachi.call

import android.content.Intent
import android.net.Uri
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.AccountRoutes
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.CallRoutes
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.biz.baseui.dialog.intimate.BizBaseIntimateLockDialog
import chat.bithouse.kachi.dispatch.DispatchActivity
import chat.bithouse.kachi.main.my.UserDetailActivity
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentHashMap

/** Jobs 47 and 58: the call button of another user's profile, opened from a link over the main tabs. */
@RunWith(RobolectricTestRunner::class)
class CallButtonTest {

    /** [her] profile as a link opens it, once its intimacy answer (the call state) is in. */
    private fun openProfile(her: User): UserDetailActivity {
        // The link carries the target's uid in its query, and DispatchActivity routes it to that
        // profile.
        Robolectric.buildActivity(DispatchActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("kachi://app.example/goto/showUserPage?uid=${her.uid}"))).setup()
        var next: Intent? = null
        // Keeps only an Intent for UserDetailActivity; any other Intent read from the queue is
        // removed from it and dropped.
        waitUntil("the profile") { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == UserDetailActivity::class.java.name }; next != null }
        val page = Robolectric.buildActivity(UserDetailActivity::class.java, next).setup().get()
        // Waits for the user info and for an intimacy config request for this very uid, as the
        // call state comes from that answer.
        waitUntil("the call state") { page.userInfo != null && Backend.calls.any { it.path == "userIntimacy/getIntimacyConfig" && it.param("targetUid") == her.uid } }
        // A negative intimacy is treated as not yet answered.
        waitTicking("the answer") { page.intimacyInfo.intimacy >= 0 }
        return page
    }

    /** Taps the call button of [page] and returns the text of the notice it shows. */
    private fun tapCall(page: UserDetailActivity): List<String> {
        page.findViewById<View>(R.id.callBtn)!!.performClick()
        var dialog: BizBaseIntimateLockDialog? = null
        // The dialog counts as shown once it is among the page's fragments and its view has been
        // created.
        waitTicking("the notice") { dialog = page.supportFragmentManager.fragments.filterIsInstance<BizBaseIntimateLockDialog>().firstOrNull(); dialog?.view != null }
        return visibleTexts(dialog!!.requireView()).map { it.trim() }
    }

    @Test
    fun aCallableProfilesButtonStartsTheCall() {
        val me = Backend.addUser("Bob", "M")
        val her = Backend.addUser("Amy", "F")
        signIn(me)
        // Sets 1000 coins so that the call is not refused for lack of coins.
        WalletRoutes.pocket(me.uid).coins = 1000
        mainWithSocket(me)
        val page = openProfile(her)
        page.findViewById<View>(R.id.callBtn)!!.performClick()
        startedCallScreen()
        // A record with Bob as caller and Amy as callee shows that the call reached the server.
        waitTicking("the call") { CallRoutes.records.values.any { it.caller == me.uid && it.callee == her.uid } }
    }

    @Test
    fun eachRefusalShowsItsOwnText() {
        val me = Backend.addUser("Bob", "M")
        signIn(me)
        mainWithSocket(me)
        val app = RuntimeEnvironment.getApplication()
        // A videoCall switch of 0 turns video calls off for Amy.
        val off = Backend.addUser("Amy", "F").also { AccountRoutes.matchSwitches[it.uid] = ConcurrentHashMap(mapOf("videoCall" to 0)) }
        assertTrue(app.getString(R.string.shipin_call_off_desc) in tapCall(openProfile(off)))
        val banned = Backend.addUser("Cleo", "F").also { CallRoutes.callBans += it.uid }
        assertTrue(app.getString(R.string.shipin_call_ban_target_desc) in tapCall(openProfile(banned)))
        val busy = Backend.addUser("Dora", "F").also { CallRoutes.unavailable += it.uid }
        // The busy text is built from the callee's nickname.
        assertTrue("Dora is busy now" in tapCall(openProfile(busy)))
        val shy = Backend.addUser("Eve", "F").also { CallRoutes.videoIntimacy[it.uid] = 10 }
        // The lock text is formatted with the same intimacy of 10 that was seeded for Eve.
        assertTrue(app.getString(R.string.video_call_lock_popup_desc_profile, 10) in tapCall(openProfile(shy)))
        // The ban on the caller is added last because it applies to every profile opened
        // afterwards; Fay has no restriction of her own.
        CallRoutes.callBans += me.uid
        assertTrue(app.getString(R.string.shipin_call_ban_self_desc) in tapCall(openProfile(Backend.addUser("Fay", "F"))))
        assertTrue("no call was started", CallRoutes.records.isEmpty())
    }
}

/*
 * Robolectric tests of room management from a seated user's card. cardOf seats the given user on
 * seat 2, enters the room and opens that user's card. The owner test kicks and mutes Bob from the
 * card's action menu and checks the room's record log. It then lifts both from the admins sheet's
 * banned and blacklist tabs, confirming each one through a prompt. The audience test checks that a
 * non-admin's "more" button opens only the report dialog.
 */
package chat.bithouse.kachi.roomplay

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.room.dialog.RoomReportDialog
import chat.bithouse.kachi.room.dialog.RoomUserProfileDialog
import chat.bithouse.kachi.room.record.RoomRecordActivity
import chat.bithouse.kachi.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 21, 22 and 32: the seated user's card with its kick and mute, the room's operation log, and lifting both. */
@RunWith(RobolectricTestRunner::class)
class ManageTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** [me] enters [room], where [user] sits on seat 2, and taps that seat: the user's card. */
    private fun cardOf(room: RoomPlayRoutes.Play, me: User, user: User): Pair<RoomActivity, RoomUserProfileDialog> {
        // Seat 2 and membership are set before entering, so the room loads Bob seated on entry.
        room.room.seats[2] = user.uid
        room.room.members += user.uid
        val activity = enterRoom(room, me)
        awaitRoom("the seated user") { activity.roomView?.seatManager?.findSeatViewByUid(user.uid) != null }
        activity.roomView!!.seatManager!!.findSeatViewByUid(user.uid)!!.performClick()
        val card = shown<RoomUserProfileDialog>(activity)
        // Waits until the card has loaded its user and the dialog's window shows that user's
        // nickname, so later clicks act on a filled card.
        awaitRoom("the card's user") { card.userInfo != null && user.nickname in visibleTexts(card.dialog!!.window!!.decorView) }
        return activity to card
    }

    @Test
    fun ownerKicksAndMutesFromTheUserCardThenLiftsBoth() {
        val owner = signIn(Backend.addUser("Olga"))
        val bob = Backend.addUser("Bob")
        val room = RoomPlayRoutes.addRoom(owner)
        val (activity, card) = cardOf(room, owner, bob)
        // The kick and mute entries depend on the signed-in user's admin permission, so the test
        // waits until it has loaded.
        awaitRoom("my permissions") { activity.roomView!!.permissionManager!!.isAdmin() }
        fun menu(): DialogFragment {
            Thread.sleep(600) // a second tap on the same view within 500 ms is dropped
            card.binding!!.imgProfileMore.performClick()
            return shown<BottomActionDialog>(activity)
        }
        clickText(menu().dialog!!.window!!.decorView, app.getString(R.string.mingpian_tichufangjian_rukou))
        awaitRoom("the kick") { toastText() == app.getString(R.string.room_profile_kick_success) }
        assertEquals(setOf(bob.uid), room.kicked)
        clickText(menu().dialog!!.window!!.decorView, app.getString(R.string.jinzhi_fayan_wenan))
        awaitRoom("the mute") { toastText() == app.getString(R.string.room_profile_silence_success) }
        assertEquals(setOf(bob.uid), room.silenced)

        moreAction(activity, R.string.fangjian_jilu_rukou)
        // Builds the record activity from the intent the room started, so the log runs with the
        // room's extras.
        val log = Robolectric.buildActivity(RoomRecordActivity::class.java, startedActivity(activity, RoomRecordActivity::class.java)).setup().get()
        awaitRoom("the log") { "Olga muted Bob" in visibleTexts(log.window.decorView) }
        // The newest entry comes first: the mute, made after the kick, is listed first.
        assertEquals(listOf("Olga muted Bob", "Olga kicked Bob out of the room"), log.adapter.data.map { it.recordText })
        assertFalse(app.getString(R.string.srl_content_empty) in visibleTexts(log.window.decorView))

        // The admins sheet lists the muted and the kicked users; each is lifted from its row.
        moreAction(activity, R.string.room_more_admins)
        val sheet = sheet(activity)
        // Each triple holds a tab's label, the tip that its lift prompt must show, and a check
        // that Bob left the matching set. The banned tab is handled before the blacklist tab.
        for ((tab, tip, done) in listOf(Triple(R.string.room_manage_tab_banned, R.string.room_manage_remove_banned_tip, { bob.uid !in room.silenced }), Triple(R.string.room_manage_tab_blacklist, R.string.room_manage_remove_blacklist_tip, { bob.uid !in room.kicked }))) {
            // Waits out the 500 ms throttle before clicking another tab.
            Thread.sleep(600)
            clickText(sheet, app.getString(tab))
            var undo: View? = null
            // The row loads asynchronously, so the wait keeps searching until a shown undo button
            // appears.
            awaitRoom("Bob's row") { undo = visibleUndo(sheet); undo != null }
            undo!!.performClick()
            awaitRoom("the lift prompt") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { app.getString(tip) in visibleTexts(it) } == true }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
            awaitRoom("the lift") { done() }
        }
        // Both lift requests must have been sent with Bob's uid.
        assertTrue(listOf("manage/cancelSilence", "manage/cancelKick").all { p -> Backend.calls.any { it.path == p && it.param("uid") == bob.uid } })
    }

    /** The shown undo button of a row in [v]. */
    private fun visibleUndo(v: View): View? = when {
        // A hidden view and everything under it are skipped.
        !v.isShown -> null
        v.id == R.id.btn_admin_undo -> v
        // Searches children depth-first and returns the first shown undo button found.
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { visibleUndo(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun audienceCardOffersOnlyTheReport() {
        val mia = signIn(Backend.addUser("Mia"))
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        val (activity, card) = cardOf(room, mia, Backend.addUser("Bob"))
        card.binding!!.imgProfileMore.performClick()
        awaitRoom("the report sheet") { activity.supportFragmentManager.fragments.any { it is RoomReportDialog } }
        // No action menu may open for a non-admin; the report dialog is the only sheet.
        assertTrue(activity.supportFragmentManager.fragments.none { it is BottomActionDialog })
    }
}

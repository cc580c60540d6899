package chat.bithouse.kachi.roomplay

import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.room.dialog.RoomReportDialog
import chat.bithouse.kachi.room.record.RoomRecordActivity
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 21 and 32: the user card's kick and mute, and the room's operation log. */
@RunWith(RobolectricTestRunner::class)
class ManageTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun ownerKicksAndMutesFromTheUserCardAndTheLogShowsIt() {
        val owner = signIn(Backend.addUser("Olga"))
        val bob = Backend.addUser("Bob")
        val room = RoomPlayRoutes.addRoom(owner)
        val view = roomView(room)
        view.permissionManager!!.loadMyPermission(room.liveid)
        waitUntil("my permissions") { view.permissionManager!!.isAdmin() }
        view.showUserInfo(BizUserInfo().apply { uid = bob.uid; nickname = bob.nickname })
        val card = view.userProfileManager!!.profileDialog!!
        waitUntil("the card's user") { card.userInfo != null }
        assertTrue("Bob" in visibleTexts(card.dialog!!.window!!.decorView))
        val fm = (view.context as FragmentActivity).supportFragmentManager
        fun menu(): DialogFragment {
            Thread.sleep(600) // a second tap on the same view within 500 ms is dropped
            card.binding!!.imgProfileMore.performClick()
            waitUntil("the menu") { fm.fragments.any { it is BottomActionDialog } }
            val d = fm.fragments.last { it is BottomActionDialog } as BottomActionDialog
            return d
        }
        clickText(menu().dialog!!.window!!.decorView, app.getString(R.string.mingpian_tichufangjian_rukou))
        waitUntil("the kick") { toastText() == app.getString(R.string.room_profile_kick_success) }
        assertEquals(setOf(bob.uid), room.kicked)
        clickText(menu().dialog!!.window!!.decorView, app.getString(R.string.jinzhi_fayan_wenan))
        waitUntil("the mute") { toastText() == app.getString(R.string.room_profile_silence_success) }
        assertEquals(setOf(bob.uid), room.silenced)

        val log = Robolectric.buildActivity(RoomRecordActivity::class.java,
            Intent(app, RoomRecordActivity::class.java).putExtra("key_room_live_id", room.liveid)).setup().get()
        waitUntil("the log") { log.adapter.data.size == 2 }
        assertEquals(listOf("Olga muted Bob", "Olga kicked Bob out of the room"), log.adapter.data.map { it.recordText })
        assertTrue("Olga muted Bob" in visibleTexts(log.window.decorView))
    }

    @Test
    fun audienceCardOffersOnlyTheReport() {
        signIn(Backend.addUser("Mia"))
        val bob = Backend.addUser("Bob")
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        val view = roomView(room)
        view.permissionManager!!.loadMyPermission(room.liveid)
        waitUntil("my permissions") { Backend.calls.any { it.path == "PublicRoomV2/getMyPermission" } }
        view.showUserInfo(BizUserInfo().apply { uid = bob.uid; nickname = bob.nickname })
        val card = view.userProfileManager!!.profileDialog!!
        waitUntil("the card's user") { card.userInfo != null }
        card.binding!!.imgProfileMore.performClick()
        val fm = (view.context as FragmentActivity).supportFragmentManager
        waitUntil("the report sheet") { fm.fragments.any { it is RoomReportDialog } }
        assertTrue(fm.fragments.none { it is BottomActionDialog })
    }
}

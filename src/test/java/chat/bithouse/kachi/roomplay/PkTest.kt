package chat.bithouse.kachi.roomplay

import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.room.pk.dialog.RoomPKStartDialog
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 25: the owner starts a PK of the preselected (first) duration; a second start is refused while one runs. */
@RunWith(RobolectricTestRunner::class)
class PkTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun ownerStartsAPkOfTheOfferedLength() {
        val owner = signIn(Backend.addUser("Olga"))
        val room = RoomPlayRoutes.addRoom(owner)
        val view = roomView(room)
        view.permissionManager!!.loadMyPermission(room.liveid)
        waitUntil("the PK config") { view.permissionManager!!.roomInfo?.config?.pk != null }
        val fm = (view.context as FragmentActivity).supportFragmentManager
        fun start(): RoomPKStartDialog {
            val dialog = RoomPKStartDialog().apply { roomId = room.liveid; pkConfig = view.permissionManager!!.roomInfo!!.config!!.pk }
            dialog.show(fm, "pk")
            waitUntil("the PK sheet") { dialog.dialog?.isShowing == true }
            Thread.sleep(600)
            dialog.binding!!.ivPkStart.performClick()
            clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.PK_start_button))
            return dialog
        }
        val first = start()
        waitUntil("the PK started and the sheet closed") { room.pkMinutes == 5 && first.dialog == null }
        start()
        waitUntil("the refusal") { toastText() == "a PK is already running" }
        assertEquals(5, room.pkMinutes)
    }
}

package chat.bithouse.kachi.roomplay

import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.room.dialog.pk.RoomPKFaqDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 25: when the owner starts a PK, the room (entered from the Party tab) shows the start countdown with its
 * message, then turns its seats into the PK layout, whose FAQ button tells what PK points are worth.
 */
@RunWith(RobolectricTestRunner::class)
class PkTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun pkStartShowsTheCountdownThenThePkSeats() {
        val me = signIn(Backend.addUser("Mia"))
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        val roomView = enterFromParty(room, me).roomView!!
        // The room's seats, as entering loaded them; then the owner starts a 5-minute PK and the room is told (socket 5101).
        awaitRoom("the seats") { roomView.seatManager!!.seatLayoutKey.isNotEmpty() }
        RoomPlayRoutes.startPk(room, 5)
        val countdown = roomView.pkStartManager!!.binding!!
        awaitRoom("the start countdown") { countdown.ivCountDown.isShown && countdown.tvStartMsg.text.toString() == "The PK starts" }
        awaitRoom("the PK seats") { !countdown.ivCountDown.isShown && roomView.seatManager!!.pkBinding?.root?.isShown == true }

        roomView.seatManager!!.pkBinding!!.ivPkSeatFaq.performClick()
        var faq: RoomPKFaqDialog? = null
        awaitRoom("the PK FAQ") {
            faq = roomView.roomViewCallback!!.fragmentManager!!.fragments.filterIsInstance<RoomPKFaqDialog>().firstOrNull()
            faq?.binding?.tvFaqText4?.text?.isNotBlank() == true
        }
        assertTrue(Backend.calls.any { it.path == "feed/getPkFAQConfig" })
        assertTrue(faq!!.binding!!.tvFaqText4.text.toString().endsWith(app.getString(R.string.PK_after_start_faq_4, "1", "1")))
    }
}

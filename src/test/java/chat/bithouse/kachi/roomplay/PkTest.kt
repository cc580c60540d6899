package chat.bithouse.kachi.roomplay

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.room.dialog.pk.RoomPKFaqDialog
import chat.bithouse.kachi.visibleTexts
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Job 25: when the owner starts a PK, the room (entered from the Party tab) shows the start countdown with its
 * message, then turns its seats into the PK layout, whose FAQ button tells what PK points are worth. A gift to the
 * red side moves the PK's bar; when its time is up the PK ends with its result, whose public-screen row names the winners,
 * and from which an admin starts another; the owner's close of a result closes it for the room.
 */
@RunWith(RobolectricTestRunner::class)
class PkTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun pkStartsScoresGiftsAndEndsWithItsResult() {
        val me = signIn(Backend.addUser("Mia"))
        val bob = Backend.addUser("Bob")
        WalletRoutes.pocket(me.uid).coins = 1000
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        room.admins += me.uid
        val carl = Backend.addUser("Carl")
        room.room.seats[1] = bob.uid
        room.room.seats[3] = carl.uid
        val activity = enterFromParty(room, me)
        val roomView = activity.roomView!!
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

        // Mia gives Bob, on seat 1 of the red side, a Crown from the red side's gift button, which picks him only: the PK's
        // progress (socket 5102) moves its bar. The blue side's button opens the panel again with Carl, on seat 3, picked only.
        val bar = roomView.seatManager!!.pkBinding!!
        sendGift(activity, "Crown", bar.ivPkGiftLeft) { assertEquals(listOf(bob.uid), it.picked()) }
        awaitRoom("the PK points") { bar.tvLeftGiftCount.text.toString() == "520" && bar.tvRightGiftCount.text.toString() == "0" }
        assertEquals(listOf(carl.uid), reopenGifts(activity) { bar.ivPkGiftRight.performClick() }.picked())
        // Five minutes on, the PK ends with its result (5104), whose public-screen row names the winners; its "again" starts another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        val result = roomView.pkResultManager!!.binding!!.includeResult
        awaitRoom("the result") { result.root.isShown && result.tvLeftGiftCount.text.toString() == "520" }
        awaitRoom("the winners' row") { "The red side wins the PK Bob" in visibleTexts(roomView.binding.playCommentListview) }
        result.tvPkAgain.performClick()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.PK_start_button))
        awaitRoom("the next PK") { room.pkMinutes == 5 && !result.root.isShown }
        // Its result, closed by Olga, the owner, on her phone (socket 5105), closes for Mia too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        fun shown() = roomView.pkResultManager!!.binding?.includeResult?.root?.isShown == true
        awaitRoom("the next result") { shown() }
        RoomPlayRoutes.closePkResult(room.owner, JsonObject().apply { addProperty("liveId", room.liveid) })
        awaitRoom("the result closed") { !shown() }
    }
}

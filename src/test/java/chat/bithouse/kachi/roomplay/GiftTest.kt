package chat.bithouse.kachi.roomplay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.ProfileRoutes
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.backend.RoomRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.room.dialog.RoomGiftDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 19: in a room entered from the Party tab, the gift button's panel lists the gifts and the two seated users;
 * a big gift sent to both is paid and counted, and the room plays its effect.
 */
@RunWith(RobolectricTestRunner::class)
class GiftTest {

    @Test
    fun giftFromThePanelReachesBothSeatsAndPlays() {
        val me = signIn(Backend.addUser("Mia"))
        val owner = Backend.addUser("Olga")
        val bob = Backend.addUser("Bob")
        WalletRoutes.pocket(me.uid).coins = 2000
        val room = RoomPlayRoutes.addRoom(owner)
        val activity = enterFromParty(room, me)
        // Olga and Bob take seats; the room is told of its seats (socket 222).
        room.room.seats[1] = owner.uid
        room.room.seats[2] = bob.uid
        RoomRoutes.pushSeats(room.room)
        val roomView = activity.roomView!!
        awaitRoom("the seated users") { roomView.isOnSeat(owner.uid) && roomView.isOnSeat(bob.uid) }

        activity.findViewById<View>(R.id.iv_gift)!!.performClick()
        var panel: RoomGiftDialog? = null
        awaitRoom("the gift panel") {
            panel = activity.supportFragmentManager.findFragmentByTag("RoomGiftDialog") as RoomGiftDialog?
            panel?.giftView?.let { findText(it, "Crown") } != null
        }
        val gifts = panel!!.giftView!!
        // "All on the mic", the Crown, and send; the panel's buttons ignore taps within half a second of the last.
        gifts.findViewById<View>(R.id.v_select_all).performClick()
        assertEquals(setOf(owner.uid, bob.uid), gifts.binding!!.anchorList.selectedAnchors.map { it.uid }.toSet())
        Thread.sleep(600)
        var crown: View = findText(gifts, "Crown")!!
        while (crown.parent !is RecyclerView) crown = crown.parent as View
        crown.performClick()
        awaitRoom("the Crown chosen") { gifts.pageStore!!.findSelectedGift(gifts.pagerAdapter!!.pages[0].key)?.giftname == "Crown" }
        Thread.sleep(600)
        gifts.binding!!.giftBottomAction.tvGiftSendB.performClick()

        // (the stand-in books the coins before it credits the receivers, Bob last)
        awaitRoom("the gift paid") { WalletRoutes.pocket(me.uid).coins == 2000L - 2 * 520 && ProfileRoutes.giftsReceived[bob.uid] != null }
        assertEquals(520L, room.received[owner.uid])
        assertEquals(520L, room.received[bob.uid])
        assertEquals(1, ProfileRoutes.giftsReceived[bob.uid]?.get("3"))
        // The room's gift message (60) reaches the effect queue, which plays the big gift's effect.
        awaitRoom("the effect played") { Backend.calls.any { it.path == "gift/3.mp4" } }
        assertEquals(1, Backend.calls.count { it.path == "publicRoom/sendGift" })
    }
}

package chat.bithouse.kachi.roomplay

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.ProfileRoutes
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.backend.RoomRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.payment.ui.FirstChargeDialog
import chat.bithouse.kachi.room.dialog.RoomGiftDialog
import chat.bithouse.kachi.room.dialog.RoomUserProfileDialog
import chat.bithouse.kachi.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 19: in a room entered from the Party tab, the gift button's panel lists the gifts and the two seated users;
 * a big gift sent to both is paid and counted, the room plays its effect, and their seats show it until the counts are cleared (job 32).
 * The panel shows the user's wealth row and a charge-pack entrance that opens the first-charge offer with its packs.
 */
@RunWith(RobolectricTestRunner::class)
class GiftTest {

    @Test
    fun giftFromThePanelReachesBothSeatsAndPlays() {
        val me = signIn(Backend.addUser("Mia"))
        val owner = Backend.addUser("Olga")
        val bob = Backend.addUser("Bob")
        WalletRoutes.pocket(me.uid).coins = 2000
        WalletRoutes.wealthExp[me.uid] = 150
        val room = RoomPlayRoutes.addRoom(owner)
        room.admins += me.uid
        val activity = enterFromParty(room, me)
        // Olga and Bob take seats; the room is told of its seats (socket 222).
        room.room.seats[1] = owner.uid
        room.room.seats[2] = bob.uid
        RoomRoutes.pushSeats(room.room)
        val roomView = activity.roomView!!
        awaitRoom("the seated users") { roomView.isOnSeat(owner.uid) && roomView.isOnSeat(bob.uid) }

        // "All on the mic", the Crown, and send.
        sendGift(activity, "Crown")

        // (the stand-in books the coins before it credits the receivers, Bob last)
        awaitRoom("the gift paid") { WalletRoutes.pocket(me.uid).coins == 2000L - 2 * 520 && ProfileRoutes.giftsReceived[bob.uid] != null }
        assertEquals(520L, room.received[owner.uid])
        assertEquals(520L, room.received[bob.uid])
        assertEquals(1, ProfileRoutes.giftsReceived[bob.uid]?.get("3"))
        // The room's gift message (60) reaches the effect queue, which plays the big gift's effect.
        awaitRoom("the effect played") { Backend.calls.any { it.path == "gift/3.mp4" } }
        assertEquals(1, Backend.calls.count { it.path == "publicRoom/sendGift" })

        // The panel's wealth row tells Mia (150 of the 200 to her next wealth level) that the Crown to both levels her up; its
        // charge-pack entrance is on while she has never recharged, and opens the first-charge offer with its packs.
        val panel = activity.supportFragmentManager.findFragmentByTag("RoomGiftDialog") as RoomGiftDialog
        val b = panel.giftView!!.binding!!
        val up = ApplicationProvider.getApplicationContext<android.app.Application>().getString(R.string.gift_panel_wealthtips_must_up, "1040")
        awaitRoom("the wealth row") { b.includeTopLevel.root.isShown && b.includeTopLevel.bizIvGiftLevelText.text.toString() == up }
        awaitRoom("the charge-pack entrance") { b.giftBottomAction.bizGiftIvGift.isEnabled }
        b.giftBottomAction.bizGiftIvGift.performClick()
        awaitRoom("the first-charge offer's packs") { panel.childFragmentManager.fragments.any { it is FirstChargeDialog && it.view?.let { v -> "$0.99" in visibleTexts(v) } == true } }

        // Each seat shows the gift value it received (socket 5000), back to 0 once Mia, an admin, clears the counts.
        fun counts() = listOf(owner, bob).map { roomView.seatManager!!.findSeatViewByUid(it.uid)!!.findViewById<TextView>(R.id.tv_anchor_gift_received).text.toString() }
        awaitRoom("the seats' gift counts") { counts() == listOf("520", "520") }
        moreAction(activity, R.string.room_more_clear_gift)
        awaitRoom("the counts cleared") { counts() == listOf("0", "0") }
    }

    /** Job 19: a gift to the one seated user picked in the panel's row reaches him only; the panel, opened again from another seat's card, has that seat's user picked only. */
    @Test
    fun giftToOnePickedSeatThenAnotherSeatsCardPicksItsUser() {
        val me = signIn(Backend.addUser("Mia"))
        val owner = Backend.addUser("Olga")
        val bob = Backend.addUser("Bob")
        WalletRoutes.pocket(me.uid).coins = 2000
        val room = RoomPlayRoutes.addRoom(owner)
        room.room.seats[1] = owner.uid
        room.room.seats[2] = bob.uid
        val activity = enterFromParty(room, me)
        val roomView = activity.roomView!!
        awaitRoom("the seated users") { roomView.isOnSeat(owner.uid) && roomView.isOnSeat(bob.uid) }
        sendGift(activity, "Crown") { it.tapReceiver(bob.uid) }
        awaitRoom("the gift paid") { ProfileRoutes.giftsReceived[bob.uid] != null }
        assertEquals(2000L - 520, WalletRoutes.pocket(me.uid).coins)
        assertEquals(mapOf(bob.uid to 520L), room.received.toMap())

        // The panel hidden, Olga's seat opens her card, whose gift button opens the panel again with Olga picked only.
        val gifts = reopenGifts(activity) {
            roomView.seatManager!!.findSeatViewByUid(owner.uid)!!.performClick()
            val card = shown<RoomUserProfileDialog>(activity)
            awaitRoom("the card's user") { card.userInfo != null }
            card.binding!!.clProfileSendGift.performClick()
        }
        assertEquals(listOf(owner.uid), gifts.picked())
        // Bob picked too, every seat is: the row's "all" turns on.
        gifts.tapReceiver(bob.uid)
        assertTrue(gifts.findViewById<View>(R.id.iv_select_all).isSelected)
    }
}

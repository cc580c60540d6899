/*
 * Robolectric tests for the room's game button and dice. tapGames signs Mia in and optionally
 * books 100 coins as a recharge. It then enters the room from the Party tab and clicks the game
 * logo. The tests wait through awaitRoom either for a started intent to the game centre or for a
 * ChargeDialog fragment. They then check that no fragment is left under CenterLoadingDialog.TAG.
 * The dice test seats Mia on seat 1, picks "Dice" from the more sheet's interactive dialog and
 * waits for the dice result view on her seat.
 */
package chat.bithouse.kachi.roomplay

import android.content.Intent
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.biz.baseui.utils.CenterLoadingDialog
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.room.dialog.RoomBottomInteractiveDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 30: the room's game button opens the game centre for a user who has recharged, else the recharge sheet; no loading stays over the room. */
@RunWith(RobolectricTestRunner::class)
class GamesTest {

    private fun tapGames(room: RoomPlayRoutes.Play, recharged: Boolean): RoomActivity {
        val me = signIn(Backend.addUser("Mia"))
        // The coins are booked before the room is entered, so the wallet already holds the
        // recharge when the logo is clicked.
        if (recharged) WalletRoutes.pocket(me.uid).book("coin", 100, "recharge")
        val activity = enterFromParty(room, me)
        activity.findViewById<android.view.View>(R.id.gameLogoIV)!!.performClick()
        return activity
    }

    /**
     * Returns null once the loading dialog has been removed, which both tests require.
     */
    private fun loading(activity: RoomActivity) = activity.supportFragmentManager.findFragmentByTag(CenterLoadingDialog.TAG)

    @Test
    fun gameCentreOpensWithNoLoadingLeft() {
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        val activity = tapGames(room, true)
        var centre: Intent? = null
        awaitRoom("the game centre") {
            // Pops started intents until one whose URI contains "game-center". The sequence ends
            // when nextStartedActivity returns null, and any earlier intents are consumed and
            // dropped.
            centre = generateSequence { shadowOf(activity.application).nextStartedActivity }.firstOrNull { "game-center" in it.toUri(0) }
            centre != null
        }
        awaitRoom("the loading gone") { loading(activity) == null }
        // Not null here, because the first wait passed only when such an intent was found. The URI
        // must also carry the room's liveid.
        assert(room.liveid in centre!!.toUri(0))
    }

    @Test
    fun gameCentreAsksForARechargeFirst() {
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        val activity = tapGames(room, false)
        // The fragment is matched by its simple class name, not by its type.
        awaitRoom("the recharge sheet") { activity.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ChargeDialog" } }
        assertNull(loading(activity))
    }

    /** Job 31: a user on a seat picks the dice from the more sheet's interactions; the room plays it on their seat, which shows the face thrown. */
    @Test
    fun diceShowsOnMySeat() {
        val me = signIn(Backend.addUser("Mia"))
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        room.room.seats[1] = me.uid
        val activity = enterFromParty(room, me)
        // False when the seat view or its dice result view is absent, not just when it is hidden.
        fun diceShown() = activity.roomView!!.seatManager!!.findSeatViewByUid(me.uid)?.findViewById<android.view.View>(R.id.iv_dice_result)?.isShown == true
        awaitRoom("me on my seat") { activity.roomView!!.isOnSeat(me.uid) }
        // The result must be hidden before the dice is picked, so the final wait shows that the
        // throw made it appear.
        assertFalse(diceShown())
        moreAction(activity, R.string.room_more_interactive)
        val sheet = shown<RoomBottomInteractiveDialog>(activity).requireView()
        awaitRoom("the dice") { findText(sheet, "Dice") != null }
        clickText(sheet, "Dice")
        awaitRoom("the face thrown on my seat") { diceShown() }
    }
}

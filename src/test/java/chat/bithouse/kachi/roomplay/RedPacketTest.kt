/*
 * Runs the room's red packet flow under Robolectric with the package's helpers (signIn,
 * enterFromParty, awaitRoom, clickText, moreAction, shown) against the wallet and envelope state
 * kept by WalletRoutes and RoomPlayRoutes. The first test sends from the more sheet and checks the
 * envelope list, the sender's coins and the room's entry. The second seeds a packet, an earlier
 * grab and a packet of the viewer's own, then follows the room, grabs, and reads the details and
 * records. Each check waits through awaitRoom, which runs the main looper, because dialogs and
 * answers arrive as posted work. Repeated taps are spaced by sleeps of more than 500 ms.
 */
package chat.bithouse.kachi.roomplay

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.room.dialog.ReceiveRedPacketDialog
import chat.bithouse.kachi.room.dialog.RoomBottomMoreDialog
import chat.bithouse.kachi.room.dialog.RoomReceiveRedPacketDetailDialog
import chat.bithouse.kachi.room.dialog.RoomRedPacketDetailDialog
import chat.bithouse.kachi.room.dialog.RoomRedPacketRecordDialog
import chat.bithouse.kachi.room.dialog.RoomSendRedPacketDialog
import chat.bithouse.kachi.room.view.RoomView
import chat.bithouse.kachi.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Job 26: a red packet sent from the room's more sheet is paid and shows on the room's red packet entry; short of
 * coins the recharge sheet opens instead. Another user taps the entry, follows the room when asked, and grabs a share;
 * the send sheet's records list what he sent and grabbed.
 */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest {
    /**
     * The application context gives the app's own string resources, so expected texts match what
     * the screens format.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The room's red packet entry, tapped as a finger does (its gesture listener takes the tap), apart from the last tap. */
    private fun tapEntry(roomView: RoomView) {
        // Sleeping moves the real clock, and idleFor moves the paused main looper's clock and runs
        // its posted work, so the 600 ms gap since the last tap shows on either clock.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val entry = roomView.redPacketManager!!.binding.container
        // A down and an up with the same time, at (10, 10) in the entry's own coordinates, make
        // one short press. The press goes through dispatchTouchEvent rather than performClick
        // because the entry's gesture listener takes the tap.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { entry.dispatchTouchEvent(MotionEvent.obtain(t, t, it, 10f, 10f, 0)) }
    }

    @Test
    fun redPacketSentFromTheMoreSheet() {
        val me = signIn(Backend.addUser("Mia"))
        // 1000 coins cover the 500-coin packet and leave 500, which is too few for the later
        // 800-coin send.
        WalletRoutes.pocket(me.uid).coins = 1000
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        val activity = enterFromParty(room, me)
        // Opens the more sheet, picks the red packet action, fills the share count and total, and
        // taps send. The 600 ms sleep keeps the next tap on the more button from being dropped.
        fun send(num: String, coins: String): RoomSendRedPacketDialog {
            activity.findViewById<View>(R.id.iv_more)!!.performClick()
            var sheet: RoomBottomMoreDialog? = null
            awaitRoom("the more sheet") { sheet = activity.supportFragmentManager.fragments.filterIsInstance<RoomBottomMoreDialog>().firstOrNull(); sheet?.view != null }
            clickText(sheet!!.requireView(), app.getString(R.string.room_more_red_packet))
            var dialog: RoomSendRedPacketDialog? = null
            awaitRoom("the rules") {
                dialog = activity.supportFragmentManager.fragments.filterIsInstance<RoomSendRedPacketDialog>().lastOrNull()
                // The limit line reads the formatted "1-100" range only once the dialog shows its
                // rules, so the fields are filled after that.
                dialog?.binding?.numLimitTV?.text == app.getString(R.string.hongbao_xianzhi_wenan, "1-100")
            }
            dialog!!.binding!!.numberET.setText(num)
            dialog!!.binding!!.totalCoinsET.setText(coins)
            dialog!!.binding!!.sendTV.performClick()
            Thread.sleep(600)
            return dialog!!
        }
        // More shares than the rules allow: refused on the sheet, nothing sent.
        send("500", "500").dismissAllowingStateLoss()
        assertEquals(0, RoomPlayRoutes.envelopes.size)
        send("5", "500")
        awaitRoom("the envelope on the room's entry") { RoomPlayRoutes.envelopes.size == 1 && activity.roomView!!.redPacketManager!!.binding.numTV.isShown }
        val sent = RoomPlayRoutes.envelopes[0]
        // assertEquals on lists compares element by element, so the types count here: the amount
        // must be the Long 500, the count the Int 5, and relateId the room's liveid.
        assertEquals(listOf(500L, 5, room.liveid), listOf(sent["amount"], sent["num"], sent["relateId"]))
        // 1000 − 500 = 500 left after the paid packet.
        assertEquals(500L, WalletRoutes.pocket(me.uid).coins)
        assertEquals("1", activity.roomView!!.redPacketManager!!.binding.numTV.text.toString())

        // 800 is more than the 500 left, so the recharge sheet opens, matched by its class's
        // simple name, and the envelope count stays at 1.
        send("5", "800")
        awaitRoom("the recharge sheet") { activity.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ChargeDialog" } }
        assertEquals(1, RoomPlayRoutes.envelopes.size)
    }

    @Test
    fun anotherUserFollowsAndGrabsAShare() {
        val owner = Backend.addUser("Olga")
        val room = RoomPlayRoutes.addRoom(owner)
        // The owner's 300-coin packet is split into 3 shares, and Cat takes one before Bob
        // arrives.
        RoomPlayRoutes.sendEnvelope(owner.uid, room.liveid, 300, 3)
        val cat = Backend.addUser("Cat")
        RoomPlayRoutes.grab(RoomPlayRoutes.envelopes[0], cat.uid)
        val me = signIn(Backend.addUser("Bob"))
        // Bob sent one in his own room before.
        RoomPlayRoutes.sendEnvelope(me.uid, RoomPlayRoutes.addRoom(me).liveid, 200, 2)
        val activity = enterFromParty(room, me)
        val roomView = activity.roomView!!
        // The first tap waits until the entry is shown and its manager's timeOffset is above zero.
        awaitRoom("the red packet entry") { roomView.redPacketManager!!.binding.container.isShown && roomView.redPacketManager!!.timeOffset > 0 }
        // Only followers may grab it: the app asks to follow first.
        tapEntry(roomView)
        awaitRoom("the follow prompt") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { app.getString(R.string.hongbao_guanzhu_tishi) in visibleTexts(it) } == true }
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.follow_go))
        // Waits for both the room's followers and the header's isOwnerOrFollowing, so the next tap
        // happens only after the header also reports the follow.
        awaitRoom("the follow") { me.uid in room.followers && roomView.headerManager!!.isOwnerOrFollowing() }
        tapEntry(roomView)
        val fm = (roomView.context as FragmentActivity).supportFragmentManager
        var grabbed: ReceiveRedPacketDialog? = null
        awaitRoom("the share") { grabbed = fm.fragments.filterIsInstance<ReceiveRedPacketDialog>().firstOrNull(); grabbed?.view?.isShown == true }
        // The test expects 100 coins here: one share of the 300-coin packet split 3 ways.
        assertEquals(100L, WalletRoutes.pocket(me.uid).coins)
        // The keys of the receivers map are compared as a set, so the order of the grabs does not
        // matter.
        assertEquals(setOf(cat.uid, me.uid), (RoomPlayRoutes.envelopes[0]["receivers"] as Map<*, *>).keys)
        // Its details list who grabbed what, and when (today).
        grabbed!!.binding!!.detailTV.performClick()
        // Detail rows start with the day in dd/MM/yyyy form, formatted with Locale.US, followed by
        // a space.
        val today = java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US).format(java.util.Date())
        awaitRoom("the details") {
            fm.fragments.filterIsInstance<RoomReceiveRedPacketDetailDialog>().firstOrNull()?.view?.let { v -> "Bob" in visibleTexts(v) && visibleTexts(v).any { it.startsWith("$today ") } } == true
        }
        // The send sheet's records list what he sent (200 coins) and what he grabbed (100 of 300).
        moreAction(activity, R.string.room_more_red_packet)
        shown<RoomSendRedPacketDialog>(activity).binding!!.redPacketRecordIV.performClick()
        val records = shown<RoomRedPacketRecordDialog>(activity)
        awaitRoom("both tabs") {
            // The record dialog's first page is the sent tab and its second is the got tab. A page
            // without a view yet gives an empty list, so the wait goes on.
            val (sent, got) = records.fragments.map { f -> f.view?.let(::visibleTexts).orEmpty() }
            sent.containsAll(listOf("Send", "200")) && got.containsAll(listOf("Get", "300", "100"))
        }
        // The grabbed record's details list both grabs, one under another.
        val got = records.fragments.first { it.type != 1.toByte() }
        got.requireView().findViewById<RecyclerView>(R.id.mList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var rows = emptyList<View>()
        awaitRoom("both grabs") {
            val list = got.childFragmentManager.fragments.filterIsInstance<RoomRedPacketDetailDialog>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.mList)
            // Collects the list's laid-out children rather than adapter items, so the wait ends
            // only when both rows are on screen.
            rows = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.orEmpty()
            rows.size == 2
        }
        assertEquals(setOf("Bob", "Cat"), rows.map { r -> visibleTexts(r).first { it in setOf("Bob", "Cat") } }.toSet())
        // The second row's top is at or below the first row's bottom, so the rows are stacked
        // vertically and do not overlap.
        assertTrue(rows[1].top >= rows[0].bottom)
    }
}

package chat.bithouse.kachi.roomplay

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.databinding.RoomLuckyBagViewBinding
import chat.bithouse.kachi.room.dialog.CurrentRoomHotDialog
import chat.bithouse.kachi.room.dialog.ReceiveRoomHotDialog
import chat.bithouse.kachi.room.dialog.RoomHotDescDialog
import chat.bithouse.kachi.room.dialog.RoomHotDetailDialog
import chat.bithouse.kachi.room.dialog.RoomHotRecordDialog
import chat.bithouse.kachi.room.dialog.redpacket.HotRecordFragment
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
 * Job 27: the room's heat badge shows this week's gift coins as a share of the 1000 that fill it; a full bar drops a
 * lucky bag, which a follower of the room grabs, and which the badge's records then list. The header's ranking is asked once a second.
 */
@RunWith(RobolectricTestRunner::class)
class HeatTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun heatBadgeFillsAndItsLuckyBagIsGrabbed() {
        RoomPlayRoutes.bagWait = 0 // its bags open at once
        val olga = Backend.addUser("Olga")
        val room = RoomPlayRoutes.addRoom(olga)
        room.givenWeek[olga.uid] = 250
        val me = signIn(Backend.addUser("Bob").apply { age = 31 })
        val roomView = enterFromParty(room, me)
        val heat = RoomLuckyBagViewBinding.bind(roomView.roomView!!.luckyBagHotManager!!.view!!)
        awaitRoom("the heat badge, no bag yet") { heat.hotTV.isShown && heat.hotTV.text.toString() == "25%" && !heat.luckyBagView.isShown }

        // Olga's gifts fill the bar: the badge starts again and a lucky bag drops.
        RoomPlayRoutes.addHeat(room, olga, 800)
        awaitRoom("the lucky bag") { heat.luckyBagView.isShown && heat.hotTV.text.toString() == "5%" }
        fun tapBag() {
            Thread.sleep(600)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            heat.luckyBagView.performClick()
        }
        // Only followers may grab it: the app asks to follow first.
        tapBag()
        awaitRoom("the follow prompt") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { app.getString(R.string.huojian_guanzhu_tishi) in visibleTexts(it) } == true }
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.follow_go))
        awaitRoom("the follow") { me.uid in room.followers && roomView.roomView!!.headerManager!!.isOwnerOrFollowing() }
        tapBag()
        val fm = (roomView as FragmentActivity).supportFragmentManager
        awaitRoom("the bag's share") { fm.fragments.any { it is ReceiveRoomHotDialog } }
        assertEquals(100L, WalletRoutes.pocket(me.uid).coins)

        // The badge's description leads to Bob's heat records: the bag he grabbed, whose grabs list him with his age; and those his gifts dropped.
        Thread.sleep(600)
        heat.hotView.performClick()
        val desc = shown<RoomHotDescDialog>(roomView)
        desc.binding!!.hotRecordIV.performClick()
        val records = shown<RoomHotRecordDialog>(roomView)
        var mine: HotRecordFragment? = null
        awaitRoom("Bob's heat record") {
            mine = records.childFragmentManager.fragments.filterIsInstance<HotRecordFragment>().firstOrNull()
            mine?.view?.let { visibleTexts(it).containsAll(listOf("500", "100 coins")) } == true
        }
        clickText(mine!!.requireView(), "100 coins")
        awaitRoom("the bag's grabs") {
            mine!!.childFragmentManager.fragments.filterIsInstance<RoomHotDetailDialog>().firstOrNull()?.view?.let { visibleTexts(it).containsAll(listOf("Bob", "31", "100 coins")) } == true
        }
        records.binding!!.titleRightBtn.performClick()
        awaitRoom("the bags of his gifts") { Backend.calls.any { it.path == "redEnvelope/getSendRecordFromHeat" } }
    }

    /** Job 27: a bag that has not opened yet shows, tapped, what it holds and who gave the room its heat. */
    @Test
    fun aWaitingLuckyBagShowsItsPrizes() {
        val me = signIn(Backend.addUser("Olga"))
        val room = RoomPlayRoutes.addRoom(me)
        RoomPlayRoutes.addHeat(room, Backend.addUser("Bob"), 1000) // before entering: a push during the room's first bag list is lost to that list's answer
        val roomView = enterFromParty(room, me)
        val heat = RoomLuckyBagViewBinding.bind(roomView.roomView!!.luckyBagHotManager!!.view!!)
        awaitRoom("the lucky bag and its clock") { heat.luckyBagView.isShown && heat.timeTV.text.isNotEmpty() } // the clock shows once the room knows the server's time
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // past the entering tap's throttle
        heat.luckyBagView.performClick()
        val waiting = shown<CurrentRoomHotDialog>(roomView)
        awaitRoom("its prizes") { visibleTexts(waiting.requireView()).containsAll(listOf("100 coins", "x5", "Bob")) }
    }

    /** The header's room ranking is asked once a second while the room is open. */
    @Test
    fun headerRankingIsAskedOnceASecond() {
        val me = signIn(Backend.addUser("Bob"))
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        enterFromParty(room, me)
        fun asked() = Backend.calls.count { it.path == "publicRoomV2/roomRankingInfo" }
        val before = asked()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        Thread.sleep(1000)
        assertTrue("${asked() - before} asks in 10 s", asked() - before in 5..11)
    }
}

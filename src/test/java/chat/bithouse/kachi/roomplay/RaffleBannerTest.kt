package chat.bithouse.kachi.roomplay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.visibleTexts
import com.tencent.imsdk.v2.IMServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LuckyLevel

/** Job 20: in a room entered from the Party tab, raffle, lucky gift and big wins show. The room's notice (socket 225) that someone won a raffle gift's prize slides in the win banner. */
@RunWith(RobolectricTestRunner::class)
class RaffleBannerTest {

    @Test
    fun raffleWinNoticeShowsTheBanner() {
        val me = signIn(Backend.addUser("Mia"))
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        val roomView = enterFromParty(room, me).roomView!!
        Backend.push(me.uid, "225", mapOf("liveId" to room.liveid, "nickname" to "Bob", "playTime" to 5000,
            "gift" to mapOf("giftid" to "3"), "drawContent" to mapOf("num" to 1500)), room.liveid)
        val banner = roomView.binding.flRoomRaffleGift
        awaitRoom("the banner") { "Bob" in visibleTexts(banner) }
        assertTrue(visibleTexts(banner).toString(), visibleTexts(banner).any { it.startsWith("1") })
    }

    /** Job 20: a lucky gift's win (room group message 269) shows as its own row on the room's public screen. */
    @Test
    fun luckyGiftWinShowsOnThePublicScreen() {
        val me = signIn(Backend.addUser("Mia"))
        val bob = Backend.addUser("Bob")
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        val roomView = enterFromParty(room, me).roomView!!
        val win = mapOf("sender" to bob.info(), "giftNum" to 1, "giftinfo" to mapOf("giftid" to "1", "giftname" to "Rose"),
            "drawGift" to mapOf("gainText" to "won 500 coins"))
        IMServer.send("admin", null, room.liveid, Backend.gson.toJson(mapOf("type" to 269, "groupId" to room.liveid, "roomid" to room.liveid,
            "time" to System.currentTimeMillis() / 1000, "extends" to win)).toByteArray())
        awaitRoom("the lucky gift row") { visibleTexts(roomView.binding.playCommentListview).containsAll(listOf("Bob", "Rose", "won 500 coins")) }
    }

    /** Job 20: someone's big lucky win (socket 226) shows in the lucky banner, its multiple counted up, and plays its effect in the room. */
    @Test
    fun bigWinPlaysItsEffect() {
        val me = signIn(Backend.addUser("Mia"))
        val bob = Backend.addUser("Bob")
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        val activity = enterFromParty(room, me)
        Backend.push(me.uid, "226", mapOf("liveId" to room.liveid, "uid" to bob.uid, "nickname" to "Bob", "multiple" to 500,
            "resourceInfo" to mapOf("url" to "https://cdn.example/win/500.mp4", "md5" to "", "ext" to "mp4", "ver" to "1")), room.liveid)
        val banner = activity.roomView!!.luckyGiftBanner!!
        awaitRoom("the lucky banner") { banner.isShown && banner.state?.multiple == 500L }
        assertEquals(LuckyLevel.ROYAL, banner.state!!.level)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(500L, banner.displayedMultiple)
        val screen = activity.window.decorView
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
        awaitRoom("the big win's effect") { Backend.calls.any { it.path == "win/500.mp4" } }
    }
}

package chat.bithouse.kachi.roomplay

import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.visibleTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 20: in a room entered from the Party tab, the room's notice (socket 225) that someone won a raffle gift's prize slides in the win banner. */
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
        awaitFrames("the banner") { "Bob" in visibleTexts(banner) }
        assertTrue(visibleTexts(banner).toString(), visibleTexts(banner).any { it.startsWith("1") })
    }
}

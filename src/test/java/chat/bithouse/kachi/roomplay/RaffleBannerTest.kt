package chat.bithouse.kachi.roomplay

import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import com.google.gson.Gson
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 20: a room socket notice (225) that someone won a raffle gift's prize slides in the win banner. */
@RunWith(RobolectricTestRunner::class)
class RaffleBannerTest {

    @Test
    fun raffleWinNoticeShowsTheBanner() {
        signIn(Backend.addUser("Mia"))
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        val view = roomView(room)
        view.syncPullManager!!.roomInfo = roomInfo(room)
        val notice = mapOf("type" to "225", "extends" to mapOf("liveId" to room.liveid, "nickname" to "Bob", "playTime" to 5000,
            "gift" to mapOf("giftid" to "3"), "drawContent" to mapOf("num" to 1500)))
        view.syncPullManager!!.onMessage("225", Gson().toJson(notice))
        waitUntil("the banner") { "Bob" in visibleTexts(view.binding.flRoomRaffleGift) }
        assertTrue(visibleTexts(view.binding.flRoomRaffleGift).toString(), visibleTexts(view.binding.flRoomRaffleGift).any { it.startsWith("1") })
    }
}

package chat.bithouse.kachi.roomplay

import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.room.manager.RoomLuckyBagHotManager
import chat.bithouse.kachi.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 27: the room's heat badge shows this week's gift coins as a share of the 1000 that fill it. */
@RunWith(RobolectricTestRunner::class)
class HeatTest {

    @Test
    fun heatBadgeShowsTheRoomsHeat() {
        signIn(Backend.addUser("Mia"))
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        room.givenWeek[Backend.addUser("Bob").uid] = 250
        val view = roomView(room)
        val heat = view.luckyBagHotManager!!
        // The room screen's link, which names the room shown (RoomActivity's live id).
        heat.listener = object : RoomLuckyBagHotManager.RoomLuckyBagHotListener {
            override val roomId get() = room.liveid
            override val headerManager get() = view.headerManager
        }
        heat.getHot()
        waitUntil("the heat") { findText(heat.view!!, "25%", false) != null }
    }
}

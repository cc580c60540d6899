package chat.bithouse.kachi.roomplay

import androidx.appcompat.app.AppCompatActivity
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.room.rank.vm.RoomRankViewModel
import chat.bithouse.kachi.room.view.giftonline.GiftListFragment
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 24: the room's givers this week with the viewer's own place, and rooms ranked by heat. */
@RunWith(RobolectricTestRunner::class)
class RankTest {

    @Test
    fun weekGiversListShowsOrderAndMyPlace() {
        val me = signIn(Backend.addUser("Mia"))
        val owner = Backend.addUser("Olga")
        val bob = Backend.addUser("Bob")
        val room = RoomPlayRoutes.addRoom(owner)
        room.givenWeek[bob.uid] = 1500
        room.givenWeek[me.uid] = 300
        room.givenLastWeek[owner.uid] = 50
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = GiftListFragment().apply { listTag = room.liveid; filterKey = "week" }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        // Bob leads with 1.5k; my own row (Mia, 300) is second; last week's giver is not listed.
        waitUntil("the list and my place") { visibleTexts(list.requireView()).containsAll(listOf("Bob", "01", "1.5k", "Mia", "02", "300")) }
        assertTrue("Olga" !in visibleTexts(list.requireView()))
    }

    @Test
    fun heatRankingPutsTheRoomWithMoreGiftsFirst() {
        signIn(Backend.addUser("Mia"))
        val quiet = RoomPlayRoutes.addRoom(Backend.addUser("Olga"), "Quiet")
        val busy = RoomPlayRoutes.addRoom(Backend.addUser("Pat"), "Busy")
        busy.givenWeek[Backend.addUser("Bob").uid] = 900
        quiet.givenWeek[Backend.addUser("Cy").uid] = 100
        val vm = RoomRankViewModel()
        vm.getRankInfo(quiet.liveid, "1", "1")
        waitUntil("the ranking") { vm.rankResult.value != null }
        val result = vm.rankResult.value!!
        assertEquals(listOf("Busy" to 900, "Quiet" to 100), result.list!!.map { it.name to it.heat })
        assertEquals(2, result.roomRanking!!.ranking)
        assertEquals("Bob", result.list!![0].topHeatUserName)
    }
}

package chat.bithouse.kachi.roomplay

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.room.dialog.RoomGiftOnlineDialog
import chat.bithouse.kachi.room.dialog.RoomRankDialog
import chat.bithouse.kachi.visibleTexts
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 24 from the room's header: its givers this week with the viewer's own place, its audience, and rooms ranked by heat. */
@RunWith(RobolectricTestRunner::class)
class RankTest {

    @Test
    fun headerOpensTheWeekGiversAndTheAudience() {
        val me = signIn(Backend.addUser("Mia"))
        val owner = Backend.addUser("Olga")
        val bob = Backend.addUser("Bob")
        val room = RoomPlayRoutes.addRoom(owner)
        room.room.members += bob.uid
        room.givenWeek[bob.uid] = 1500
        room.givenWeek[me.uid] = 300
        room.givenLastWeek[owner.uid] = 50
        val activity = enterRoom(room, me)
        activity.findViewById<View>(R.id.v_online_click)!!.performClick()
        val dialog = shown<RoomGiftOnlineDialog>(activity)
        val lists = dialog.dialog!!.window!!.decorView
        // Bob leads with 1.5k; my own row (Mia, 300) is second; last week's giver is not listed.
        awaitRoom("the list and my place") { visibleTexts(lists).containsAll(listOf("Bob", "01", "1.5k", "Mia", "02", "300")) }
        assertTrue("Olga" !in visibleTexts(lists))

        Thread.sleep(600) // a second tap within 500 ms is dropped
        lists.findViewById<View>(R.id.tv_tab_online)!!.performClick()
        awaitRoom("the audience") { Backend.calls.any { it.path == "publicRoomV2/onlineUserList" } && "Bob" in visibleTexts(lists) && "Mia" in visibleTexts(lists) }
    }

    @Test
    fun headerRankOpensTheRoomsByHeat() {
        val me = signIn(Backend.addUser("Mia"))
        val quiet = RoomPlayRoutes.addRoom(Backend.addUser("Olga"), "Quiet")
        val busy = RoomPlayRoutes.addRoom(Backend.addUser("Pat"), "Busy")
        busy.givenWeek[Backend.addUser("Bob").uid] = 900
        quiet.givenWeek[Backend.addUser("Cy").uid] = 100
        val activity = enterRoom(quiet, me)
        awaitRoom("the room's place") { Backend.calls.any { it.path == "publicRoomV2/roomRankingInfo" } && activity.findViewById<View>(R.id.rankLayout)!!.isShown }
        activity.findViewById<View>(R.id.rankLayout)!!.performClick()
        val ranks = shown<RoomRankDialog>(activity).dialog!!.window!!.decorView
        // The room's own place comes first, then the rooms by heat: Busy (900, Bob) above Quiet (100, Cy).
        awaitRoom("the ranking") { visibleTexts(ranks).let { t -> "Busy" in t && t.subList(t.indexOf("Busy") - 1, t.size).containsAll(listOf("900", "Busy", "Bob", "100", "Quiet", "Cy")) && t.lastIndexOf("Quiet") > t.indexOf("Busy") } }
        assertTrue(Backend.calls.any { it.path == "publicRoomV2/heatRankings" })
        // The list sits in its refresh layout: no library text for an empty one.
        assertFalse(activity.getString(R.string.srl_content_empty) in visibleTexts(ranks))
    }
}

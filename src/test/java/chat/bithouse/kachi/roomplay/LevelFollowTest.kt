package chat.bithouse.kachi.roomplay

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.room.dialog.like.RoomLevelInfoDialog
import chat.bithouse.kachi.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 31 and 28 from the room's header: the room's level card with its level and the user's tasks (their stay, their gift), and following the room. */
@RunWith(RobolectricTestRunner::class)
class LevelFollowTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun headerShowsTheLevelCardAndFollowsTheRoom() {
        val me = signIn(Backend.addUser("Mia"))
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"), "Night talk")
        room.exp = 230
        val activity = enterRoom(room, me)
        // Three minutes in the room count towards Mia's stay task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        activity.findViewById<View>(R.id.cl_info)!!.performClick()
        val card = shown<RoomLevelInfoDialog>(activity)
        awaitRoom("the level") { card.getBinding()?.tvNextLevel?.text == app.getString(R.string.roomlevel_next_level, "3") }
        val b = card.getBinding()!!
        assertEquals(app.getString(R.string.roomlevel_upgrade_progress, "30/100"), b.tvLevelExperience.text.toString())
        assertTrue("Night talk" in visibleTexts(b.root))
        assertEquals(2, b.rvRoomTask.adapter!!.itemCount)
        awaitRoom("the tasks") { visibleTexts(b.rvRoomTask).containsAll(listOf("Stay 10 minutes", "3/10", "Send a gift", "0/1")) }
        card.dismiss()

        Thread.sleep(600) // a second tap within 500 ms is dropped
        activity.findViewById<View>(R.id.iv_add_follow)!!.performClick()
        awaitRoom("the follow") { me.uid in room.followers }
        assertTrue(Backend.calls.any { it.path == "roomFollow/add" && it.param("liveId") == room.liveid })
    }
}

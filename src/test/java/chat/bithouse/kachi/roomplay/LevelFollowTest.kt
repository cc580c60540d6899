package chat.bithouse.kachi.roomplay

import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.room.dialog.like.RoomLevelInfoDialog
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 31 and 28: the room's level card shows its level and tasks, and its follow button follows the room. */
@RunWith(RobolectricTestRunner::class)
class LevelFollowTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun levelCardShowsProgressAndFollowsTheRoom() {
        val me = signIn(Backend.addUser("Mia"))
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"), "Night talk")
        room.exp = 230
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = RoomLevelInfoDialog().apply { roomInfo = roomInfo(room); hideFollow = false }
        card.show(main.supportFragmentManager, "level")
        waitUntil("the level") { card.getBinding()?.tvNextLevel?.text == app.getString(R.string.roomlevel_next_level, "3") }
        val b = card.getBinding()!!
        assertEquals(app.getString(R.string.roomlevel_upgrade_progress, "30/100"), b.tvLevelExperience.text.toString())
        assertTrue("Night talk" in visibleTexts(b.root))
        assertEquals(2, b.rvRoomTask.adapter!!.itemCount)

        b.ivAddFollow.performClick()
        waitUntil("the follow") { b.ivAddFollow.isSelected }
        assertEquals(setOf(me.uid), room.followers)
    }
}

package chat.bithouse.kachi.roomplay

import androidx.appcompat.app.AppCompatActivity
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.manager.GameManager
import chat.bithouse.kachi.room.dialog.RoomDiscoWordsDialog
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 30: the game centre asks a user who never recharged to recharge first; Disco offers its words. */
@RunWith(RobolectricTestRunner::class)
class GamesTest {

    @Test
    fun gameCentreAsksForARechargeFirst() {
        signIn(Backend.addUser("Mia"))
        val room = RoomPlayRoutes.addRoom(Backend.addUser("Olga"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        GameManager.openGameCenter(activity, activity.supportFragmentManager, false, room.liveid)
        waitUntil("the recharge sheet") { activity.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ChargeDialog" } }
    }

    @Test
    fun discoSheetShowsTheSuggestedWords() {
        signIn(Backend.addUser("Mia"))
        RoomPlayRoutes.discoRecommend += listOf("Hello!", "Dance!")
        RoomPlayRoutes.discoMore += listOf("Hello!", "Dance!", "Encore!")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = RoomDiscoWordsDialog()
        sheet.show(activity.supportFragmentManager, "words")
        waitUntil("the words") { sheet.dialog?.window?.decorView?.let { visibleTexts(it).contains("Dance!") } == true }
    }
}

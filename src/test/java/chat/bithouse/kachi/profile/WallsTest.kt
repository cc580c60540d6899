/*
 * Checks the gift, medal and tag walls against ProfileRoutes. Tests seed a catalogue (wallGifts,
 * medals, tags) plus what one user holds (giftsReceived, medalsWon, tagsGot). Each wall is opened
 * from a hand-built intent or from the intent the previous screen started, and the grid's row
 * texts are compared in order. In those rows, held items carry a count or a win time, and unheld
 * medals and tags carry the xunzhang_wenan_wu text. The tag test reaches the wall from
 * MainActivity's My tab, switches to its second tab, and wears a tag through a card read with
 * composeTexts and tapped with composeClick.
 */
package chat.bithouse.kachi.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.account.composeClick
import chat.bithouse.kachi.account.composeTexts
import chat.bithouse.kachi.account.waitFrames
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.ProfileRoutes
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.my.MyFragment
import chat.bithouse.kachi.main.my.UserDetailActivity
import chat.bithouse.kachi.main.my.activity.GiftWallActivity
import chat.bithouse.kachi.main.my.activity.MedalWallActivity
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 60, the walls: another user's gift wall and medal wall show what they won, lit and unlit; on one's own
 * tag wall (the medal wall's second tab, opened from the My tab) a held tag is worn.
 */
@RunWith(RobolectricTestRunner::class)
class WallsTest {
    @Test
    fun giftWallShowsReceivedGifts() {
        signIn("Ann")
        val bob = Backend.addUser("Bob", "F")
        ProfileRoutes.wallGifts += mapOf("gift_id" to "1", "gift_name" to "Rose", "gift_icon" to "")
        ProfileRoutes.wallGifts += mapOf("gift_id" to "2", "gift_name" to "Crown", "gift_icon" to "")
        // Bob holds three of gift "1" (Rose) and none of gift "2" (Crown).
        ProfileRoutes.giftsReceived[bob.uid] = ConcurrentHashMap(mapOf("1" to 3))
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), GiftWallActivity::class.java)
            .putExtra("key_uid", bob.uid).putExtra("key_user_name", "Bob")
        val wall = Robolectric.buildActivity(GiftWallActivity::class.java, intent).setup().get()
        val grid = wall.findViewById<RecyclerView>(R.id.rv_gift_wall)!!
        // The grid fills after the answer arrives; its rows are read only once both items are in.
        waitUntil("the gifts") { grid.adapter!!.itemCount == 2 }
        // Only the received gift carries a count text, so the three rows are "x 3", Rose, then
        // Crown.
        assertEquals(listOf("x 3", "Rose", "Crown"), listTexts(grid))
        assertTrue("1" in visibleTexts(wall.window.decorView))
    }

    @Test
    fun medalWallFromAProfileShowsWonMedals() {
        signIn("Ann")
        val bob = Backend.addUser("Bob", "F")
        ProfileRoutes.medals += listOf(mapOf("id" to 1, "name" to "Star", "icon" to ""), mapOf("id" to 2, "name" to "Moon", "icon" to ""))
        // Bob has won medal 1 only; the value is its win time in seconds.
        ProfileRoutes.medalsWon[bob.uid] = mapOf(1 to 1_700_000_000L)
        val page = Robolectric.buildActivity(UserDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserDetailActivity::class.java).putExtra("uid", bob.uid)).setup().get()
        waitUntil("the profile's medals") { page.binding.ivMedalRightArrow.isShown }
        // The profile's own medal strip lists only won medals: one of the two.
        assertEquals(1, page.medalAdapter!!.itemCount)
        page.binding.ivMedalRightArrow.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(bob.uid, next.getStringExtra("key_uid"))
        val wall = Robolectric.buildActivity(MedalWallActivity::class.java, next).setup().get()
        waitUntil("the medals") { wall.findViewById<RecyclerView>(R.id.medalList)?.adapter?.itemCount == 2 }
        val grid = wall.findViewById<RecyclerView>(R.id.medalList)!!
        // The schedule reads won count over catalogue size: one of two medals, "1/2".
        assertEquals("1/2", wall.findViewById<TextView>(R.id.tv_schedule)!!.text.toString())
        // The won medal's row starts with its win time formatted as a day/month/year text; the
        // unwon medal shows xunzhang_wenan_wu instead, then its name.
        assertEquals(listOf("14/11/2023", "Star", wall.getString(R.string.xunzhang_wenan_wu), "Moon"), listTexts(grid))
        assertTrue(wall.getString(R.string.xunzhang_ketai_wenan, "Bob") in visibleTexts(wall.window.decorView))
    }

    @Test
    fun ownTagWallWearsAHeldTag() {
        val me = signIn("Ann")
        ProfileRoutes.tags += listOf(mapOf("tagId" to 1, "code" to "night_owl", "name" to "Night owl", "description" to "Up late", "bigIcon" to ""),
            mapOf("tagId" to 2, "code" to "early_bird", "name" to "Early bird", "description" to "Up early", "bigIcon" to ""))
        // Ann holds night_owl only, so early_bird is expected to show as not held.
        ProfileRoutes.tagsGot[me.uid] = mapOf("night_owl" to 1_700_000_000L)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_my)!!.performClick()
        // The My tab's medal entry is used only after the tab shows Ann's name, that is, after its
        // user info has loaded.
        waitUntil("the user info") { "Ann" in visibleTexts(main.window.decorView) }
        val my = main.supportFragmentManager.findFragmentByTag("MyFragment") as MyFragment
        my.binding.itemMedal.performClick()
        // The wall is built from the intent that MyFragment started.
        val wall = Robolectric.buildActivity(MedalWallActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil("the medal wall") { wall.findViewById<View>(R.id.medalList)?.isShown == true }
        // vLabelTabClick switches the wall to its second tab, whose grid is label_list.
        wall.binding.vLabelTabClick.performClick()
        waitFrames("the tags") { wall.findViewById<RecyclerView>(R.id.label_list)?.adapter?.itemCount == 2 }
        val grid = wall.findViewById<RecyclerView>(R.id.label_list)!!
        assertEquals(listOf("14/11/2023", "Night owl", wall.getString(R.string.xunzhang_wenan_wu), "Early bird"), listTexts(grid))
        grid.scrollToPosition(0)
        // Scrolling and then waiting for row 0's holder ensures clickText can find "Night owl"
        // among laid-out views.
        waitUntil("the first tag") { grid.findViewHolderForAdapterPosition(0) != null }
        clickText(grid, "Night owl")
        val wear = wall.getString(R.string.xunzhang_zhuangbei_anniu)
        waitFrames("the tag's card") { wear in composeTexts(wall) }
        // The card also shows the tag's description, read from the Compose texts like its wear
        // button.
        assertTrue("Up late" in composeTexts(wall))
        composeClick(wall, wear)
        // Wearing must reach the backend, as night_owl in tagsWorn, and also show selectedIV on
        // row 0 of the grid.
        waitFrames("the tag worn") { "night_owl" in ProfileRoutes.tagsWorn[me.uid].orEmpty() && grid.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.selectedIV)?.isShown == true }
    }
}





package chat.bithouse.kachi.profile

import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.ProfileRoutes
import chat.bithouse.kachi.main.my.activity.GiftWallActivity
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.ConcurrentHashMap

/** Job 60, the walls: another user's gift wall shows the gifts they received and the unlit ones. */
@RunWith(RobolectricTestRunner::class)
class WallsTest {
    @Test
    fun giftWallShowsReceivedGifts() {
        signIn("Ann")
        val bob = Backend.addUser("Bob", "F")
        ProfileRoutes.wallGifts += mapOf("gift_id" to "1", "gift_name" to "Rose", "gift_icon" to "")
        ProfileRoutes.wallGifts += mapOf("gift_id" to "2", "gift_name" to "Crown", "gift_icon" to "")
        ProfileRoutes.giftsReceived[bob.uid] = ConcurrentHashMap(mapOf("1" to 3))
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), GiftWallActivity::class.java)
            .putExtra("key_uid", bob.uid).putExtra("key_user_name", "Bob")
        val wall = Robolectric.buildActivity(GiftWallActivity::class.java, intent).setup().get()
        val grid = wall.findViewById<RecyclerView>(R.id.rv_gift_wall)!!
        waitUntil("the gifts") { grid.adapter!!.itemCount == 2 }
        assertEquals(listOf("x 3", "Rose", "Crown"), listTexts(grid))
        assertTrue("1" in visibleTexts(wall.window.decorView))
    }
}

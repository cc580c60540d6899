package chat.bithouse.kachi.message

import android.content.Intent
import android.os.Looper
import android.view.View
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.biz.im.BizIMSnapshotAct
import chat.bithouse.kachi.biz.im.databinding.BizImSnapshotBinding
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 39: a one-time-view photo shows for its seconds and then is gone; opening it again shows it destroyed. */
@RunWith(RobolectricTestRunner::class)
class SnapshotTest {

    private fun open(id: String): BizImSnapshotBinding {
        val act = Robolectric.buildActivity(BizIMSnapshotAct::class.java, Intent().putExtra("snapshot_id", id)).setup().get()
        val b = BizImSnapshotBinding.bind((act.findViewById<android.view.ViewGroup>(android.R.id.content))!!.getChildAt(0))
        b.ivShow.performClick()
        return b
    }

    @Test
    fun photoShowsOnceThenIsDestroyed() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        MessageRoutes.views["v1"] = mutableMapOf("from" to bob.uid, "to" to me.uid, "url" to "https://cdn.example/p.jpg", "viewed" to false)
        val first = open("v1")
        waitUntil("the photo") { first.ivImage.visibility == View.VISIBLE }
        assertEquals("5", first.tvProgress.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.VISIBLE, first.vDestroy.visibility)
        assertEquals(View.GONE, first.ivImage.visibility)
        assertEquals(true, MessageRoutes.views["v1"]!!["viewed"])

        val again = open("v1")
        waitUntil("the destroyed photo") { again.vDestroy.visibility == View.VISIBLE }
        assertEquals(View.GONE, again.ivImage.visibility)
    }
}

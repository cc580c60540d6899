package chat.bithouse.kachi.feed

import android.app.Activity
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.FeedRoutes
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.dynamic.PublishDynamicActivity
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 54, publishing a post from the Dynamics tab's post button. */
@RunWith(RobolectricTestRunner::class)
class PublishTest {

    /** Opens the post screen as the Dynamics tab's post button does. */
    private fun openPublish(): PublishDynamicActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_dynamic)!!.performClick()
        waitUntil("the Dynamics tab") { main.findViewById<View>(R.id.iv_dynamic_post)?.isShown == true }
        main.findViewById<View>(R.id.iv_dynamic_post)!!.performClick()
        var next: android.content.Intent? = null
        waitUntil("the post screen") { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        assertEquals(PublishDynamicActivity::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(PublishDynamicActivity::class.java, next).setup().get()
    }

    @Test
    fun textPostIsPublished() {
        val me = signIn("Ann")
        val publish = openPublish()
        waitUntil("the posting check") { Backend.calls.any { it.path == "moment/checkCreate" } }
        publish.binding.editPublishText.setText("First day in Lisbon")
        publish.binding.btnPublish.performClick()
        waitUntil("the post to finish") { publish.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(publish).resultCode)
        assertEquals("Dynamic publish success", lastToast())
        val post = StartRoutes.moments.single()
        assertEquals("First day in Lisbon", post["description"])
        assertEquals(me.uid, post["user_id"])
        assertEquals("1", post["commentEnable"])
    }

    @Test
    fun emptyAndOverlongPostsAreNotPublished() {
        signIn("Ann")
        val publish = openPublish()
        waitUntil("the posting check") { Backend.calls.any { it.path == "moment/checkCreate" } }
        // No text and no picture: the button stays off.
        assertFalse(publish.binding.btnPublish.isEnabled)
        // Spaces only, or text over the limit: the server refuses, its reason shows and the screen stays for an edit.
        for ((text, reason) in listOf("   " to "empty moment", "a".repeat(1001) to "moment text is too long")) {
            publish.binding.editPublishText.setText(text)
            Thread.sleep(600) // the button takes one tap each half second
            publish.binding.btnPublish.performClick()
            waitUntil("the refusal") { lastToast() == reason && publish.binding.btnPublish.isEnabled }
            assertFalse(publish.isFinishing)
        }
        assertTrue(StartRoutes.moments.isEmpty())
    }

    @Test
    fun barredUserIsStoppedAtThePostButton() {
        FeedRoutes.barred += signIn("Ann").uid
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_dynamic)!!.performClick()
        waitUntil("the Dynamics tab") { main.findViewById<View>(R.id.iv_dynamic_post)?.isShown == true }
        main.findViewById<View>(R.id.iv_dynamic_post)!!.performClick()
        waitUntil("the refusal") { lastToast() == "You cannot post moments" }
        assertNull(shadowOf(main).nextStartedActivity)
    }
}

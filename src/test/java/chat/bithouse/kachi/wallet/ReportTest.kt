package chat.bithouse.kachi.wallet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.UploadRoutes
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.updownload.OssManager
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.feed.Gallery
import chat.bithouse.kachi.room.report.ReportActivity
import chat.bithouse.kachi.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Report a user: a reason and 1 to 3 screenshots, uploaded to the object store, go to `report/add`. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {

    /** The report screen for [bad], opened from a profile, once the gallery's photo is uploaded as its screenshot. */
    private fun screenWithAScreenshot(bad: User): ReportActivity {
        Gallery.install()
        // The app fetches the object store's keys on its first upload and tries that upload once more a second
        // later. The test clock outruns the keys' answer, so they are fetched first, as on a device that has
        // uploaded before.
        OssManager.getInstance().init("test")
        waitUntil("the store's keys") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); OssUploadManager.getInstance().ossClient != null }
        val screen = Robolectric.buildActivity(ReportActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java).putExtra("uid", bad.uid).putExtra("from", "profile")).setup().get()
        val reasons = screen.findViewById<RecyclerView>(R.id.rv_report_list)!!
        waitUntil("the reasons") { (reasons.adapter?.itemCount ?: 0) > 1 }
        // The add tile opens the picker; the user ticks the gallery's photo and confirms (no crop here).
        val tiles = screen.findViewById<ViewGroup>(R.id.screenshot_list)!!
        tiles.getChildAt(tiles.childCount - 1).performClick()
        Gallery.tick(screen)
        waitUntil("the upload") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); tiles.childCount == 2 && tiles.getChildAt(0).findViewById<View>(R.id.iv_delete)?.isShown == true }
        return screen
    }

    /** Submits, confirms, and returns the report the stand-in recorded. */
    private fun send(screen: ReportActivity): Map<String, Any?> {
        val submit = screen.findViewById<TextView>(R.id.tv_submit_report)!!
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog() is TipDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
        waitUntil("the report") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); WalletRoutes.reports.isNotEmpty() }
        return WalletRoutes.reports.single()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReasonAndAScreenshotAreReported() {
        val me = signIn("Ann")
        val bad = Backend.addUser("Spammer")
        val screen = screenWithAScreenshot(bad)
        // An uploaded screenshot without a reason cannot be sent.
        assertFalse(screen.findViewById<TextView>(R.id.tv_submit_report)!!.isEnabled)
        tapRow(screen.findViewById(R.id.rv_report_list), 0)
        val report = send(screen)
        assertEquals(bad.uid, report["uid"]); assertEquals(me.uid, report["reporter"])
        val url = (report["imageUrls"] as List<*>).single() as String
        assertTrue(UploadRoutes.objects.containsKey(url.removePrefix("https://static.example/")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOtherReasonSendsTheTypedText() {
        signIn("Ann")
        val screen = screenWithAScreenshot(Backend.addUser("Spammer"))
        val reasons = screen.findViewById<RecyclerView>(R.id.rv_report_list)!!
        // The last reason, "other", opens the input row below it.
        val other = tapRow(reasons, 9)
        assertEquals(screen.getString(R.string.jubao_qita_wenan1), other.findViewById<TextView>(R.id.tv_reason)!!.text.toString())
        // The user taps into it and types.
        val input = tapRow(reasons, 10).findViewById<EditText>(R.id.et_input_reason)!!
        assertTrue(input.isShown)
        input.setText("He spams links")
        assertEquals("He spams links", send(screen)["reason"])
    }

    @Test
    fun aReasonWithoutAScreenshotCannotBeSent() {
        signIn("Ann")
        val bad = Backend.addUser("Spammer")
        val screen = Robolectric.buildActivity(ReportActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java).putExtra("uid", bad.uid).putExtra("from", "profile")).setup().get()
        val reasons = screen.findViewById<RecyclerView>(R.id.rv_report_list)!!
        val first = tapRow(reasons, 0)
        fun texts(v: android.view.View): List<String> = if (v is TextView) listOf(v.text.toString())
            else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        assertTrue(screen.getString(R.string.jubao_neirong_wenan1) in texts(first))
        val submit = screen.findViewById<TextView>(R.id.tv_submit_report)!!
        assertFalse(submit.isEnabled)
        submit.performClick()
        assertTrue(Backend.calls.none { it.path == "report/add" })
    }
}

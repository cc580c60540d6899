package chat.bithouse.kachi.wallet

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.room.report.ReportActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Report a user: the report screen lists the reasons; sending needs 1 to 3 uploaded screenshots,
 * and the upload goes to the object store (OSS), which the stand-in does not serve, so the test
 * stops at the gate: with a reason picked and no screenshot, the submit button stays off.
 */
@RunWith(RobolectricTestRunner::class)
class ReportTest {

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

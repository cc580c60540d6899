/*
 * Shows a ReportFragment full-screen and closes the activity when the fragment signals completion.
 * The status bar is transparent with dark text, and the base class's status bar color hook does
 * nothing. If the container already holds a restored fragment, that fragment is reused and only
 * its callback and fields are set again. A new fragment is created and added only when the
 * container is empty.
 */
package chat.bithouse.kachi.room.report

import android.os.Bundle
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.databinding.ActivityReportBinding
import com.gyf.immersionbar.ImmersionBar

class ReportActivity : BizBaseActivity() {
    override fun setStatusBarColorResource(color: Int) {}
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val uId = intent.getStringExtra("uid")
        val from = intent.getStringExtra("from") ?: ""
        val source = intent.getStringExtra("source")
        val keyExtension = intent.getStringExtra("key_extension")

        val reportDialogFragment =
            supportFragmentManager.findFragmentById(R.id.fl_report_content) as? ReportFragment
        // A new fragment gets uid as an argument, or an empty string if the extra is absent, and
        // key_in_dialog set to false.
        val reportFragment = reportDialogFragment ?: ReportFragment().also {
            it.arguments = Bundle().apply {
                putString("uid", uId ?: "")
                putBoolean("key_in_dialog", false)
            }
        }
        // Set on both reused and new fragments because the callback, from, source and keyExtension
        // are plain properties, not arguments.
        reportFragment.completeCallback = {
            finish()
        }
        reportFragment.from = from
        reportFragment.source = source
        reportFragment.keyExtension = keyExtension
        // Returning here keeps the restored fragment instead of replacing it with a second
        // instance.
        if (reportDialogFragment != null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_report_content, reportFragment, null)
            .commit()
    }
}

/*
 * Shows one report screenshot full screen. show puts the screenshot's url into the arguments under
 * "url", onCreateView builds a bare ImageView that loads that url and closes on tap, and onStart
 * stretches the dialog window to fill the screen.
 */
package chat.bithouse.kachi.room.report

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.room.report.data.ReportScreenshot

/**
 * 举报截图大图预览：全屏黑底显示截图，点击关闭。
 */
class ScreenshotBrowserDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            // requireArguments throws if the dialog was created without the bundle from show. If
            // the "url" key is missing, null is passed to loadWithDefaults.
            loadWithDefaults(requireArguments().getString("url"))
            setOnClickListener { dismiss() }
        }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started, so the full-screen size is set here.
        // Without it the window keeps its theme's default size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, screenshot: ReportScreenshot) {
            // The tag lets the fragment manager find this dialog later.
            ScreenshotBrowserDialog().apply { arguments = bundleOf("url" to screenshot.url) }
                .show(fragmentManager, "ScreenshotBrowserDialog")
        }
    }
}

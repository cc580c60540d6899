package chat.bithouse.kachi.utils

import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.content.Intent
import android.net.Uri
import unnamed.SwitchRunnable2

/**
 * One notice at a time, shown at the top of the activity's window for 3 s; a tap opens its scheme.
 */
object InAppNoticeManager {
    var noticeView: View? = null
    var isShowing = false

    fun show(activity: Activity, scheme: String, body: String) {
        if (isShowing || activity.isFinishing) return
        val windowManager = activity.windowManager
        val view = TextView(activity).apply {
            text = body
            setPadding(48, 48, 48, 48)
            setBackgroundColor(0xE6000000.toInt())
            setTextColor(0xFFFFFFFF.toInt())
            setOnClickListener {
                if (scheme.isNotEmpty()) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scheme)).setPackage(activity.packageName))
                SwitchRunnable2(windowManager, this, 14).run()
            }
        }
        val params = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP }
        windowManager.addView(view, params)
        noticeView = view
        isShowing = true
        view.postDelayed(SwitchRunnable2(windowManager, view, 14), 3000L)
    }
}

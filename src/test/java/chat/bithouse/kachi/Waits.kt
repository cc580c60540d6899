package chat.bithouse.kachi

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds: the app's network calls answer on other threads. */
fun waitUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** Keeps [user]'s session as the app does after a login: the token and uid in the preferences and in BizUtils. */
fun keepSession(user: User): User {
    val token = Backend.login(user)
    PreferenceHelper.putString("token", token)
    PreferenceHelper.putString("uid", user.uid)
    BizUtils.token = token
    BizUtils.uid = user.uid
    return user
}

/** The texts a user sees in [view]: every shown TextView's text, in layout order. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** A frame drawn, as a device draws it: Robolectric lays views out but never calls the draw listeners. */
fun drawFrame(activity: Activity) {
    activity.window.decorView.viewTreeObserver.dispatchOnDraw()
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger drawn down [layout] from its top to its bottom (or [length] down), as a user pulls to refresh; up it from its bottom if [up], to load more. */
fun pull(layout: View, up: Boolean = false, length: Int = layout.height) {
    val down = SystemClock.uptimeMillis()
    fun touch(action: Int, y: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, layout.width / 2f, if (up) layout.height - y else y, 0))
    touch(MotionEvent.ACTION_DOWN, 10f)
    for (y in 30..length step 20) touch(MotionEvent.ACTION_MOVE, y.toFloat())
    touch(MotionEvent.ACTION_UP, length.toFloat())
}

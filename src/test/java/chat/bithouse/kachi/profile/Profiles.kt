package chat.bithouse.kachi.profile

import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.keepSession

/** Signs [name] in as the app does after a login ([keepSession]), keeping the user's gender as it does. */
fun signIn(name: String, gender: String = "M"): User {
    // AndroidUtilCode keeps the first test's app in a static, and with it the activity list the app reads
    // (ActivityUtils): point it at this test's app, as a process's one app would be.
    com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())
    chat.bithouse.kachi.lib.utils.storage.PreferenceHelper.putString("user_gender", gender)
    chat.bithouse.kachi.biz.base.utils.BizUtils.userGender = gender
    return keepSession(Backend.addUser(name, gender))
}

/** Taps the row showing [text] under [root], as a user would: the nearest view that takes clicks. */
fun clickText(root: android.view.View, text: String) {
    fun find(v: android.view.View): android.view.View? = when {
        v is android.widget.TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    var v: android.view.View? = find(root) ?: throw AssertionError("no \"$text\" in ${chat.bithouse.kachi.visibleTexts(root)}")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? android.view.View
    v!!.performClick()
}

/** The text of the latest toast: the app shows its own toast view (ToastUtils), whose message is tv_message. */
fun toastText(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.let { t ->
    t.view?.findViewById<android.widget.TextView>(chat.bithouse.kachi.R.id.tv_message)?.text?.toString() ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
}

/**
 * The texts of every row of [list], scrolling it row by row as a user would: the layouts as cut give
 * list rows the height of the whole list, so one row shows at a time.
 */
fun listTexts(list: androidx.recyclerview.widget.RecyclerView): List<String> = (0 until (list.adapter?.itemCount ?: 0)).flatMap { i ->
    list.scrollToPosition(i)
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    list.findViewHolderForAdapterPosition(i)?.itemView?.let { chat.bithouse.kachi.visibleTexts(it) }.orEmpty()
}

package chat.bithouse.kachi.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.getOrNull
import chat.bithouse.kachi.waitUntil
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The text of the latest toast: its own text, or the texts of its custom view. */
fun toastText(): String? = ShadowToast.getLatestToast()?.let { t -> ShadowToast.getTextOfLatestToast() ?: t.view?.let { texts(it) } }

/** Every TextView text under [view], shown or not, joined by spaces. */
fun texts(view: View): String = when (view) {
    is TextView -> view.text.toString()
    is ViewGroup -> (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }.trim()
    else -> ""
}

/**
 * Waits for the next activity [activity] or the app starts; with [cls], for the next that opens that
 * class, passing over others started meanwhile (such as the main screen's deferred permission request).
 */
fun nextStarted(activity: Activity, cls: Class<*>? = null): Intent {
    var next: Intent? = null
    waitUntil(cls?.simpleName ?: "the next screen") {
        next = generateSequence { shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity }
            .firstOrNull { cls == null || activity.packageManager.resolveActivity(it, 0)?.activityInfo?.name == cls.name }
        next != null
    }
    return next!!
}

/** Clicks the view [id] of [activity]. */
fun click(activity: Activity, id: Int) {
    activity.findViewById<View>(id)!!.performClick()
}

/** Signs a new stand-in user in the way the app keeps a session (token, uid, gender). */
fun signIn(name: String, gender: String = "M"): chat.bithouse.kachi.backend.User {
    val user = chat.bithouse.kachi.keepSession(chat.bithouse.kachi.backend.Backend.addUser(name, gender))
    chat.bithouse.kachi.lib.utils.storage.PreferenceHelper.putString("user_gender", gender)
    chat.bithouse.kachi.biz.base.utils.BizUtils.userGender = gender
    return user
}

/** The login screens [loginScreen] opened, which end with their test's app. */
private val loginScreens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

/**
 * Forgets the session the previous test left in BizUtils' fields and the Facebook SDK, ends the
 * login screens it opened (whose Facebook profile trackers would otherwise still listen), and makes
 * blankj's activity stack (ActivityUtils) follow this test's app, as it follows the one app of a
 * process. Waits out the process-wide 500 ms fast-click guard, so the last test's tap does not
 * swallow this one's.
 */
fun signOut() {
    Thread.sleep(500)
    loginScreens.forEach { runCatching { it.pause().stop().destroy() } }
    loginScreens.clear()
    com.facebook.login.LoginManager.getInstance().logOut()
    com.blankj.utilcode.util.Utils.init(androidx.test.core.app.ApplicationProvider.getApplicationContext())
    listOf("token", "uid", "nickname", "area").forEach { chat.bithouse.kachi.lib.utils.storage.PreferenceHelper.putString(it, "") }
    chat.bithouse.kachi.lib.utils.storage.PreferenceHelper.putInt(0, "user_svip")
    chat.bithouse.kachi.biz.base.utils.BizUtils.token = ""
    chat.bithouse.kachi.biz.base.utils.BizUtils.uid = ""
    chat.bithouse.kachi.biz.base.utils.BizUtils.userGender = ""
    chat.bithouse.kachi.biz.base.utils.BizUtils.svip = 0
    chat.bithouse.kachi.biz.base.utils.BizUtils.nickname = ""
    chat.bithouse.kachi.biz.base.utils.BizUtils.area = ""
}

/** Runs the main looper, advancing its clock, until [done] holds: Compose draws frames on that clock. */
fun waitFrames(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!done()) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        if (System.currentTimeMillis() > end) org.junit.Assert.fail("timed out waiting for $what")
        Thread.sleep(10)
    }
}

/** The semantics nodes of the Compose content of [activity] and its dialogs, in tree order. */
fun composeNodes(activity: Activity): List<androidx.compose.ui.semantics.SemanticsNode> {
    fun owner(c: android.content.Context?): Boolean = c === activity || (c is android.content.ContextWrapper && owner(c.baseContext))
    fun root(v: View): androidx.compose.ui.node.RootForTest? =
        v as? androidx.compose.ui.node.RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
    fun all(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    val global = Class.forName("android.view.WindowManagerGlobal").let { it.getMethod("getInstance").invoke(null) }
    @Suppress("UNCHECKED_CAST")
    val windows = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).filter { owner(it.context) } + activity.window.decorView
    return windows.distinct().mapNotNull { root(it) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The texts shown in the Compose content of [activity]. */
fun composeTexts(activity: Activity): List<String> = composeNodes(activity).flatMap { n ->
    n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.EditableText)?.text)
}

/** The clickable Compose node showing [text] (or its clickable parent). */
private fun clickable(activity: Activity, text: String): androidx.compose.ui.semantics.SemanticsNode? {
    var node = composeNodes(activity).firstOrNull { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { it.text == text } }
    while (node != null && node.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) == null) node = node.parent
    return node
}

/** Whether the Compose node showing [text] can be clicked. */
fun composeEnabled(activity: Activity, text: String) =
    clickable(activity, text)?.config?.contains(androidx.compose.ui.semantics.SemanticsProperties.Disabled) == false

/** Clicks the Compose node showing [text] (or its clickable parent). */
fun composeClick(activity: Activity, text: String) {
    clickable(activity, text)!!.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
}

/** Types [text] into the [index]th text field of the Compose content of [activity]. */
fun composeType(activity: Activity, index: Int, text: String) {
    val field = composeNodes(activity).filter { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText) != null }[index]
    field.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
}

/** The login screen, where the launcher sends a user without a session. */
fun loginScreen(): chat.bithouse.kachi.login.LoginActivity {
    val routing = org.robolectric.Robolectric.buildActivity(chat.bithouse.kachi.RoutingActivity::class.java).setup().get()
    return org.robolectric.Robolectric.buildActivity(chat.bithouse.kachi.login.LoginActivity::class.java, nextStarted(routing)).setup()
        .also { loginScreens += it }.get()
}

/**
 * The main tabs, where the launcher sends a signed-in [user] once its fast login is answered, with
 * their first frame drawn (which opens the socket).
 */
fun mainTabs(user: chat.bithouse.kachi.backend.User): chat.bithouse.kachi.main.MainActivity {
    val routing = org.robolectric.Robolectric.buildActivity(chat.bithouse.kachi.RoutingActivity::class.java).setup().get()
    val next = nextStarted(routing)
    waitUntil("the fast login's answer") { chat.bithouse.kachi.biz.base.utils.BizUtils.getNickname() == user.nickname }
    return org.robolectric.Robolectric.buildActivity(chat.bithouse.kachi.main.MainActivity::class.java, next).setup().get()
        .also { chat.bithouse.kachi.drawFrame(it) }
}

/** Settings, opened from the My tab's settings item. */
fun openSettings(main: chat.bithouse.kachi.main.MainActivity): chat.bithouse.kachi.my.SettingActivity {
    click(main, chat.bithouse.kachi.R.id.tab_my)
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    click(main, chat.bithouse.kachi.R.id.item_settings)
    return org.robolectric.Robolectric.buildActivity(chat.bithouse.kachi.my.SettingActivity::class.java, nextStarted(main, chat.bithouse.kachi.my.SettingActivity::class.java)).setup().get()
}

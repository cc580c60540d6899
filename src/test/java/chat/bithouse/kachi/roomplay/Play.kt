package chat.bithouse.kachi.roomplay

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.gift.BizGiftView
import chat.bithouse.kachi.drawFrame
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.waitUntil
import chat.bithouse.kachi.keepSession
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Signs [user] in as the app's own user, as the start does after a login. */
fun signIn(user: User): User = keepSession(user).also { BizUtils.nickname = user.nickname }

/**
 * Clicks the nearest clickable view holding [text] (a button, a list row); a list row not laid out
 * is bound by the list's own adapter first.
 */
fun clickText(root: View, text: String) {
    var v: View? = findText(root, text) ?: rows(root).firstNotNullOfOrNull { findText(it, text, false) } ?: error("no \"$text\" in ${chat.bithouse.kachi.visibleTexts(root)}")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
}

@Suppress("UNCHECKED_CAST")
private fun rows(v: View): List<View> = when (v) {
    is RecyclerView -> (v.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.let { a ->
        (0 until a.itemCount).map { i -> a.createViewHolder(v, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView }
    } ?: emptyList()
    is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
    else -> emptyList()
}

fun findText(v: View, text: String, shown: Boolean = true): TextView? = when {
    v is TextView && v.text.toString() == text && (v.isShown || !shown) -> v
    v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text, shown) }
    else -> null
}

/** The text of the app's latest toast (its own layout or a plain one). */
fun toastText(): String? = ShadowToast.getLatestToast()?.let { t ->
    t.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}

/** Runs the main clock on while waiting, so that frames and delayed posts run too. */
fun awaitRoom(what: String, done: () -> Boolean) = chat.bithouse.kachi.waitUntil(what) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    done()
}

/** The next started activity of class [cls] (others started meanwhile are passed over). */
fun startedActivity(from: android.app.Activity, cls: Class<*>): android.content.Intent {
    var next: android.content.Intent? = null
    awaitRoom(cls.simpleName) {
        next = generateSequence { org.robolectric.Shadows.shadowOf(from.application).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
        next != null
    }
    return next!!
}

/**
 * Enters [room] as [me] does from the main screen: the app's room link (RoomJumpBuilder) starts the
 * room screen, which joins the room and loads the user's permissions in it.
 */
fun enterRoom(room: RoomPlayRoutes.Play, me: User): chat.bithouse.kachi.room.RoomActivity {
    val main = Robolectric.buildActivity(chat.bithouse.kachi.main.MainActivity::class.java).setup().get()
    chat.bithouse.kachi.drawFrame(main)
    awaitRoom("the socket") { Backend.isConnected(me.uid) }
    chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder.create(room.liveid).navigate()
    val activity = Robolectric.buildActivity(chat.bithouse.kachi.room.RoomActivity::class.java,
        startedActivity(main, chat.bithouse.kachi.room.RoomActivity::class.java)).setup().get()
    awaitRoom("the room join") { me.uid in room.room.members && Backend.calls.any { it.path == "PublicRoomV2/getMyPermission" } }
    return activity
}

/** Taps the room's "more" button and, in its sheet, the action named [name] (a string resource). */
fun moreAction(activity: chat.bithouse.kachi.room.RoomActivity, name: Int) {
    awaitRoom("my permissions") { activity.roomView?.permissionManager?.roleName != null }
    Thread.sleep(600) // a second tap on the same view within 500 ms is dropped
    activity.findViewById<View>(R.id.iv_more)!!.performClick()
    var sheet: View? = null
    awaitRoom("the more sheet") {
        sheet = activity.supportFragmentManager.fragments.lastOrNull { it is chat.bithouse.kachi.room.dialog.RoomBottomMoreDialog }?.view
        sheet != null && findText(sheet!!, activity.getString(name), false) != null
    }
    clickText(sheet!!, activity.getString(name))
}

/** The latest shown fragment of class [T] in [activity]. */
inline fun <reified T : androidx.fragment.app.Fragment> shown(activity: androidx.fragment.app.FragmentActivity): T {
    var found: T? = null
    awaitRoom(T::class.java.simpleName) { found = activity.supportFragmentManager.fragments.lastOrNull { it is T && it.view != null } as T?; found != null }
    return found!!
}

/** The shown window of the room's bottom sheet holder (the admins and background sheets). */
fun sheet(activity: androidx.fragment.app.FragmentActivity): View =
    shown<chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragmentHolder>(activity).dialog!!.window!!.decorView

/**
 * [room] entered as a user does: the main screen drawn (its socket open), the Party tab, the room's card tapped,
 * and the room screen the app starts, once [me] has joined the room.
 */
fun enterFromParty(room: RoomPlayRoutes.Play, me: User): RoomActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    drawFrame(main)
    awaitRoom("the socket") { Backend.isConnected(me.uid) }
    main.findViewById<View>(R.id.tab_party)!!.performClick()
    awaitRoom("the room card") { findText(main.window.decorView, room.title) != null }
    (findText(main.window.decorView, room.title)!!.parent as View).performClick()
    var intent: Intent? = null
    awaitRoom("the room screen") {
        intent = generateSequence { shadowOf(main.application).nextStartedActivity }.firstOrNull { it.component?.className == RoomActivity::class.java.name }
        intent != null
    }
    val activity = Robolectric.buildActivity(RoomActivity::class.java, intent).setup().get()
    awaitRoom("the room join") { me.uid in room.room.members && activity.roomView?.roomViewCallback != null }
    return activity
}

/**
 * Sends [gift] from the room's gift panel, opened by [open] (the room's gift button), to the receivers [pick] chooses
 * (everyone on the mic); the panel's buttons ignore taps within half a second of the last.
 */
fun sendGift(activity: RoomActivity, gift: String, open: View = activity.findViewById(R.id.iv_gift)!!,
             pick: (BizGiftView) -> Unit = { it.findViewById<View>(R.id.v_select_all).performClick() }) {
    open.performClick()
    var panel: chat.bithouse.kachi.room.dialog.RoomGiftDialog? = null
    awaitRoom("the gift panel") {
        panel = activity.supportFragmentManager.findFragmentByTag("RoomGiftDialog") as chat.bithouse.kachi.room.dialog.RoomGiftDialog?
        panel?.giftView?.let { findText(it, gift) } != null
    }
    val gifts = panel!!.giftView!!
    pick(gifts)
    Thread.sleep(600)
    var item: View = findText(gifts, gift)!!
    while (item.parent !is RecyclerView) item = item.parent as View
    item.performClick()
    awaitRoom("the $gift chosen") { gifts.pageStore!!.findSelectedGift(gifts.pagerAdapter!!.pages[0].key)?.giftname == gift }
    Thread.sleep(600)
    gifts.binding!!.giftBottomAction.tvGiftSendB.performClick()
}

/** The uids picked in the gift panel's receiver row. */
fun BizGiftView.picked(): List<String?> = binding!!.anchorList.selectedAnchors.map { it.uid }

/** Taps [uid]'s avatar in the gift panel's receiver row, scrolled to it. */
fun BizGiftView.tapReceiver(uid: String) {
    val row = findViewById<RecyclerView>(R.id.rv_anchors)
    val i = binding!!.anchorList.anchors!!.indexOfFirst { it.uid == uid }
    row.scrollToPosition(i)
    awaitRoom("$uid in the receiver row") { row.findViewHolderForAdapterPosition(i) != null }
    row.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
}

/** Hides the room's gift panel (a tap beside it); [open] opens it again, and the panel is shown again. */
fun reopenGifts(activity: RoomActivity, open: () -> Unit): BizGiftView {
    val panel = activity.supportFragmentManager.findFragmentByTag("RoomGiftDialog") as chat.bithouse.kachi.room.dialog.RoomGiftDialog
    panel.requireView().findViewById<View>(R.id.v_click).performClick()
    awaitRoom("the gift panel hidden") { !panel.isGiftViewVisible() }
    open()
    awaitRoom("the gift panel shown again") { panel.isGiftViewVisible() }
    return panel.giftView!!
}

/*
 * Base for controllers that live as long as one room: it keeps the room's latest RoomInfo and
 * reads the room id, owner and mode from its feed. At construction it builds a RoomLifecycleOwner
 * whose callback is onRoomDestroy and makes it observe the lifecycle owner found from the context.
 * release() raises the destroyed flag and destroys that owner, so isActiveRoom turns false
 * afterwards. Request callbacks capture liveId up front and check isActiveRoom before touching the
 * UI. Subclasses override onRoomInfoChanged, onRoomDestroy and release, calling super so these
 * rules hold.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import chat.bithouse.kachi.biz.base.data.BizMsgGroupInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.findLifecycleOwner
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.viewcontroller.BaseViewController
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.utils.RoomLifecycleOwner
import chat.bithouse.kachi.room.utils.RoomUtils
import java.util.concurrent.atomic.AtomicBoolean

abstract class RoomBaseManager(context: Context) : BaseViewController(context),
    LoadingManager.LoadingRetryCallback, View.OnAttachStateChangeListener {
    /** The manager's own root view; managers register themselves for its attach state. */
    var view: View? = null
    /**
     * Assigned in init, so it is set on every instance once the constructor returns.
     */
    lateinit var lifecycleOwner: RoomLifecycleOwner

    var roomInfo: RoomInfo? = null
    var loadingManager: LoadingManager? = null
    /**
     * Set only by release() and never reset; isActiveRoom reads it, so it stays correct when read
     * from request callbacks.
     */
    val destroyed = AtomicBoolean(false)

    init {
        lifecycleOwner = RoomLifecycleOwner {
            onRoomDestroy()
        }
        lifecycleOwner.observe(context.findLifecycleOwner())
    }

    /**
     * True only when extendsX is present and roomid equals liveId; a null info gives false.
     */
    fun isCurrentRoom(info: BizMsgGroupInfo<*>?): Boolean {
        return info?.extendsX != null && TextUtils.equals(info.roomid, liveId)
    }

    /**
     * Falls back to "" when roomInfo, feed or liveid is null, so callers never get null.
     */
    val liveId: String
        get() = roomInfo?.feed?.liveid ?: ""

    fun getPrid(): String {
        return roomInfo?.feed?.prid ?: ""
    }

    /**
     * All four checks must pass: not released, lifecycle not DESTROYED, id not blank, id equal to
     * the current liveId. The blank check keeps an unset room ("") from matching an empty capture;
     * e.g. "123" captured before release() gives false afterwards.
     */
    fun isActiveRoom(liveId: String): Boolean {
        return !destroyed.get() && lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED &&
            liveId.isNotBlank() && liveId == this.liveId
    }

    fun isPrModeEnabled() = RoomUtils.isSpecialRoomType(roomInfo?.feed?.prMode)

    /**
     * Compares the nullable prMode with 8L, so a missing feed or mode gives false.
     */
    fun isPrModeEight() = roomInfo?.feed?.prMode == 8L

    fun isOwner() = TextUtils.equals(BizUtils.uid, roomInfo?.feed?.owner_uid)

    /** Takes the room's latest info; subclasses restyle their views from it. */
    open fun onRoomInfoChanged(roomInfo: RoomInfo) {
        // Overrides must call super so liveId, isOwner and the mode checks see the new info.
        this.roomInfo = roomInfo
    }

    open fun onRoomDestroy() {}

    final override fun onRetry() {}

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {}

    /**
     * The flag is set first so in-flight callbacks fail isActiveRoom, then the loading manager is
     * released and cleared, and the lifecycle owner is destroyed.
     */
    open fun release() {
        destroyed.set(true)
        loadingManager?.release()
        loadingManager = null
        lifecycleOwner.destroy()
    }
}

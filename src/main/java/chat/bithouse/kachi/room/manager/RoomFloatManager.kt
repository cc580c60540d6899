/*
 * Keeps one floating room window per key while a room is open and the user is outside the room
 * screens. Activity changes go through onActivityChanged, which picks show or hide. On first use,
 * showFloatView builds an XFloatView from the room layout; after that it moves the window to the
 * shared floatX/floatY. roomView and roomInfo are the shared state, and a null roomView means no
 * room, which hides the window. closeRoom releases the room, and clearState dismisses and forgets
 * every window.
 */
package chat.bithouse.kachi.room.manager

import android.app.Activity
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.views.MainFloatDraggable
import chat.bithouse.kachi.biz.baseui.views.XFloatView
import chat.bithouse.kachi.dispatch.DispatchActivity
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.view.RoomView
import chat.bithouse.kachi.video.VideoCallActivity
import chat.bithouse.kachi.video.VideoHangingUpAct
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import kotlin.LazyThreadSafetyMode
import unnamed.TaggedListener
import unnamed.ListenerAdapter
import unnamed.RoomFloatClickListener

class RoomFloatManager private constructor() {


    companion object {
        /**
         * Renames the JVM getter of this lazy property so it does not clash with getInstance()
         * below.
         */
        @get:JvmName("instanceValue")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RoomFloatManager().apply {
                floatViews = hashMapOf()
                // Default position near the bottom-right: e.g. width 1080px at density 3 gives
                // 1080 - 276 - 48 = 756.
                floatX = BizUtils.getScreenWidth() - BizUtils.dpToPx(92f) - BizUtils.dpToPx(16f)
                // Height 2340px, density 3 and a 72px status bar give 2340 - 450 - 72 = 1818.
                floatY = BizUtils.getScreenHeight() - BizUtils.dpToPx(150f) - BarUtils.getStatusBarHeight()
            }
        }

        fun getInstance(): RoomFloatManager {
            return instance
        }
    }

    /**
     * Windows by key: the application string when overlays are allowed, else the activity string.
     */
    var floatViews: HashMap<String, XFloatView> = hashMapOf()

    var roomView: RoomView? = null

    var context: String? = null
    var roomInfo: RoomInfo? = null

    var floatX = 0
    var floatY = 0


    /**
     * Managers are released before the activity is finished; clearState runs in both cases.
     */
    fun closeRoom(finishRoomActivity: Boolean) {
        roomView?.releaseManagers()
        if (finishRoomActivity) {
            ActivityUtils.finishActivity(RoomActivity::class.java)
        }
        clearState()
    }

    /**
     * After dismissing, each window's context, window manager and draggable are cleared so it
     * holds no view references.
     */
    fun clearState() {
        roomView = null
        context = null
        roomInfo = null
        if (floatViews.isNotEmpty()) {
            floatViews.entries.forEach {
                it.value?.dismiss()
                it.value?.run {
                    this.context = null
                    this.windowManager = null
                    this.draggable = null
                }
            }
        }
        floatViews.clear()
    }

    /**
     * Checks run in order: dispatch screens are ignored, no room hides, room and call screens keep
     * the current state, anything else shows.
     */
    fun onActivityChanged(activity: Activity) {
        if (activity is DispatchActivity) return

        if (roomView == null) {
            hideFloatView(activity)
            return
        }
        //房间 视频/语音界面 不显示悬浮窗
        if (activity is RoomActivity || activity is VideoCallActivity || activity is VideoHangingUpAct) {
            return
        }

        showFloatView(activity)
    }

    fun showFloatView(activity: Activity) {
        // With overlay permission the float window is kept per application, otherwise per activity
        val key = if (Settings.canDrawOverlays(activity)) "${activity.application}" else "$activity"
        var toast = floatViews[key]

        if (toast == null) {

            val draggable = MainFloatDraggable(
                BizUtils.dpToPx(16f),
                BizUtils.dpToPx(90f),
                BizUtils.dpToPx(16f),
                BizUtils.dpToPx(150f)
            )

            draggable.listener = RoomFloatClickListener(this);

            if (Settings.canDrawOverlays(activity)) {
                toast = XFloatView(activity.application)
                toast.windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                if (toast.isShow) toast.update()
            } else {
                toast = XFloatView(activity)
            }

            // Passing a parent without attaching lets the inflated root get layout params from its
            // XML, which are used below for size and gravity.
            val contentView =
                LayoutInflater.from(toast.context)
                    .inflate(R.layout.room_float_view, FrameLayout(toast.context), false)
            toast.contentView = contentView
            val contentParams = contentView.layoutParams
            val windowParams: WindowManager.LayoutParams = toast.windowParams
            if (contentParams != null) {
                // Only a window still sized as wrap content takes the layout's width and height.
                if (windowParams.width == WindowManager.LayoutParams.WRAP_CONTENT
                    && windowParams.height == WindowManager.LayoutParams.WRAP_CONTENT
                ) {
                    windowParams.width = contentParams.width
                    if (toast.isShow) toast.update()
                    windowParams.height = contentParams.height
                    if (toast.isShow) toast.update()
                }
            }
            // Gravity from the layout, or center, is used only when the window has none yet.
            if (windowParams.gravity == Gravity.NO_GRAVITY) {
                if (contentParams is FrameLayout.LayoutParams) {
                    toast.setGravity(contentParams.gravity)
                } else if (contentParams is LinearLayout.LayoutParams) {
                    toast.setGravity(contentParams.gravity)
                } else {
                    toast.setGravity(Gravity.CENTER)
                }
            }
            if (toast.isShow) toast.update()
            // Gravity ends as top-start whatever was set above, so x and y count from the top-left
            // corner.
            toast.setGravity(Gravity.TOP or Gravity.START)



            // Starting offset of 16dp and 150dp; replaced by floatX and floatY once the window is
            // stored.
            toast.windowParams.x = BizUtils.dpToPx(16f)
            if (toast.isShow) toast.update()
            toast.windowParams.y = BizUtils.dpToPx(150f)
            if (toast.isShow) toast.update()
            // Clicks on the whole content go to ListenerAdapter; the close icon gets its own
            // listener.
            toast.addClickListener(toast.contentView, ListenerAdapter(this, activity, 12))
            val rootView = toast.contentView
            if (rootView == null) {
                TaggedListener.throwIllegalStateMessage("Please setup view")
                return
            }
            val tvClose: View = rootView.findViewById(R.id.iv_close)
            toast.addClickListener(tvClose, RoomFloatClickListener(this))

            // XOR clears FLAG_NOT_TOUCHABLE only when it is set, so the window takes touches for
            // dragging and clicks.
            if (toast.windowParams.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE > 0) {
                toast.windowParams.flags =
                    toast.windowParams.flags xor WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                if (toast.isShow) toast.update()
            }
            toast.draggable = draggable
            if (toast.isShow) {
                toast.update()
                toast.draggable?.attach(toast)
            }
            val prCover = roomInfo?.feed?.pr_cover ?: ""
            toast.setCoverUrl(prCover)
            val prName = roomInfo?.feed?.pr_name
            val titleRootView = toast.contentView
            if (titleRootView == null) {
                TaggedListener.throwIllegalStateMessage("Please setup view")
                return
            }
            titleRootView.findViewById<TextView>(R.id.tv_title).run {
                text = prName.toString()
                isSelected = true
            }

            // Stored before positioning, so the next call for the same key takes the else branch.
            floatViews[key] = toast
            toast.windowParams.x = floatX
            if (toast.isShow) toast.update()
            toast.windowParams.y = floatY
            if (toast.isShow) toast.update()
        } else {
            val windowParams: WindowManager.LayoutParams = toast.windowParams
            // An existing, shown window is only moved to the stored position; a hidden one falls
            // through to show().
            if (toast.isShow) {
                windowParams.x = floatX
                toast.update()
                windowParams.y = floatY
                if (toast.isShow) toast.update()
                return
            }
        }

        toast.show()
    }

    /**
     * Dispatch screens keep their window; otherwise the window stored under this activity's string
     * is dismissed and removed.
     */
    fun hideFloatView(activity: Activity) {
        val currentFloatView = floatViews
        if (activity is DispatchActivity) {
            return
        }
        val toast = currentFloatView[activity.toString()]
        toast?.dismiss()

        floatViews.remove(activity.toString())
    }


}

/*
 * Wires the room's activity widget to the current room: each room-info update restyles the widget,
 * reloads its items for the room id and routes item clicks through the global dispatcher. The
 * widget view is assigned from outside and dropped on destroy.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.bean.WidgetViewBean
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.widget.WidgetActivityView

class RoomActivityManager(ctx: Context) : RoomBaseManager(ctx) {

    var widgetView: WidgetActivityView? = null

    var listener: ActivityListener? = null

    override fun onDestroy() {
        super.onDestroy()
        widgetView = null
    }

    override fun onRoomInfoChanged(roomInfo: RoomInfo) {
        super.onRoomInfoChanged(roomInfo)
        // Updates that arrive after onDestroy are ignored, so the released widget is never
        // touched.
        if (destroyed.get()) return
        widgetView?.setCornerRadius(BizUtils.dp2px(8f))
        widgetView?.loadWidgets("a", "room", liveId)
        widgetView?.setOnItemClickListener(fun (bean: WidgetViewBean) {
            GlobalDispatchManager.dispatchJump(context, bean.jump_data)
        })
    }

    fun setWidgetItems(list: List<WidgetViewBean>) {
        widgetView?.setWidgets("room", list)
    }

    companion object {
        /**
         * Returns null when no context is given, so callers must handle a missing manager.
         */
        fun create(ctx: Context?) = ctx?.let { RoomActivityManager(ctx) }
    }

    interface ActivityListener {
    }
}

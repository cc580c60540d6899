package chat.bithouse.kachi.room.manager.manage.views

import android.content.Context

/**
 * Lets a banned row reach the ban view that lists it; context is that view's context.
 */
open class BannedAdapterListener(val view: RoomManageBanView) {
    val context: Context get() = view.context
}

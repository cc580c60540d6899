package chat.bithouse.kachi.room.manager.manage.views

import android.content.Context

/**
 * Lets an admin row reach the management view that lists it; context is that view's context.
 */
open class AdminsAdapterListener(val view: RoomManageManagementView) {
    val context: Context get() = view.context
}

package chat.bithouse.kachi.room.manager.manage.views

import android.content.Context

/**
 * Lets a blacklist row reach the blacklist view that lists it; context is that view's context.
 */
open class BlacklistAdapterListener(val view: RoomManageBlacklistView) {
    val context: Context get() = view.context
}

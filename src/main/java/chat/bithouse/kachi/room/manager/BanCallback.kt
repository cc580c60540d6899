/*
 * Ban page listener with an empty body; it only keeps the manager.
 */
package chat.bithouse.kachi.room.manager

import chat.bithouse.kachi.room.manager.manage.views.RoomManageBanView

class BanCallback(val manager: RoomManageManager) : RoomManageBanView.BanListener {

}

package chat.bithouse.kachi.room.manager.manage.views

import chat.bithouse.kachi.room.dialog.RoomAddAdminDialog

/**
 * Ties the add-admin dialog to the management view it was opened from, so the dialog can find the
 * room and refresh that view's admin list.
 */
class RoomManageAddAdminListener(val view: RoomManageManagementView) : RoomAddAdminDialog.AddAdminListener

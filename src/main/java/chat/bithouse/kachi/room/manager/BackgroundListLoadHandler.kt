/*
 * Handles the background-list result for the chooser panel. Results tagged with another live id
 * are dropped, and the loading container is hidden. On success it builds the grid data: the server
 * items, plus one leading entry that is either an upload button (no custom image yet) or the
 * room's custom image. It then gives the adapter its level settings, sets the data and selects the
 * entry matching the room's current background. On failure it shows the loading manager's error
 * state.
 */
package chat.bithouse.kachi.room.manager

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.room.create.bean.RoomBgResourceItem
import chat.bithouse.kachi.room.view.RoomViewBackgroundListener
import chat.bithouse.kachi.room.vm.RoomRequestResult

class BackgroundListLoadHandler(private val owner: RoomBackgroundManager) : (RoomRequestResult<*>) -> Unit {
    override fun invoke(result: RoomRequestResult<*>) {
        // Ignore results whose source live id is not the active room, so a late response never
        // changes this panel.
        if (owner.isActiveRoom(result.sourceLiveId) == false) {
            return
        }
        val response = result.result
        owner.loadingManager?.hideContainer()
        if (response.isSuccess) {
            val data = response.getOrThrow() as ArrayList<RoomBgResourceItem>
            val customBgImg = owner.roomInfo?.feed?.customBgImg ?: ""
            val unlockImgLevel = owner.roomInfo?.config?.roomLevelConfig?.unlockCustomBgImgRoomLevel ?: 0
            val items = ArrayList<RoomBgResourceItem>()
            // 列表数据
            items.addAll(data)
            // Both branches put the extra entry at index 0 with the same name and unlock level.
            // UploadResultHandler later rewrites items[0], so it depends on this position.
            val add: RoomBgResourceItem
            if (TextUtils.isEmpty(customBgImg)) {
                // 显示上传按钮
                add = RoomBgResourceItem()
                add.isAddImg = true
                add.name = StringUtils.getString(R.string.yuyinfang_beijing_rukou)
                add.unlockRoomLevel = unlockImgLevel
                items.add(0, add)
            } else {
                // 显示自定义背景
                add = RoomBgResourceItem()
                add.max_img = customBgImg
                add.min_img = customBgImg
                add.name = StringUtils.getString(R.string.yuyinfang_beijing_rukou)
                add.unlockRoomLevel = unlockImgLevel
                items.add(0, add)
            }
            // Level settings are pushed before setData, so the adapter already has the user's room
            // level when it binds the new rows.
            owner.updateAdapterConfig()
            owner.backgroundsAdapter?.setData(items)
            // 默认选中
            var selectImg: String? = null
            val listener = owner.listener
            if (listener != null) {
                // The current background comes from the activity's roomInfo, not the manager's.
                // With no listener, selectImg stays null, findItemByImage returns null and
                // selectItem just clears every selection.
                val roomInfo = (listener as RoomViewBackgroundListener).roomView.roomViewCallback?.activity?.roomInfo
                selectImg = roomInfo?.feed?.pr_bg_img
            }
            val item = RoomBackgroundManager.findItemByImage(selectImg, items)
            owner.selectItem(item)
        }
        // Checked apart from isSuccess; a Result is either success or failure, so only one of the
        // two blocks runs.
        if (response.exceptionOrNull() != null) {
            owner.loadingManager?.showError()
        }
    }
}

/*
 * Handles the reply to the banner list request: if the room it was built for is still active, it
 * swaps the manager's banner list for the returned items and posts a refresh to the banner view.
 */
package chat.bithouse.kachi.room.manager

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.room.data.GameBannerInfo

class GameListRequestListener(manager: RoomGameManager)
    : SimpleModelRequestListener<List<GameBannerInfo>>() {

    private val requestKey:String = manager.liveId
    private val manager:RoomGameManager = manager

    override fun onData(bizInfo: BizInfo<*>) {
        if(!manager.isActiveRoom(requestKey)) return
        val result = bizInfo.data as List<GameBannerInfo>?
        result?.run {
            manager.gameBanners.run {
                clear()
                addAll(result)
            }
            manager.bannerView?.run {
                val banners = manager.gameBanners
                post { refreshData(banners) }
            }
        }
    }

}

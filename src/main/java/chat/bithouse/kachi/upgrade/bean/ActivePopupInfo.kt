/*
 * Describes an active popup. biz selects the popup kind from the companion constants and defaults
 * to NEW_USER_COINS; guide and popup payloads are attached to it.
 */
package chat.bithouse.kachi.upgrade.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class ActivePopupInfo : BizDataInfo() {

    var guideData: GuideData? = null

    /**
     * 弹窗类型
     */
    var biz: String? = NEW_USER_COINS

    /**
     * 新用户通知弹窗回调参数集合
     */
    var popupData: PopupData? = null

    /**
     * Defaults to a single display.
     */
    var maxShowTimes: Int = 1;

    companion object {
        //弹钻石弹窗的标识
        const val NEW_USER_COINS = "newUserCoins"
        //视频推荐标签弹窗的标识
        const val VIDEO_RECOMMEND_TAG = "videoRecommendTag"
        //进房引导弹窗的标识
        const val ROOM_GUIDE = "roomGuide"
    }
}

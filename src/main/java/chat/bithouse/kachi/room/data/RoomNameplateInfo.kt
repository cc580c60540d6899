package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 挂卡信息
 */
class RoomNameplateInfo: BizDataInfo() {
    var topLeftImg=""//角标1背景图
    var topRightImg="" //角标2背景图
    var bottomLeftImg="" //角标3背景图
    var bottomRightImg="" //角标4背景图
    var rightCenterImg="" //右侧居中角标背景图
    var topCenterImg="" //顶部居中角标背景图
    var frameColor = "" //边框颜色
    /**
     * Colour lists are null when absent, while the image fields default to "".
     */
    var bgColors: List<String>? = null //背景色
    var avatarFrameColor: List<String>? = null //头像框色
}

package chat.bithouse.kachi.upgrade.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 定义一个获取是否是贵族用户字段的数据类
 */
class NobleUserInfo : BizDataInfo() {

    /**
     * 是否是贵族用户
     */
    var isNobleUser: Int = 0
}

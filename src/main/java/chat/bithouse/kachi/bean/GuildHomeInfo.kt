package chat.bithouse.kachi.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GuildHomeInfo : BizDataInfo() {

    /**
     * Defaults to an empty string when the payload omits it.
     */
    var homeUrl: String = ""

    /** 1 when the guild home uses the new entrance. */
    var isNewEntrance: Int = 0
}

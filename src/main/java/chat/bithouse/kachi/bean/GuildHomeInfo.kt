package chat.bithouse.kachi.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GuildHomeInfo : BizDataInfo() {

    /**
     * Defaults to an empty string when the payload omits it.
     */
    var homeUrl: String = ""
}

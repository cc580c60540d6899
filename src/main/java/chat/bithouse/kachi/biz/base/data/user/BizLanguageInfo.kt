package chat.bithouse.kachi.biz.base.data.user

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizLanguageInfo: BizDataInfo() {
    /**
     * A mutable HashMap that is null by default, so callers check it before lookup.
     */
    var languages:HashMap<String, String>? = null
}

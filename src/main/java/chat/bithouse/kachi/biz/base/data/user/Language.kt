package chat.bithouse.kachi.biz.base.data.user

import chat.bithouse.kachi.biz.base.data.BizDataInfo

//语言国际化
class Language : BizDataInfo() {
    /**
     * Same shape as BizLanguageInfo.languages, and null until populated.
     */
    var languages:HashMap<String, String>? = null
}

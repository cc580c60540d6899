/*
 * Holds a nullable remaining count and subtitle text, both null until assigned.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * AI助手
 */
class BizIMAIAssistantConfig : BizDataInfo() {
    /**
     * subtitle : 20
     * remainCount : 10
     */
    var remainCount: Int? = null
    var subTitle: String? = null
}

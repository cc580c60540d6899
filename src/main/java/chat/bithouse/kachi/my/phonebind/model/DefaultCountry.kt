package chat.bithouse.kachi.my.phonebind.model

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/** 默认国家信息。 */
data class DefaultCountry(
    val countryCode: String = "",
    val dialCode: String = ""
) : BizDataInfo()

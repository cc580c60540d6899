/*
 * Describes one selectable country: its English name, country code, flag and dial code in raw and
 * display forms, each defaulting to empty.
 */
package chat.bithouse.kachi.my.phonebind.model

import chat.bithouse.kachi.biz.base.data.BizDataInfo

data class RemoteCountry(
    val nameEn: String = "",
    val countryCode: String = "",
    val nationalFlag: String = "",
    val dialCode: String = "",
    val dialCodeDisplay: String = ""
) : BizDataInfo()

/*
 * Phone binding status; each boolean property treats only the integer 1 as true, so the 0 defaults
 * read as false.
 */
package chat.bithouse.kachi.my.phonebind.model

import chat.bithouse.kachi.biz.base.data.BizDataInfo

data class BoundInfo(
    val isBound: Int = 0,
    val mobileMasked: String = "",
    val dialCode: String = "",
    val countryCode: String = "",
    val canBind: Int = 0,
    val canUnbind: Int = 0
) : BizDataInfo() {

    val bound: Boolean
        get() = isBound == 1

    val bindable: Boolean
        get() = canBind == 1

    val unbindable: Boolean
        get() = canUnbind == 1

}

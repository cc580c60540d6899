/*
 * Account config payload: binding state, selectable countries and default country, each null by
 * default.
 */
package chat.bithouse.kachi.my.phonebind.model

import chat.bithouse.kachi.biz.base.data.BizDataInfo

data class AccountConfigInfo(
    /** 当前绑定状态 */
    val boundInfo: BoundInfo? = null,
    /** 远程可用国家 / 地区列表 */
    val countries: List<RemoteCountry>? = null,
    /** 默认展示的国家 */
    val defaultCountry: DefaultCountry? = null
) : BizDataInfo()

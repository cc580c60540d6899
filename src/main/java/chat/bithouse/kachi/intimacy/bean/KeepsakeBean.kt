/*
 * Describes a keepsake with id, name, icon, Long price and income, a resource string and three
 * ResourceInfo slots.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo

class KeepsakeBean : BizDataInfo() {

    var id = 0
    var icon: String? = ""
    var name: String? = ""
    var price: Long = 0
    var income: Long = 0
    var resource: String? = ""
    /**
     * These three ResourceInfo fields start null, while the String fields start empty.
     */
    var resourceInfo: ResourceInfo? = null
    var cpBgResource: ResourceInfo? = null
    var cpLinkResource: ResourceInfo? = null
}

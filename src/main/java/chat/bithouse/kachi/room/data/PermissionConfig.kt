/*
 * Exposes one read-only, nullable field named pk of type PKConfig, initialized to null.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PermissionConfig : BizDataInfo(){

    val pk:PKConfig? =null
}

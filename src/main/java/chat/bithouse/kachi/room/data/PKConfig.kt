/*
 * Holds a nullable list of duration option ids and a nullable active count, both null by default.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PKConfig : BizDataInfo(){
    /**用户配置的时长对应的id */
    var durationOptionId: List<Int>? = null

    var activeCount: Int? = null
}

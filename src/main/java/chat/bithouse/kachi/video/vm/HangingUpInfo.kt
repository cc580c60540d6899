/*
 * A hang-up data model with a list of type codes and an input string.
 */
package chat.bithouse.kachi.video.vm

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class HangingUpInfo : BizDataInfo() {
    var type : List<Int>? = null
    var input : String? = null

}

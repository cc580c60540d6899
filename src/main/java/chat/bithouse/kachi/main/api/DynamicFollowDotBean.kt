/*
 * checkShowDot is true only when hasRedDot equals 1; a null value means the dot stays hidden.
 */
package chat.bithouse.kachi.main.api

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class DynamicFollowDotBean : BizDataInfo(){
    var hasRedDot:Int?=null

    fun checkShowDot(): Boolean {
        return  hasRedDot != null && hasRedDot == 1
    }

}

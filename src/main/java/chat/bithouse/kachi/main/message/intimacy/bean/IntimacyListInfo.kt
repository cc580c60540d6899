/*
 * Holds one page of IntimacyInfo entries in a list that may be null, along with an offset and a
 * more flag that hasMore returns.
 */
package chat.bithouse.kachi.main.message.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import java.util.ArrayList

data class IntimacyListInfo (
    var list: ArrayList<IntimacyInfo>?=null,
    var offset:Int=0,
    var more: Boolean = false
):BizDataInfo(){
    fun hasMore():Boolean{
        return this.more
    }

}
